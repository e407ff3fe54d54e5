package unnamed;

import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;

/**
 * The row of a one-to-one conversation in the app's conversation list.
 */
public class ConversationListProvider extends PrivateConversationProvider {
}
