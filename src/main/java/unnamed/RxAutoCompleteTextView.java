package unnamed;

import android.widget.AutoCompleteTextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.internal.Preconditions;
import com.jakewharton.rxbinding2.widget.AdapterViewItemClickEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Binding observable operators for {@link android.widget.AutoCompleteTextView}.
 */
public final class RxAutoCompleteTextView {
    /**
     * Creates an observable of item click events on the given view.
     *
     * @param view AutoCompleteTextView which has item click events
     * @return An {@link Observable} of item click events on the {@link AutoCompleteTextView}
     */
    @CheckResult
    @NonNull
    public static Observable<AdapterViewItemClickEvent> itemClickEvents(
            @NonNull AutoCompleteTextView view) {
        // The null check runs when the observable is built, not when it is subscribed.
        Preconditions.checkNotNull(view, "view == null");
        return com.jakewharton.rxbinding2.widget.RxAutoCompleteTextView.itemClickEvents(view);
    }

    @CheckResult
    @NonNull
    public static Consumer<? super CharSequence> completionHintConsumer(@NonNull final AutoCompleteTextView view) {
        Preconditions.checkNotNull(view, "view == null");
        // The consumer captures view and keeps it reachable for as long as the consumer is held.
        return new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence value) {
                view.setCompletionHint(value);
            }
        };
    }

    @CheckResult
    @NonNull
    public static Consumer<? super Integer> thresholdConsumer(@NonNull final AutoCompleteTextView view) {
        Preconditions.checkNotNull(view, "view == null");
        return new Consumer<Integer>() {
            @Override
            public void accept(Integer value) {
                // A null Integer throws on unboxing before the view is touched.
                view.setThreshold(value);
            }
        };
    }

    public RxAutoCompleteTextView() {
        // Any construction, reflective included, throws, so the class is used only through its
        // static methods.
        throw new AssertionError("No instances.");
    }
}
