/*
 * Presents two network requests for a car view. Each load method starts an RxJava chain on the
 * model, runs it on the io scheduler, delivers results on the Android main thread and registers
 * the resulting observer through addSubscription. Success for the primary request goes to
 * view.onDetailResult and for the secondary one to view.onSaveResult. The error, failure and
 * finally callbacks hide the view's loading indicator, and a missing network shows a toast.
 * onDestroy clears the injected collaborators after the parent's teardown.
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
public class PrimaryDataPresenter extends BasePresenter2<CarApi.Model, CarApi.CarApiView>
{
    public DataManager repository;
    public Application application;
    public AppConfig3 settings;
    public AppExitHandler cache;

    @Inject
    public PrimaryDataPresenter(CarApi.Model model, CarApi.CarApiView rootView, DataManager repository, Application application, AppConfig3 settings, AppExitHandler cache)
    {
        super(model, rootView);
        this.repository = repository;
        this.application = application;
        this.settings = settings;
        this.cache = cache;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        repository = null;
        cache = null;
        settings = null;
        application = null;
    }

    /**
     * Call before onDestroy, which nulls application; the subscriber is built with it and doNoNet
     * reads it.
     */
    public void loadPrimary(JsonObject jsonObject)
    {
        addSubscription(requestPrimary(jsonObject));
    }
    public void loadSecondary(JsonObject jsonObject)
    {
        addSubscription(requestSecondary(jsonObject));
    }

    public final DisposableObserver<BaseResultData> requestPrimary(JsonObject jsonObject)
    {
        // subscribeOn runs the model's request on an io thread, while observeOn moves every
        // callback below to the main thread so they may touch the view.
        return model.requestPrimaryData(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>
                        (application)
                {

                    @Override
                    public void onComplete()
                    {
                        super.onComplete();
                    }

                    // Only shows a toast; it does not hide the loading indicator itself.
                    @Override
                    public void doNoNet()
                    {
                        ToastUtils3.show(application.getString(R.string.str_no_network));

                    }

                    // hideLoading is called from doError, doFailure and doFinally alike, so the
                    // indicator is cleared on each of those paths.
                    @Override
                    public void doError(Throwable t)
                    {
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData data)
                    {
                        view.onDetailResult(data);
                    }

                    @Override
                    public void doFinally()
                    {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data)
                    {
                        view.hideLoading();
                    }
                });
    }
   /**
    * Same chain as requestPrimary, except that it calls requestSecondaryData and routes success to
    * onSaveResult.
    */
   public final DisposableObserver<BaseResultData> requestSecondary(JsonObject jsonObject)
    {
        return model.requestSecondaryData(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>
                        (application)
                {

                    @Override
                    public void onComplete()
                    {
                        super.onComplete();
                    }

                    @Override
                    public void doNoNet()
                    {
                        ToastUtils3.show(application.getString(R.string.str_no_network));

                    }

                    @Override
                    public void doError(Throwable t)
                    {
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData data)
                    {

                        view.onSaveResult(data);
                    }

                    @Override
                    public void doFinally()
                    {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data)
                    {
                        view.hideLoading();
                    }
                });
    }
}
