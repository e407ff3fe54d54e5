/*
 * Drives the home screen. Three info requests share one subscribe helper, whose integer code picks
 * the view callback, and a separate observer handles the update download. Every stream subscribes
 * on the io scheduler and delivers on the Android main thread. Each subscription is registered
 * with addSubscription, and onDestroy releases the injected helpers after the base teardown.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Presenter of the home screen: the version check, the chat user and group names, and the
 * download of a new version. Each answer goes to the view on the main thread.
 */
@ActivityScope
public class HomePresenter extends BasePresenter2<HomeContract.HomeModel, HomeContract.HomeView> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public HomePresenter(HomeContract.HomeModel model, HomeContract.HomeView view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * The shop of a chat user, for the name and picture the chat shows.
     */
    public void requestUserInfo(String uid) {
        // Code 1 routes the answer to view.onShopInfo.
        addSubscription(subscribe(model.getShopInfoByUid(uid), 1));
    }

    /**
     * A chat group's name, picture and members.
     */
    public void requestGroupInfo(String groupId) {
        // Code 2 routes the answer to view.onGroupInfo.
        addSubscription(subscribe(model.getGroupInfo(groupId), 2));
    }

    /**
     * The newest app version.
     */
    public void requestVersion(Map<String, Object> params) {
        // Code 3 routes the answer to view.onVersionInfo.
        addSubscription(subscribe(model.getVersion(params), 3));
    }

    /**
     * Wraps a request in a LoadingSubscriber built with the application and view, and dispatches
     * successful answers by code. The returned observer is what the callers register with
     * addSubscription.
     */
    public final DisposableObserver<BaseResultData> subscribe(Observable<BaseResultData> request, final int which) {
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        // Only codes 1 and 2 are checked. Any other value, including 3, falls
                        // through to onVersionInfo.
                        if (which == 1) {
                            view.onShopInfo(data);
                        } else if (which == 2) {
                            view.onGroupInfo(data);
                        } else {
                            // This is the fallback branch, so a new code added without its own
                            // branch would reach the version callback.
                            view.onVersionInfo(data);
                        }
                    }
                });
    }

    /**
     * Downloads the new version; the listener is told the progress.
     */
    public void downloadFile(String url, ProgressResponseBody.ProgressListener listener) {
        // The download uses a plain DisposableObserver rather than the LoadingSubscriber, so its
        // loading and error handling are done by the three overrides below.
        addSubscription(model.downloadFile(url, listener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        view.onResponseBody(body);
                    }

                    // The loading indicator is hidden only on completion or error, not on each
                    // received body.
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    // On failure the loading indicator is hidden and a toast asks the user to
                    // retry. The view receives no error callback.
                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        ToastUtils3.show("下载失败，请重试");
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four injected references are nulled, so none of
        // this presenter's methods should be used after destroy.
        super.onDestroy();
        this.dataManager = null;
        this.appExitHandler = null;
        this.appConfig = null;
        this.application = null;
    }
}
