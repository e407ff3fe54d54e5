/*
 * Shows a number in a TextView by animating it from zero up to the value given to setContent.
 * setContent decides whether the value is new, and animateByMode picks the decimal or integer path
 * from the mode attribute. The decimal path formats each frame to two places and can add thousands
 * separators. Both paths cancel the running animator first, so only the newest value drives the
 * text. Values below a threshold, or that fail to parse, are shown as given.
 */
package com.account.sell.mvp.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.account.sell.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import unnamed.BigDecimalEvaluator;

public class NumberRunningTextView extends AppCompatTextView {

    public static final int MODE_DECIMAL = 0; //浮点数
    public static final int MODE_INTEGER = 1; //整型

    /**
     * Locale.US symbols force '.' as the decimal point on every device, so frames come out like
     * "1234.50"; addThousandSeparators and Double.parseDouble both depend on that shape.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//浮点数格式化，保留两位小数

    /**
     * Kept so the next animateDecimal or animateInt call can cancel it; otherwise two animators
     * would keep writing alternate frames into the same view.
     */
    private ValueAnimator runningAnimator;

    public int duration;//滚动时间
    public int mode;//显示模式
    public boolean commaEnabled;//是否有千位分隔符
    public boolean filterDuplicate;//过滤重复内容
    public String content;
    public int minAnimateInt;//整数执行动画的最小值
    public float minAnimateFloat;//浮点数执行动画的最小值

    public NumberRunningTextView(Context context) {
        this(context, null);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Attributes are read by position in the styleable array. The defaults are 1000 ms duration,
     * decimal mode, separators on, duplicate filtering on, an integer threshold of 3 and a decimal
     * threshold of 0.1.
     */
    public NumberRunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.NumberRunningTextView);

        duration = attributes.getInt(0, 1000);
        mode = attributes.getInt(4, MODE_DECIMAL);
        commaEnabled = attributes.getBoolean(5, true);
        filterDuplicate = attributes.getBoolean(3, true);
        minAnimateInt = attributes.getInt(2, 3);
        minAnimateFloat = attributes.getFloat(1, 0.1f);

        attributes.recycle();
    }

    /**
     * With filtering on, the last string is remembered and an equal string returns without
     * touching the text; an empty stored value always lets the new one through. With filtering
     * off, content is never stored, so every call animates.
     */
    public void setContent(String content) {
        if (filterDuplicate) {
            if (TextUtils.isEmpty(this.content)) {
                this.content = content;
                animateByMode(content);
            } else {
                if (this.content.equals(content)) {
                    return;
                } else {
                    this.content = content;
                }
                animateByMode(content);
            }
        } else {
            animateByMode(content);
        }
    }

    /**
     * A mode value other than the two constants leaves the text unchanged.
     */
    public final void animateByMode(String content) {
        if (mode == MODE_DECIMAL) {
            animateDecimal(content);
        } else if (mode == MODE_INTEGER) {
            animateInt(content);
        }
    }


    /**
     * Expects text shaped like decimalFormat output. It reverses the text, cuts it into groups of
     * three joined by commas, and reverses back; the comma that lands before the point is then
     * removed. For "1234.56": reversed "65.4321", grouped "65.,432,1", reversed "1,234,.56",
     * result "1,234.56".
     */
    public static String addThousandSeparators(String content) {

        //反转字符串
        StringBuilder tempStringBuilder = new StringBuilder(content).reverse();
        String tempString = tempStringBuilder.toString();

        if (tempString.equals("0")) {
            return tempString;
        }

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < tempString.length(); i++) {
            int startIndex = i * 3;
            int endIndex = startIndex + 3;
            if (endIndex > tempString.length()) {
                result.append(tempString, startIndex, tempString.length());
                break;
            } else {
                result.append(tempString, startIndex, endIndex).append(",");
            }
        }

        // A trailing comma appears when the length is a multiple of three, e.g. "123.45" gives
        // "54.,321," before it is trimmed.
        if (result.toString().endsWith(",")) {
            StringBuilder subStringBuilder = new StringBuilder(result.toString().substring(0, result.length() - 1));
            result = subStringBuilder;
        }

        String resultString = result.reverse().toString();
        // 去掉小数点前多出的那个分隔符
        resultString = resultString.substring(0, resultString.lastIndexOf(",")) + resultString.substring(resultString.lastIndexOf(",") + 1, resultString.length());

        return resultString;
    }

    /**
     * 执行浮点数增长动画
     *
     * @param content 内容
     */
    public void animateDecimal(String content) {
        // Stops the previous run so its pending frames can't overwrite this value.
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        // Commas and minus signs are stripped before parsing, so "-1,234.5" parses as 1234.5; the
        // animation climbs to the magnitude and the frames show no sign.
        String tempContent = content.replace(",", "").replace("-", "");

        try {
            final BigDecimal bigDecimal = new BigDecimal(tempContent);
            // Small values skip the animation and show the original string with its sign and
            // commas, e.g. "0.05" against the default 0.1.
            if (bigDecimal.floatValue() < minAnimateFloat) {
                this.setText(content);
                return;
            }


            // Runs from BigDecimal zero to the parsed value, with BigDecimalEvaluator producing
            // the in-between objects.
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new BigDecimalEvaluator(), new BigDecimal(0), bigDecimal);
            runningAnimator = valueAnimator;

            valueAnimator.setDuration(duration);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    BigDecimal animatedValue = (BigDecimal) animation.getAnimatedValue();
                    // Each frame goes through double and two-place formatting, so a frame of
                    // 617.283 shows "617.28" and the final frame for 1234.5 shows "1234.50", or
                    // "1,234.50" with separators on.
                    String result = decimalFormat.format(Double.parseDouble(animatedValue.toString()));

                    if (commaEnabled) {
                        String integerPart = addThousandSeparators(result);
                        NumberRunningTextView.this.setText(integerPart);
                    } else {
                        NumberRunningTextView.this.setText(result);
                    }
                }
            });
            valueAnimator.start();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            this.setText(content);
        }
    }

    /**
     * 执行整型增长动画
     *
     * @param content 内容
     */
    public void animateInt(String content) {
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        String tempContent = content.replace(",", "").replace("-", "");

        try {
            // Integer.parseInt rejects decimals and values beyond int range, which then fall to
            // the catch and are shown as raw text.
            final int count = Integer.parseInt(tempContent);
            // With the default threshold of 3, "0", "1" and "2" are set directly without
            // animating.
            if (count < minAnimateInt) {
                this.setText(content);
                return;
            }

            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator = ValueAnimator.ofInt(0, count);
            runningAnimator = valueAnimator;

            valueAnimator.setDuration(duration);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Integer frames get a trailing space and no thousands separators, unlike
                    // decimal mode.
                    String temp = animation.getAnimatedValue() + " ";
                    NumberRunningTextView.this.setText(temp);
                }
            });
            valueAnimator.start();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            this.setText(content);
        }
    }
}
