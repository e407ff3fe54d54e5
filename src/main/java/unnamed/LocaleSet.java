/*
 * Ordered collection of locales: index lookup gives -1 when absent, selectLocale may return null,
 * getRaw exposes the backing object.
 */
package unnamed;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public interface LocaleSet {
    boolean isEmpty();

    String getTag();

    @IntRange(from = 0)
    int size();
    Locale get(int index);
    @IntRange(from = -1)
    int indexOfLocale(Locale locale);
    Object getRaw();

    @Nullable
    Locale selectLocale(@NonNull String[] languagePriorityList);
}
