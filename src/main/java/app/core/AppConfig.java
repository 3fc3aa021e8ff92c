/*
 * Build constants; as static final primitives and strings, each is inlined where it is used.
 */
package app.core;

/**
 * 说明：配置
 */
public final class AppConfig {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talrinex.domain";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String BUILD_TYPE = "release";
}
