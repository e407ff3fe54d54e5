/*
 * Fixed constants naming a library package and marking a release, non-debug build.
 */
package unnamed;

public final class DataBindingBuildConfig {

  public static final String LIBRARY_PACKAGE_NAME = "androidx.databinding.library";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";
}
