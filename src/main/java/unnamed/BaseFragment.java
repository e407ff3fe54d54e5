/*
 * Base fragment that inflates the layout named by getLayoutId(), then in onActivityCreated runs
 * the subclass hooks in a fixed order: initArgs, initData, initView, initListener. It keeps one
 * progress dialog and one loading dialog plus a main Handler that cycles tips on the loading
 * dialog. onDestroy releases the presenter, unregisters from EventBus, cancels pending tips and
 * the loading dialog, and drops its view references.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * Fragment 基类
 * <p>
 * 包含批量注册消息事件的方法
 */
public abstract class BaseFragment<P extends BasePresenter3> extends SupportFragment {

    public final static String PAGE_SIZE = "10";
    /**
     * Uses the runtime subclass name, so each concrete fragment gets its own tag.
     */
    public final String tag = this.getClass().getSimpleName();
    /**
     * Filled by injection; onDestroy calls its onDestroy and then sets it to null.
     */
    @Inject
    public P presenter;

    public Activity activity;
    public PermissionRequester permissions;
    public View rootView;
    public PrivacyDialog tipDialog;
    public ContentDialog progressDialog;
    public LoadingDialog loadingDialog;
    /**
     * Created with the no-argument constructor, so it is tied to the looper of the thread that
     * constructs the fragment.
     */
    public Handler handler = new Handler();
    /**
     * The last scheduled tip step; when it is non-null, a tip change may still be pending on the
     * handler.
     */
    public Runnable tipsRunnable;
    /**
     * Position in the tips array; showLoading resets it, and showLoadingTips advances it before
     * each message.
     */
    public int tipIndex = 0;

    /**
     * hide加载框
     */
    public void hideProgress() {
        // The dialog is created only so the isShowing check can run; a new dialog is not showing,
        // so nothing is cancelled.
        if (progressDialog == null) {
            progressDialog = new ContentDialog(getContext());
        }
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * hide加载框
     */
    public void hideLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();

        }
        // Clearing the reference makes the next showLoading build a fresh dialog, and it makes any
        // posted tip step return at once.
        loadingDialog = null;
        if (tipsRunnable != null) {
            handler.removeCallbacks(tipsRunnable);
            // This removes every pending callback and message on this handler, not just the tip
            // step.
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(0);
            tipsRunnable = null;
        }
    }

    /**
     * 显示加载框
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ContentDialog(getContext());
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * show加载框
     */
    public void showLoading() {
        tipIndex = 0;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());

        }
        if (!loadingDialog.isShowing()) {
            // A failed show is printed and ignored, but setMessage still runs on the dialog.
            try {
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadingDialog.setMessage("加载中...");
        }
    }

    // 加载框显示期间每1.5秒轮换一条提示
    public void showLoadingTips(final String[] tips) {
        // The field is read once, so a later hideLoading that nulls it stops the cycle on the next
        // step.
        final Dialog dialog = loadingDialog;
        if (dialog == null) {
            return;
        }
        // A dialog that is no longer showing ends the cycle because nothing is rescheduled.
        if (dialog.isShowing()) {
            tipIndex++;
            // With three tips and a start from showLoading, the messages run tips[1], tips[2],
            // tips[0], tips[1] and so on; with one tip it stays on tips[0]. The array needs at
            // least one entry.
            if (tipIndex >= tips.length) {
                tipIndex = 0;
            }
            loadingDialog.setMessage(tips[tipIndex]);
            tipsRunnable = new Runnable() {
                @Override
                public void run() {
                    showLoadingTips(tips);
                }
            };
            // Each step posts the next one 1500 ms later and overwrites tipsRunnable, so only the
            // newest step can be removed by reference.
            handler.postDelayed(tipsRunnable, 1500);

        }
    }

    public void onFirstVisible() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);//注册消息事件
        }
        // initArgs runs before permissions and tipDialog exist; initData, initView and
        // initListener may use them.
        initArgs();
        permissions = new PermissionRequester(getActivity());
        tipDialog = new PrivacyDialog(getActivity());
        initData();
        initView();
        initListener();
    }

    public void onViewCreated2(View contentView) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params; onViewCreated2 sees
        // the view before it is returned.
        rootView = inflater.inflate(getLayoutId(), container, false);
        onViewCreated2(rootView);
        return rootView;
    }

    //得到当前界面的布局文件id(由子类实现)
    public abstract int getLayoutId();

    //用以初始化成员变量(由子类继承)
    public abstract void initArgs();

    //用于初始化数据(由子类继承)
    public abstract void initData();

    //用于初始化控件(由子类继承)
    public abstract void initView();

    //用于初始化监听器(由子类继承)
    public abstract void initListener();

    //用于批量注册消息事件
    public boolean isRegisterEventBus() {
        // Overriding this to return false skips both the register call in onActivityCreated and
        // the unregister call in onDestroy.
        return true;
    }

    /**
     * Does nothing by default; subclasses override it to receive posted events.
     */
    public void onEvent(Object event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy(); //释放资源
        }
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);//解注册消息事件
        }
        if (tipsRunnable != null) {
            handler.removeCallbacks(tipsRunnable);
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(0);
            tipsRunnable = null;
        }
        if (loadingDialog != null) {
            // Cancels whatever loading dialog is still held, even if hideLoading was never called.
            loadingDialog.cancel();
        }
        this.presenter = null;
        // Cleared so the destroyed fragment keeps no reference to its activity or views.
        activity = null;
        rootView = null;
    }
}
