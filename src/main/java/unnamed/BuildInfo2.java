package unnamed;

/**
 * Build info for the library.
 */
public final class BuildInfo2 {

    /**
     * The package name.
     */
    public static final String libraryPackage = "com.mikepenz.iconics.view";

    /**
     * The build type.
     */
    public static final String buildType = "release";

    /**
     * The version code.
     */
    public static final int versionCode = 3030;

    /**
     * The version name.
     */
    public static final String versionName = "3.0.3";

    /**
     * The build flavor.
     */
    public static final String flavor = "";

    /**
     * Debug enabled
     */
    public static final boolean debugEnabled = false;

}
