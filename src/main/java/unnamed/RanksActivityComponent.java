package unnamed;

import com.account.sell.mine.ui.activity.RanksActivity;

/**
 * Activity-scoped component that needs AppComponent2 and RanksModule. It injects only
 * RanksActivity.
 */
@ActivityScope
@ComponentSpec(dependencies = AppComponent2.class,modules = RanksModule.class)
public interface RanksActivityComponent {

    void inject(RanksActivity mLeaderBoardActivity);
}
