/*
 * Stand-in for ShareSDK's entry (cn.sharesdk.framework.ShareSDK), which the registry does not
 * serve. Each platform is made once and then reused.
 */
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    /** The platform of that name, or null for a platform this build doesn't have. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null && Wechat.NAME.equals(name)) {
            platform = new Wechat();
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
