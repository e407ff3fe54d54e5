/*
 * Module that hands out the ModifyPwdContract view given to its constructor and returns the
 * injected StateDelegateImpl as the ModifyPwdContract model.
 */
package unnamed;

import dagger.Module;

@Module
public class ComponentModule {
    public ModifyPwdContract.PwdView state;

    public ComponentModule(ModifyPwdContract.PwdView state) {
        this.state = state;
    }

    @MethodAnnotation
    @ActivityScope
    public ModifyPwdContract.Model provideModel(StateDelegateImpl stateDelegate) {
        return stateDelegate;
    }

    @MethodAnnotation
    @ActivityScope
    public ModifyPwdContract.PwdView provideView() {
        return state;
    }
}
