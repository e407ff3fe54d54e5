package com.account.sell.bean;

/**
 * Values that one screen leaves for others to read.
 */
public final class DataRelayUtil {
    /**
     * The newest app version that the server reported.
     */
    public static String version;

    public DataRelayUtil() {
        throw new AssertionError("No instances.");
    }
}
