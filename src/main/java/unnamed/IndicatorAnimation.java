package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Five upright bars, each drawn scaled in height by its entry of scaleValues; subclasses animate
 * the scales.
 */
public abstract class IndicatorAnimation extends IndicatorBase {
    public float[] scaleValues = new float[]{1f, 1f, 1f, 1f, 1f};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Eleven columns: a gap, then bar and gap in turn.
        float column = getWidth() / 11f;
        float halfHeight = getHeight() / 2.5f;
        for (int i = 0; i < scaleValues.length; i++) {
            canvas.save();
            canvas.translate((2 * i + 1.5f) * column, getHeight() / 2f);
            canvas.scale(1f, scaleValues[i]);
            canvas.drawRoundRect(new RectF(-column / 2, -halfHeight, column / 2, halfHeight), 5, 5, paint);
            canvas.restore();
        }
    }
}
