package com.account.sell.mvp.ui.view;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

/**
 * The app's own IM message: a kind (such as a goods card or a recycling offer) and its JSON
 * content.
 */
public class CustomizeMessage extends MessageContent {
    public String type;
    public String content;

    public CustomizeMessage(String type, String content) {
        this.type = type;
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(content);
    }

    public static final Creator<CustomizeMessage> CREATOR = new Creator<CustomizeMessage>() {
        @Override
        public CustomizeMessage createFromParcel(Parcel in) {
            return new CustomizeMessage(in.readString(), in.readString());
        }

        @Override
        public CustomizeMessage[] newArray(int size) {
            return new CustomizeMessage[size];
        }
    };
}
