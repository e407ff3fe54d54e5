/*
 * Dagger module that supplies the BillsCallback passed to its constructor and binds the injected
 * JsonRequestPresenter as BillsFactory, with both bindings in ActivityScope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class BindingModule {
    public BillsListContract.BillsCallback view;

    public BindingModule(BillsListContract.BillsCallback view){
        this.view = view;
    }

    @Provides @ActivityScope
    public BillsListContract.BillsFactory provideModel(JsonRequestPresenter model) {
        return model;
    }

    @Provides @ActivityScope
    public BillsListContract.BillsCallback provideView(){
        return view;
    }
}
