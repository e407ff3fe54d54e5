package unnamed;

/**
 * Provides the asset screen as the view and its model.
 */
public final class ProviderModule2 {
    public final AssetContract.View view;

    public ProviderModule2(AssetContract.View view) {
        this.view = view;
    }

    public AssetContract.View provideBuilder() {
        return view;
    }

    public AssetContract.Model provideModel(AssetModel model) {
        return model;
    }
}
