package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

public final class RxSearchView {
    public RxSearchView() {
        // Throws so the class is used only through its static methods.
        throw new AssertionError("No instances.");
    }

    @CheckResult
    @NonNull
    public static ViewObservable<CharSequence> queryTextChanges(@NonNull SearchView view) {
        // A null view fails at call time, not at subscription.
        ViewPreconditions.checkNotNull(view, "view == null");
        return new QueryTextChangesObservable(view);
    }

    @CheckResult
    @NonNull
    public static ViewObservable<QueryTextEvent> queryTextEvents(@NonNull SearchView view) {
        ViewPreconditions.checkNotNull(view, "view == null");
        return new QueryTextEventObservable(view);
    }

    @CheckResult
    @NonNull
    public static ThrowingConsumer<? super CharSequence> textConsumer(@NonNull SearchView view, boolean submit) {
        ViewPreconditions.checkNotNull(view, "view == null");
        return new ThrowingConsumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) {
                // With submit true, SearchView also submits the query, as if the user had pressed
                // search.
                view.setQuery(charSequence, submit);
            }
        };
    }
}
