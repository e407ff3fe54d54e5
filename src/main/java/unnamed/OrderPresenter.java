package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import javax.inject.Inject;

@ActivityScope
public class OrderPresenter extends BasePresenter2<OrderDetailContract.Model, OrderDetailContract.View> {
    public DataManager dataManager;
    public AppExitHandler navigator;
    public AppConfig3 cacheManager;
    public Application application;

    @Inject
    public OrderPresenter(OrderDetailContract.Model model, OrderDetailContract.View view, DataManager mDataManager, Application application, AppConfig3 mCacheManager, AppExitHandler navigator) {
        super(model, view);
        this.dataManager = mDataManager;
        this.application = application;
        this.cacheManager = mCacheManager;
        this.navigator = navigator;
    }

    public void loadOrderDetail(JsonObject jsonObject) {
        addSubscription(fetchOrderDetail(jsonObject));
    }

    public void requestRefund(JsonObject jsonObject) {
        addSubscription(submitRefund(jsonObject));
    }

    public void loadAddressList(JsonObject jsonObject) {
        addSubscription(fetchAddressList(jsonObject));
    }

    public void loadPayStatus(JsonObject jsonObject) {
        addSubscription(fetchPayStatus(jsonObject));
    }

    public void loadCategory(JsonObject jsonObject) {
        addSubscription(fetchCategory(jsonObject));
    }

    public void loadUserInfo(JsonObject jsonObject) {
        addSubscription(fetchUserInfo(jsonObject));
    }

    public void loadComments(JsonObject jsonObject) {
        addSubscription(fetchComments(jsonObject));
    }

    public final Observable3<BaseResultData> fetchOrderDetail(JsonObject jsonObject) {
        return model.getOrderDetail(jsonObject)
                .c6(ff5.c())
                .c4(qb.b())
                .e6(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showDetail(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {

                        view.hideProgress();
                    }

                    @Override
                    public void doError(Throwable error) {

                        view.hideProgress();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    public final Observable3<BaseResultData> submitRefund(JsonObject jsonObject) {
        return model.postRefund(jsonObject)
                .c6(ff5.c())
                .c4(qb.b())
                .e6(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showRefundResult(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {

                        view.hideProgress();
                    }

                    @Override
                    public void doError(Throwable error) {

                        view.hideProgress();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {

                        view.hideProgress();
                    }
                });
    }

    public final Observable3<BaseResultData> fetchAddressList(JsonObject jsonObject) {
        return model.getAddressList(jsonObject)
                .c6(ff5.c())
                .c4(qb.b())
                .e6(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showAddressList(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {

                        view.hideProgress();
                    }

                    @Override
                    public void doError(Throwable error) {

                        view.hideProgress();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    public final Observable3<BaseResultData> fetchPayStatus(JsonObject jsonObject) {
        return model.getPayStatus(jsonObject)
                .c6(ff5.c())
                .c4(qb.b())
                .e6(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showPayResult(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {

                        view.hideProgress();
                    }

                    @Override
                    public void doError(Throwable error) {

                        view.hideProgress();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {

                        view.hideProgress();
                    }
                });
    }

    public final Observable3<BaseResultData> fetchCategory(JsonObject jsonObject) {
        return model.getCategory(jsonObject)
                .c6(ff5.c())
                .c4(qb.b())
                .e6(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showCategory(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {

                        view.hideProgress();
                    }

                    @Override
                    public void doError(Throwable error) {

                        view.hideProgress();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    public final Observable3<BaseResultData> fetchUserInfo(JsonObject jsonObject) {
        return model.getUserInfo(jsonObject)
                .c6(ff5.c())
                .c4(qb.b())
                .e6(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showUserInfo(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {

                        view.hideProgress();
                    }

                    @Override
                    public void doError(Throwable error) {

                        view.hideProgress();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    public final Observable3<BaseResultData> fetchComments(JsonObject jsonObject) {
        return model.getComments(jsonObject)
                .c6(ff5.c())
                .c4(qb.b())
                .e6(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showComments(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {

                        view.hideProgress();
                    }

                    @Override
                    public void doError(Throwable error) {

                        view.hideProgress();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.navigator = null;
        this.cacheManager = null;
        this.application = null;
    }
}
