/*
 * Stand-in for the RongCloud IM kit (io.rong.*), which the registry does not serve.
 * Starting it does nothing; only the members that the app calls are here.
 */
package io.rong.imkit;

import android.app.Application;

import io.rong.imlib.model.InitOption;

public final class IMCenter {
    public static void init(Application application, String key, InitOption option) {
    }
}
