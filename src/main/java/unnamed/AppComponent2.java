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

    AppConfig3 getAuth();

    DataManager getTokenHolder();

    AccountModel2 getImageLoader();

    AppExitHandler getDevice();

    ApiService getJobManager();

    // The names that the screens' components ask by.

    default Application application() {
        return getApplication();
    }

    default Gson gson() {
        return getGson();
    }

    default ApiService apiService() {
        return getJobManager();
    }

    default AccountModel2 accountModel() {
        return getImageLoader();
    }

    default DataManager dataManager() {
        return getTokenHolder();
    }

    default AppConfig3 appConfig() {
        return getAuth();
    }

    default AppExitHandler appExitHandler() {
        return getDevice();
    }
}
