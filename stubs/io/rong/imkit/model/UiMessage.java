/*
 * Stand-in for the RongCloud IM kit's chat entry (io.rong.imkit.model.UiMessage), which the
 * registry does not serve: one message as a chat shows it.
 */
package io.rong.imkit.model;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Message;

public class UiMessage {
    private final Message message;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    /** Whether the connected user sent it. */
    public boolean isSentBySelf() {
        String userId = IMCenter.getInstance().getCurrentUserId();
        return userId == null ? message.getSenderUserId() == null : userId.equals(message.getSenderUserId());
    }
}
