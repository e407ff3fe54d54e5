/*
 * Drives the company screen's requests. Each public method subscribes to one model Observable on
 * the io scheduler, observes on the Android main thread and forwards the answer to exactly one
 * view callback, registering the subscriber with addSubscription. Fourteen of the fifteen methods
 * use LoadingSubscriber and its doSuccess hook. The name check uses a plain DisposableObserver
 * because its answer is a raw ResponseBody. The company and the bank address use the same model
 * calls for provinces and cities, and only the calling method decides which callback receives the
 * list. No state is kept between calls.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Sends the company screen's requests and hands each answer to its view callback; loading is hidden when a request ends.
 */
@ActivityScope
public class AddComMemberPresenter extends BasePresenter2<AddComMemberContract.Model, AddComMemberContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public AddComMemberPresenter(AddComMemberContract.Model model, AddComMemberContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads the provinces a company can belong to.
     */
    public void requestProvinces(JsonObject params) {
        // This pipeline repeats in every LoadingSubscriber method below. subscribeOn puts the
        // request on an io thread, and observeOn moves delivery to the main thread so the callback
        // can update widgets. subscribeWith returns the subscriber, so addSubscription can hold
        // it.
        addSubscription(model.getProvinces(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onProvinceLoaded(result);
                    }
                }));
    }

    /**
     * Loads the provinces of the bank account.
     */
    public void requestBankProvinces(JsonObject params) {
        // Same model call as requestProvinces; only the callback differs, so this list reaches
        // onBankProvinceLoaded and not onProvinceLoaded.
        addSubscription(model.getProvinces(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onBankProvinceLoaded(result);
                    }
                }));
    }

    /**
     * Loads the cities of the chosen province.
     */
    public void requestCities(JsonObject params) {
        // The province is whatever params names; the presenter does not check that one was chosen
        // first.
        addSubscription(model.getCities(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onCityLoaded(result);
                    }
                }));
    }

    /**
     * Loads the cities of the bank's province.
     */
    public void requestBankCities(JsonObject params) {
        // Shares getCities with requestCities but answers on onBankCityLoaded, keeping the two
        // city lists apart.
        addSubscription(model.getCities(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onBankCityLoaded(result);
                    }
                }));
    }

    /**
     * Loads the areas of the chosen city.
     */
    public void requestAreas(JsonObject params) {
        // Only the company address has an area step; no bank counterpart exists in this presenter.
        addSubscription(model.getAreas(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onAreaLoaded(result);
                    }
                }));
    }

    /**
     * Loads the banks.
     */
    public void requestBanks(JsonObject params) {
        // The bank list is delivered through onRankNameLoaded, the callback the view has to handle
        // for it.
        addSubscription(model.getBanks(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onRankNameLoaded(result);
                    }
                }));
    }

    /**
     * Loads the branches of a bank in a city.
     */
    public void requestBankBranches(JsonObject params) {
        // params goes to the model unchanged; the presenter adds no bank or city of its own.
        addSubscription(model.getBankBranches(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onBankBranchLoaded(result);
                    }
                }));
    }

    /**
     * Loads a company's record; an empty body asks for a blank one.
     */
    public void requestCompanyInfo(JsonObject params) {
        // Both an existing record and the blank one arrive through onCompanyInfoLoaded, so the
        // view tells them apart by content.
        addSubscription(model.getCompanyInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onCompanyInfoLoaded(result);
                    }
                }));
    }

    /**
     * Loads the products a company may intend to buy.
     */
    public void requestProducts(JsonObject params) {
        // The product list answers on onProductOptionsLoaded, separately from
        // requestQualifications, which the view calls with its own body.
        addSubscription(model.getProducts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onProductOptionsLoaded(result);
                    }
                }));
    }

    /**
     * Loads the qualifications that a product asks of the company.
     */
    public void requestQualifications(JsonObject params) {
        // The answer goes to onQualificationsLoaded unchanged; choosing which qualifications to
        // show is left to the view.
        addSubscription(model.getQualifications(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onQualificationsLoaded(result);
                    }
                }));
    }

    /**
     * Deletes a stored picture.
     */
    public void deletePicture(JsonObject params) {
        // The presenter keeps no picture list itself; it sends params as given and reports the
        // server's answer through onPictureDeleted.
        addSubscription(model.deletePicture(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onPictureDeleted(result);
                    }
                }));
    }

    /**
     * Saves the company.
     */
    public void submitCompany(JsonObject params) {
        // The whole form travels in params; no field is checked or added here before it is sent.
        addSubscription(model.submitCompany(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onSubmitResult(result);
                    }
                }));
    }

    /**
     * Uploads the license or the bank permit picture.
     */
    public void uploadImage(MultipartBody.Part params) {
        // Both pictures use this method and the same callback, so the view has to remember which
        // one it sent to know which the answer belongs to.
        addSubscription(model.uploadImage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onImageUploaded(result);
                    }
                }));
    }

    /**
     * Uploads a qualification picture of the company customId.
     */
    public void uploadQualificationImage(String customId, MultipartBody.Part part) {
        // Answers on onQualificationImageUploaded, separate from uploadImage's callback, so
        // qualification pictures are told apart by callback alone.
        addSubscription(model.uploadQualificationImage(customId, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onQualificationImageUploaded(result);
                    }
                }));
    }

    /**
     * Asks whether a company name is still free; the answer body is "true" when it is.
     */
    public void checkCompanyName(JsonObject params) {
        // Uses a DisposableObserver in place of LoadingSubscriber because the model returns a
        // ResponseBody, not BaseResultData.
        addSubscription(model.checkCompanyName(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        view.onCheckNameResult(body);
                    }

                    // An error never reaches onCheckNameResult; the only reaction is hideLoading,
                    // so the name stays unchecked.
                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    // Nothing to do on completion, since the single body has already been handed
                    // over in onNext.
                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Runs the base teardown first, then drops the injected references; a request started after
     * this would give LoadingSubscriber a null Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
