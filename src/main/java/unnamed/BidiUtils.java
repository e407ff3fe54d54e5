/*
 * Decides whether a run of characters reads right to left. A DirectionEstimator scans the range
 * and returns DIR_RTL, DIR_LTR or DIR_UNKNOWN. BaseDirection checks the range and turns that code
 * into a boolean. It falls back to isRtlDefault when there is no estimator or the code is not a
 * strong direction. FixedDirection supplies a constant default and LocaleDirection the default
 * locale's layout direction, and the static matchers pair these with the first-strong and
 * any-strong estimators.
 */
package unnamed;

import androidx.core.text.TextUtilsCompat;

import java.nio.CharBuffer;
import java.util.Locale;

/**
 * Utility methods used for determining the text direction.
 */
public final class BidiUtils {
    /**
     * Estimates the direction of a run of text.
     */
    public interface DirectionEstimator {
        int estimate(CharSequence text, int start, int count);
    }

    public static abstract class BaseDirection implements RegionMatcher {

        /**
         * May be null; then every check answers with isRtlDefault alone, as LTR, RTL and LOCALE
         * do.
         */
        public final DirectionEstimator estimator;

        public BaseDirection(DirectionEstimator estimator) {
            this.estimator = estimator;
        }

        @Override
        public boolean matchesCharRange(CharSequence charSequence, int start, int length) {
            // Rejects a null sequence, negative values and ranges past the end; testing length() -
            // length against start avoids the int overflow start + length could hit. Example:
            // length 5, start 3, length 3 gives 2 < 3 and throws.
            if (charSequence == null || start < 0 || length < 0
                    || charSequence.length() - length < start) {
                throw new IllegalArgumentException();
            }
            if (estimator == null) return isRtlDefault();
            else return estimateRtl(charSequence, start, length);
        }

        public abstract boolean isRtlDefault();

        public final boolean estimateRtl(CharSequence text, int start, int count) {
            final int result = estimator.estimate(text, start, count);
            switch (result) {
                case DIR_RTL:
                    return true;
                case DIR_LTR:
                    return false;
                default:
                    return isRtlDefault();
            }
        }

        @Override
        public boolean matchesCharArrayRange(char[] charArray, int start, int length) {
            // CharBuffer.wrap gives a CharSequence over the whole array, so start and length are
            // checked against the array's length.
            return matchesCharRange(CharBuffer.wrap(charArray), start, length);
        }
    }

    public static class FixedDirection extends BaseDirection {

        public final boolean rtl;

        public FixedDirection(DirectionEstimator estimator, boolean defaultIsRtl) {
            super(estimator);
            this.rtl = defaultIsRtl;
        }

        @Override
        public boolean isRtlDefault() {
            return rtl;
        }
    }

    /**
     * With no estimator the text is never read: LTR always answers false and RTL always true once
     * the range check passes.
     */
    public static final RegionMatcher LTR = new FixedDirection(null, false);

    public static final RegionMatcher RTL = new FixedDirection(null, true);

    public static class FirstStrongEstimator implements DirectionEstimator {
        public static final FirstStrongEstimator INSTANCE = new FirstStrongEstimator();

        @Override
        public int estimate(CharSequence text, int start, int count) {
            final int end = start + count;
            int result = DIR_UNKNOWN;
            // Stops at the first character that classifyDirectionStrict does not map to
            // DIR_UNKNOWN, so neutrals such as digits and spaces are skipped; an empty range, or
            // one with no strong or embedding character, gives DIR_UNKNOWN.
            for (int i = start; i < end && result == DIR_UNKNOWN; ++i) {
                result = classifyDirectionStrict(Character.getDirectionality(text.charAt(i)));
            }
            return result;
        }
    }

    public static final RegionMatcher FIRST_STRONG_LTR =
            new FixedDirection(FirstStrongEstimator.INSTANCE, false);

    public static final RegionMatcher FIRST_STRONG_RTL =
            new FixedDirection(FirstStrongEstimator.INSTANCE, true);

    public static class AnyStrongEstimator implements DirectionEstimator {

        public static final AnyStrongEstimator INSTANCE = new AnyStrongEstimator(true);

        public final boolean isRtl;

        public AnyStrongEstimator(boolean isRtl) {
            this.isRtl = isRtl;
        }

        @Override
        public int estimate(CharSequence text, int start, int count) {
            final int end = start + count;
            boolean foundStrong = false;
            // The switch has no default, so neutral characters change nothing, and break only
            // leaves the switch, not the loop.
            for (int i = start; i < end; ++i) {
                final int dirCode = Character.getDirectionality(text.charAt(i));
                switch (classifyDirection(dirCode)) {
                    case DIR_LTR:
                        if (!isRtl) {
                            return DIR_LTR;
                        } else {
                            foundStrong = true;
                            break;
                        }
                    case DIR_RTL:
                        if (isRtl) {
                            return DIR_RTL;
                        } else {
                            foundStrong = true;
                            break;
                        }
                }
            }
            if (!foundStrong) {
                return DIR_UNKNOWN;
            }
            // Reached only when strong characters were seen but none in the direction isRtl asks
            // for, so the opposite code is returned.
            return isRtl ? DIR_LTR : DIR_RTL;
        }
    }

    /**
     * The shared estimator is built with isRtl true, so this answers true as soon as the range
     * holds any right-to-left character and false otherwise, whether it holds only left-to-right
     * strong characters or none.
     */
    public static final RegionMatcher ANY_LTR =
            new FixedDirection(AnyStrongEstimator.INSTANCE, false);

    public static class LocaleDirection extends BaseDirection {

        public static final LocaleDirection INSTANCE = new LocaleDirection();

        public LocaleDirection() {
            super(null);
        }

        /**
         * Read again on every call, so a change of default locale affects later checks without a
         * new instance.
         */
        @Override
        public boolean isRtlDefault() {
            // 1 is the right-to-left layout direction
            return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        }
    }

    public static final RegionMatcher LOCALE = LocaleDirection.INSTANCE;

    /**
     * Only the plain L, R and AL classes count here; embedding and override codes give
     * DIR_UNKNOWN.
     */
    public static int classifyDirection(int dirCode) {
        switch (dirCode) {
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                return DIR_LTR;
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                return DIR_RTL;
            default:
                return DIR_UNKNOWN;
        }
    }

    /**
     * Unlike classifyDirection, also treats the LRE/LRO and RLE/RLO explicit formatting codes as
     * strong.
     */
    public static int classifyDirectionStrict(int dirCode) {
        switch (dirCode) {
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                return DIR_LTR;
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                return DIR_RTL;
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                return DIR_LTR;
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                return DIR_RTL;
            default:
                return DIR_UNKNOWN;
        }
    }

    // Estimator results; DIR_RTL makes the direction check answer true.
    public final static int DIR_RTL = 0;
    public final static int DIR_LTR = 1;
    public final static int DIR_UNKNOWN = 2;
}
