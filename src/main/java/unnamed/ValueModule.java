package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Activity-scoped module. It supplies the view given at construction and binds HelpsModel
 * as the model.
 */
@Module
public class ValueModule {
   public RegisterContract.RegisterView value;



    public ValueModule(RegisterContract.RegisterView value) {
        this.value = value;
    }

    @ActivityScope
    @Provides
    public RegisterContract.RegisterModel bindValue(HelpsModel modelClass){
        return modelClass;
    }

    @ActivityScope
    @Provides
    public RegisterContract.RegisterView provideValue(){
        return value;
    }
}
