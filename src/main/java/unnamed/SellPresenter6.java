/*
 * Activity-scoped model, constructed by Dagger, that requests coupon data for a pre-order through
 * a Retrofit service. It keeps Gson and Application references until onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SellPresenter6 extends BasePresenter<ApiService, AccountModel2> implements SellContract.Model {

    public Gson gson;
    public Application application;

    @Inject
    public SellPresenter6(ApiService model, AccountModel2 accountModel, Gson gson, Application application) {
        super(model, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> requestData(String params) {
        // A service is created from the shared RetrofitClient for the mapi base URL on every call,
        // and the request is sent when the returned Observable is subscribed.
        return RetrofitClient.getInstance()
                .getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .getCouponsByPreOrder(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared after super.onDestroy, so later use of gson or application
        // here sees null.
        this.gson = null;
        this.application = null;
    }


}
