package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The model of my auctions: one page of the auctions the user takes part in.
 */
public class SellViewModel extends BasePresenter<ApiService, AccountModel2> implements SellContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public SellViewModel(ApiService model, AccountModel2 accountModel, Gson gson, Application application) {
        super(model, accountModel);
        this.gson = gson;
        this.application = application;
    }

    /**
     * params is the JSON of the page request.
     */
    @Override
    public Observable<BaseResultData> requestData(String params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .getPagingMyAuction(GsonUtils.getGson().fromJson(params, JsonObject.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
