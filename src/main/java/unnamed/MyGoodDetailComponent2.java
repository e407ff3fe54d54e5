/*
 * Dagger component, scoped per activity, that injects MyGoodDetailActivity using AppComponent2 and
 * MyGoodDetailModule bindings.
 */
package unnamed;

import com.account.sell.mine.ui.activity.MyGoodDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent2.class, modules = MyGoodDetailModule.class)
public interface MyGoodDetailComponent2 {
    void inject(MyGoodDetailActivity activity);
}
