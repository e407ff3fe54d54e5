package unnamed;

import com.account.sell.mine.ui.activity.MyMerchantListActivity;

@ActivityScope
@Component(dependencies = AppComponent2.class, modules = MyMerchantListModule.class)
public interface MyMerchantListComponent {

    void inject(MyMerchantListActivity activity);


}
