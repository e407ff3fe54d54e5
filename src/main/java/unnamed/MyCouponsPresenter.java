/*
 * Requests coupon pages for the coupons screen. requestCoupons subscribes to the model's
 * Observable on the io scheduler, observes on the main thread and passes a successful answer to
 * the view's handleResult. Each subscription goes to addSubscription of BasePresenter2. The page,
 * the limit and the coupon kind travel only in the params map, so the presenter keeps no paging
 * state.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the user's coupons page by page and hands each answer to the screen.
 */
@ActivityScope
public class MyCouponsPresenter extends BasePresenter2<MyCouponsContract.Model, MyCouponsContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public MyCouponsPresenter(MyCouponsContract.Model model, MyCouponsContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads a page of the user's coupons (type, limit, page).
     */
    public void requestCoupons(Map<String, Object> params) {
        // Every call adds a further subscription; earlier ones are not disposed here.
        addSubscription(model.getCoupons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.handleResult(result);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        // Cleared after the base teardown; requestCoupons reads application, so no page may be
        // requested after onDestroy.
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
