/*
 * Model of the recovery contract whose one request, fetchResult, calls checkCert on an
 * AppApiService built from the shared Retrofit client at the mapi base URL, not through the
 * injected ApiService.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The collected-information screens' request: the check of the account's identity card.
 */
@ActivityScope
public class InformationModel extends BasePresenter<ApiService, AccountModel2> implements RecoveryContract.ContractModel {
    public Gson gson;
    public Application application;

    @Inject
    public InformationModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> fetchResult() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).checkCert();
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the extra references are cleared so the model holds
        // no Application.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
