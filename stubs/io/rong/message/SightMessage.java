/*
 * Stand-in for the RongCloud IM kit's short video message body (io.rong.message.SightMessage),
 * which the registry does not serve: the video's local file.
 */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

public class SightMessage extends MessageContent {
    private final Uri localPath;

    public SightMessage(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getLocalPath() {
        return localPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(localPath, flags);
    }

    public static final Creator<SightMessage> CREATOR = new Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel in) {
            return new SightMessage(in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public SightMessage[] newArray(int size) {
            return new SightMessage[size];
        }
    };
}
