package unnamed;

import android.app.Application;

/**
 * A presenter on a JetpackContract model and view, with the graph's data manager, application,
 * config and exit handler.
 */
public class JetpackService extends BasePresenter2<JetpackContract.Model, JetpackContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    public JetpackService(JetpackContract.Model model, JetpackContract.View view, DataManager dataManager,
                          Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }
}
