/*
 * Satisfies ConversationListContract.Model without issuing any request of its own. The ApiService
 * and AccountModel2 go to the base class, while gson and application are only held and then nulled
 * in onDestroy after the base class is torn down.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * The conversation list's model: it makes no requests, the IM kit holds the list.
 */
@ActivityScope
public class ConversationListModel extends BasePresenter<ApiService, AccountModel2> implements ConversationListContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public ConversationListModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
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
