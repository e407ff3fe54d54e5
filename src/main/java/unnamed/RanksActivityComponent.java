/*
 * Activity-scoped Dagger component that injects RanksActivity from AppComponent2's dependencies
 * and RanksModule.
 */
package unnamed;

import com.account.sell.mine.ui.activity.RanksActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent2.class,modules = RanksModule.class)
public interface RanksActivityComponent {

    void inject(RanksActivity mLeaderBoardActivity);
}
