/*
 * Draws a looping two-arc spinner: a CountDownTimer started from the constructor moves
 * rotationAngle forward on each 10 ms tick and invalidates the view. onDraw then paints a long
 * outer arc at that angle and a short inner arc at the mirrored angle, so the two arcs turn in
 * opposite directions. onMeasure stores a square measured size in width and height, and onDraw
 * reads them to place both arcs. Detaching from the window stops the timer and records whether it
 * was running, so that reattaching starts it again.
 */
package com.jess.arms.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.account.sell.R;


public class CustomLoadingView extends View {

    /**
     * Length in milliseconds of one full turn of rotationAngle; onTick divides the time left by
     * it.
     */
    public int duration = 1500;
    /**
     * Hold the size that onDraw uses. onMeasure overwrites them, and their starting values are
     * copied into defaultWidth and defaultHeight.
     */
    public int width = 200;
    public int height = 300;

    public Paint paint;//画笔

    public int defaultColor = 0xff2196f3;
    public int arcColorRes = R.color.arms_colorFF5050;
    public int trackColor = 0xff64b5f6;
    public int trackColorRes = R.color.arms_colorFF5050;
    public float strokeWidth = 13;
    public float trackStrokeWidth = 13;
    public float sweepAngle = 330;
    public float trackSweepAngle = 60;
    /**
     * baseAngle is the fixed starting angle; rotationAngle is where the outer arc currently
     * starts, and each tick rewrites it.
     */
    public float baseAngle = 105;
    public float rotationAngle = 105;

    public CountDownTimer timer;

    /**
     * Fields are set in declaration order, so these take 200 and 300 before onMeasure ever
     * replaces the public width and height.
     */
    private final int defaultWidth = width;
    private final int defaultHeight = height;
    private boolean resumeOnAttach;

    public CustomLoadingView(Context context) {
        this(context, null);
    }

    public CustomLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The one-argument and three-argument constructors both delegate here, so every instance
        // starts animating as soon as it is built; defStyleAttr is not passed on.
        startAnimation();
    }

    public CustomLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * 根据三种不同的MeasureSpec，来设置当前View在不同情况下的宽高：AT_MOST 取默认值与MeasureSpec的Size中较小者，EXACTLY 取MeasureSpec的Size，UNSPECIFIED 取默认值
     * @param measureSpec
     * @param origDefaultSize
     * @return
     */
    public final int measureDimension(int measureSpec, int origDefaultSize){
        int mode = MeasureSpec.getMode(measureSpec);
        int measureSize = MeasureSpec.getSize(measureSpec);
        int resultSize;
        // With AT_MOST 500 and a default of 200 the result is 200; with EXACTLY 500 it is 500; any
        // other mode gives 0.
        switch (mode){
            //最大不超过MeasureSpec的Size
            case MeasureSpec.AT_MOST:
                resultSize = Math.min(origDefaultSize, measureSize);
                break;
            //父控件给定了确切的大小，直接使用MeasureSpec的Size
            case MeasureSpec.EXACTLY:
                resultSize = measureSize;
                break;
            //父控件不做限制，使用默认值
            case MeasureSpec.UNSPECIFIED:
                resultSize = origDefaultSize;
                break;
            default:
                resultSize = 0;
                break;
        }
        return resultSize;
    }

    /**
     * 开始动画
     */
    public final void startAnimation() {

        // Cancelling and clearing any existing timer before building a new one leaves a single
        // timer driving rotationAngle.
        if (timer != null) {
            timer.onFinish();//清除动画
            timer.cancel();
            timer = null;
        }

        timer = new CountDownTimer(duration, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Turns the part of the turn already elapsed into degrees: with 750 ms left of
                // 1500, move is 180 and rotationAngle becomes 105 + 180 = 285.
                float move = 360 - (float) millisUntilFinished / duration * 360;

                rotationAngle = baseAngle;
                rotationAngle = baseAngle + move;

                invalidate();
            }

            @Override
            public void onFinish() {
                // Restarting here makes the turn repeat endlessly; the null check lets
                // stopAnimation end the loop by clearing the field.
                if (timer != null)
                    timer.start();
            }
        }.start();
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        // A null timer afterwards tells both the onFinish restart check and onDetachedFromWindow
        // that nothing is running.
        if (timer != null) {
            timer.onFinish();
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Must be read before stopAnimation clears timer; otherwise a view that was spinning would
        // not resume when it is reattached.
        resumeOnAttach = timer != null;
        stopAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * The float overloads of Path.addArc and Canvas.drawArc used below need API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A new Paint is built for every frame and reset between the two arcs. The inner arc is
        // inset by strokeWidth + 30 (43 px with the defaults) and starts at 360 - rotationAngle
        // with a negative sweep of trackSweepAngle, so it runs counterclockwise, against the outer
        // arc.
        paint = new Paint();

        /**设置画笔的抗锯齿性*/
        paint.setAntiAlias(true);
        /**设置画笔的样式*/
        paint.setStyle(Paint.Style.STROKE);
        /**设置画笔的宽度*/
        paint.setStrokeWidth(strokeWidth);
        /**设置画笔的转角样式*/
        paint.setStrokeJoin(Paint.Join.ROUND);
        /**设置画笔的笔触样式*/
        paint.setStrokeCap(Paint.Cap.ROUND);
        /**设置画笔的颜色*/
        paint.setColor(ContextCompat.getColor(getContext(), arcColorRes));
        /**画路径*/
        Path path = new Path();
        // The outer arc sits 10 px inside the view bounds and covers 330 degrees from
        // rotationAngle, leaving a 30 degree gap that moves with it.
        path.addArc(10, 10, width - 10, height - 10, rotationAngle, sweepAngle);
        canvas.drawPath(path, paint);

        /*第一个参数：画一个矩形区域的左上角的x坐标
          第二个参数：画一个矩形区域的左上角的y坐标
          第三个参数：画一个矩形区域的右下角的x坐标
          第四个参数：画一个矩形区域的右下角的y坐标
          第五个参数：开始边的角度
          第六个参数：扫描角度
          第七个参数：是否使用中心，如果为true就是填充，为false不填充
          第八个参数：画笔*/

        paint.reset();

        /**设置画笔的抗锯齿性*/
        paint.setAntiAlias(true);
        /**设置画笔的样式*/
        paint.setStyle(Paint.Style.STROKE);
        /**设置画笔的宽度*/
        paint.setStrokeWidth(trackStrokeWidth);
        /**设置画笔的转角样式*/
        paint.setStrokeJoin(Paint.Join.ROUND);
        /**设置画笔的笔触样式*/
        paint.setStrokeCap(Paint.Cap.ROUND);
        /**设置画笔的颜色*/
        paint.setColor(ContextCompat.getColor(getContext(), trackColorRes));
        /**画圆弧*/
        canvas.drawArc(strokeWidth + 30,
                strokeWidth + 30,
                width - (strokeWidth + 30),
                height - (strokeWidth + 30),360 - rotationAngle, -trackSweepAngle, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The defaults come from the final fields, because width and height may already hold the
        // results of an earlier pass.
        width = measureDimension(widthMeasureSpec, defaultWidth);
        height = measureDimension(heightMeasureSpec, defaultHeight);
        // Both sides take the smaller measured size, so the view stays square: the 200x300
        // defaults become 200x200. The results overwrite width and height; the original
        // defaults are kept separately for the next pass.
        height = width > height ? height : width;
        width = width < height ? width : height;
        setMeasuredDimension(width, height);
    }
}
