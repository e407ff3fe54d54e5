package unnamed;

/**
 * A helper that the product centre keeps a field for.
 */
public class ProductCenterHelper {
}
