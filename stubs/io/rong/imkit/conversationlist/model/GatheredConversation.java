/*
 * Stand-in for the RongCloud IM kit's gathered entry (io.rong.imkit.conversationlist.model
 * .GatheredConversation), which the registry does not serve: one row standing for all the
 * conversations of a type. No type is gathered here, so the list makes none.
 */
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class GatheredConversation extends BaseUiConversation {
    public Conversation.ConversationType mGatheredType;

    public GatheredConversation(Conversation conversation) {
        super(conversation);
        mGatheredType = conversation.getConversationType();
    }
}
