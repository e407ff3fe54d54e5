package unnamed;

/**
 * Provides the owner's shop screen as the view and its model.
 */
public final class ProviderModule3 {
    public final MyShopContract.View view;

    public ProviderModule3(MyShopContract.View view) {
        this.view = view;
    }

    public MyShopContract.View provideView() {
        return view;
    }

    public MyShopContract.Model provideModel(MyShopModel model) {
        return model;
    }
}
