/*
 * Stand-in for the RongCloud IM kit's typing state (io.rong.imkit.model.TypingInfo), which the
 * registry does not serve: who in a conversation is typing, and how.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class TypingInfo {
    public Conversation.ConversationType conversationType;
    public String targetId;
    /** Null when nobody is typing. */
    public List<TypingUserInfo> typingList;

    /** One person typing. */
    public static class TypingUserInfo {
        public Type type;

        /** Typing text or recording voice. */
        public enum Type {
            text, voice
        }
    }
}
