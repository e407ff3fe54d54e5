package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the coupons usable for an order and hands them to the screen; loading is hidden when the
 * request ends.
 */
@ActivityScope
public class AvailableCouponPresenter extends BasePresenter2<AvailableCouponContract.Model, AvailableCouponContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public AvailableCouponPresenter(AvailableCouponContract.Model model, AvailableCouponContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads the coupons usable for the order being prepared under preOrderNo.
     */
    public void fetchCoupons(String preOrderNo) {
        addSubscription(model.getCoupons(preOrderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onCouponsLoaded(result);
                    }
                }));
    }
}
