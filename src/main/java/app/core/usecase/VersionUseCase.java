/*
 * Defines an empty request type and a response type that wraps one VersionModel, read back through
 * getVersion. Both follow the same UseCase shape as the other use cases.
 */
package app.core.usecase;

import app.core.UseCase;

import com.talrinex.data.model.VersionModel;

/**
 * 说明：版本
 */
public class VersionUseCase
    extends
    UseCase<VersionUseCase.VersionRequestValues, VersionUseCase.VersionResponseValues> {

  @Override public void executeUseCase(VersionRequestValues requestValues) {

  }

  public static class VersionRequestValues implements RequestValues {
  }

  public static class VersionResponseValues implements ResponseValues {

    public VersionModel version;

    public VersionResponseValues(VersionModel version) {
      this.version = version;
    }

    public VersionModel getVersion() {
      return version;
    }
  }
}
