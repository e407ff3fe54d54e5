/*
 * Draws the image clipped to a shape. onDraw first lets the normal ImageView drawing run into an
 * offscreen bitmap. That bitmap then becomes a shader, which fills a circle, oval or rounded
 * rectangle on the real canvas. The setters redraw only when a value actually changes.
 */
package com.account.sell.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image cut to a circle (type 0), a rectangle with rounded corners
 * (type 1) or an oval (type 2).
 */
public class ImageViewRoundOval extends AppCompatImageView {
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;
    public static final int TYPE_OVAL = 2;

    public int type = TYPE_CIRCLE;
    /** Corner radius in pixels for TYPE_ROUND. */
    public int roundRadius = 10;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public Bitmap buffer;

    public ImageViewRoundOval(Context context) {
        super(context);
    }

    public ImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
            invalidate();
        }
    }

    public void setRoundRadius(int roundRadius) {
        if (this.roundRadius != roundRadius) {
            this.roundRadius = roundRadius;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // With no drawable or a zero size, the normal drawing runs instead; Bitmap.createBitmap
        // would throw on a zero width or height.
        if (getDrawable() == null || width <= 0 || height <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The image is drawn as usual into a buffer, which then fills the shape.
        if (buffer == null || buffer.getWidth() != width || buffer.getHeight() != height) {
            // The buffer is reused across frames and made again only when the view's size changes.
            buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // Clears the last frame so that transparent parts of the image do not show old pixels.
        buffer.eraseColor(0);
        super.onDraw(new Canvas(buffer));
        // The buffer is the same size as the view, so the shader maps it onto the view pixel for
        // pixel, and the shape reveals the image where it would normally appear.
        paint.setShader(new BitmapShader(buffer, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        rect.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
        if (type == TYPE_CIRCLE) {
            // Uses the shorter side as the diameter, so a 200x100 area gives a centred circle of
            // radius 50.
            float radius = Math.min(rect.width(), rect.height()) / 2;
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint);
        } else if (type == TYPE_OVAL) {
            canvas.drawOval(rect, paint);
        } else {
            // Any type other than 0 and 2 draws the rounded rectangle.
            canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
        }
    }
}
