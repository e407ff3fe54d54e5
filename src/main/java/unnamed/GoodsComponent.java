package unnamed;

import com.account.sell.mvp.ui.activity.GoodsDetailsActivity;

/**
 * Injects the listing detail screen.
 */
public interface GoodsComponent {
    void inject(GoodsDetailsActivity activity);
}
