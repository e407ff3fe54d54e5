package com.jess.arms.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import unnamed.BasePresenter3;
import unnamed.LoadingDialog;

/**
 * Base of every screen. onCreate injects the screen ({@link #l()}), sets the layout of
 * {@link #getLayoutId()}, then runs bindViews, initData, initView and initListener in that order,
 * as BaseFragment does.
 */
public abstract class BaseActivity<P extends BasePresenter3> extends AppCompatActivity {
    public final String tag = getClass().getSimpleName();

    @Inject
    public P presenter;

    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l();
        loadingDialog = new LoadingDialog(this);
        setContentView(getLayoutId());
        bindViews();
        initData();
        initView();
        initListener();
    }

    /** Injects the screen's dependencies; runs before the layout is set. */
    public void l() {
    }

    public abstract int getLayoutId();

    /** Looks up the views of the layout. */
    public void bindViews() {
    }

    public void initListener() {
    }

    public abstract void initView();

    public abstract void initData();

    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        presenter = null;
    }
}
