/*
 * Callbacks a screen implements to show or hide loading, display a message, handle an Intent and
 * close itself.
 */
package unnamed;

import android.content.Intent;

public interface BaseView {
    /**
     *  显示数据加载
     */
    void showLoading();

    /**
     *  隐藏数据加载
     */
    void hideLoading();

    /**
     *  显示信息
     */
    void showMessage(String message);

    /**
     *  处理意图
     */
    void handleIntent(Intent intent);

    /**
     *  关闭界面
     */
    void finishActivity();
}
