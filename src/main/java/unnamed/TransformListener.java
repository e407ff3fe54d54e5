/*
 * Callback interface for gesture-driven view transforms, reporting combined translate, scale and
 * rotation changes plus separate drag, fling and scale events as floats.
 */
package unnamed;

public interface TransformListener
{
    /**
     * 变换
     */
    void onTransform(float translateX,
                     float translateY,
                     float scale,
                     float rotate,
                     float touchRotate);

    /**
     * 滑动
     */
    void onDrag(float distanceX,float distanceY);

    /**
     * 快速滑动
     */
    void onFling(float e1, float e2, float velocityX,float velocityY);

    /**
     * 缩放
     */
    void onScale(float detector, float scaleFactor,float scale);
}
