/*
 * Dagger component that injects CreLongConOrderActivity at activity scope, using AppComponent2 and
 * CreLongConOrderModule.
 */
package unnamed;

import com.account.sell.mine.ui.activity.CreLongConOrderActivity;

import dagger.Component;

/**
 * Description: 长期合约接单
 */
@ActivityScope
@Component(dependencies = AppComponent2.class, modules = CreLongConOrderModule.class)
public interface CreLongConOrderComponent {
    void inject(CreLongConOrderActivity activity);

}
