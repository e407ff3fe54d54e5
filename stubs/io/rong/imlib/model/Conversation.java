/*
 * Stand-in for the RongCloud IM library's conversation (io.rong.imlib.model.Conversation), which
 * the registry does not serve. The in-memory IMCenter keeps one per type and target id.
 */
package io.rong.imlib.model;

public class Conversation {

    /** Kinds of conversation. */
    public enum ConversationType {
        PRIVATE, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM
    }

    private final ConversationType conversationType;
    private final String targetId;
    private String conversationTitle;
    private String portraitUrl;
    private boolean top;
    private int unreadMessageCount;
    private Message latestMessage;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /** Messages received and not yet read; only sent messages exist here, so it stays 0. */
    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /** The newest message, or null for a conversation that has none. */
    public Message getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(Message latestMessage) {
        this.latestMessage = latestMessage;
    }

    /** Time of the newest message, 0 when there is none. */
    public long getSentTime() {
        return latestMessage == null ? 0 : latestMessage.getSentTime();
    }
}
