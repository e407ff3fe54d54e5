package unnamed;

/**
 * Injects the product centre (made by {@link DaggerProductCenterComponent}).
 */
public interface ProductCenterComponent {
    void inject(ProductCenterFragment fragment);
}
