/*
 * Stand-in for the RongCloud IM kit's unread counter (io.rong.imkit.manager.UnReadMessageManager),
 * which the registry does not serve. It tells each observer the unread sum of its conversation
 * types when it is added and after each change in IMCenter.
 */
package io.rong.imkit.manager;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UnReadMessageManager {
    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers =
            new ConcurrentHashMap<>();

    public UnReadMessageManager() {
        IMCenter.getInstance().addChangeListener(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : observers.entrySet()) {
                    entry.getKey().onCountChanged(IMCenter.getInstance().getUnreadCount(entry.getValue()));
                }
            }
        });
    }

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    /** Told the unread sum of the observed conversation types. */
    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    public void addForeverObserver(Conversation.ConversationType[] conversationTypes, IUnReadMessageObserver observer) {
        observers.put(observer, conversationTypes);
        observer.onCountChanged(IMCenter.getInstance().getUnreadCount(conversationTypes));
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
    }
}
