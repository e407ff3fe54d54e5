package unnamed;

import com.account.sell.mine.ui.activity.CompanyViolateActivity;

import dagger.Component;

/**
 * Activity-scoped. Depends on AppComponent2 and takes bindings from ViolateModule.
 */
@ActivityScope
@Component(dependencies = AppComponent2.class, modules = ViolateModule.class)
public interface CompanyViolateComponent {
    /**
     * 注入
     * @param activity
     */
    void inject(CompanyViolateActivity activity);
}
