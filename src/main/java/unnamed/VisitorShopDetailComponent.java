/*
 * Declares an activity-scoped injector for VisitorShopDetailActivity, built from its module plus
 * AppComponent2.
 */
package unnamed;

import com.account.sell.mvp.ui.activity.VisitorShopDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = VisitorShopDetailModule.class, dependencies = {AppComponent2.class})
public interface VisitorShopDetailComponent {
    void inject(VisitorShopDetailActivity activity);
}
