/*
 * Dagger module that supplies the SellContract.View given to its constructor and binds the
 * injected SellViewModel as SellContract.Model, both in ActivityScope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewModule {
  public SellContract.View view;

  public ViewModule(SellContract.View view){
      this.view = view;
  }

    @Provides @ActivityScope
    public SellContract.Model provideModel(SellViewModel model) {
        return model;
    }

    @Provides @ActivityScope
    public SellContract.View provideView(){
        return view;
    }
}
