/*
 * Contract pairing a getTarget accessor for an ApplyConfig with a no-argument apply action.
 */
package unnamed;

public interface Applicator {

    ApplyConfig getTarget();

    void apply();



}
