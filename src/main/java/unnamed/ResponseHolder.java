package unnamed;

@xk3
public class ResponseHolder {
    public OrderContracts.OrderView view;

    public ResponseHolder(OrderContracts.OrderView view) {
        this.view = view;
    }

    /**
     * Returns the repository argument unchanged as the OrderApi; the held view is not used.
     */
    @l5
    @mq4
    public OrderContracts.OrderApi toResult(Repository repository) {
        return repository;
    }

    @l5
    @mq4
    public OrderContracts.OrderView getBody() {
        return view;
    }
}
