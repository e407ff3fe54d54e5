/*
 * A boolean check that may throw any checked exception to its caller.
 */
package unnamed;

public interface ThrowingBooleanSupplier {

        boolean check() throws Exception;

}
