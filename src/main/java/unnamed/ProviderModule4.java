package unnamed;

/**
 * Provides the product detail screen as the view and its model.
 */
public final class ProviderModule4 {
    public final ModuleContract.ModuleView view;

    public ProviderModule4(ModuleContract.ModuleView view) {
        this.view = view;
    }

    public ModuleContract.ModuleView provideView() {
        return view;
    }

    public ModuleContract.ModuleResult provideModuleResult(ModuleDependency model) {
        return model;
    }
}
