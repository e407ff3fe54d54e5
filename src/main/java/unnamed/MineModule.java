package unnamed;

import dagger.Module;

/**
 * Holds the screen being injected, for the components that build a screen's presenter from it.
 */
@Module
public class MineModule {
    public final BaseView view;

    public MineModule(BaseView view) {
        this.view = view;
    }

    /**
     * The screen, as the view type that its presenter takes.
     */
    @SuppressWarnings("unchecked")
    public <V> V provideView() {
        return (V) view;
    }
}
