/*
 * Fetches a merchant order's detail by its id through AppApiService on the mapi base URL and
 * returns the Observable for the caller to subscribe to. The injected Gson and Application are
 * released in onDestroy after the parent's cleanup.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SimpleApiModel extends BasePresenter<ApiService, AccountModel2> implements SimpleApiContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public SimpleApiModel(ApiService apiService, AccountModel2 model, Gson gson, Application application) {
        super(apiService, model);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getMerchantOrderDetail(String orderId) {
        // The order id goes to the service as a plain String, not wrapped in a JsonObject like the
        // other models' requests.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).getMerchantOrderDetail(orderId);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
