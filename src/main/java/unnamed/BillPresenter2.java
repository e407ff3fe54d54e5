/*
 * Presenter that runs two model requests for a bill screen and passes their results to the view.
 * Each request is an RxJava chain that works on the io scheduler, delivers on the Android main
 * thread and is then handed to addSubscription. Success of the first goes to view.showBars and of
 * the second to view.onBillCreated; error, failure and the final callback each hide the loading
 * indicator, and the no-network callback shows a toast built from the application's string
 * resources. The injected collaborators are set to null in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class BillPresenter2 extends BasePresenter2<CreateMyBillContract.Model, CreateMyBillContract.View>{
    /**
     * Injected collaborators; onDestroy sets all four to null, so any code that runs after it sees
     * null here.
     */
    public DataManager repository;
    public Application application;
    public AppConfig3 userInfo;
    public AppExitHandler config;

    @Inject
    public BillPresenter2(CreateMyBillContract.Model model, CreateMyBillContract.View view, DataManager repository, Application application, AppConfig3 userInfo, AppExitHandler config) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.userInfo = userInfo;
        this.config = config;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.repository = null;
        this.config = null;
        this.userInfo = null;
        this.application = null;
    }

    /**
     * subscribeWith returns the same observer it subscribes, so the caller gets a handle that can
     * dispose the running request.
     */
    public final DisposableObserver<BaseResultData> buildFirstRequest(JsonObject jsonObject) {
        return model
                .requestFirst(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.showBars(result);
                    }

                    @Override
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }
                });
    }

    /**
     * Starts the first request and hands its observer to addSubscription from the base presenter.
     */
    public void loadBars(JsonObject jsonObject) {
        addSubscription(buildFirstRequest(jsonObject));
    }

    /**
     * Same chain shape as buildFirstRequest, but it calls requestSecond and reports success
     * through view.onBillCreated.
     */
    public final DisposableObserver<BaseResultData> buildSecondRequest(JsonObject jsonObject) {
        return model
                .requestSecond(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onBillCreated(result);
                    }

                    @Override
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }
                });
    }

    /**
     * Starts the second request; the JSON body goes to the model unchanged.
     */
    public void loadSecond(JsonObject jsonObject) {
        addSubscription(buildSecondRequest(jsonObject));
    }
}
