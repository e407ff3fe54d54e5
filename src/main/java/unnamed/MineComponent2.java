/*
 * Activity-scoped Dagger component built from MineModule, with AppComponent2 as a dependency; it
 * injects the shelves-list and selling-list activities.
 */
package unnamed;

import com.account.sell.mine.ui.activity.SellingListActivity;
import com.account.sell.mine.ui.activity.ShelvesListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MineModule.class, dependencies = AppComponent2.class)
public interface MineComponent2 {

    void injectShelvesList(ShelvesListActivity activity);

    void injectSellingList(SellingListActivity activity);

}
