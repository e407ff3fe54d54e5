/*
 * Base presenter that holds a model and a view, ties itself to the default EventBus, and collects
 * RxJava subscriptions so they can be disposed together. Every constructor ends in onStart, so
 * registration happens during construction, and useEventBus is consulted then. An override of
 * useEventBus therefore must not depend on subclass fields. onDestroy undoes this in order: it
 * unregisters, disposes subscriptions, destroys the model, and drops the references to the model
 * and view.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

public class BasePresenter2<M extends BaseModel, V extends BaseView> implements BasePresenter3 {

    public M model;

    public V view;

    public CompositeDisposable compositeDisposable;

    public final String tag = this.getClass().getSimpleName();

    public BasePresenter2(M model, V view) {
        this.model = model;
        this.view = view;
        onStart();
    }

    public BasePresenter2() {
        onStart();
    }

    public BasePresenter2(V view) {
        this.view = view;
        onStart();
    }

    public boolean useEventBus() {
        return true;
    }

    /**
     * 添加订阅者
     *
     * @param disposable Disposable
     */
    public void addSubscription(Disposable disposable) {
        // The container is created lazily on first use. After clearSubscriptions it stays
        // disposed, so later additions are disposed immediately until onDestroy sets it back to
        // null.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 清除订阅
     */
    public void clearSubscriptions() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // This must give the same answer as it did in onStart, or unregister would be called for
        // an object that was never registered.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        clearSubscriptions();
        if (model != null) {
            model.onDestroy();
            this.model = null;
        }
        this.view = null;
        if (compositeDisposable != null) {
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
            }
            compositeDisposable = null;
        }
    }

    @Override
    public void onStart() {
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }
}
