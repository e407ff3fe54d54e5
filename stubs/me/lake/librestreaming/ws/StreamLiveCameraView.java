/*
 * Stand-in for librestreaming's camera preview and recorder (me.lake.librestreaming.ws
 * .StreamLiveCameraView), which the registry does not serve. It shows a placeholder where the
 * preview would be; without the library's camera pipeline nothing is recorded, so it never
 * reports recording and stopping gives no file.
 */
package me.lake.librestreaming.ws;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StreamLiveCameraView extends FrameLayout {
    private final TextView placeholder;

    public StreamLiveCameraView(Context context) {
        this(context, null);
    }

    public StreamLiveCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        placeholder = new TextView(context);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setText("摄像头预览");
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Prepares the preview; the placeholder says that no camera is available. */
    public void init(Context context, StreamAVOption option) {
        placeholder.setText("摄像头不可用");
    }

    public boolean isRecord() {
        return false;
    }

    /** Would start recording; there is no camera pipeline, so nothing starts. */
    public void startRecord() {
    }

    /** The recorded file's path; null, as nothing was recorded. */
    public String stopRecord() {
        return null;
    }

    public void destroy() {
        removeAllViews();
    }
}
