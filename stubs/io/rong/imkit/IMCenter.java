/*
 * Stand-in for the RongCloud IM kit (io.rong.*), which the registry does not serve. It keeps the
 * conversations and their messages in memory for this process: connecting with a token makes
 * that token's user the current user, a sent message is stored in the conversation with its
 * target, and the kit's screens list what is stored. Only the members that the app and the
 * stand-in's own screens call are here.
 */
package io.rong.imkit;

import android.app.Application;
import android.text.TextUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();

    private boolean initialized;
    private String currentUserId;
    private int lastMessageId;
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();

    /** Starts the kit for a new run of the app: what the last run kept in memory is gone. */
    public static void init(Application application, String key, InitOption option) {
        synchronized (INSTANCE) {
            INSTANCE.initialized = true;
            INSTANCE.currentUserId = null;
            INSTANCE.conversations.clear();
            INSTANCE.messages.clear();
            INSTANCE.changeListeners.clear();
        }
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    /**
     * Connects as the user the token names: the part before the first '@', or the whole token.
     * An empty token is refused.
     */
    public void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        String userId = token.contains("@") ? token.substring(0, token.indexOf('@')) : token;
        synchronized (this) {
            currentUserId = userId;
        }
        callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        callback.onSuccess(userId);
        notifyChanged();
    }

    /** The connected user's id, or null before connecting. */
    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * Stores the message in its conversation (made on first use) as that conversation's newest.
     * Without a connection it is kept as failed, as the kit keeps unsent messages.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        boolean sent;
        synchronized (this) {
            sent = currentUserId != null;
            message.setMessageId(++lastMessageId);
            message.setSenderUserId(currentUserId);
            message.setSentTime(System.currentTimeMillis());
            message.setSentStatus(sent ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
            String key = key(message.getConversationType(), message.getTargetId());
            Conversation conversation = conversations.get(key);
            if (conversation == null) {
                conversation = new Conversation(message.getConversationType(), message.getTargetId());
                conversations.put(key, conversation);
                messages.put(key, new ArrayList<Message>());
            }
            messages.get(key).add(message);
            conversation.setLatestMessage(message);
        }
        notifyChanged();
        if (callback != null) {
            if (sent) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID);
            }
        }
    }

    /** Pins or unpins a conversation; one that doesn't exist is made only when needCreate. */
    public void setConversationToTop(ConversationIdentifier identifier, boolean isTop, boolean needCreate,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        boolean done;
        synchronized (this) {
            String key = key(identifier.getType(), identifier.getTargetId());
            Conversation conversation = conversations.get(key);
            if (conversation == null && needCreate) {
                conversation = new Conversation(identifier.getType(), identifier.getTargetId());
                conversations.put(key, conversation);
                messages.put(key, new ArrayList<Message>());
            }
            done = conversation != null;
            if (done) {
                conversation.setTop(isTop);
            }
        }
        if (done) {
            notifyChanged();
        }
        if (callback != null) {
            if (done) {
                callback.onSuccess(true);
            } else {
                callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            }
        }
    }

    /** Removes the conversation and its messages. */
    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            removed = conversations.remove(key(type, targetId)) != null;
            messages.remove(key(type, targetId));
        }
        if (removed) {
            notifyChanged();
        }
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    /** The connected user's conversations: pinned first, then the newest message first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        for (Map.Entry<String, Conversation> e : conversations.entrySet()) {
            if (e.getKey().startsWith(currentUserId + "/")) {
                list.add(e.getValue());
            }
        }
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
                : Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /** The conversation's messages, oldest first. */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** Sum of the unread counts of the conversations of the given types. */
    public synchronized int getUnreadCount(Conversation.ConversationType[] types) {
        int count = 0;
        for (Conversation conversation : conversations.values()) {
            for (Conversation.ConversationType type : types) {
                if (conversation.getConversationType() == type) {
                    count += conversation.getUnreadMessageCount();
                }
            }
        }
        return count;
    }

    /** Runs the listener, on the changing thread, after each change of conversations or connection. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void notifyChanged() {
        for (Runnable listener : changeListeners) {
            listener.run();
        }
    }

    /** A conversation belongs to the user connected when it was made. */
    private String key(Conversation.ConversationType type, String targetId) {
        return currentUserId + "/" + type + "/" + targetId;
    }
}
