/*
 * Stand-in for ShareSDK's result listener (cn.sharesdk.framework.PlatformActionListener), which
 * the registry does not serve. action is one of Platform's ACTION_ values.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
