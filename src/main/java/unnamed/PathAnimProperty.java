/*
 * Animator property that turns a float fraction into a point along a path and sets that point on a
 * wrapped PointF property, so an animator running it from 0 to 1 moves the target along the path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

public class PathAnimProperty<T> extends Property<T, Float> {

    public final Property<T, PointF> target;
    public final PathMeasure pathMeasure;
    public final float pathLength;
    public final float[] pos = new float[2];
    public final PointF point = new PointF();
    public float fraction;

    public PathAnimProperty(Property<T, PointF> target, Path path) {
        super(Float.class, target.getName());
        this.target = target;
        pathMeasure = new PathMeasure(path, false);
        pathLength = pathMeasure.getLength();

    }

    @Override
    public void set(T object, Float value) {
        this.fraction = value;
        // Distance is fraction times length, e.g. 0.25 on a 200-unit path gives 50; the same
        // PointF instance is passed to target on every call.
        pathMeasure.getPosTan(fraction * pathLength, pos, null);
        point.x = pos[0];
        point.y = pos[1];
        target.set(object, point);

    }

    @Override
    public Float get(T object) {
        return fraction;
    }
}
