package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the all-games screen and hands its presenter the view and the model.
 */
@Module
public class AllGameModule {
    public final ApiContract.ResultCallback view;

    public AllGameModule(ApiContract.ResultCallback view) {
        this.view = view;
    }

    @Provides
    public ApiContract.ResultCallback provideView() {
        return view;
    }

    @Provides
    public ApiContract.ApiService provideModel(SmsPresenter model) {
        return model;
    }
}
