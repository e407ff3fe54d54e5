package unnamed;

public final class DefaultActionHandler extends BaseActionHandler {

    /**
     * Shared stateless instance.
     */
    public static final BaseActionHandler INSTANCE = new DefaultActionHandler();

    @Override
    public void handle(ActionContext context) {
        // Passes the context through unchanged.
        ActionUtils.dispatch(context);
    }
}
