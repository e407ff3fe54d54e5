package unnamed;

import com.account.sell.sellaccount.ui.activity.ChoiceGameAndTypeActivity;

/**
 * Injects the game and trade-type picker.
 */
public interface ChoiceGameAndTypeInjector {
    void inject(ChoiceGameAndTypeActivity activity);
}
