package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;

/**
 * A request's subscriber for a screen: hides the screen's loading state on a failure, an error and at
 * the end, and says so when there is no network. The caller gives the success step.
 */
public abstract class LoadingSubscriber extends RrsBaseDisposeSubscriber<BaseResultData> {
    private final Application application;
    private final BaseView view;

    public LoadingSubscriber(Application application, BaseView view) {
        super(application);
        this.application = application;
        this.view = view;
    }

    @Override
    public void doNoNet() {
        ToastUtils3.show(application.getString(R.string.str_no_network));
    }

    @Override
    public void doFailure(BaseResultData data) {
        view.hideLoading();
    }

    @Override
    public void doError(Throwable e) {
        view.hideLoading();
    }

    @Override
    public void doFinally() {
        view.hideLoading();
    }
}
