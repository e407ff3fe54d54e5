/*
 * Stand-in for the RongCloud IM library's callback types (io.rong.imlib.IRongCallback), which the
 * registry does not serve.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    /** Told whether a sent message went out. */
    interface ISendMessageCallback {
        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
