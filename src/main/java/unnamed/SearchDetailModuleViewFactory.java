/*
 * Dagger factory whose get() returns the view held by the module it was built with, the same
 * object on every call because that field is final.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link SearchDetailModule#provideView()}.
 */
public final class SearchDetailModuleViewFactory implements Factory<SearchDetailContract.DetailView> {
    public final SearchDetailModule module;

    public SearchDetailModuleViewFactory(SearchDetailModule module) {
        this.module = module;
    }

    @Override
    public SearchDetailContract.DetailView get() {
        // A module built with a null view fails here with NullPointerException instead of
        // returning null.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SearchDetailModuleViewFactory create(SearchDetailModule module) {
        return new SearchDetailModuleViewFactory(module);
    }
}
