/*
 * A ViewModel that keeps the Application given at construction and hands it back on request.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

public class AppViewModel extends ViewModel {

    @SuppressLint("StaticFieldLeak")
    private Application mApplication;

    public AppViewModel(@NonNull Application application) {
        mApplication = application;
    }


    @NonNull
    public <T extends Application> T getApplication() {
        // Unchecked cast: a wrong target type throws ClassCastException at the caller.
        return (T) mApplication;
    }
}
