/*
 * Build constants: debugging off, the application id and a release build type.
 */
package unnamed;

public final class AppConfig2 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.rong.location";
    public static final String BUILD_TYPE = "release";
}
