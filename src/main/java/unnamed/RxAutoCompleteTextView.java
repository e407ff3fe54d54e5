package unnamed;

import android.widget.AutoCompleteTextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import io.reactivex.Observable;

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
    public static Observable<AdapterItemClickEvent> itemClickEvents(
            @NonNull AutoCompleteTextView view) {
        // The null check runs when the observable is built, not when it is subscribed.
        RxPreconditions.checkNotNull(view, "view == null");
        return new ItemClickObservable(view);
    }

    @CheckResult
    @NonNull
    public static Consumer2<? super CharSequence> completionHintConsumer(@NonNull final AutoCompleteTextView view) {
        RxPreconditions.checkNotNull(view, "view == null");
        // The consumer captures view and keeps it reachable for as long as the consumer is held.
        return new Consumer2<CharSequence>() {
            @Override
            public void accept(CharSequence value) {
                view.setCompletionHint(value);
            }
        };
    }

    @CheckResult
    @NonNull
    public static Consumer2<? super Integer> thresholdConsumer(@NonNull final AutoCompleteTextView view) {
        RxPreconditions.checkNotNull(view, "view == null");
        return new Consumer2<Integer>() {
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
