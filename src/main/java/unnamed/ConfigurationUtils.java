/*
 * Wraps an Android Configuration's locale list in a LocaleListCompat.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.core.os.LocaleListCompat;

/**
 * A utility for data conversion for configurations
 */
public final class ConfigurationUtils {
    @NonNull
    public static LocaleListCompat getLocaleList(@NonNull Configuration configuration) {
        return LocaleListCompat.wrap(configuration.getLocales());
    }
}
