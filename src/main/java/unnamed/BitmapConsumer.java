/*
 * A callback for receiving a Bitmap, plus a Runnable that carries a callback and a bitmap.
 * Delivery can then be handed to anything that runs Runnables.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapConsumer {
    public void onBitmapReady(Bitmap bitmap);

    class BitmapDeliveryRunnable implements Runnable {

        public BitmapConsumer callback;
        public Bitmap bitmap;

        public BitmapDeliveryRunnable(BitmapConsumer callback, Bitmap bitmap) {
            this.callback = callback;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            // A null callback makes run do nothing. The bitmap is passed through unchecked, even
            // when it is null.
            if (callback != null) {
                callback.onBitmapReady(bitmap);
            }
        }

    }

}
