package unnamed;

import android.app.Application;

import java.io.File;

/**
 * Provides the app's data folder and storage, the data manager and the device's analytics.
 */
public final class RepositoryModule {
    public static final String DATA_DIR = "data";

    public File provideFile(File cacheDir) {
        File dir = new File(cacheDir, DATA_DIR);
        dir.mkdirs();
        return dir;
    }

    public Storage provideStorage(File dir) {
        return new Storage(dir);
    }

    public DataManager provideDataManager(Application application, ErrorHandler errorHandler) {
        return new DataManager(application, errorHandler);
    }

    public AppExitHandler provideAppExitHandler() {
        return new AppExitHandler();
    }
}
