/*
 * Builds a camera configuration from a ResolutionConfig. Facing and output format are fixed, while
 * sizes, pixel count, frame rate, bitrate mode, scale factor and tag are copied from the config.
 * Preview and picture orientation flags are chosen from the sensor orientations of camera ids 1
 * and 0 and from the screen orientation. CameraDefaults holds fixed limits and sizes that
 * buildCameraConfig does not read.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.Size;

public class CameraConfigFactory {

    // ======  方法  ======

    public static CameraConfigBuilder buildCameraConfig(Context context, ResolutionConfig config) {
        CameraConfigBuilder builder = CameraConfigBuilder.newBuilder();
        builder.setFacing(1);
        builder.setOutputFormat(2);
        builder.setMaxSize(new Size(config.maxWidth, config.maxHeight));
        builder.setPreviewSize(new Size(config.previewWidth, config.previewHeight));
        builder.setPixelCount(config.pixelCount);
        builder.setFrameRate(config.frameRate);
        builder.setBitrateMode(config.bitrateMode);
        builder.setScaleFactor(config.scaleFactor);
        builder.setTag(config.tag);
        // One CameraInfo is reused, so camera 1's orientation is copied out before camera 0 is
        // queried and overwrites it.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(1, info);
        int orienFront = info.orientation;
        Camera.getCameraInfo(0, info);
        int orienBack = info.orientation;
        // Example: camera 1 at 90 and camera 0 at 270 give preview 1|128 = 129 and picture 128 in
        // portrait, or picture 64 and preview 64|1 = 65 in landscape.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            builder.setPreviewOrientation(1
                    | (orienFront == 90 ? 128 : 32));
            builder.setPictureOrientation(orienBack == 90 ? 32 : 128);
        } else {
            builder.setPictureOrientation(orienBack == 90 ? 16 : 64);
            builder.setPreviewOrientation((orienFront == 90 ? 64 : 16)
                    | 1);
        }

        return builder;
    }

    // =================内部类====================
    public static class CameraDefaults {
        public static final int MIN_ZOOM = 1;
        public static final int DEFAULT_ZOOM = 1;
        public static final int MAX_ZOOM = 2;

        public static final int PREVIEW_WIDTH = 1280;
        public static final int PREVIEW_HEIGHT = 720;

        public static final int PICTURE_WIDTH = 640;
        public static final int PICTURE_HEIGHT = 360;

        public static final int PICTURE_PIXELS = 614400;
        public static final int JPEG_QUALITY = 20;

        public static final int MAX_BUFFER_COUNT = 2;
    }
}
