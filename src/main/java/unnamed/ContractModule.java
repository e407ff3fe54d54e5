package unnamed;

/**
 * Provides the view given at construction.
 */
public final class ContractModule {
    public final ContractHolder.View view;

    public ContractModule(ContractHolder.View view) {
        this.view = view;
    }

    public ContractHolder.View provideView() {
        return view;
    }
}
