/*
 * Runs the emergency contact screen's two requests through one helper. loadContactInfo and
 * saveContact each pick a model call and a view method. request then subscribes with that view
 * method as the success action and returns the subscriber for addSubscription.
 */
package unnamed;

import android.app.Application;

import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * Loads the emergency contact and saves its change.
 */
@ActivityScope
public class UrgentContactPresenter extends BasePresenter2<ViewContract2.ViewInterface, ViewContract2.ViewHolder2> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public UrgentContactPresenter(ViewContract2.ViewInterface model, ViewContract2.ViewHolder2 view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void loadContactInfo() {
        addSubscription(request(model.getContactInfo(), result -> view.showContactInfo(result)));
    }

    public void saveContact(Map<String, Object> params) {
        // params is passed to the model untouched, and showSaveResult gets the answer.
        addSubscription(request(model.saveContact(params), result -> view.showSaveResult(result)));
    }

    /**
     * Runs the request on the io scheduler and hands its answer to the view on the main thread.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> request(Observable<BaseResultData> observable, Consumer<BaseResultData> onSuccess) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        // onSuccess is a java.util.function.Consumer, not RxJava's, so it runs
                        // synchronously here on the main thread and cannot throw checked
                        // exceptions.
                        onSuccess.accept(result);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // application is handed to each new LoadingSubscriber, so it is null for any request
        // started after this. The other three fields are not read in this class.
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
