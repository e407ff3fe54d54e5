package unnamed;

import com.account.sell.mvp.ui.activity.VisitorShopDetailActivity;

@l5
@gn0(modules = VisitorShopDetailModule.class, dependencies = {we.class})
public interface VisitorShopDetailComponent {
    void inject(VisitorShopDetailActivity activity);
}
