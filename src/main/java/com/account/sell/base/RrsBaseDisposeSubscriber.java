/*
 * Base RxJava observer for BaseResultData responses that turns network state, HTTP errors and a
 * 401 body code into toasts or a login redirect before calling the subclass hooks. In onStart,
 * with no network, it calls doNoNet and doFinally and disposes itself. A 401 body code opens
 * LoginActivity in place of doSuccess. Errors call doError and then doFinally, and normal
 * completion calls doFinally.
 */
package com.account.sell.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.account.sell.bean.BaseResultData;
import com.account.sell.mvp.ui.activity.LoginActivity;


import io.reactivex.observers.DisposableObserver;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import unnamed.Logger2;
import unnamed.NetworkUtil;
import unnamed.ToastUtils3;

public abstract class RrsBaseDisposeSubscriber<T extends BaseResultData> extends DisposableObserver<T> {

    public Context mContext;
    /** true 时，请求返回 401 会跳转登录页 */
    public boolean isLogoOnce = true;

    public RrsBaseDisposeSubscriber(Context context) {
        this.mContext = context;
    }

    public RrsBaseDisposeSubscriber(Context context, boolean isLogoOnce) {
        this.mContext = context;
        this.isLogoOnce = isLogoOnce;
    }


    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException) {//请求超时
            ToastUtils3.showToast("网络请求超时,请稍后重试");
        } else if (e instanceof HttpException) {
            //得到服务器返回的状态码
            HttpException httpException = (HttpException) e;
            // This reads the code from the HTTP response carried by the exception.
            int code = httpException.response().code();
            Logger2.e("onError", "得到的responseCode: " + code);
            // isLogoOnce gates only this HTTP 401 path; a 401 code in a response body always
            // redirects in onNext.
            if (401 == code && isLogoOnce) {
                Intent intent = new Intent(ToastUtils3.getContext(), LoginActivity.class);
                intent.putExtra("isClose", false);
                ToastUtils3.startActivity(intent);
            } else {
                ToastUtils3.showToast("请联系系统管理员！");
            }
        }
        // Logs the message only when there is one, after any toast has been shown.
        if (e != null && !TextUtils.isEmpty(e.getMessage()))
            Logger2.e("onError", "onError: " + e.getMessage());
        // These hooks run for every error type, including timeouts and HTTP errors that have
        // already shown a toast.
        doError(e);
        doFinally();
    }

    @Override
    public void onStart() {

        super.onStart();
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            doNoNet();
            doFinally();
            // Disposing stops the request from running, so no other callback follows the doFinally
            // call made here.
            dispose();
        }
    }

    @Override
    public void onComplete() {
        doFinally();
    }

    @Override
    public void onNext(T t) {
        Logger2.i("Zhangsan","t="+t);
        // A 401 body skips doSuccess; doFinally still follows through onComplete.
        if (401 == t.getCode()){
            Intent intent = new Intent(ToastUtils3.getContext(), LoginActivity.class);
            intent.putExtra("isClose", false);
            ToastUtils3.startActivity(intent);
        }else {
            doSuccess(t);
        }

    }

    public abstract void doSuccess(T t);

    public abstract void doFailure(T t);

    public abstract void doError(Throwable e);

    public abstract void doFinally();

    public abstract void doNoNet();
}
