package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * The view is given at construction, so one module instance serves one screen.
 */
@Module
public class PresenterModule2 {
    public PageContract.View view;

    public PresenterModule2(PageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public PageContract.View providePageView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public PageContract.Presenter providePresenter(PagePresenter presenter) {
        return presenter;
    }


}
