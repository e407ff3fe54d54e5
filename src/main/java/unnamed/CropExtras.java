/*
 * String keys for intent extras that carry a crop result: the output URI and path, custom data,
 * image width and height, x and y offsets, and the aspect ratio.
 */
package unnamed;

public class CropExtras {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_PATH = "outPutPath";
    public static final String EXTRA_CUSTOM_DATA = "customExtraData";
    public static final String EXTRA_IMAGE_WIDTH = "imageWidth";
    public static final String EXTRA_IMAGE_HEIGHT = "imageHeight";
    public static final String EXTRA_OFFSET_X = "offsetX";
    public static final String EXTRA_OFFSET_Y = "offsetY";
    public static final String EXTRA_ASPECT_RATIO = "aspectRatio";
}
