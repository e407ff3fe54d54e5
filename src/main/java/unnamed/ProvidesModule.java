package unnamed;

/**
 * Provides the pay password screen as the view, and its repository as the model.
 */
public final class ProvidesModule {
    public final ProvidedData.ProvidedItem view;

    public ProvidesModule(ProvidedData.ProvidedItem view) {
        this.view = view;
    }

    public ProvidedData.ProvidedItem provideItem() {
        return view;
    }

    public ProvidedData.ProvidedModel provideModel(SetPwdRepository repository) {
        return repository;
    }
}
