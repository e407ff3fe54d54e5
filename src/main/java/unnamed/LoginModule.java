package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the login screen being injected, for the presenter that DaggerLoginComponent builds.
 */
@Module
public class LoginModule {
    public final LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public LoginContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public LoginContract.Model provideModel(LoginModel model) {
        return model;
    }
}
