package unnamed;

import android.animation.TypeEvaluator;

import java.math.BigDecimal;

/**
 * Animates between two BigDecimal values: start + fraction * (end - start).
 */
public class BigDecimalEvaluator implements TypeEvaluator<BigDecimal> {

    @Override
    public BigDecimal evaluate(float fraction, BigDecimal startValue, BigDecimal endValue) {
        return startValue.add(endValue.subtract(startValue).multiply(new BigDecimal(String.valueOf(fraction))));
    }
}
