/*
 * Dagger component scoped to an activity that injects MyMerchantListActivity using AppComponent2
 * and MerchantListModule.
 */
package unnamed;

import com.account.sell.mine.ui.activity.MyMerchantListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent2.class, modules = MerchantListModule.class)
public interface MyMerchantListComponent {

    void inject(MyMerchantListActivity activity);


}
