/*
 * Compile-time constants describing a release build of the picker library: package name, build
 * type, flavor, version, an item limit and a false DEBUG flag.
 */
package unnamed;

public final class PickerConfig {
  // Fields from build type: release
  public static final String PACKAGE_NAME = "com.zyyoona7.picker";

  public static final String BUILD_TYPE = "release";

  /**
   * Because this is a false constant, the compiler drops any if (DEBUG) block.
   */
  public static final boolean DEBUG = false;

  public static final String FLAVOR = "";

  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = "com.zyyoona7.picker";

  public static final int MAX_ITEMS = 10;

  public static final String VERSION_NAME = "1.0.9";
}
