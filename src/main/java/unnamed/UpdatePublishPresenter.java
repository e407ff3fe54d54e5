/*
 * Turns the editor's three actions into requests to UpdatePublishContract.Model and routes each
 * answer to one of three view methods. The public entry points differ only in which model call
 * they make and which kind number they pass. request does the threading and the routing, and
 * addSubscription receives every subscriber it makes.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Presenter of the listing editor. Each request runs on the io scheduler; its answer
 * reaches the view on the main thread, and failures only hide the loading dialog.
 */
@ActivityScope
public class UpdatePublishPresenter extends BasePresenter2<UpdatePublishContract.Model, UpdatePublishContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public UpdatePublishPresenter(UpdatePublishContract.Model model, UpdatePublishContract.View view, DataManager dataManager,
                                 Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void loadGoodsDetail(String id) {
        request(model.getGoodsDetail(id), 0);
    }

    public void submitGoods(JsonObject body) {
        request(model.updateGoods(body), 1);
    }

    public void uploadImage(RequestBody body) {
        request(model.uploadImage(body), 2);
    }

    /**
     * Subscribes to one request; which view method gets the answer is chosen by kind: 0 detail,
     * 1 changed listing, 2 uploaded picture.
     */
    public final void request(Observable<BaseResultData> observable, int kind) {
        // Each call makes its own subscription, so two uploads in a row run side by side and their
        // answers can reach handleUploadResult in either order.
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        // Any kind other than 0 or 1 falls to the last branch: request(observable,
                        // 5) hands the answer to handleUploadResult.
                        if (kind == 0) {
                            view.handleDetailResult(data);
                        } else if (kind == 1) {
                            view.handleResult(data);
                        } else {
                            view.handleUploadResult(data);
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // application is passed to each new LoadingSubscriber, so any request started after this
        // gets null for it. The other three fields are not read in this class.
        this.dataManager = null;
        this.appExitHandler = null;
        this.appConfig = null;
        this.application = null;
    }
}
