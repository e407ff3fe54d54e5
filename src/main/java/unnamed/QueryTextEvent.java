/*
 * Pairs a SearchView with a query text it had and whether that text came from a submit (true) or a
 * change (false). All three fields are set once, in the constructor.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

/** A query text change or submit of an appcompat {@link SearchView}. */
public final class QueryTextEvent {
  private final SearchView view;
  private final CharSequence queryText;
  private final boolean submitted;

  public QueryTextEvent(@NonNull SearchView view, @NonNull CharSequence queryText, boolean submitted) {
    this.view = view;
    this.queryText = queryText;
    this.submitted = submitted;
  }

  @NonNull public SearchView view() {
    return view;
  }

  @NonNull public CharSequence queryText() {
    return queryText;
  }

  public boolean isSubmitted() {
    return submitted;
  }
}
