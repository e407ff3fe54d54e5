/*
 * Mutable holder for integer, text, boolean and float settings, plus int constants for types,
 * alignment, scale modes and bit flags. The constructor marks many numeric settings unset with -1,
 * starts the size at 1280 by 720 and scale at 1, and leaves the rest at Java defaults. toString
 * lists the instance fields by reflection, and log sends that text to LogUtils at debug level.
 */
package unnamed;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ResParameter {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int ALIGN_START = 1;
    public static final int ALIGN_END = 2;
    public static final int SCALE_FIT = 1;
    public static final int SCALE_FILL = 2;
    /**
     * Single-bit values 16, 32, 64 and 128, so several can be combined with | and tested with &.
     */
    public static final int FLAG_16 = 1 << 4;
    public static final int FLAG_32 = 1 << 5;
    public static final int FLAG_64 = 1 << 6;
    public static final int FLAG_128 = 1 << 7;

    public int scale;
    public int width;
    public int height;
    public int quality;
    public int volume;
    public int priority;
    public int mode;
    public int alignment;
    public int step;
    public int spanCount;
    public int rotation;
    public int offsetX;
    public int offsetY;
    public int fitMode;
    public int gravity;
    public int index;
    public int tint;
    public int zoom;
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public int frameRate;
    public int bitRate;
    public int keyFrameInterval;
    public int sampleRate;
    public int channelCount;
    public int duration;
    public int count;
    public int kind;
    public int weight;
    public int format;
    public int orientation;
    public int flags;
    public String label;
    public boolean enabled = false;
    public float ratio;
    public boolean visible = false;
    public boolean hidden;



    /**
     * Fields not set here keep Java defaults of 0, null or false, so quality, index, count and
     * similar fields start at 0, not -1.
     */
    public ResParameter() {
        fitMode = -1;
        gravity = -1;
        alignment = -1;
        width = 1280;
        height = 720;
        mode = -1;
        scale = 1;
        priority = -1;
        rotation = -1;
        spanCount = -1;
        tint = -1;
        step = -1;
        minWidth = -1;
        minHeight = -1;
        maxWidth = -1;
        maxHeight = -1;
        frameRate =  -1;
        bitRate = -1;
        keyFrameInterval =  -1;
        sampleRate = -1;
        channelCount = -1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ResParameter:");
        // getClass() is the runtime class, and getDeclaredFields returns only that class's own
        // fields in no guaranteed order. A subclass instance therefore prints only its own fields.
        for (Field field : getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                try {
                    // Output looks like "ResParameter:scale=1;width=1280;..."; a field whose read
                    // throws IllegalAccessException is left out silently.
                    builder.append(field.getName()).append('=').append(field.get(this)).append(';');
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return builder.toString();
    }

    public void log() {
        LogUtils.d(toString());
    }
}
