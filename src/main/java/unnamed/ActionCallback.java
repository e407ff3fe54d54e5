package unnamed;

/**
 * Callback that receives an action context.
 */
public interface ActionCallback {

    /**
     * Receives the context of the action being run.
     */
    void run(@xx3 ActionContext context);
}
