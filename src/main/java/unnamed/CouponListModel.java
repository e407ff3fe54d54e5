/*
 * Supplies the coupon centre's two requests as Observables built through RetrofitClient against
 * the mapi base URL. The presenter subscribes and chooses the threads, and onDestroy lets go of
 * the injected references.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * The coupon centre's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class CouponListModel extends BasePresenter<ApiService, AccountModel2> implements CouponListContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public CouponListModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getCoupons(Map<String, Object> params) {
        // The params go out as a map, so the paging fields are whatever keys the caller puts in.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCoupons(params);
    }

    @Override
    public Observable<BaseResultData> receiveCoupon(JsonObject params) {
        // Claiming takes a JsonObject rather than a map.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).receiveCoupon(params);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; then the Gson and Application references are dropped, so the
        // model keeps neither after the screen ends.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
