package unnamed;

import dagger.Component;

/**
 * Component of the two "mine" tabs.
 */
@ActivityScope
@Component(dependencies = AppComponent2.class, modules = MineModule.class)
public interface AltAppComponent {
    void injectMineFragment(MineFragment fragment);

    void injectMineOldFragment(MineOldFragment fragment);
}
