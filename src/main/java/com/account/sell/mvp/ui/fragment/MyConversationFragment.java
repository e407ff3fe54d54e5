package com.account.sell.mvp.ui.fragment;

import io.rong.imkit.conversation.ConversationFragment;

/**
 * The chat of MyConversationActivity: the IM kit's chat with its message list and input.
 */
public class MyConversationFragment extends ConversationFragment {
}
