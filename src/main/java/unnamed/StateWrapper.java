/*
 * Dagger module that supplies, under ActivityScope, the RechargeView given to its constructor, and
 * binds RechargeContract.Model to the injected RechargeModel.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class StateWrapper {

    public RechargeContract.RechargeView state;

    public StateWrapper(RechargeContract.RechargeView state){
        this.state = state;
    }

    @ActivityScope
    @Provides
    public RechargeContract.RechargeView getState(){
        return state;
    }

    @ActivityScope
    @Provides
    public RechargeContract.Model adapter(RechargeModel adapter) {
        return adapter;
    }
}
