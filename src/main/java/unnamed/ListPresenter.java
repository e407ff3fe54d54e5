package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

@l5
public class ListPresenter extends kr<jm5, n30> implements ListContract.Model {

    public Gson gson;
    public Application application;

    @Inject
    public ListPresenter(jm5 model,n30 cache, Gson gson,Application application) {
        super(model,cache);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The superclass is torn down first. After this, gson and application are null and must not be
     * used.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
