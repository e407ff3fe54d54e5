/*
 * Runs five model requests on the IO scheduler and delivers their results on the Android main
 * thread. Each submit method builds the matching subscriber and hands it to the base presenter's
 * addSubscription. Each success calls a different view callback. A missing network shows a toast
 * built from the application's string, and a failure or error hides the loading view. The object,
 * map and query requests also hide loading in doFinally, while load and refresh leave doFinally
 * empty. onDestroy clears the injected fields, so submits belong before it.
 */
package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RecommendPresenter
    extends BasePresenter2<HomeContract.Model, HomeContract.View2> {
  public DataManager eventBus;
  public AppConfig3 repository;
  public AppExitHandler router;
  public Application application;

  /**
   * Dagger injects this constructor; the model and view go to the base presenter, and the rest are
   * kept in fields.
   */
  @Inject public RecommendPresenter(HomeContract.Model model, HomeContract.View2 view, DataManager loadingBar,
      Application application, AppConfig3 rootView, AppExitHandler imageLoader) {
    super(model, view);


    // Parameter names differ from the field names: loadingBar goes to eventBus, rootView to
    // repository and imageLoader to router.
    this.eventBus = loadingBar;
    this.application = application;
    this.repository = rootView;
    this.router = imageLoader;
  }

  /**
   * subscribeWith subscribes at once, so the request starts when this method is called, before
   * addSubscription receives the subscriber. On success the view gets onProductsLoaded.
   */
  public final RrsBaseDisposeSubscriber<BaseResultData> createObjectSubscriber(JsonObject jsonObject) {
    return model.requestObject(jsonObject)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
          @Override public void doSuccess(BaseResultData baseData) {

            view.onProductsLoaded(baseData);
          }

          @Override public void doNoNet() {

            // The application context supplies the string, so this needs application to still be
            // set.
            ToastUtils3.show(application.getString(R.string.str_no_network));
          }

          @Override public void doFailure(BaseResultData baseData) {
            view.hideLoading();
          }

          @Override public void doError(Throwable t) {
            view.hideLoading();
          }

          // Here doFinally also hides loading; the load and refresh subscribers leave it empty.
          @Override public void doFinally() {
            view.hideLoading();
          }

          @Override public void onComplete() {
            super.onComplete();
          }
        });
  }

  /**
   * On success nothing here hides loading, because doFinally is empty; the result goes to
   * onHomeInfoLoaded.
   */
  public final RrsBaseDisposeSubscriber<BaseResultData> createLoadSubscriber() {
    return model.requestLoad()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
          @Override public void doSuccess(BaseResultData baseData) {

            view.onHomeInfoLoaded(baseData);
          }

          @Override public void doNoNet() {

            ToastUtils3.show(application.getString(R.string.str_no_network));
          }

          @Override public void doFailure(BaseResultData baseData) {
            view.hideLoading();
          }

          @Override public void doError(Throwable t) {
            view.hideLoading();
          }

          @Override public void doFinally() {
          }

          @Override public void onComplete() {
            super.onComplete();
          }
        });
  }

  /**
   * Same flow as the load request, but success is delivered to onHotKeywordsLoaded.
   */
  public final RrsBaseDisposeSubscriber<BaseResultData> createRefreshSubscriber() {
    return model
        .requestRefresh()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
          @Override public void doSuccess(BaseResultData baseData) {

            view.onHotKeywordsLoaded(baseData);
          }

          @Override public void doNoNet() {

            ToastUtils3.show(application.getString(R.string.str_no_network));
          }

          @Override public void doFailure(BaseResultData baseData) {
            view.hideLoading();
          }

          @Override public void doError(Throwable t) {
            view.hideLoading();
          }

          @Override public void doFinally() {
          }

          @Override public void onComplete() {
            super.onComplete();
          }
        });
  }

  /**
   * Sends the params map; success goes to onAttributesLoaded, and loading is hidden in doFinally
   * as well.
   */
  public final RrsBaseDisposeSubscriber<BaseResultData> createMapSubscriber(Map<String, Object> params) {
    return model.requestMap(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
          @Override public void doSuccess(BaseResultData baseData) {

            view.onAttributesLoaded(baseData);
          }

          @Override public void doNoNet() {

            ToastUtils3.show(application.getString(R.string.str_no_network));
          }

          @Override public void doFailure(BaseResultData baseData) {
            view.hideLoading();
          }

          @Override public void doError(Throwable t) {
            view.hideLoading();
          }

          @Override public void doFinally() {
            view.hideLoading();
          }

          @Override public void onComplete() {
            super.onComplete();
          }
        });
  }

  /**
   * Sends the params map to the query request; success goes to onGameCategoriesLoaded.
   */
  public final RrsBaseDisposeSubscriber<BaseResultData> createQuerySubscriber(Map<String, Object> params) {
    return model.requestQuery(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
          @Override public void doSuccess(BaseResultData baseData) {

            view.onGameCategoriesLoaded(baseData);
          }

          @Override public void doNoNet() {

            ToastUtils3.show(application.getString(R.string.str_no_network));
          }

          @Override public void doFailure(BaseResultData baseData) {
            view.hideLoading();
          }

          @Override public void doError(Throwable t) {
            view.hideLoading();
          }

          @Override public void doFinally() {
            view.hideLoading();
          }

          @Override public void onComplete() {
            super.onComplete();
          }
        });
  }

  /**
   * The base presenter's cleanup runs first, and then the injected collaborators are released.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    this.eventBus = null;
    this.router = null;
    this.repository = null;
    this.application = null;
  }


  /**
   * Each submit method only wraps its create method, so the subscription is tracked by the base
   * presenter.
   */
  public void submitObject(JsonObject jsonObject) {
    addSubscription(createObjectSubscriber(jsonObject));
  }

  public void submitLoad() {
    addSubscription(createLoadSubscriber());
  }

  public void submitRefresh() {
    addSubscription(createRefreshSubscriber());
  }

  public void submitMap(Map<String, Object> params) {
    addSubscription(createMapSubscriber(params));
  }

  public void submitQuery(Map<String, Object> params) {
    addSubscription(createQuerySubscriber(params));
  }
}
