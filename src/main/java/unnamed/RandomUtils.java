/*
 * Static helpers for random values of many kinds. They cover numbers in ranges, characters and
 * strings from fixed alphabets, list and array picks, subsets, dates offset from now, bytes and
 * shuffled index arrays. Apart from the SecureRandom and WeightRandom methods, values come from
 * ThreadLocalRandom.current(), so no generator is shared between threads. The range methods funnel
 * into nextIntBounded or nextLongBounded, whose flags turn inclusive or exclusive ends into
 * ThreadLocalRandom's half-open origin and bound.
 */
package unnamed;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.exceptions.UtilException;
import cn.hutool.core.lang.WeightRandom;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

public class RandomUtils {

    public static final String DIGITS = "0123456789";
    public static final String LOWER_LETTERS = "abcdefghijklmnopqrstuvwxyz";
    public static final String LOWER_ALPHANUMERIC = LOWER_LETTERS + DIGITS;
    /**
     * Upper-case letters, then lower-case letters, then digits: 62 characters in all.
     */
    public static final String ALPHANUMERIC = LOWER_LETTERS.toUpperCase() + LOWER_ALPHANUMERIC;

    public static int nextIntInRange(int min, int max) {
        // Includes min and excludes max, so nextIntInRange(1, 4) returns 1, 2 or 3. Equal bounds
        // make ThreadLocalRandom throw IllegalArgumentException.
        return nextIntBounded(min, max, true, false);
    }

    public static boolean nextBoolean() {
        return nextInt2(2) == 0;
    }

    public static char randomDigit() {
        return randomCharFrom(DIGITS);
    }

    public static char randomChar() {
        return randomCharFrom(ALPHANUMERIC);
    }

    // A character from the CJK Unified Ideographs block
    public static char randomChineseChar() {
        // nextIntInRange excludes its upper end, so codes run from 0x4E00 to 0x9FFE.
        int unicode = nextIntInRange(0x4E00, 0x9FFF);
        return (char) unicode;
    }

    public static String randomString(String elementDataSource, int length) {
        // When StrUtil.isEmpty is true for the source, the result is empty whatever the length. A length
        // below 1 is raised to 1, so randomString(DIGITS, 0) returns one digit.
        if (StrUtil.isEmpty(elementDataSource)) {
            return "";
        }
        if (length < 1) {
            length = 1;
        }
        StringBuilder resultBuffer = new StringBuilder(length);
        int sourceLen = elementDataSource.length();
        // Each position is drawn independently from the whole source, so characters can repeat.
        for (int i = 0; i < length; i++) {
            resultBuffer.append(elementDataSource.charAt(nextInt2(sourceLen)));
        }
        return resultBuffer.toString();
    }

    public static String randomStringFromChars(int length, String chars) {
        // chars is taken in both lower and upper case, so both cases of a letter have the same effect. A null chars
        // throws NullPointerException.
        String dataSource = StrUtil.removeAll(ALPHANUMERIC, (chars.toLowerCase() + chars.toUpperCase()).toCharArray());
        return randomString(dataSource, length);
    }

    public static String randomDigits(int length) {
        return randomString(DIGITS, length);
    }

    public static String randomAlphanumeric(int length) {
        return randomString(ALPHANUMERIC, length);
    }

    public static String randomUpperAlphanumeric(int length) {
        // After upper-casing, each letter comes up with chance 2/62 and each digit with 1/62,
        // since both cases of a letter map to one character.
        return randomAlphanumeric(length).toUpperCase();
    }

    public static <T> T randomElement(List<T> list, int numMax) {
        // The index is drawn below the smaller of list size and numMax, so only the first numMax
        // elements can be picked. For example, size 10 and numMax 3 give index 0, 1 or 2. An empty
        // list, or numMax of 0 or less, throws IllegalArgumentException from nextInt.
        return list.get(nextInt2(list.size() < numMax ? list.size() : numMax));
    }

    public static <T> T randomElementOf(List<T> list) {
        return randomElement(list, list.size());
    }

    public static <T> T randomArrayElement(T[] array, int numMax) {
        // Same bounding rule as randomElement, applied to an array.
        return array[nextInt2(array.length < numMax ? array.length : numMax)];
    }

    public static <T> T randomArrayElementOf(T[] array) {
        return randomArrayElement(array, array.length);
    }

    public static <T> WeightRandom<T> randomWeighted(Iterable<WeightRandom.WeightObj<T>> weightEntryList) {
        return new WeightRandom<T>(weightEntryList);
    }

