/*
 * Observer for BaseResultBean that sends both the offline case and any stream error to doNoNet.
 * Success calls doSuccess, and error codes 301 and 302 are only logged. Other failures call
 * doFailure, which does nothing by default, and then show a toast when a message exists.
 */
package com.account.sell.base;

import android.content.Context;
import android.text.TextUtils;

import com.account.sell.bean.BaseResultBean;
import com.jess.arms.base.BaseApplication;


import io.reactivex.observers.DisposableObserver;

import unnamed.Logger2;
import unnamed.NetworkUtil;
import unnamed.ToastUtils3;

public abstract class WithoutTokenSubscriber<T extends BaseResultBean> extends DisposableObserver<T> {

    public Context mContext;

    public WithoutTokenSubscriber(Context context) {
        this.mContext = context;
    }

    /**
     * Errors are logged and reported through doNoNet.
     */
    @Override
    public void onError(Throwable e) {
        Logger2.d("123", "onError: " + e);
        doNoNet();
    }


    @Override
    public void onStart() {

        super.onStart();
        // The network check uses the application context from BaseApplication, not the mContext
        // passed in.
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.d())) {
            doNoNet();
            dispose();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        if (t.isSuccess()) {
            doSuccess(t);
        } else if (t.getError() == 302||t.getError() == 301) {
            Logger2.d("123","onnext: "+t.toString());
        } else {
            doFailure(t);
            // An empty message shows no toast, unlike RrsDisposeSubscriber, which always shows
            // one.
            if (!TextUtils.isEmpty(t.getMsg())) {
                ToastUtils3.showToast(t.getMsg());
            }
        }
    }

    public abstract void doSuccess(T t);

    public void doFailure(T t){

    }

    public abstract void doNoNet();
}
