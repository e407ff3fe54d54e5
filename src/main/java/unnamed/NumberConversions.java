/*
 * Static helpers over hutool's Money, Arrangement and Combination. They convert between cents and
 * amounts, count ordered and unordered selections, and list those selections from a string array.
 */
package unnamed;

import cn.hutool.core.math.Arrangement;
import cn.hutool.core.math.Combination;
import cn.hutool.core.math.Money;

import java.util.List;

public class NumberConversions {
    public static double centsToAmount(final long cents) {
        // The cents are split into whole units and remainder: 12345 gives 123 and 45, so the
        // result is 123.45.
        final long n = cents / 100L;
        final int i = (int)(cents % 100L);
        final Money v = new Money(n, i);
        return v.getAmount().doubleValue();
    }

    public static long intToLong(final int value) {
        // Arrangement.count(n) is n!, so 3 gives 6.
        return Arrangement.count(value);
    }

    public static long intPairToLong(final int high, final int low) {
        // Counts ordered picks of low items out of high: (4, 2) gives 12.
        return Arrangement.count(high, low);
    }
    public static List<String[]> parseRows(final String[] rows) {
        return new Arrangement(rows).select();
    }
    public static List<String[]> parseRowsWithLimit(final String[] lines, int maxGroups) {
        return new Arrangement(lines).select(maxGroups);
    }

    public static long combineLong(final int high, final int low) {
        // Counts unordered picks instead: (4, 2) gives 6.
        return Combination.count(high, low);
    }

    public static List<String[]> splitRows(final String[] lines, int maxGroups){
        return new Combination(lines).select(maxGroups);
    }

    public static long toLongValue(final double cents) {
        final Money amount = new Money(cents);
        // An amount in whole units becomes cents: 1.5 gives 150.
        return amount.getCent();
    }
}
