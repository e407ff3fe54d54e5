/*
 * Stand-in for the RongCloud IM library's conversation key (io.rong.imlib.model
 * .ConversationIdentifier), which the registry does not serve: a conversation type and target id.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ConversationIdentifier implements Parcelable {
    private final Conversation.ConversationType type;
    private final String targetId;
    /**
     * The channel id is stored and written to the parcel, but unlike the library class it has no
     * getter here.
     */
    private final String channelId;

    public ConversationIdentifier(Conversation.ConversationType type, String targetId) {
        this(type, targetId, "");
    }

    private ConversationIdentifier(Conversation.ConversationType type, String targetId, String channelId) {
        this.type = type;
        this.targetId = targetId;
        this.channelId = channelId;
    }

    public static ConversationIdentifier obtain(Conversation.ConversationType type, String targetId, String channelId) {
        return new ConversationIdentifier(type, targetId, channelId);
    }

    public Conversation.ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type.name());
        dest.writeString(targetId);
        dest.writeString(channelId);
    }

    public static final Creator<ConversationIdentifier> CREATOR = new Creator<ConversationIdentifier>() {
        @Override
        public ConversationIdentifier createFromParcel(Parcel in) {
            return new ConversationIdentifier(Conversation.ConversationType.valueOf(in.readString()),
                    in.readString(), in.readString());
        }

        @Override
        public ConversationIdentifier[] newArray(int size) {
            return new ConversationIdentifier[size];
        }
    };
}
