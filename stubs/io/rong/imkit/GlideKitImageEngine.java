/*
 * Stand-in for the RongCloud IM kit's image loader (io.rong.imkit.GlideKitImageEngine), which the
 * registry does not serve. It loads portraits with Glide; apps override the loads to style them.
 */
package io.rong.imkit;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class GlideKitImageEngine {

    /** Loads a conversation's portrait in the conversation list. */
    public void loadConversationListPortrait(@NonNull Context context, @NonNull String url,
                                             @NonNull ImageView imageView, Conversation conversation) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Loads a sender's portrait in a chat. */
    public void loadConversationPortrait(@NonNull Context context, @NonNull String url,
                                         @NonNull ImageView imageView, Message message) {
        Glide.with(context).load(url).into(imageView);
    }
}
