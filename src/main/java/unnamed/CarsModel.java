/*
 * Supplies the Observables behind the cars screen, each made by asking RetrofitClient for the
 * Retrofit at the mapi base URL and creating AppApiService from it; CarsPresenter subscribes to
 * them.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The requests of CarsActivity: a page of my cars, and deleting one.
 */
@ActivityScope
public class CarsModel extends BasePresenter<ApiService, AccountModel2> implements CarsContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public CarsModel(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getCarsList(JsonObject params) {
        // Passes the caller's JSON params unchanged; the Retrofit RxJava Observable sends nothing
        // until the presenter subscribes.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getPagingCars(params);
    }

    @Override
    public Observable<BaseResultData> deleteCar(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).deleteCar(params);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; after it, gson and application stay null for the rest of
        // this object's life.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
