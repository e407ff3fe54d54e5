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
public class AccountPresenter2 extends BasePresenter2<AccountContract.Model, AccountContract.View> {
    public DataManager dataManager;
    public AppExitHandler appExitHandler;
    public AppConfig3 appConfig;
    public Application application;


    @Inject
    public AccountPresenter2(AccountContract.Model model, AccountContract.View view, DataManager dataManager
            , Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }
    @Override
    public void onDestroy() {
        // The base teardown runs first, then the references this presenter holds are cleared.
        super.onDestroy();
        this.dataManager = null;
        this.appExitHandler = null;
        this.appConfig = null;
        this.application = null;
    }

    /**
     * Success goes to showByName. doSuccess does not hide loading itself, so hideLoading is
     * reached only through doError, doFailure or doFinally. The returned subscriber is what
     * loadByName hands to addSubscription.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> buildByName(String find) {
        return model.requestByName(find)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showByName(baseResultData);
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        // With no network only a toast is shown; loading is not hidden on this
                        // path.
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        // Only delegates to the base completion handling.
                        super.onComplete();
                    }
                });
    }

    /**
     * Same shape as buildByName, but takes no argument and results go to showAll.
     */
    public final DisposableObserver<BaseResultData> buildAll() {
        return model.requestAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showAll(baseResultData);
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same shape as buildByName, with the code passed through and results going to showByCode.
     */
    public final DisposableObserver<BaseResultData> buildByCode(String code) {
        return model.requestByCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showByCode(baseResultData);
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same shape as buildByName, with results going to showById.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> buildById(String find) {
        return model.requestById(find)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showById(baseResultData);
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Starts the request and registers its subscriber, so the request is tracked together with the
     * presenter's other work.
     */
    public void loadByName(String find) {
        addSubscription(buildByName(find));
    }

    public void loadAll() {
        addSubscription(buildAll());
    }

    public void loadByCode(String code) {
        addSubscription(buildByCode(code));
    }

    public void loadById(String find) {
        addSubscription(buildById(find));
    }
}
