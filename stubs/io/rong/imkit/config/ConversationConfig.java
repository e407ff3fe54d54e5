/*
 * Stand-in for the RongCloud IM kit's chat settings (io.rong.imkit.config.ConversationConfig),
 * which the registry does not serve: the providers that draw the messages of a chat.
 */
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.UnknownMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.ProviderManager;

public class ConversationConfig {
    private final ProviderManager<UiMessage> messageListProvider =
            new ProviderManager<UiMessage>(new UnknownMessageItemProvider());

    public ConversationConfig() {
        messageListProvider.addProvider(new TextMessageItemProvider());
    }

    /** Apps add providers here for their own message types. */
    public ProviderManager<UiMessage> getMessageListProvider() {
        return messageListProvider;
    }
}
