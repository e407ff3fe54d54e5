package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

/**
 * The app-wide graph that every screen's component draws on (built by
 * {@link common.AppComponentImpl}).
 */
public interface AppComponent2 {
    Application getApplication();

    Gson getGson();

    /** The second HTTP client, the one that the service client and executor use. */
    OkHttpClient getOkHttpClient();

    /** The first HTTP client, the one that the app's API uses. */
    OkHttpClient getHttpClient();

    CacheStore getAuth();

    DataManager getTokenHolder();

    AccountModel2 getImageLoader();

    Analytics getDevice();

    ApiService getJobManager();
}
