/*
 * Factories for consumers that write text into a TextSwitcher; each checks the view for null once,
 * at creation, and captures it in the returned consumer.
 */
package unnamed;

import android.widget.TextSwitcher;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.internal.Preconditions;

public final class TextSwitcherConsumers {

    /**
     * Always throws, so the class is used only through its static methods.
     */
    public TextSwitcherConsumers() {
        throw new AssertionError("No instances.");
    }

    /**
     * The consumer sets text on the currently shown view without switching views.
     */
    @CheckResult
    @NonNull
    public static ThrowingConsumer<? super CharSequence>
    currentTextConsumer(@NonNull final TextSwitcher view) {
        Preconditions.checkNotNull(view, "view == null");
        return new ThrowingConsumer<CharSequence>() {
            @Override
            public void accept(CharSequence text) {
                view.setCurrentText(text);
            }
        };
    }

    /**
     * The consumer calls setText, which fills the next view and switches to it.
     */
    @CheckResult
    @NonNull
    public static ThrowingConsumer<? super CharSequence>
    textConsumer(@NonNull final TextSwitcher view) {
        Preconditions.checkNotNull(view, "view == null");
        return new ThrowingConsumer<CharSequence>() {
            @Override
            public void accept(CharSequence text) {
                view.setText(text);
            }
        };
    }
}
