package unnamed;

import common.WEApplication;

public abstract class BaseFragment2<P extends BasePresenter3> extends BaseFragment<P> {

    public jn0 disposables;

    public WEApplication app;

    @Override
    public void initArgs() {
        // The application must be a WEApplication, otherwise the cast throws ClassCastException.
        // activity must already be set.
        app = (WEApplication) activity.getApplication();
        injectComponent(app.getAppComponent());
    }

    /**
     * Injects this fragment's dependencies from the given component.
     *
     * @param appComponent component used for the injection
     */
    public abstract void injectComponent(AppComponent2 appComponent);

    public void addDisposable(o91 disposable) {
        // The container is created on the first add.
        if (disposables == null) {
            disposables = new jn0();
        }
        disposables.a(disposable);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // When no store is returned, the logging step is skipped.
        DataStore store = WEApplication.getDataStore(getActivity());
        if (store != null) {
            store.logValue(this);
        }

        // Runs after super.onDestroy(). A container that is already disposed is not disposed
        // again.
        app = null;
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

}
