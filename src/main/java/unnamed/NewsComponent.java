package unnamed;

import com.account.sell.mine.ui.activity.NewsActivity;
import com.account.sell.mine.ui.activity.NewsListActivity;

/**
 * Injects the help centre and its article lists.
 */
public interface NewsComponent {
    void inject(NewsListActivity newsListActivity);

    void inject(NewsActivity newsActivity);
}
