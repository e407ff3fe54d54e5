/*
 * Stand-in for the RongCloud IM library's message body base (io.rong.imlib.model.MessageContent),
 * which the registry does not serve. Bodies travel in intents, so each one is Parcelable.
 */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
