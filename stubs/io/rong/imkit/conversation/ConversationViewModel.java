/*
 * Stand-in for the RongCloud IM kit's chat model (io.rong.imkit.conversation.ConversationViewModel),
 * which the registry does not serve. Typing state comes only from a remote side, and none exists
 * here, so the typing value stays unset.
 */
package io.rong.imkit.conversation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.rong.imkit.model.TypingInfo;

public class ConversationViewModel extends ViewModel {
    private final MutableLiveData<TypingInfo> typingStatusInfo = new MutableLiveData<>();

    public LiveData<TypingInfo> getTypingStatusInfo() {
        return typingStatusInfo;
    }
}
