package unnamed;

/**
 * Provides the coupons screen as the view and its model.
 */
public final class MyCouponsModule {
    public final MyCouponsContract.View view;

    public MyCouponsModule(MyCouponsContract.View view) {
        this.view = view;
    }

    public MyCouponsContract.View provideView() {
        return view;
    }

    public MyCouponsContract.Model provideModel(MyCouponsModel model) {
        return model;
    }
}
