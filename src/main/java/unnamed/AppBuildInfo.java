/*
 * Compile-time build constants for a release build: debugging off, no flavor, plus a version code
 * and name.
 */
package unnamed;

public final class AppBuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zzhoujay.html";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.2";
}
