package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * Sends the coupon centre's requests and hands each answer to its view callback; loading is
 * hidden when a request ends.
 */
@ActivityScope
public class BillingPresenter extends BasePresenter2<CouponListContract.Model, CouponListContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public BillingPresenter(CouponListContract.Model model, CouponListContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads a page of the coupons on offer of one type.
     */
    public void loadCoupons(Map<String, Object> params) {
        request(model.getCoupons(params), result -> view.onCouponListResult(result));
    }

    /**
     * Claims a coupon for the account.
     */
    public void useCoupon(JsonObject params) {
        request(model.receiveCoupon(params), result -> view.onUseCouponResult(result));
    }

    /**
     * Runs the call off the main thread and hands a successful answer to onSuccess.
     */
    public final void request(Observable<BaseResultData> call, Consumer<BaseResultData> onSuccess) {
        addSubscription(call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        onSuccess.accept(result);
                    }
                }));
    }
}
