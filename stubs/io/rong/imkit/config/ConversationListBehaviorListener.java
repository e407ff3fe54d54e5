/*
 * Stand-in for the RongCloud IM kit's conversation list hook (io.rong.imkit.config
 * .ConversationListBehaviorListener), which the registry does not serve. Returning true consumes
 * the click.
 */
package io.rong.imkit.config;

import android.content.Context;
import android.view.View;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

public interface ConversationListBehaviorListener {

    boolean onConversationClick(Context context, View view, BaseUiConversation conversation);

    boolean onConversationLongClick(Context context, View view, BaseUiConversation conversation);
}
