package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import okhttp3.RequestBody;

@l5
public class SellModel extends kr<jm5, n30> implements OrderContract2.Model {
    public Gson gson;
    public Application application;

    @Inject
    public SellModel(jm5 sellApi, n30 apiService, Gson gson, Application application) {
        super(sellApi, apiService);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Interface names differ from endpoint names: queryOrders calls getGameTradeInfo, saveOrder
     * saveRecoveryProduct, submitOrder applyCert, loadConfig checkCert.
     */
    @Override
    public mo1<BaseResultData> queryOrders(JsonObject param) {
        return RetrofitClient
                .getInstance()
                .getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .getGameTradeInfo(param);
    }

    @Override
    public mo1<BaseResultData> saveOrder(JsonObject param) {
        return RetrofitClient
                .getInstance()
                .getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .saveRecoveryProduct(param);
    }

    @Override
    public mo1<BaseResultData> uploadFile(RequestBody body) {
        return RetrofitClient
                .getInstance()
                .getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .uploadUserImage(body);
    }

    @Override
    public mo1<BaseResultData> submitOrder(JsonObject param) {
        return RetrofitClient
                .getInstance()
                .getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .applyCert(param);
    }

    @Override
    public mo1<BaseResultData> loadConfig() {
        return RetrofitClient
                .getInstance()
                .getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .checkCert();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
