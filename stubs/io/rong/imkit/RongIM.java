/*
 * Stand-in for the RongCloud IM kit's entry point (io.rong.imkit.RongIM), which the registry does
 * not serve; connecting goes to the in-memory IMCenter.
 */
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

public class RongIM {

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        IMCenter.getInstance().connect(token, callback);
    }
}