    public static <T> WeightRandom<T> randomWeightedArray(WeightRandom.WeightObj<T>[] weightEntryArray) {
        return new WeightRandom<T>(weightEntryArray);
    }

    public static <T> List<T> randomSubList(List<T> list, int numMax) {
        if (numMax >= list.size()) {
            // When numMax covers the whole list, a copy in the original order is returned, not a
            // shuffled one.
            return ListUtil.toList(list);
        }
        // Taking the first numMax entries of a shuffled index array picks distinct positions; size
        // 5 with numMax 2 might use indices [3, 0].
        int[] indices = ArrayUtil.sub(shuffledIndices(list.size()), 0, numMax);
        List<T> result = new ArrayList<T>();
        for (int index : indices) {
            result.add(list.get(index));
        }
        return result;
    }

    public static <T> Set<T> randomDistinctSet(Collection<T> target, int size) {
        // Duplicates are removed first, so size is checked against distinct values. Drawing
        // repeats until the set holds size items, and the set absorbs repeated draws.
        // LinkedHashSet keeps first-drawn order.
        ArrayList<T> copy = CollUtil.distinct(target);
        if (size > copy.size()) {
            throw new IllegalArgumentException("Count is larger than collection distinct size !");
        }
        int randomLimit = copy.size();
        Set<T> randomSet = new LinkedHashSet<T>(size);
        while (randomSet.size() < size) {
            T rand = RandomUtils.randomElement(copy, randomLimit);
            randomSet.add(rand);
        }
        return randomSet;
    }

    public static <T> List<T> randomListWithReplacement(List<T> originalList, int size) {
        List<T> randomList = new ArrayList<T>(size);
        int randomLimit = originalList.size();
        // Draws are independent, so an element may appear many times. An empty originalList with
        // size above 0 throws from nextInt.
        while (randomList.size() < size) {
            T rand = RandomUtils.randomElement(originalList, randomLimit);
            randomList.add(rand);
        }
        return randomList;
    }

    public static ThreadLocalRandom threadLocalRandom() {
        return ThreadLocalRandom.current();
    }

    public static SecureRandom secureRandom() {
        // A null seed leads to new SecureRandom(), and each call returns a new object.
        return secureRandomSeeded(null);
    }

    public static SecureRandom sha1PrngRandom(byte[] seed) {
        SecureRandom random = null;
        try {
            random = SecureRandom.getInstance("SHA1PRNG");
        } catch (NoSuchAlgorithmException e) {
            // No throws clause, so the checked NoSuchAlgorithmException is rethrown wrapped in the
            // unchecked UtilException.
            throw new UtilException(e);
        }
        if (seed != null) {
            random.setSeed(seed);
        }
        return random;
    }
    public static SecureRandom strongSecureRandom() {
        SecureRandom random = null;
        try {
            // A missing strong algorithm is wrapped in UtilException in the same way as for
            // SHA1PRNG.
            random = SecureRandom.getInstanceStrong();
        } catch (NoSuchAlgorithmException e) {
            throw new UtilException(e);
        }
        return random;
    }



    public static SecureRandom secureRandomSeeded(byte[] seed) {
        return newSecureRandom(seed);
    }

    public static Random random(final boolean isSecure) {
        // The secure branch builds a new SecureRandom per call, while the other returns the
        // current thread's generator.
        return isSecure ? secureRandom() : threadLocalRandom();
    }

    public static SecureRandom newSecureRandom(byte[] seed) {
        return seed == null ? new SecureRandom() : new SecureRandom(seed);
    }

    public static long nextLongInRange(long min, long max) {
        return nextLongBounded(min, max, true, false);
    }

    public static float nextFloat2() {
        return threadLocalRandom().nextFloat();
    }

    public static float nextFloatUpTo(float max) {
        return nextFloatInRange(0, max);
    }

    public static float nextFloatInRange(float min, float max) {
        if (min == max) {
            return min;
        }
        // Scales a [0, 1) draw: min 2, max 4 and a draw of 0.5 give 3. Equal bounds return min
        // without drawing.
        return min + ((max - min) * RandomUtils.nextFloat2());
    }

    public static long nextLong2() {
        return threadLocalRandom().nextLong();
    }

    public static long nextLongUpTo(long max) {
        // max must be positive, or ThreadLocalRandom throws IllegalArgumentException.
        return threadLocalRandom().nextLong(max);
    }

