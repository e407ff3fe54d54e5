/*
 * Dagger factory that, on each get(), takes a SearchDetailModel from its provider, passes it
 * through the module's provideModel and returns the result as the contract's Model.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link SearchDetailModule#provideModel(SearchDetailModel)}.
 */
public final class SearchDetailModuleModelFactory implements Factory<SearchDetailContract.Model> {
    public final SearchDetailModule module;
    public final Provider<SearchDetailModel> modelProvider;

    public SearchDetailModuleModelFactory(SearchDetailModule module, Provider<SearchDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SearchDetailContract.Model get() {
        // A null from provideModel fails here as a NullPointerException carrying this message, so
        // null never reaches the presenter.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SearchDetailModuleModelFactory create(SearchDetailModule module, Provider<SearchDetailModel> modelProvider) {
        return new SearchDetailModuleModelFactory(module, modelProvider);
    }
}
