package unnamed;

import android.app.Application;

/**
 * Hands the errors of requests to the app's error handler.
 */
public final class DataManager {
    public final Application application;
    public final ErrorHandler errorHandler;

    public DataManager(Application application, ErrorHandler errorHandler) {
        this.application = application;
        this.errorHandler = errorHandler;
    }
}
