package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

/**
 * Builds a PropertyValuesHolder that moves a PointF property along a Path, with no type converter,
 * so path points are set directly.
 */
public class PathAnimatorUtils {

    public static PropertyValuesHolder createPathHolder(Property<?, PointF> property, Path path) {
        return PropertyValuesHolder.ofObject(property, null, path);
    }

}
