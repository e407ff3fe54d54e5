package unnamed;

import com.account.sell.mine.ui.activity.AssetActivity;

/**
 * Injects the asset screen.
 */
public interface AssetInjector {
    void inject(AssetActivity assetActivity);
}
