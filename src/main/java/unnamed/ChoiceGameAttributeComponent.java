package unnamed;

import com.account.sell.sellaccount.ui.activity.ChoiceGameAttributeActivity;

import dagger.Component;

/**
 * Injects the listing attribute form; wired by hand in DaggerAppComponent3.
 */
@ActivityScope
@Component(modules = ChoiceGameAttributeModule.class, dependencies = AppComponent2.class)
public interface ChoiceGameAttributeComponent {
    void inject(ChoiceGameAttributeActivity activity);
}
