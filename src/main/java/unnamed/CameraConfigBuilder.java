/*
 * Holds camera capture settings in public fields set one at a time. newBuilder only makes an empty
 * instance. The setters return nothing, so calls cannot be chained, and there is no build step.
 */
package unnamed;

import android.util.Size;

/**
 * Camera capture settings: facing, output format, sizes, rates and orientations.
 */
public class CameraConfigBuilder {
    /**
     * Fields never set keep Java's defaults: zero for the ints and null for the sizes and tag.
     */
    public int facing;
    public int outputFormat;
    public Size maxSize;
    public Size previewSize;
    public int pixelCount;
    public int frameRate;
    public int bitrateMode;
    public int scaleFactor;
    public String tag;
    public int previewOrientation;
    public int pictureOrientation;

    public static CameraConfigBuilder newBuilder() {
        return new CameraConfigBuilder();
    }

    /**
     * Setters store values as given, with no range or null check.
     */
    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setOutputFormat(int outputFormat) {
        this.outputFormat = outputFormat;
    }

    public void setMaxSize(Size maxSize) {
        this.maxSize = maxSize;
    }

    public void setPreviewSize(Size previewSize) {
        this.previewSize = previewSize;
    }

    public void setPixelCount(int pixelCount) {
        this.pixelCount = pixelCount;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setBitrateMode(int bitrateMode) {
        this.bitrateMode = bitrateMode;
    }

    public void setScaleFactor(int scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPreviewOrientation(int previewOrientation) {
        this.previewOrientation = previewOrientation;
    }

    public void setPictureOrientation(int pictureOrientation) {
        this.pictureOrientation = pictureOrientation;
    }
}
