/*
 * Receives the API service, account model, Gson and Application by injection, passing the first
 * two to its base class and keeping the other two in public fields.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * A model on the graph's API service, with the app's Gson and application.
 */
@ActivityScope
public class RemoteDataSource extends BasePresenter<ApiService, AccountModel2> implements SettingsContract.Callback2 {
    public Gson gson;
    public Application application;

    @Inject
    public RemoteDataSource(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then both fields read null for any later caller.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
