/*
 * Presenter that sends three kinds of model request (a list query from a parameter map, a detail
 * lookup by id, and a JSON submission) and passes each outcome back to the view. Each build method
 * runs its request on the io scheduler, moves the callbacks to the Android main thread, and
 * returns the subscriber that subscribeWith attaches. The matching load or submit method then
 * hands that subscriber to addSubscription from the base presenter. Results go to separate view
 * callbacks, failures and errors hide the loading indicator, and a no-network callback shows a
 * toast whose text comes from the application's string resources.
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

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AccountPresenter9 extends BasePresenter2<AccountRecycleContract.Model, AccountRecycleContract.View> {

    public DataManager dataSource;
    /**
     * Needed twice per request: as the constructor argument of each subscriber and to read the
     * no-network string, so it must still be set when a request is built or reports no network.
     */
    public Application application;
    public AppConfig3 preferences;
    public AppExitHandler cacheManager;

    @Inject
    public AccountPresenter9(AccountRecycleContract.Model model, AccountRecycleContract.View rootView, DataManager dataSource, Application application, AppConfig3 preferences, AppExitHandler cacheManager) {
        super(model, rootView);
        this.dataSource = dataSource;
        this.application = application;
        this.preferences = preferences;
        this.cacheManager = cacheManager;
    }

    @Override
    public void onDestroy() {
        // The base presenter's teardown runs first, then the injected references are dropped so
        // the presenter no longer keeps them reachable.
        super.onDestroy();
        this.dataSource = null;
        this.cacheManager = null;
        this.preferences = null;
        this.application = null;
    }

    /**
     * List request: the map is handed unchanged to model.requestData, and a successful result
     * reaches the view through onDataResult.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> buildRequest(Map<String, Object> param) {
        return model.requestData(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onDataResult(result);
                    }

                    // A failed result and a thrown error are handled the same way here: the
                    // indicator is hidden and the result or exception is not passed on to the
                    // view.
                    @Override public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    // For the list request the indicator is also hidden in the finally hook, so it
                    // is cleared however the request ends.
                    @Override public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        // Shows only a toast, using the str_no_network resource resolved through
                        // the application.
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Detail request: the id goes to model.requestDetail and success goes to view.onDetailResult;
     * the subscriber is returned typed as a DisposableObserver.
     */
    public final DisposableObserver<BaseResultData> buildDetailRequest(String id) {
        return model.requestDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onDetailResult(result);
                    }

                    @Override public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    // Empty here, unlike the list request, so on success the indicator is left as
                    // it is and is hidden only on failure or error.
                    @Override public void doFinally() {
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Submission: the JsonObject goes to model.submitJson and success goes to view.onSubmitResult,
     * with the same failure, error and no-network handling as the detail request.
     */
    public final DisposableObserver<BaseResultData> buildJsonRequest(JsonObject jsonObject) {
        return model.submitJson(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onSubmitResult(result);
                    }

                    @Override public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override public void doFinally() {
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Starts the request at once, because subscribeWith subscribes while building, and registers
     * the subscriber so the base presenter can track it.
     */
    public void loadData(Map<String, Object> param){
        addSubscription(buildRequest(param));
    }

    public void loadDetail(String id){
        addSubscription(buildDetailRequest(id));
    }

    public void submitJson(JsonObject jsonObject){
        addSubscription(buildJsonRequest(jsonObject));
    }

}
