/*
 * Stand-in for the RongCloud IM kit's text message row (io.rong.imkit.conversation.messgelist
 * .provider.TextMessageItemProvider), which the registry does not serve. Own messages stand at
 * the right; one that could not be sent is marked.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class TextMessageItemProvider implements IViewProvider<UiMessage> {

    @Override
    public boolean isItemViewType(UiMessage item) {
        return item.getMessage().getContent() instanceof TextMessage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.rc_message_item);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage item, int position, List<UiMessage> list) {
        String text = ((TextMessage) item.getMessage().getContent()).getContent();
        if (item.getMessage().getSentStatus() == Message.SentStatus.FAILED) {
            text = "(未发送) " + text;
        }
        TextView content = holder.getView(R.id.rc_message_content);
        content.setText(text);
        content.setGravity(item.isSentBySelf() ? Gravity.END : Gravity.START);
        content.setBackgroundColor(item.isSentBySelf() ? Color.parseColor("#D6ECFF") : Color.WHITE);
    }
}
