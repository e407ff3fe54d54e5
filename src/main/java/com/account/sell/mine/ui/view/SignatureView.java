/*
 * Records finger strokes into one Path: a touch down starts a new sub-path and each move adds a
 * line, so strokes build up until clear resets the path. onDraw and save draw that same path with
 * the same paint, save doing it on a white bitmap that it writes as a PNG and remembers in
 * savePath. touched tells whether any stroke began since the last clear.
 */
package com.account.sell.mine.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A pad to write on with a finger. It keeps the strokes until cleared and saves them as a PNG,
 * cut down to the written part when asked.
 */
public class SignatureView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public boolean touched;
    public String savePath;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Up and other actions add nothing. Returning true for every event keeps the gesture's
        // later events coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                // Set on touch down, so a tap with no movement also counts as written.
                touched = true;
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /** Whether anything was written since the last clear. */
    public boolean getTouched() {
        return touched;
    }

    public void clear() {
        path.reset();
        touched = false;
        invalidate();
    }

    public String getSavePath() {
        return savePath;
    }

    /**
     * Writes the strokes on white to path. With clearBlank the picture is cut to the written part
     * plus blank pixels around it.
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        // Bitmap.createBitmap rejects a zero width or height, so a view that is not laid out yet
        // still saves a 1 by 1 picture.
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // this.path is the stroke field; the parameter named path is the file name.
        canvas.drawPath(this.path, paint);
        if (clearBlank) {
            RectF bounds = new RectF();
            this.path.computeBounds(bounds, true);
            // Example: strokes spanning x 50 to 150 with blank 10 in a 300-wide view are cut to x
            // 40 to 160; each edge is clamped to the bitmap.
            int left = Math.max(0, (int) bounds.left - blank);
            int top = Math.max(0, (int) bounds.top - blank);
            int right = Math.min(width, (int) bounds.right + blank);
            int bottom = Math.min(height, (int) bounds.bottom + blank);
            // When the clamped rectangle has no area, the crop is skipped and the full picture is
            // kept.
            if (right > left && bottom > top) {
                bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
            }
        }
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set only after the file is written; if writing throws, the earlier path stays.
        savePath = path;
    }
}
