package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.Hashtable;

/**
 * Decodes the camera frames sent to its thread (obj = YUV bytes, arg1 = width, arg2 = height).
 * The first code found closes the scanner with its text as the result ("codedContent"); a
 * message with obj null ends the thread's loop.
 */
public final class DecodeHandler extends Handler {
    public final CaptureActivity activity;
    public final MultiFormatReader reader = new MultiFormatReader();

    public DecodeHandler(CaptureActivity activity, Hashtable<DecodeHintType, Object> hints) {
        super(Looper.myLooper());
        this.activity = activity;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.obj == null) {
            Looper.myLooper().quit();
            return;
        }
        int width = message.arg1;
        int height = message.arg2;
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource((byte[]) message.obj, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("codedContent", result.getText()));
            activity.finish();
        } catch (ReaderException e) {
            // no code in this frame; wait for the next one
        } finally {
            reader.reset();
        }
    }
}
