/*
 * Dagger component, scoped per screen, that injects AccountRecycleActivity from AppComponent2 and
 * AccountRecycleModule.
 */
package unnamed;

import com.account.sell.mine.ui.activity.AccountRecycleActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent2.class, modules = AccountRecycleModule.class)
public interface AccountRecycleInjector {

    void inject(AccountRecycleActivity activity);
}
