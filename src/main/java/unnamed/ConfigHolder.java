/*
 * Dagger module that exposes the view given to its constructor and binds a CouponListModel as the
 * coupon list model, both in activity scope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class ConfigHolder {

    public CouponListContract.View config;
    public ConfigHolder(CouponListContract.View config) {
        this.config = config;
    }

    @Provides
    @ActivityScope
    public CouponListContract.Model wrap(CouponListModel config) {
        return config;
    }

    @ActivityScope
    @Provides
    public CouponListContract.View getConfig() {
        return config;
    }
}
