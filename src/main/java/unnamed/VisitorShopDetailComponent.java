package unnamed;

import com.account.sell.mvp.ui.activity.VisitorShopDetailActivity;

import dagger.Component;

@l5
@Component(modules = VisitorShopDetailModule.class, dependencies = {we.class})
public interface VisitorShopDetailComponent {
    void inject(VisitorShopDetailActivity activity);
}
