/*
 * RxJava observer for BaseResultBean responses that sorts each result into success, silent drop or
 * failure. It checks the network in onStart, and offline it calls doNoNet and doFinally and
 * disposes itself. Errors are logged and then passed to doError and doFinally.
 */
package com.account.sell.base;

import android.content.Context;
import android.text.TextUtils;

import com.account.sell.bean.BaseResultBean;


import io.reactivex.observers.DisposableObserver;

import unnamed.Logger2;
import unnamed.NetworkUtil;
import unnamed.ToastUtils3;

public abstract class RrsDisposeSubscriber<T extends BaseResultBean> extends DisposableObserver<T> {

    public Context mContext;


    public RrsDisposeSubscriber(Context context) {
        this.mContext = context;
    }




    @Override
    public void onError(Throwable e) {
        if (e != null && !TextUtils.isEmpty(e.getMessage()))
            Logger2.e("onError", "onError: " + e.getMessage());
        doError(e);
        doFinally();
    }

    @Override
    public void onStart() {

        super.onStart();
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            doNoNet();
            doFinally();
            dispose();
        }
    }

    @Override
    public void onComplete() {
        doFinally();
    }

    @Override
    public void onNext(T t) {
        if (t.isSuccess()) {
            doSuccess(t);
        } else if (t.getError() != 302 && t.getError() != 301) {
            doFailure(t);
            ToastUtils3.showToast(t.getMsg());
        }
    }

    public abstract void doSuccess(T t);

    public abstract void doFailure(T t);

    public abstract void doError(Throwable e);

    public abstract void doFinally();

    public abstract void doNoNet();
}
