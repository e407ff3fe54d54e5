package unnamed;

@xk3
public class BindingModule {
    public ListFactories.BillsCallback view;

    /**
     * Keeps the given view so that provideView returns this same instance.
     */
    public BindingModule(ListFactories.BillsCallback view){
        this.view = view;
    }

    @mq4 @ActivityScope
    public ListFactories.BillsFactory provideModel(SessionManager model) {
        return model;
    }

    @mq4 @ActivityScope
    public ListFactories.BillsCallback provideView(){
        return view;
    }
}
