package unnamed;

@InjectModule
public class ModelModule {
    public ListModule.ModelBuilder modelBuilder;

    public ModelModule(ListModule.ModelBuilder model) {
        this.modelBuilder = model;
    }

    /**
     * Returns the injected presenter itself as the ResultBinder, with no wrapper.
     */
    @PerActivity
    @ProvidesValue
    public ListModule.ResultBinder provideResult(ListPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @ProvidesValue
    public ListModule.ModelBuilder provideModel() {
        return modelBuilder;
    }
}
