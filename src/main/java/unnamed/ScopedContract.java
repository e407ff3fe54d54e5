/*
 * Marker interface that extends Contract without adding any members.
 */
package unnamed;

public interface ScopedContract extends Contract {
}
