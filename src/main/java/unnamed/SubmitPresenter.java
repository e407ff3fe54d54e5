/*
 * Presenter for a submit screen. submit sends a JSON body through the model, and requestData runs
 * that request on the IO scheduler and delivers results to the view on the Android main thread.
 * Only one request is kept pending: a new submit disposes the previous one before subscribing
 * again. onDestroy drops the injected references.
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
public class SubmitPresenter extends BasePresenter2<SubmitContract.Model, SubmitContract.View> {

    public DataManager useCase;
    public AppExitHandler repository;
    public AppConfig3 dataStore;
    public Application application;


    @Inject
    public SubmitPresenter(SubmitContract.Model model, SubmitContract.View view, 
                           DataManager useCase, Application application, AppConfig3 dataStore, AppExitHandler repository) {
        super(model, view);
        this.useCase = useCase;
        this.application = application;
        this.dataStore = dataStore;
        this.repository = repository;
    }

    /**
     * Returns the live subscriber so the caller can dispose it; success shows the data, while
     * failure, error and the final step all hide the loading view, and a missing network shows a
     * toast instead.
     */
    public final DisposableObserver<BaseResultData> requestData(final JsonObject object) {
            return model.fetchData(object).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                        @Override
                        public void doSuccess(BaseResultData baseResult) {
                            view.showData(baseResult);
                        }

                        @Override
                        public void doFailure(BaseResultData baseResult) {
                            view.hideLoading();
                        }
                        @Override
                        public void doError(Throwable e) {
                            view.hideLoading();
                        }
                        @Override
                        public void onComplete() {
                            super.onComplete();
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
     * The injected helpers are nulled after the base cleanup, so any later use meets null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.useCase = null;
        this.repository = null;
        this.dataStore = null;
        this.application = null;
    }


    /**
     * The list query still waiting for its answer; a new one drops it, so the answer of an older
     * page or filter never reaches the view.
     */
    public DisposableObserver<BaseResultData> pendingQuery;

    /**
     * Disposing before replacing means at most one query can reach the view; the new one is also
     * passed to addSubscription.
     */
    public void submit(JsonObject object) {
        if (pendingQuery != null) {
            pendingQuery.dispose();
        }
        pendingQuery = requestData(object);
        addSubscription(pendingQuery);
    }
}
