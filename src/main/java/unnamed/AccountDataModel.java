package unnamed;

import android.app.Application;

import com.google.gson.Gson;

/**
 * A model on the graph's API service, with the app's Gson and application.
 */
public class AccountDataModel extends BasePresenter<ApiService, AccountModel2> {
    public Gson gson;
    public Application application;

    public AccountDataModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }
}
