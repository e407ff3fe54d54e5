package unnamed;

import java.util.List;

public class NumberConversions {
    public static double centsToAmount(final long cents) {
        // Splits cents into units and remainder: 12345 gives 123 and 45. Java division truncates,
        // so -150 gives -1 and -50.
        final long n = cents / 100L;
        final int i = (int)(cents % 100L);
        final AmountValue v = new AmountValue(n, i);
        // Goes through BigDecimal before converting to double.
        return v.toBigDecimal().doubleValue();
    }

    public static long intToLong(final int value) {
        return RowParser.intToLong(value);
    }

    public static long intPairToLong(final int high, final int low) {
        return RowParser.intPairToLong(high, low);
    }
    public static List<String[]> parseRows(final String[] rows) {
        return new RowParser(rows).parseRows();
    }
    public static List<String[]> parseRowsWithLimit(final String[] lines, int maxGroups) {
        return new RowParser(lines).parseRowsWithLimit(maxGroups);
    }

    public static long combineLong(final int high, final int low) {
        return RowSplitter.combineLong(high, low);
    }

    public static List<String[]> splitRows(final String[] lines, int maxGroups){
        return new RowSplitter(lines).splitRows(maxGroups);
    }

    public static long toLongValue(final double cents) {
        final AmountValue amount = new AmountValue(cents);
        return amount.toLong();
    }
}
