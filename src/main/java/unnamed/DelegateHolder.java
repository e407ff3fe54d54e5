package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given to the constructor and binds DelegateModel as the Model, both in
 * activity scope.
 */
@Module
public class DelegateHolder {

    public DelegateContract.View delegate;

    public DelegateHolder(DelegateContract.View delegate) {
        this.delegate = delegate;
    }

    @Provides
    @ActivityScope
    public DelegateContract.View getDelegate() {
        return delegate;
    }

    @Provides
    @ActivityScope
    public DelegateContract.Model adapt(DelegateModel model) {
        return model;
    }

}
