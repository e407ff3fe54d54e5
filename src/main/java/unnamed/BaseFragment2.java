/*
 * Base fragment that fetches the WEApplication, has the subclass inject itself from the
 * application component, and collects Rx subscriptions so they end with the fragment. initArgs
 * must run before anything uses app or injected fields. onDestroy logs the fragment when a
 * DataStore exists, drops app and disposes the collected subscriptions.
 */
package unnamed;

import common.WEApplication;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment2<P extends BasePresenter3> extends BaseFragment<P> {

    public CompositeDisposable disposables;

    public WEApplication app;

    @Override
    public void initArgs() {
        // The cast throws ClassCastException if the Application is not a WEApplication.
        app = (WEApplication) activity.getApplication();
        injectComponent(app.getAppComponent());
    }

    /**
     * Injects this fragment's dependencies from the given component.
     *
     * @param appComponent component used for the injection
     */
    public abstract void injectComponent(AppComponent2 appComponent);

    public void addDisposable(Disposable disposable) {
        // The composite is created lazily. After onDestroy has disposed it, RxJava disposes any
        // later addition at once.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        DataStore store = WEApplication.getDataStore(getActivity());
        if (store != null) {
            store.logValue(this);
        }

        app = null;
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

}
