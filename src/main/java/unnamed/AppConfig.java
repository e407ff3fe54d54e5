/*
 * Compile-time constants for a release build with both debug and logging switched off.
 */
package unnamed;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jess.arms";
  public static final String BUILD_TYPE = "release";
  public static final boolean LOG_ENABLED = false;
}
