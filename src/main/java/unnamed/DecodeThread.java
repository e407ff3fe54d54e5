/*
 * Runs barcode decoding on its own looper thread. The constructor builds the ZXing hints once.
 * run() installs a DecodeHandler on this thread and then loops, and other threads reach that
 * handler through getHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {

    public final CaptureActivity activity;
    public final Hashtable<DecodeHintType, Object> hints;
    public Handler handler;
    public final CountDownLatch handlerLatch;

    public DecodeThread(CaptureActivity activity,
                 ResultPointCallback resultPointCallback) {

        this.activity = activity;
        handlerLatch = new CountDownLatch(1);

        hints = new Hashtable<>();
        Vector decodeFormats = new Vector<>();
        // Bar-code formats join the set only when the activity's config enables them; the default
        // and additional sets are always added.
        if(activity.config.isDecodeBarCode()){
            decodeFormats.addAll(DecodeFormats.OPTIONAL_FORMATS);
        }
        decodeFormats.addAll(DecodeFormats.DEFAULT_FORMATS);
        decodeFormats.addAll(DecodeFormats.ADDITIONAL_FORMATS);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    // Blocks until run() has created the handler on this thread's looper
    public Handler getHandler() {
        try {
            handlerLatch.await();
        } catch (InterruptedException ie) {
        }
        return handler;
    }

    @Override
    public void run() {
        // A Handler binds to the looper of the thread that creates it, so prepare must come before
        // the handler is built.
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        // The latch is released only after handler is assigned, so waiters see it set. loop() then
        // processes messages until the looper quits.
        handlerLatch.countDown();
        Looper.loop();
    }

}
