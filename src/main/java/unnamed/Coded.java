/*
 * Contract for values that print themselves and may carry an integer code, -1 by default.
 */
package unnamed;

public interface Coded {

    @Override
    String toString();

    default int getCode() { return -1; }
}
