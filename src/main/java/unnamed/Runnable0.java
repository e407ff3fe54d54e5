package unnamed;

/**
 * Lightweight interface for executing methods or statements.
 */

@FunctionalInterface

public interface Runnable0 {

    /**
     * Executes the action.
     */
    void execute();

}
