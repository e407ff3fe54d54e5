package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * The "more" filter sheet's model; the sheet makes no requests, so it only holds its services.
 */
@ActivityScope
public class AddSelectModel extends BasePresenter<ApiService, AccountModel2> implements SellHomeContract.SellHomeModel {
    public Gson gson;
    public Application application;

    @Inject
    public AddSelectModel(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
