package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads what a child account may use and one child account, and saves it.
 */
@ActivityScope
public class AddChildrenAccountPresenter extends BasePresenter2<AddChildrenAccountContract.Model, AddChildrenAccountContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public AddChildrenAccountPresenter(AddChildrenAccountContract.Model model, AddChildrenAccountContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads the account's companies.
     */
    public void requestCompanyList(JsonObject params) {
        addSubscription(model.getCompanyList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onCompanyListResult(result);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Loads the products.
     */
    public void requestProductList(JsonObject params) {
        addSubscription(model.getProductList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onProductListResult(result);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Loads one child account.
     */
    public void requestAccountDetail(JsonObject params) {
        addSubscription(model.getAccountDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onAccountDetailResult(result);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Saves a new or changed child account.
     */
    public void saveChildrenAccount(JsonObject params) {
        addSubscription(model.saveChildrenAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onSaveAccountResult(result);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
