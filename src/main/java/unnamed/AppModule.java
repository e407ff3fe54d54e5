package unnamed;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Provides the application and the app's Gson to the graph.
 */
public final class AppModule {
    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Application provideApplication() {
        return application;
    }

    public Gson provideGson() {
        return GsonUtils.getGson();
    }
}