    public static long nextLongBounded(long startInclusive, long endExclusive, boolean startInclusiveEnabled, boolean endInclusiveEnabled) {
        // The flags shift the ends into half-open form: (1, 5, false, true) becomes nextLong(2,
        // 6), giving 2 through 5.
        long start = !startInclusiveEnabled ? (startInclusive + 1) : startInclusive;
        long end = endInclusiveEnabled ? (endExclusive + 1) : endExclusive;
        return threadLocalRandom().nextLong(start, end);
    }

    public static int nextInt2() {
        return threadLocalRandom().nextInt();
    }

    public static int nextInt2(int max) {
        return threadLocalRandom().nextInt(max);
    }

    public static int nextIntBounded(int startInclusive, int endExclusive, boolean startInclusiveEnabled, boolean endInclusiveEnabled) {
        // Same adjustment as nextLongBounded: (0, 10, true, false) calls nextInt(0, 10). start
        // must end up below end, or ThreadLocalRandom throws.
        int start = !startInclusiveEnabled ? (startInclusive + 1) : startInclusive;
        int end = endInclusiveEnabled ? (endExclusive + 1) : endExclusive;
        return threadLocalRandom().nextInt(start, end);
    }

    public static double nextDouble2() {
        return threadLocalRandom().nextDouble();
    }

    public static double nextDoubleUpTo(final double max) {
        return threadLocalRandom().nextDouble(max);
    }

    public static double nextDoubleInRange(final double min, final double max) {
        return threadLocalRandom().nextDouble(min, max);
    }

    public static double nextDoubleRounded(int scale, RoundingMode roundingMode) {
        // NumberUtil.round gives a BigDecimal at the given scale, so scale 2 with HALF_UP turns
        // 0.12567 into 0.13.
        return NumberUtil.round(nextDouble2(), scale, roundingMode).doubleValue();
    }

    public static double nextDoubleUpToRounded(double max, int scale, RoundingMode roundingMode) {
        return NumberUtil.round(nextDoubleUpTo(max), scale, roundingMode).doubleValue();
    }

    public static double nextDoubleInRangeRounded(double min, double max, int scale, RoundingMode roundingMode) {
        return NumberUtil.round(nextDoubleInRange(min, max), scale, roundingMode).doubleValue();
    }

    public static BigDecimal nextBigDecimal() {
        return NumberUtil.toBigDecimal(nextDouble2());
    }

    public static BigDecimal nextBigDecimalUpTo(BigDecimal max) {
        // The bound is turned into a double before drawing, so digits beyond double precision do
        // not take part.
        return NumberUtil.toBigDecimal(nextDoubleUpTo(max.doubleValue()));
    }

    public static BigDecimal nextBigDecimalInRange(BigDecimal min, BigDecimal max) {
        return NumberUtil.toBigDecimal(nextDoubleInRange(min.doubleValue(), max.doubleValue()));
    }

    public static char randomCharFrom(String dataSource) {
        // An empty dataSource throws IllegalArgumentException from nextInt(0).
        return dataSource.charAt(nextInt2(dataSource.length()));
    }

    public static DateTime randomDayOfYearRange(int minDayOfYear, int maxDayOfYear) {
        // Offsets the current moment by a day count in [min, max): (-3, 3) lands between three
        // days back and two days ahead.
        return randomDateWithin(DateUtil.date(), DateField.DAY_OF_YEAR, minDayOfYear, maxDayOfYear);
    }

    public static DateTime randomDateWithin(Date originDate, DateField unit, int minUnitOffset, int maxUnitOffset) {
        // A null originDate is replaced by DateUtil.date(). The offset excludes maxUnitOffset.
        return DateUtil.offset(originDate == null ? DateUtil.date() : originDate, unit, nextIntInRange(minUnitOffset, maxUnitOffset));
    }

    public static byte[] randomBytes(int size) {
        // A negative size throws NegativeArraySizeException.
        byte[] bArr = new byte[size];
        threadLocalRandom().nextBytes(bArr);
        return bArr;
    }

    public static int[] shuffledIndices(int size) {
        // Starting from [0, 1, ..., size-1], each slot i swaps with a random slot at or after it,
        // so any ordering can come out; size 3 might end as [2, 0, 1].
        final int[] indices = ArrayUtil.range(size);
        for (int i = 0; i < size; i++) {
            int replaceIndex = nextIntInRange(i, size);
            ArrayUtil.swap(indices, i, replaceIndex);
        }
        return indices;
    }

}
