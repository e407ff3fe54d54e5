/*
 * Stand-in for ShareSDK's platform (cn.sharesdk.framework.Platform), which the registry does not
 * serve. Authorizing, reading the user and sharing all need the platform's own app and ShareSDK's
 * service, neither of which exists here, so each reports an error to the listener.
 */
package cn.sharesdk.framework;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.PackageManager;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    /** The platform's name, as given to ShareSDK.getPlatform. */
    public abstract String getName();

    /** Package of the platform's own app, which does the login and sharing. */
    protected abstract String getClientPackage();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Forgets the stored login. */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    /** Chooses web login over the app; no web login is reachable here either, so nothing changes. */
    public void SSOSetting(boolean disable) {
    }

    /** Whether the platform's own app is installed. */
    public boolean isClientValid() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            return false;
        }
        try {
            application.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether a login is stored. */
    public boolean isAuthValid() {
        return db.getToken() != null;
    }

    public void authorize() {
        fail(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    private void fail(int action) {
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException(isClientValid()
                    ? getName() + ": the ShareSDK service is not reachable"
                    : getName() + "ClientNotExistException: " + getClientPackage() + " is not installed"));
        }
    }

    /** What to share: a title, text, picture and link. */
    public static class ShareParams {
        public String title;
        public String text;
        public String imageUrl;
        public String url;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
