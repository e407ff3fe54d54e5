package unnamed;

/**
 * Provides the receiving account form as the view and its model.
 */
public final class AddReceAccountModule {
    public final GoodsApi.GoodsApiView view;

    public AddReceAccountModule(GoodsApi.GoodsApiView view) {
        this.view = view;
    }

    public GoodsApi.GoodsApiView provideView() {
        return view;
    }

    public GoodsApi.GoodsApiService provideModel(ReceAccountModel model) {
        return model;
    }
}
