/*
 * Abstract base for shapes that build an android.graphics.Path from a view's width, height and
 * center point; neither constructor stores anything.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

public abstract class PathShape {
    public PathShape() {
    }

    public PathShape(Context context, AttributeSet attributeSet) {
    }

    /**
     * 创建路径
     *
     * @return Path
     */
    public abstract Path createPath(float viewSizeW, float viewSizeH, float centerX, float centerY);
}
