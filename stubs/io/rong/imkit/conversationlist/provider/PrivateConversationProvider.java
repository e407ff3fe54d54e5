/*
 * Stand-in for the RongCloud IM kit's one-to-one conversation row (io.rong.imkit.conversationlist
 * .provider.PrivateConversationProvider), which the registry does not serve.
 */
package io.rong.imkit.conversationlist.provider;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

public class PrivateConversationProvider extends BaseConversationProvider {

    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return item.mCore.getConversationType() == Conversation.ConversationType.PRIVATE;
    }
}
