/*
 * Presenter that fetches member data for a token and reports the outcome to the view.
 * requestGameList builds the RxJava chain through requestData and registers the returned observer
 * with addSubscription. The query runs on the io scheduler and its callbacks run on the Android
 * main thread. Success goes to view.onResult, failure and error only hide the loading indicator,
 * and a missing network shows a toast. onDestroy clears the injected collaborators after the base
 * class has run its own teardown.
 */
package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class DataPresenter extends BasePresenter2<ApiContract.ApiService, ApiContract.ResultCallback> {
    public DataManager scheduler;
    public AppExitHandler settings;
    public AppConfig3 dataRepository;
    public Application application;

    @Inject
    public DataPresenter(ApiContract.ApiService model, ApiContract.ResultCallback view,
                         DataManager scheduler, Application application, AppConfig3 appConfigs, AppExitHandler messageUtils) {
        super(model, view);
        this.scheduler = scheduler;
        this.application = application;
        this.dataRepository = appConfigs;
        this.settings = messageUtils;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.scheduler = null;
        this.settings = null;
        this.dataRepository = null;
        this.application = null;

    }

    public void requestGameList(String token) {
        addSubscription(requestData(token));
    }

    public final DisposableObserver<BaseResultData> requestData(String token) {
        return model.queryMember(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData response) {
                        // Only the failure and error paths call hideLoading here; success does
                        // not.
                        view.onResult(response);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        // The toast text comes from the str_no_network string resource, read
                        // through application.
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


}
