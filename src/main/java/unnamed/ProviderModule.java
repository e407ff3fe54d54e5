package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the screen being injected and hands out the models and the view that its presenter takes.
 */
@Module
public class ProviderModule {
    public final BaseView view;

    public ProviderModule(BaseView view) {
        this.view = view;
    }

    /**
     * The screen, as the view type that its presenter takes.
     */
    @SuppressWarnings("unchecked")
    public <V> V provideView() {
        return (V) view;
    }

    @Provides
    public Binding provide() {
        return (Binding) view;
    }

    @Provides
    public SettingsContract.Callback2 provideValue(RemoteDataSource model) {
        return model;
    }

    @Provides
    public Adapter.ApiService provideApiService(MemberViewModel model) {
        return model;
    }

    @Provides
    public ApiContract.Presenter provideApiPresenter(ApiPresenter model) {
        return model;
    }
}
