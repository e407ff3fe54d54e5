/*
 * Dagger-style factory that produces a GoodsListContract.Model by taking a MyGoodsListModel from
 * its provider and passing it to the holder's adapt method. get() turns a null result into a
 * NullPointerException carrying the message shown, while provideValue does the same adaptation on
 * a model it is given, with no provider and no null check.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyProvidesFactory implements Factory<GoodsListContract.Model> {
    public final DelegateHolder module;
    public final Provider<MyGoodsListModel> providerProvider;

    public DependencyProvidesFactory(DelegateHolder delegateHolder, Provider<MyGoodsListModel> provider) {
        this.module = delegateHolder;
        this.providerProvider = provider;
    }

    @Override
    public GoodsListContract.Model get() {
        // The provider is asked for a model on every call, so whether results repeat depends on
        // that provider's scope.
        return Preconditions.checkNotNull(this.module.adapt(this.providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoodsListContract.Model> create(DelegateHolder delegateHolder, Provider<MyGoodsListModel> provider) {
        return new DependencyProvidesFactory(delegateHolder, provider);
    }

    public static GoodsListContract.Model provideValue(DelegateHolder delegateHolder, MyGoodsListModel dataModel) {
        return delegateHolder.adapt(dataModel);
    }
}
