package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The requests of the standard product list (ProductListFragment): the account's companies, the products, and the account's own information.
 */
@ActivityScope
public class StandardProductModel extends BasePresenter<ApiService, AccountModel2> implements SellContracts.OrderPresenter {
    public Gson gson;
    public Application application;

    @Inject
    public StandardProductModel(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    /** The account's companies, with their member state. */
    @Override
    public Observable<BaseResultData> submitCancel(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCompanyListInfo(params);
    }

    /** A page of products. */
    @Override
    public Observable<BaseResultData> submitRefund(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getProducts(params);
    }

    /** The account's own information, with its real-name state. */
    @Override
    public Observable<BaseResultData> submitRefundApply(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCustomInfoForMine(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
