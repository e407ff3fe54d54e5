package unnamed;

import dagger.Component;

/**
 * Activity-scoped; ProductListModule bindings plus AppComponent2 dependencies inject the fragment.
 */
@ActivityScope
@Component(modules = ProductListModule.class,
    dependencies = AppComponent2.class)
public interface AssetInjectorComponent {
    void inject(ProductListFragment2 mProductListFragment2);
}
