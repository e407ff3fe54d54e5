/*
 * Compile-time constants describing one build: package name, release build type with debugging
 * off, empty flavor, version code -1, version names, build timestamp and commit id.
 */
package unnamed;

public final class BuildInfo {
  public static final String PACKAGE_NAME = "com.growingio.android.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "OP-2.3.3";
  public static final String APP_VERSION = "OP-2.3.3";
  public static final String BUILD_TIME = "20180620182954";
  public static final String GIT_COMMIT = "33e6304d";
}
