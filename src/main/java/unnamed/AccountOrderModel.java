/*
 * Model for AccountPresenter's order requests. Each method builds an AppApiService from the
 * RetrofitClient singleton against the mapi base URL and returns the endpoint's Observable, which
 * the presenter subscribes to. The Gson and Application it keeps are released in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * AccountPresenter's requests, each by an order id: the order in detail, its cancelling and its
 * receipt.
 */
@ActivityScope
public class AccountOrderModel extends BasePresenter<ApiService, AccountModel2> implements AccountContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public AccountOrderModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The keywords argument is sent as the order id to the order detail endpoint.
     */
    @Override
    public Observable<BaseResultData> requestItems(String keywords) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getOrderDetail(keywords);
    }

    @Override
    public Observable<BaseResultData> requestTask(String taskId) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).cancelOrder(taskId);
    }

    @Override
    public Observable<BaseResultData> requestItem(String itemId) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).takeOrder(itemId);
    }

    /**
     * The base teardown runs first, while these fields are still set. They are then nulled so this
     * screen-scoped object keeps no application reference after the screen ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
