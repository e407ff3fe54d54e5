/*
 * Presenter that loads data for a screen: loadData calls fetchData and hands the returned observer
 * to addSubscription. fetchData subscribes to the model's request on the io scheduler and delivers
 * results on the main thread to an RrsBaseDisposeSubscriber. That subscriber renders the result,
 * hides loading on error or failure, and shows a toast when there is no network. onDestroy clears
 * the injected references.
 */
package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.http.QueryMap;

@ActivityScope
public class ManagePresenter extends BasePresenter2<ManageContract.ManageModel, ManageContract.ManageView> {
    public DataManager sessionStore;
    public Application application;
    public AppConfig3 resourceManager;
    public AppExitHandler dataRepository;

    @Inject
    public ManagePresenter(ManageContract.ManageModel m, ManageContract.ManageView v, DataManager s, Application a, AppConfig3 r, AppExitHandler d) {
        super(m, v);
        this.sessionStore = s;
        this.application = a;
        this.resourceManager = r;
        this.dataRepository = d;
    }

    /**
     * The request starts here; subscribeWith returns the same observer, giving the caller a
     * Disposable for the running call.
     */
    public final DisposableObserver<BaseResultData> fetchData(@QueryMap Map<String, Object> map) {
        return model.requestData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        // The error and failure paths only hide the loading indicator; doSuccess
                        // does not call hideLoading.
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {

                    }

                    @Override
                    public void doNoNet() {
                        // The message comes from the application's resources, so this callback
                        // needs application to be set.
                        String msg = application.getString(R.string.str_no_network);
                        ToastUtils3.show(msg);
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.renderAttributes(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.sessionStore = null;
        this.dataRepository = null;
        this.resourceManager = null;
        this.application = null;
    }

    public void loadData(@QueryMap Map<String, Object> map) {
        // The observer is handed to the base class's addSubscription instead of being returned to
        // the caller.
        addSubscription(fetchData(map));
    }
}
