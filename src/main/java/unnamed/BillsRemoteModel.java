/*
 * Answers bill-data requests by building an AppApiService through RetrofitClient against the mapi
 * base URL and calling getCouponList with the given parameters. The injected gson and application
 * are only held, and onDestroy clears them after the base presenter's own cleanup.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class BillsRemoteModel extends BasePresenter<ApiService, AccountModel2> implements BillsContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public BillsRemoteModel(ApiService apiService, AccountModel2 mvpModel, Gson gson, Application application1) {
        super(apiService, mvpModel);
        this.gson = gson;
        application = application1;
    }

    @Override
    public Observable<BaseResultData> fetchBillData(Map<String, Object> params) {
        // A new service is built on every call, and the params map goes to getCouponList as is.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .getCouponList(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
