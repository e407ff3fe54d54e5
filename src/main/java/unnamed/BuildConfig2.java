/*
 * Fixed build flags: a release build type with DEBUG switched off.
 */
package unnamed;

public final class BuildConfig2 {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "cn.jzvd";
    public static final String BUILD_TYPE = "release";
}
