/*
 * Static factories that bind a SearchView to reactive streams: query text changes, query text
 * events, and a consumer that writes queries back. The constructor throws, so the class is used
 * only through its static methods.
 */
package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

public final class RxSearchView {
    public RxSearchView() {
        throw new AssertionError("No instances.");
    }

    @CheckResult
    @NonNull
    public static InitialValueObservable<CharSequence> queryTextChanges(@NonNull SearchView view) {
        // A null view throws NullPointerException here instead of at subscription.
        Preconditions.checkNotNull(view, "view == null");
        return new QueryTextChangesObservable(view);
    }

    @CheckResult
    @NonNull
    public static InitialValueObservable<QueryTextEvent> queryTextEvents(@NonNull SearchView view) {
        Preconditions.checkNotNull(view, "view == null");
        return new QueryTextEventObservable(view);
    }

    @CheckResult
    @NonNull
    public static ThrowingConsumer<? super CharSequence> textConsumer(@NonNull SearchView view, boolean submit) {
        Preconditions.checkNotNull(view, "view == null");
        return new ThrowingConsumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) {
                // Each value becomes the query. When submit is true, the SearchView also submits
                // it.
                view.setQuery(charSequence, submit);
            }
        };
    }
}
