/*
 * Stand-in for the RongCloud IM kit's conversation list entry (io.rong.imkit.conversationlist.model
 * .BaseUiConversation), which the registry does not serve: one stored conversation.
 */
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

public class BaseUiConversation {
    public Conversation mCore;

    public BaseUiConversation(Conversation conversation) {
        mCore = conversation;
    }

    public ConversationIdentifier getConversationIdentifier() {
        return ConversationIdentifier.obtain(mCore.getConversationType(), mCore.getTargetId(), "");
    }
}
