/*
 * Value type for a SearchView action: the view, its query text, and whether the query was
 * submitted; create builds the DefaultSearchViewEvent implementation.
 */
package unnamed;

import android.widget.SearchView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

/** A value object representing an action of a {@link SearchView}. */
public abstract class SearchViewEvent {

  @CheckResult @NonNull public static SearchViewEvent create(
      @NonNull SearchView view,
      @NonNull CharSequence queryText,
      boolean isSubmitted) {
    return new DefaultSearchViewEvent(view, queryText, isSubmitted);
  }

  @NonNull public abstract SearchView view();

  @NonNull public abstract CharSequence queryText();

  public abstract boolean isSubmitted();
}
