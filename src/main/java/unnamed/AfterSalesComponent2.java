package unnamed;

import com.account.sell.mine.ui.activity.AfterSalesActivity;

/**
 * Injects AfterSalesActivity from ProviderModule plus what AppComponent2 exposes.
 */
public interface AfterSalesComponent2 {

    void inject(AfterSalesActivity activity);
}
