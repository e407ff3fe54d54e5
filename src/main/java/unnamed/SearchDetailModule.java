/*
 * Dagger module for the search results: provideView returns the view given to the constructor, and
 * provideModel binds an injected SearchDetailModel as the contract's Model.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the search results' presenter its screen and its model.
 */
@Module
public class SearchDetailModule {
    public final SearchDetailContract.DetailView view;

    public SearchDetailModule(SearchDetailContract.DetailView view) {
        this.view = view;
    }

    @Provides
    public SearchDetailContract.DetailView provideView() {
        return view;
    }

    @Provides
    public SearchDetailContract.Model provideModel(SearchDetailModel model) {
        return model;
    }
}
