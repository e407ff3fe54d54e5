package unnamed;

import dagger.Module;

@Module
public class ComponentModule {
    public StateContract.State state;

    public ComponentModule(StateContract.State state) {
        this.state = state;
    }

    @MethodAnnotation
    @ActivityScope
    public StateContract.Delegate provideDelegate(StateDelegateImpl stateDelegate) {
        return stateDelegate;
    }

    @MethodAnnotation
    @ActivityScope
    public StateContract.State provideState() {
        return state;
    }
}
