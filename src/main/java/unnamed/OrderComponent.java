/*
 * Activity-scoped Dagger component that draws on AppComponent2 and OrderActivityModule to inject
 * OrderActivity and OrderListFragment.
 */
package unnamed;

import com.account.sell.mine.ui.activity.OrderActivity;

import dagger.Component;

@Component(dependencies = AppComponent2.class, modules = OrderActivityModule.class)
@ActivityScope
public interface OrderComponent {
    void inject(OrderActivity activity);

    void inject(OrderListFragment fragment);
}
