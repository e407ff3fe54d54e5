/*
 * Stand-in for the RongCloud IM kit's conversation list settings (io.rong.imkit.config
 * .ConversationListConfig), which the registry does not serve: the row providers and the click
 * hook.
 */
package io.rong.imkit.config;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.widget.adapter.ProviderManager;

public class ConversationListConfig {
    private final ProviderManager<BaseUiConversation> providerManager =
            new ProviderManager<BaseUiConversation>(new BaseConversationProvider());
    private ConversationListBehaviorListener listener;

    public ConversationListConfig() {
        providerManager.addProvider(new PrivateConversationProvider());
    }

    public ProviderManager<BaseUiConversation> getProviderManager() {
        return providerManager;
    }

    /** The app's click hook, or null when the kit handles clicks itself. */
    public ConversationListBehaviorListener getListener() {
        return listener;
    }
}
