/*
 * Builds the two emergency-contact requests for a presenter: reading the own shop profile and
 * saving changed contact fields. Each call asks the RetrofitClient singleton for a Retrofit on the
 * mapi base URL and creates an AppApiService there, so no service object is kept between calls.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * The emergency contact requests: the own shop profile, which holds the contact, and the change of
 * the contact.
 */
@ActivityScope
public class ViewData extends BasePresenter<ApiService, AccountModel2> implements ViewContract2.ViewInterface {
    /**
     * Held from injection and released in onDestroy; the two requests below do not read it.
     */
    public Gson gson;
    public Application application;

    @Inject
    public ViewData(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getContactInfo() {
        // The Observable is returned as built; threading and subscription are left to the caller.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantSelf();
    }

    @Override
    public Observable<BaseResultData> saveContact(Map<String, Object> params) {
        // The caller's map goes to the service unchanged, so it decides which contact fields are
        // sent.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).updateSecondInfo(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the destroyed object no longer holds the Application.
        this.gson = null;
        this.application = null;
    }
}
