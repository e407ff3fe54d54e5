/*
 * Stand-in for the RongCloud IM kit's row for messages no provider takes (io.rong.imkit
 * .conversation.messgelist.provider.UnknownMessageItemProvider), which the registry does not
 * serve.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.List;

public class UnknownMessageItemProvider implements IViewProvider<UiMessage> {

    @Override
    public boolean isItemViewType(UiMessage item) {
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.rc_message_item);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage item, int position, List<UiMessage> list) {
        TextView content = holder.getView(R.id.rc_message_content);
        content.setText("当前版本暂不支持查看此消息");
        content.setGravity(Gravity.CENTER);
    }
}
