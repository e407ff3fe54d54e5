/*
 * Fetches the coupons usable for a prepared order. getCoupons builds the app API service from the
 * Retrofit instance for the mapi base URL on each call and passes preOrderNo to it as it is.
 * onDestroy runs the base teardown and then drops the Gson and Application.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Asks for the coupons usable for an order being prepared, from RetrofitClient against the mapi
 * base URL.
 */
@ActivityScope
public class AvailableCouponModel extends BasePresenter<ApiService, AccountModel2> implements AvailableCouponContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public AvailableCouponModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getCoupons(String preOrderNo) {
        // No check is made on preOrderNo; a null number goes to the service unchanged.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCouponsByPreOrder(preOrderNo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
