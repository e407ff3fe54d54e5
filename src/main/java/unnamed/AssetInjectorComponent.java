package unnamed;

/**
 * Activity-scoped; AssetModule bindings plus AppComponent2 dependencies inject the fragment.
 */
@ActivityScope
@Component2(modules = AssetModule.class,
    dependencies = AppComponent2.class)
public interface AssetInjectorComponent {
    void inject(ProductListFragment2 mProductListFragment2);
}
