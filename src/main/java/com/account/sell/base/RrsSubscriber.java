/*
 * Lighter observer for BaseResultBean with no network check and no doFinally. A success calls
 * doSuccess, error 302 calls doLoginOut, and any other code calls doFailure and then shows the
 * message as a toast.
 */
package com.account.sell.base;

import com.account.sell.R;
import com.account.sell.bean.BaseResultBean;
import com.jess.arms.base.BaseApplication;


import io.reactivex.observers.DisposableObserver;

import unnamed.ToastUtils3;

public abstract class RrsSubscriber<T extends BaseResultBean> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        doError(e);
        // After doError runs, the toast shows the app_name string resource, not the error text.
        ToastUtils3.showToast(BaseApplication.d().getString(R.string.app_name));
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        if (t.isSuccess()) {
            doSuccess(t);
        } else if (t.getError() == 302) {
            doLoginOut();
        } else {
            doFailure(t);
            ToastUtils3.showToast(t.getMsg());
        }
    }

    public abstract void doSuccess(T t);

    public abstract void doFailure(T t);

    public abstract void doError(Throwable e);

    public abstract void doLoginOut();
}
