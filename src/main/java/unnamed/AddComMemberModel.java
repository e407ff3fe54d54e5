/*
 * Maps the thirteen Model calls of the company screen onto AppApiService endpoints. Every method
 * fetches the Retrofit for ApiEndpoints.mapiBaseUrl from the RetrofitClient singleton, creates the
 * service proxy and returns that endpoint's Observable without subscribing. The presenter
 * therefore decides the threads and when each request runs. JsonObject bodies, the customId and
 * multipart parts all pass through unchanged.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * The company screen's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class AddComMemberModel extends BasePresenter<ApiService, AccountModel2> implements AddComMemberContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public AddComMemberModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Serves both the company and the bank province lists; the presenter calls this from two
     * methods and routes the answers to different callbacks.
     */
    @Override
    public Observable<BaseResultData> getProvinces(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getProvinceList(params);
    }

    /**
     * Like getProvinces, shared by the company and bank city lists through getSelectCity.
     */
    @Override
    public Observable<BaseResultData> getCities(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectCity(params);
    }

    @Override
    public Observable<BaseResultData> getAreas(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectArea(params);
    }

    /**
     * The bank list comes from getSelectBaseBank; the presenter delivers it through
     * onRankNameLoaded.
     */
    @Override
    public Observable<BaseResultData> getBanks(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectBaseBank(params);
    }

    @Override
    public Observable<BaseResultData> getBankBranches(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectBankInfo(params);
    }

    @Override
    public Observable<BaseResultData> getCompanyInfo(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCompanyInfo(params);
    }

    /**
     * Same getSelectMateriel endpoint as the child account model's product list.
     */
    @Override
    public Observable<BaseResultData> getProducts(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectMateriel(params);
    }

    /**
     * The qualification list comes from getSalesCompanyQualification, with the body passed as
     * given.
     */
    @Override
    public Observable<BaseResultData> getQualifications(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSalesCompanyQualification(params);
    }

    @Override
    public Observable<BaseResultData> deletePicture(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).deleteImage(params);
    }

    /**
     * verifyCustomCompanyNameRaw returns the body unparsed, which is why this call yields
     * ResponseBody and not BaseResultData.
     */
    @Override
    public Observable<ResponseBody> checkCompanyName(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).verifyCustomCompanyNameRaw(params);
    }

    @Override
    public Observable<BaseResultData> submitCompany(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).uploadCompanyAuthInfo(params);
    }

    /**
     * Here params is one multipart file part, sent to uploadEnterpriseImage with no other fields.
     */
    @Override
    public Observable<BaseResultData> uploadImage(MultipartBody.Part params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).uploadEnterpriseImage(params);
    }

    /**
     * customId and the part go as two separate arguments to uploadCompanyQualification.
     */
    @Override
    public Observable<BaseResultData> uploadQualificationImage(String customId, MultipartBody.Part part) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).uploadCompanyQualification(customId, part);
    }

    /**
     * Runs the base teardown first, then releases the Gson and Application references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
