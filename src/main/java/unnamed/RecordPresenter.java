/*
 * Presenter that runs two requests through the model and reports their results to the page view.
 * Each request subscribes on the io scheduler and delivers on the Android main thread. Success
 * forwards the result to a view callback. A failed result or an error hides the loading indicator,
 * and missing network shows a toast. loadList and loadDetail hand the returned observer to
 * addSubscription, so the presenter keeps track of it. onDestroy clears the injected references
 * afterwards.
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
public class RecordPresenter extends BasePresenter2<ChoiceGameAndTypeContract.Model, ChoiceGameAndTypeContract.PageView> {
    public Application mApplication;
    public DataManager mChxRepertory;
    public AppExitHandler mRrsRxManager;
    public AppConfig3 mSchedule;


    @Inject
    public RecordPresenter(ChoiceGameAndTypeContract.Model model, ChoiceGameAndTypeContract.PageView view, DataManager repertory, Application application, AppConfig3 cct, AppExitHandler rm) {
        super(model, view);
        this.mChxRepertory = repertory;
        this.mApplication = application;
        this.mSchedule = cct;
        this.mRrsRxManager = rm;
    }

    /**
     * The model's status request feeds the game category result. The returned observer is already
     * subscribed, so the request starts as soon as this method runs.
     */
    public final DisposableObserver<BaseResultData> fetchList(String url) {
        return ((ChoiceGameAndTypeContract.Model) model).fetchStatus(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.mApplication) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData info) {
                        ((ChoiceGameAndTypeContract.PageView) RecordPresenter.this.view).onGameCategoryResult(info);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        ((ChoiceGameAndTypeContract.PageView) RecordPresenter.this.view).hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((ChoiceGameAndTypeContract.PageView) RecordPresenter.this.view).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                    }

                    @Override
                    public void doNoNet() {
                        // The message comes from the application's string resources, so
                        // mApplication must not yet be cleared by onDestroy when this runs.
                        ToastUtils3.show(RecordPresenter.this.mApplication.getString(R.string.str_no_network));
                    }
                });
    }

    /**
     * Same pipeline as fetchList, but the model's detail request feeds the trade type callback.
     */
    public final DisposableObserver<BaseResultData> fetchDetail(String url) {
        return ((ChoiceGameAndTypeContract.Model) model).fetchDetail(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(this.mApplication) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData info) {
                        ((ChoiceGameAndTypeContract.PageView) RecordPresenter.this.view).onTradeTypeResult(info);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        ((ChoiceGameAndTypeContract.PageView) RecordPresenter.this.view).hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((ChoiceGameAndTypeContract.PageView) RecordPresenter.this.view).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(RecordPresenter.this.mApplication.getString(R.string.str_no_network));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown. Callbacks arriving after this point must not rely on
        // mApplication.
        this.mChxRepertory = null;
        this.mRrsRxManager = null;
        this.mSchedule = null;
        this.mApplication = null;
    }

    /**
     * Creates and registers the request in one step. Each call starts a new request, and earlier
     * ones are left running.
     */
    public void loadList(String url) {
        addSubscription(fetchList(url));
    }

    public void loadDetail(String url) {
        addSubscription(fetchDetail(url));
    }
}
