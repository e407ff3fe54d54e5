package unnamed;

import com.account.sell.mvp.ui.activity.MyGoodsListActivity;

import dagger.Component;

/**
 * Injects the listing picker; wired by hand in DaggerAppComponent2.
 */
@ActivityScope
@Component(modules = DelegateHolder.class, dependencies = AppComponent2.class)
public interface MyGoodsListComponent {
    void inject(MyGoodsListActivity activity);
}
