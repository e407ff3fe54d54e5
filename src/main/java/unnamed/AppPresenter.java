/*
 * Holds an ApiService and AccountModel2 passed to its BasePresenter parent, plus an injected Gson
 * and Application. onDestroy runs the parent's teardown first and then clears both references.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

@ActivityScope
public class AppPresenter extends BasePresenter<ApiService, AccountModel2> implements AppContract.Model {
    public Gson mGson;
    public Application mApplication;
    @Inject
    public AppPresenter(ApiService repository, AccountModel2 model, Gson mGson, Application application) {
        super(repository, model);
        this.mGson = mGson;
        this.mApplication = application;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
