/*
 * Fixed build flags: data binding disabled, its base adapters package, and the release build type.
 */
package unnamed;

/**
 * Build configuration constants.
 */
public final class DataBindingConfig {
    public static final boolean ENABLED = false;
    public static final String BASE_ADAPTERS_PACKAGE = "androidx.databinding.library.baseAdapters";
    public static final String BUILD_TYPE = "release";
}
