/*
 * Stand-in for the RongCloud IM kit's chat screen (io.rong.imkit.conversation.ConversationFragment),
 * which the registry does not serve. It shows the messages IMCenter keeps for the conversation
 * named in the activity's extras "ConversationType" and "targetId", the plugin bar, and an input
 * whose text is sent as a TextMessage.
 */
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the kit's chat screen, which loads history through its message store and offers voice,
 * emoji and a plugin panel in its input bar, this one lists only what IMCenter holds in memory,
 * beside a plain text box and a row of plugin titles.
 */
public class ConversationFragment extends Fragment {
    protected Conversation.ConversationType mConversationType;
    protected String mTargetId;
    protected RecyclerView mMessageList;
    protected EditText mEditText;
    private final BaseAdapter<UiMessage> adapter =
            new BaseAdapter<>(RongConfigCenter.conversationConfig().getMessageListProvider());

    private final Runnable changeListener = new Runnable() {
        @Override
        public void run() {
            if (mMessageList != null) {
                mMessageList.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshMessages();
                    }
                });
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_conversation_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String type = requireActivity().getIntent().getStringExtra(RouteUtils.CONVERSATION_TYPE);
        mTargetId = requireActivity().getIntent().getStringExtra(RouteUtils.TARGET_ID);
        if (!TextUtils.isEmpty(type)) {
            mConversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
        }
        mMessageList = view.findViewById(R.id.rc_message_list);
        mMessageList.setLayoutManager(new LinearLayoutManager(getContext()));
        mMessageList.setAdapter(adapter);
        mEditText = view.findViewById(R.id.rc_edit_text);
        view.findViewById(R.id.rc_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEditText.getText().toString().trim();
                if (text.isEmpty() || mConversationType == null) {
                    return;
                }
                // Unlike the kit, nothing reaches a server here: IMCenter stores the message at
                // once, as sent when a user is connected and as failed otherwise, and no send
                // callback is passed.
                IMCenter.getInstance().sendMessage(Message.obtain(mTargetId, mConversationType, TextMessage.obtain(text)),
                        null, null, null);
                mEditText.setText("");
            }
        });
        if (mConversationType != null) {
            LinearLayout pluginBar = view.findViewById(R.id.rc_plugin_bar);
            List<IPluginModule> modules = RongExtensionManager.getInstance().getExtensionConfig()
                    .getPluginModules(mConversationType, mTargetId);
            for (int i = 0; i < modules.size(); i++) {
                final IPluginModule module = modules.get(i);
                final int index = i;
                // Each plugin appears as a plain text button with its title only, whereas the
                // kit's plugin board also shows the module's icon.
                TextView button = new TextView(getContext());
                button.setText(module.obtainTitle(getContext()));
                button.setPadding(24, 16, 24, 16);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        module.onClick(ConversationFragment.this, index);
                    }
                });
                pluginBar.addView(button);
            }
        }
        IMCenter.getInstance().addChangeListener(changeListener);
        refreshMessages();
    }

    private void refreshMessages() {
        if (mConversationType == null) {
            return;
        }
        List<UiMessage> list = new ArrayList<>();
        for (Message message : IMCenter.getInstance().getHistoryMessages(mConversationType, mTargetId)) {
            list.add(new UiMessage(message));
        }
        adapter.setDataCollection(list);
        if (!list.isEmpty()) {
            mMessageList.scrollToPosition(list.size() - 1);
        }
    }

    @Override
    public void onDestroyView() {
        IMCenter.getInstance().removeChangeListener(changeListener);
        super.onDestroyView();
    }

    /** Whether the fragment used the back key; it has nothing open to close, so it doesn't. */
    public boolean onBackPressed() {
        return false;
    }
}
