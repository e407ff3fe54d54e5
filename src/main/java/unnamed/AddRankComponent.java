/*
 * Dagger component at activity scope that injects AddRankActivity, taking shared bindings from
 * AppComponent2 and screen bindings from AddRankModule.
 */
package unnamed;

import com.account.sell.mine.ui.activity.AddRankActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent2.class, modules = AddRankModule.class)
public interface AddRankComponent {
    void inject(AddRankActivity addRankActivity);
}
