/*
 * Stand-in for ShareSDK's WeChat platform (cn.sharesdk.wechat.friends.Wechat), which the registry
 * does not serve.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mm";
    }
}
