/*
 * Immutable carrier of one search-box change: the SearchView, its query text and whether the query
 * was submitted. The constructor rejects a null view or text, so the two @NonNull getters never
 * return null.
 */
package unnamed;

import android.widget.SearchView;

import androidx.annotation.NonNull;

/**
 * The value class behind {@link SearchViewEvent#create}.
 */
final class DefaultSearchViewEvent extends SearchViewEvent {
    private final SearchView view;
    private final CharSequence queryText;
    private final boolean submitted;

    /**
     * The null checks run before any field is set, so a failing call leaves no half-built event;
     * an empty query text is accepted.
     */
    DefaultSearchViewEvent(SearchView view, CharSequence queryText, boolean submitted) {
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        if (queryText == null) {
            throw new NullPointerException("Null queryText");
        }
        this.view = view;
        this.queryText = queryText;
        this.submitted = submitted;
    }

    @NonNull
    @Override
    public SearchView view() {
        return view;
    }

    @NonNull
    @Override
    public CharSequence queryText() {
        return queryText;
    }

    @Override
    public boolean isSubmitted() {
        return submitted;
    }
}
