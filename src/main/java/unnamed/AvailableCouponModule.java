package unnamed;

/**
 * Provides the usable-coupon screen as the view and its model.
 */
public final class AvailableCouponModule {
    public final AvailableCouponContract.View view;

    public AvailableCouponModule(AvailableCouponContract.View view) {
        this.view = view;
    }

    public AvailableCouponContract.View provideView() {
        return view;
    }

    public AvailableCouponContract.Model provideModel(AvailableCouponModel model) {
        return model;
    }
}
