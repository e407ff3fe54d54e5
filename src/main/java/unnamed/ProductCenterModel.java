/*
 * Model of the product centre. It keeps Gson and the Application beside the ApiService and
 * AccountModel2 held by BasePresenter, and implements the empty ProductCenterContract.Model.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * Model of the product centre, which sends no request of its own.
 */
@ActivityScope
public class ProductCenterModel extends BasePresenter<ApiService, AccountModel2> implements ProductCenterContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public ProductCenterModel(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then both references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
