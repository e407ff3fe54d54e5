/*
 * Stand-in for the RongCloud IM kit's conversation list model (io.rong.imkit.conversationlist
 * .viewmodel.ConversationListViewModel), which the registry does not serve. It lists IMCenter's
 * conversations, named from the profile cache, again after each change of conversations or
 * profiles, and shows a notice while not connected.
 */
package io.rong.imkit.conversationlist.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.event.Event;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListViewModel extends ViewModel {
    private final MutableLiveData<List<BaseUiConversation>> conversationList = new MutableLiveData<>();
    private final MutableLiveData<NoticeContent> noticeContent = new MutableLiveData<>();
    private final MutableLiveData<Event.RefreshEvent> refreshEvent = new MutableLiveData<>();

    private final Runnable changeListener = new Runnable() {
        @Override
        public void run() {
            getConversationList(false, false, 0);
        }
    };

    private final RongUserInfoManager.UserDataObserver userDataObserver = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo userInfo) {
            getConversationList(false, false, 0);
        }

        @Override
        public void onGroupUpdate(Group group) {
            getConversationList(false, false, 0);
        }

        @Override
        public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {
        }
    };

    public ConversationListViewModel() {
        IMCenter.getInstance().addChangeListener(changeListener);
        RongUserInfoManager.getInstance().addUserDataObserver(userDataObserver);
    }

    /**
     * Lists all conversations (they are all in memory, so a page and the timestamp don't apply).
     * A load the person asked for ends with a refresh event.
     */
    public void getConversationList(boolean loadMore, boolean isEventManual, long timestamp) {
        List<BaseUiConversation> list = new ArrayList<>();
        for (Conversation conversation : IMCenter.getInstance().getConversationList()) {
            if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
                if (group != null) {
                    conversation.setConversationTitle(group.getName());
                    conversation.setPortraitUrl(toUrl(group.getPortraitUri()));
                }
            } else {
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                if (userInfo != null) {
                    conversation.setConversationTitle(userInfo.getName());
                    conversation.setPortraitUrl(toUrl(userInfo.getPortraitUri()));
                }
            }
            list.add(new BaseUiConversation(conversation));
        }
        conversationList.postValue(list);
        String userId = IMCenter.getInstance().getCurrentUserId();
        noticeContent.postValue(new NoticeContent(userId == null, "连接已断开", 0));
        if (isEventManual) {
            refreshEvent.postValue(new Event.RefreshEvent(loadMore ? RefreshState.LoadFinish : RefreshState.RefreshFinish));
        }
    }

    private static String toUrl(Uri uri) {
        return uri == null ? null : uri.toString();
    }

    /** The kit posts no system notifications here, so there are none to clear. */
    public void clearAllNotification() {
    }

    public LiveData<List<BaseUiConversation>> getConversationListLiveData() {
        return conversationList;
    }

    public LiveData<NoticeContent> getNoticeContentLiveData() {
        return noticeContent;
    }

    public LiveData<Event.RefreshEvent> getRefreshEventLiveData() {
        return refreshEvent;
    }

    @Override
    protected void onCleared() {
        IMCenter.getInstance().removeChangeListener(changeListener);
        RongUserInfoManager.getInstance().removeUserDataObserver(userDataObserver);
    }
}
