/*
 * A Dagger factory for SellContract2.SellListPresenter. On every get() it calls
 * SellViewModule.provideModel with a NoticeListModel taken from the provider, and it caches
 * nothing. create only wraps the two inputs, and provideInstance makes the same call directly,
 * without a provider or a null check.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleProvidesFactory3 implements Factory<SellContract2.SellListPresenter> {
    public final SellViewModule module;
    public final Provider<NoticeListModel> provider;

    public ModuleProvidesFactory3(
        SellViewModule module,
        Provider<NoticeListModel> viewProvider) {
        this.module = module;
        this.provider = viewProvider;
    }

    @Override
    public SellContract2.SellListPresenter get() {
        // A null result from provideModel is rejected with NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(
            module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SellContract2.SellListPresenter> create(
        SellViewModule module,
        Provider<NoticeListModel> viewProvider) {
        return new ModuleProvidesFactory3(module, viewProvider);
    }

    /**
     * Proxies {@link SellViewModule#providePresenter(NoticeListModel)}.
     */
    public static SellContract2.SellListPresenter provideInstance(
        SellViewModule module,
        NoticeListModel view) {
        return module.provideModel(view);
    }
}
