/*
 * Stand-in for librestreaming's camera preview and recorder (me.lake.librestreaming.ws
 * .StreamLiveCameraView), which the registry does not serve. It shows a placeholder where the
 * preview would be. Without the library's camera pipeline there are no frames: a recording is
 * kept as a file that notes when it started and how long it ran, in the app's files.
 */
package me.lake.librestreaming.ws;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class StreamLiveCameraView extends FrameLayout {
    private final TextView placeholder;
    private long recordStart;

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
        return recordStart != 0;
    }

    /** Starts a recording. */
    public void startRecord() {
        recordStart = System.currentTimeMillis();
        placeholder.setText("录制中");
    }

    /** Ends the recording and gives its file's path, or null when none was running or it can't be written. */
    public String stopRecord() {
        if (recordStart == 0) {
            return null;
        }
        long start = recordStart;
        recordStart = 0;
        placeholder.setText("摄像头不可用");
        File file = new File(getContext().getFilesDir(), start + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("recording started " + start + ", " + (System.currentTimeMillis() - start) + " ms, no camera")
                    .getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }

    public void destroy() {
        recordStart = 0;
        removeAllViews();
    }
}
