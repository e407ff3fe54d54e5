package unnamed;

/**
 * Provides the receiving account list as the view and its model.
 */
public final class ReceAccountListModule {
    public final GoodsApi.GoodsApiView view;

    public ReceAccountListModule(GoodsApi.GoodsApiView view) {
        this.view = view;
    }

    public GoodsApi.GoodsApiView provideView() {
        return view;
    }

    public GoodsApi.GoodsApiService provideModel(ReceAccountModel model) {
        return model;
    }
}
