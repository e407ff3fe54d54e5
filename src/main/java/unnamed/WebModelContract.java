/*
 * Downloads a file that a web page links to. Each call asks ApiServiceFactory for an API built for
 * the mapi base URL with the caller's progress listener, so each download reports progress to its
 * own listener. The file body comes back as an Observable for the caller to subscribe to.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * The web pages' model: downloads the files that a page links to.
 */
@ActivityScope
public class WebModelContract extends BasePresenter<ApiService, AccountModel2> implements ArticleContract.WebContractView {
    public Gson gson;
    public Application application;

    @Inject
    public WebModelContract(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<ResponseBody> downloadFile(String url, ProgressResponseBody.ProgressListener listener) {
        return ApiServiceFactory.getInstance().createApiWithParams(ApiEndpoints.mapiBaseUrl(), listener)
                .downloadFile(url);
    }

    @Override
    public void onDestroy() {
        // After teardown both fields are null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
