package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given to the constructor and binds MyGoodsListModel as the Model, both in
 * activity scope.
 */
@Module
public class DelegateHolder {

    public GoodsListContract.View delegate;

    public DelegateHolder(GoodsListContract.View delegate) {
        this.delegate = delegate;
    }

    @Provides
    @ActivityScope
    public GoodsListContract.View getDelegate() {
        return delegate;
    }

    @Provides
    @ActivityScope
    public GoodsListContract.Model adapt(MyGoodsListModel model) {
        return model;
    }

}
