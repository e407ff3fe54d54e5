/*
 * Subclass of RrsDisposeSubscriber whose five hooks are all empty. The inherited flow still logs
 * errors and shows failure toasts, and a subclass can override only the hooks it needs.
 */
package com.account.sell.base;

import android.content.Context;

import com.account.sell.bean.BaseResultBean;

public class SimpleDisposeSubscriber<T extends BaseResultBean> extends RrsDisposeSubscriber<T> {
    public SimpleDisposeSubscriber(Context context) {
        super(context);
    }

    @Override
    public void doSuccess(T t) {

    }

    @Override
    public void doFailure(T t) {

    }

    @Override
    public void doError(Throwable e) {

    }

    @Override
    public void doFinally() {

    }

    @Override
    public void doNoNet() {

    }
}
