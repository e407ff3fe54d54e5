/*
 * Model for the qualification screens: each method creates an AppApiService from the shared
 * Retrofit client at the mapi base URL and returns that call's Observable for a presenter to
 * subscribe to. The Gson and Application passed in are kept in fields and cleared in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class QualificationRepository extends BasePresenter<ApiService, AccountModel2> implements QualificationContract.Model {
    @Inject
    public QualificationRepository(ApiService repositoryManager, AccountModel2 model, Gson gson, Application application) {
        super(repositoryManager, model);
        this.gson = gson;
        this.application = application;
    }

    public Gson gson;
    public Application application;

    @Override
    public Observable<BaseResultData> saveQualification(JsonObject jsonObject) {
        // The service interface is created anew on each call; save, detail and image upload all
        // target the same base URL.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .saveQualification(jsonObject);
    }

    @Override
    public Observable<BaseResultData> fetchQualificationDetail(String id) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .fetchQualificationDetail(id);
    }

    @Override
    public Observable<BaseResultData> uploadImage(RequestBody imageBody) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .uploadUserImage(imageBody);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the parent cleanup; once it runs, gson and application are null.
        this.gson = null;
        this.application = null;
    }
}
