/*
 * Ties the conversation list view to its model through BasePresenter2 and defines no loading
 * methods of its own. It keeps the four app-wide objects it is injected with only to release them
 * in onDestroy, after the base class has been destroyed.
 */
package unnamed;

import android.app.Application;

import javax.inject.Inject;

/**
 * Presenter of the conversation list; the list itself comes from the IM kit's view model.
 */
@ActivityScope
public class ConversationListPresenter extends BasePresenter2<ConversationListContract.Model, ConversationListContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public ConversationListPresenter(ConversationListContract.Model model, ConversationListContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    @Override
    public void onDestroy() {
        // The base class is destroyed before the fields are nulled, so its teardown runs while
        // they are still set.
        super.onDestroy();
        this.dataManager = null;
        this.appExitHandler = null;
        this.appConfig = null;
        this.application = null;
    }
}
