/*
 * Rounds requested array capacities up to a power of two minus 12 bytes, and binary-searches the
 * first `size` elements of sorted int or long arrays. A missing value is reported as the bitwise
 * complement of its insertion point.
 */
package unnamed;

public class ArrayUtils {

    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final int[] EMPTY_INTS = new int[0];

    /**
     * Tries 2^i - 12 for i from 4 upward and returns the first that fits. For example, need 20
     * skips 4 (16 - 12) and returns 20 (32 - 12). Need 21 gets 52.
     */
    public static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        return need;
    }

    public static int idealIntArraySize(int need) {
        // Sizes in bytes and converts back. Need 6 becomes 24 bytes, which rounds to 52 bytes and
        // returns 13 ints.
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            int midValue = array[mid];
            if (midValue < value) lo = mid + 1;
            else if (midValue > value) hi = mid - 1;
            else return mid;
        }
        // Negative when absent. Searching 5 in {1, 3, 7} ends with lo = 2 and returns ~2 = -3.
        // Size 0 gives -1.
        return ~lo;
    }

    public static int binarySearch(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) lo = mid + 1;
            else if (midVal > value) hi = mid - 1;
            else return mid;
        }
        return ~lo;
    }
}
