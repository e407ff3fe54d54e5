/*
 * Each public method only picks the ShareSDK platform name and then delegates to share. share does
 * the platform lookup, fills the parameters and attaches the listener, all in one place.
 */
package unnamed;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Shares a listing (title, link, text and picture) through ShareSDK; the listener hears how it
 * went.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    public static void shareToWechat(Context context, String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        share(Wechat.NAME, title, url, text, imageUrl, listener);
    }

    public static void shareToMoments(Context context, String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        share("WechatMoments", title, url, text, imageUrl, listener);
    }

    public static void shareToQq(Context context, String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        share("QQ", title, url, text, imageUrl, listener);
    }

    private static void share(String platformName, String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        // When ShareSDK has no platform under this name, the listener gets onError with a null
        // Platform and the share action code, and nothing is sent. So the listener must be
        // non-null and must accept a null Platform.
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) {
            listener.onError(null, Platform.ACTION_SHARE, new IllegalStateException(platformName + " is not available"));
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setUrl(url);
        params.setText(text);
        params.setImageUrl(imageUrl);
        // The listener is attached before share so that the platform's callbacks for this share
        // reach it.
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
