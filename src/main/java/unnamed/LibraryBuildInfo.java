package unnamed;

/**
 * Library build info.
 */
public final class LibraryBuildInfo {
    /**
     * The library's build type.
     */
    public static final String BUILD_TYPE = "release";
    /**
     * The library's flavor.
     */
    public static final String FLAVOR = "";
    /**
     * The library's version code.
     */
    public static final int VERSION_CODE = -1;
    /**
     * The library's version name.
     */
    public static final String VERSION_NAME = "";
    /**
     * Whether this is a debug build.
     */
    public static final boolean DEBUG = false;
    /**
     * The package for classes in this library.
     */
    public static final String LIBRARY_PACKAGE = "net.lucode.hackware.magicindicator";
    /**
     * @deprecated Use LIBRARY_PACKAGE instead.
     */
    @Deprecated
    public static final String LEGACY_PACKAGE = "net.lucode.hackware.magicindicator";
}
