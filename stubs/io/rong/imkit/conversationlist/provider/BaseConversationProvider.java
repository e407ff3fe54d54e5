/*
 * Stand-in for the RongCloud IM kit's conversation row (io.rong.imkit.conversationlist.provider
 * .BaseConversationProvider), which the registry does not serve. A row shows the portrait, the
 * title, the newest message, its time and the unread count.
 */
package io.rong.imkit.conversationlist.provider;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BaseConversationProvider implements IViewProvider<BaseUiConversation> {

    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.rc_conversationlist_item);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation item, int position, List<BaseUiConversation> list) {
        Conversation conversation = item.mCore;
        String title = conversation.getConversationTitle();
        holder.setText(R.id.rc_conversation_title, TextUtils.isEmpty(title) ? conversation.getTargetId() : title);
        MessageContent content = conversation.getLatestMessage() == null ? null
                : conversation.getLatestMessage().getContent();
        holder.setText(R.id.rc_conversation_content, getSummary(content));
        long time = conversation.getSentTime();
        holder.setText(R.id.rc_conversation_date, time == 0 ? ""
                : new SimpleDateFormat(DateUtils.isToday(time) ? "HH:mm" : "MM-dd", Locale.CHINA).format(new Date(time)));
        int unread = conversation.getUnreadMessageCount();
        holder.setText(R.id.rc_conversation_unread_count, unread > 99 ? "99+" : String.valueOf(unread));
        holder.setVisible(R.id.rc_conversation_unread_count, unread > 0);
        ImageView portrait = holder.getView(R.id.rc_conversation_portrait);
        if (!TextUtils.isEmpty(conversation.getPortraitUrl())) {
            RongConfigCenter.featureConfig().getKitImageEngine().loadConversationListPortrait(holder.getContext(),
                    conversation.getPortraitUrl(), portrait, conversation);
        }
    }

    /** The one-line text of a message: a text's words, a marker for a video, else nothing. */
    public static String getSummary(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof SightMessage) {
            return "[小视频]";
        }
        return "";
    }
}
