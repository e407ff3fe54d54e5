package unnamed;

import com.account.sell.mine.ui.activity.CompanyViolateActivity;

/**
 * Activity-scoped. Depends on AppComponent2 and takes bindings from CompanyViolateModule.
 */
@ActivityScope
@ComponentAnnotation(dependencies = AppComponent2.class, modules = CompanyViolateModule.class)
public interface CompanyViolateComponent {
    /**
     * 注入
     * @param activity
     */
    void inject(CompanyViolateActivity activity);
}
