/*
 * Holds the presenter's single view reference. attachView sets it, detachView clears it, and
 * isViewAttached tells callbacks whether a view is there to update.
 */
package app.mvp;

public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {

  public static class ViewNotAttachedException extends Exception {
    public ViewNotAttachedException(String message) {
      super(message);
    }
  }

  public V view;

  /**
   * Throws the checked ViewNotAttachedException, naming the concrete presenter class, when no view
   * is set.
   */
  public void checkViewAttached() throws ViewNotAttachedException {
    if (!isViewAttached()) {
      throw new ViewNotAttachedException("Presenter: " + getClass().getSimpleName() + " is not attached to any View!");
    }
  }

  public V getView() {
    return view;
  }

  public String getPresenterName() {
    return getClass().getSimpleName();
  }

  public boolean isViewAttached() {
    return this.view != null;
  }

  @Override
  public void detachView() {
    this.view = null;
  }

  @Override
  public void attachView(V view) {
    this.view = view;
  }
}
