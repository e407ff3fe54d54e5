/*
 * Int constants: FLAG_LOW, FLAG_MAIN, FLAG_SECONDARY and FLAG_HIGH are 2^19 through 2^22, and each
 * other name adds 1 to 5 to one of them.
 */
package unnamed;

public class StateFlags {

    public static final int FLAG_MAIN = 1048576;
    public static final int FLAG_SECONDARY = 2097152;
    /**
     * 2097152 + 1, so it also passes a FLAG_SECONDARY bit test.
     */
    public static final int FLAG_SECONDARY_ALT = 2097153;
    public static final int FLAG_THIRD = 2097154;
    public static final int FLAG_FOURTH = 2097155;
    public static final int FLAG_FIFTH = 2097156;
    public static final int FLAG_SIXTH = 2097157;
    public static final int FLAG_HIGH = 4194304;
    public static final int FLAG_HIGH_ALT = 4194305;
    public static final int FLAG_HIGH_ALT2 = 4194306;
    public static final int FLAG_LOW = 524288;
    public static final int FLAG_LOW_ALT = 524289;
}
