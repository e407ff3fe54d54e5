package common;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.account.sell.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.jess.arms.base.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import unnamed.AppComponent2;
import unnamed.BasePresenter3;
import unnamed.PermissionRequester;

public abstract class WEActivity<P extends BasePresenter3> extends BaseActivity<P> {
    public WEApplication app;
    public CompositeDisposable disposables;

    public boolean finishOnBack = true;

    /** Asks for runtime permissions on behalf of the screen. */
    public PermissionRequester rxPermissions = new PermissionRequester(this);

    public ImageView backButton;
    public TextView titleView;
    public TextView editorButton;

    public String getTitleText() {
        return null;
    }

    public String getEditorText() {
        return null;
    }

    public void onBackClick() {

    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // backButton is only assigned in bindViews(), so bindViews() must already have run inside
        // super.onCreate.
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // can't call finish() twice.
        RxView.clicks(backButton)
                .throttleFirst(1, TimeUnit.SECONDS)  //在规定的时间段里只发送一次点击事件
                .subscribe(this::handleBackClick);   //点击返回
    }


    // 处理返回键
    private void handleBackClick(Object view) throws Exception {
        onBackClick();
        if (finishOnBack) {
            finish();
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(io.rong.imkit.R.id.tv_title);
        editorButton = (TextView) findViewById(R.id.btn_editor);
        // The layout must contain these ids, or findViewById returns null and setText throws. A
        // null title or editor text shows as empty.
        titleView.setText(getTitleText());
        editorButton.setText(getEditorText());
    }

    /**
     * 方便在外部添加订阅事件,以便在{@link #onDestroy()} 中能解除订阅
     *
     * @param d
     */
    public void addDisposable(Disposable d) {
        if (disposables == null)
            disposables = new CompositeDisposable();
        disposables.add(d);
    }

    /**
     * 初始化 {@link AppComponent2}
     *
     * @param appComponent
     */
    public abstract void setupComponent(AppComponent2 appComponent);

    @Override
    public void l() {
        // Requires the manifest application to be WEApplication. getAppComponent() is null in a
        // non-main process, because WEApplication.onCreate returns early there.
        app = (WEApplication) getApplication();
        setupComponent(app.getAppComponent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        app = null;
        if (disposables != null && !disposables.isDisposed()) disposables.dispose();
    }
}
