/*
 * Stand-in for the RongCloud IM kit's conversation list adapter (io.rong.imkit.conversationlist
 * .ConversationListAdapter), which the registry does not serve; rows come from the providers of
 * RongConfigCenter.conversationListConfig().
 */
package io.rong.imkit.conversationlist;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.BaseAdapter;

public class ConversationListAdapter extends BaseAdapter<BaseUiConversation> {

    public ConversationListAdapter() {
        super(RongConfigCenter.conversationListConfig().getProviderManager());
    }
}
