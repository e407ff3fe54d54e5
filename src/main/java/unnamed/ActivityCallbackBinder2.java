/*
 * Forwards pause and destroy events of one activity to an ActivityPauseListener. attach stores the
 * listener and registers these callbacks, on the activity itself from Android Q onward and on the
 * Application before that; the Application receives events for every activity, so the pause and
 * destroy handlers first drop events for other activities. Destruction also calls onPause,
 * detaches and forgets the activity, after which attach only stores a listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

public final class ActivityCallbackBinder2 implements Application.ActivityLifecycleCallbacks {

    public Activity mActivity;
    public ActivityPauseListener mListener;

    public ActivityCallbackBinder2(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * 当前Activity显示
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // do nothing
    }

    /**
     * 当前Activity恢复可见
     */
    @Override
    public void onActivityResumed(Activity activity) {
        // do nothing
    }

    /**
     * 当前Activity不可见
     */
    @Override
    public void onActivityPaused(Activity activity) {
        // Needed below Q, where the Application delivers every activity's callbacks to this
        // object.
        if (mActivity != activity) {
            return;
        }

        if (mListener == null) {
            return;
        }
        mListener.onPause();
    }

    /**
     * 当前Activity销毁
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mActivity != activity) {
            return;
        }
        // The listener is notified through onPause on destroy as well, so it gets one signal for
        // both cases.
        if (mListener != null) {
            mListener.onPause();
        }
        // detach runs while mActivity is still set, because it needs the activity to unregister;
        // clearing it afterwards makes later attach and detach calls skip registration.
        detach();
        mActivity = null;
    }

    /**
     * 当前Activity创建
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // do nothing
    }

    /**
     * 当前Activity已停止
     */
    @Override
    public void onActivityStopped(Activity activity) {
        // do nothing
    }

    /**
     * 保存当前 Activity 状态
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // do nothing
    }

    /**
     * 绑定监听
     */
    public void attach(ActivityPauseListener listener) {
        mListener = listener;
        if (mActivity == null) {
            return;
        }
        // Activity.registerActivityLifecycleCallbacks exists only from API 29 (Q), hence the
        // branch to the Application on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mActivity.registerActivityLifecycleCallbacks(this);
        } else {
            mActivity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * 解绑监听
     */
    public void detach() {
        mListener = null;
        if (mActivity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mActivity.unregisterActivityLifecycleCallbacks(this);
        } else {
            mActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }
}
