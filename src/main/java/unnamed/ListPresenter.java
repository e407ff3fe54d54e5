/*
 * Activity-scoped injectable model that passes ApiService and AccountModel2 to its base class and
 * keeps Gson and Application itself.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

@ActivityScope
public class ListPresenter extends BasePresenter<ApiService, AccountModel2> implements LauncherContract.Model {

    public Gson gson;
    public Application application;

    @Inject
    public ListPresenter(ApiService model,AccountModel2 cache, Gson gson,Application application) {
        super(model,cache);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then both references are cleared so a destroyed instance no
        // longer holds them.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
