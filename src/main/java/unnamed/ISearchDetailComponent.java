package unnamed;

import com.account.sell.mvp.ui.activity.SearchDetailActivity;

/**
 * Injects the search results screen.
 */
public interface ISearchDetailComponent {
    void inject(SearchDetailActivity activity);
}
