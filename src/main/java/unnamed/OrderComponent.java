package unnamed;

import com.account.sell.mine.ui.activity.OrderActivity;

@Component(dependencies = AppComponent2.class, modules = OrderModule.class)
@ActivityScope
public interface OrderComponent {
    void inject(OrderActivity activity);

    void inject(OrderListFragment fragment);
}
