/*
 * Reads and writes 32-bit ints as four big-endian bytes in an array, and sets, clears and tests
 * single bits in int, byte, short and long values; the byte and short forms widen to int, reuse
 * the int helpers and narrow the result back.
 */
package unnamed;

public class BitUtils {
    public static final int clearIntBit(int value, int bit) {
        // Java masks an int shift count to its low five bits, so bit 33 acts as bit 1;
        // clearIntBit(11, 1) turns 1011 into 1001, giving 9.
        return value & ~(1 << bit);
    }

    public static final int readInt(byte[] bytes) {
        return readIntAt(bytes, 0);
    }

    public static final int readIntAt(byte[] bytes, int offset) {
        // The byte at offset is the most significant, so {1, 2, 3, 4} gives 0x01020304; masking
        // each byte with 255 stops a negative byte from sign-extending over the higher bits. Needs
        // offset + 3 inside the array.
        return (bytes[offset + 3] & 255) | ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8);
    }

    public static final boolean isIntBitSet(int value, int n) {
        return (value & (1 << n)) != 0;
    }

    public static final int setIntBit(int value, int bit, boolean set) {
        return set ? value | (1 << bit) : clearIntBit(value, bit);
    }

    public static final void writeInt(int value, byte[] array) {
        writeIntAt(value, array, 0);
    }

    /**
     * Inverse of readIntAt: writes 0x01020304 as 1, 2, 3, 4 starting at offset.
     */
    public static final void writeIntAt(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) ((value >> 24) & 255);
        bytes[offset + 1] = (byte) ((value >> 16) & 255);
        bytes[offset + 2] = (byte) ((value >> 8) & 255);
        bytes[offset + 3] = (byte) (value & 255);
    }

    public static final byte clearByteBit(byte b, int bit) {
        return (byte) clearIntBit(b, bit);
    }

    public static final byte setByteBit(byte b, int bit, boolean set) {
        return (byte) setIntBit(b, bit, set);
    }

    /**
     * The byte is sign-extended first, so for a negative byte any bit from 8 to 31 reads as set;
     * isByteBitSet((byte) -1, 12) is true.
     */
    public static final boolean isByteBitSet(byte b, int bit) {
        return isIntBitSet(b, bit);
    }

    public static final short clearShortBit(short s, int bit) {
        return (short) clearIntBit(s, bit);
    }

    public static final short setShortBit(short s, int bit, boolean set) {
        return (short) setIntBit(s, bit, set);
    }

    public static final boolean isShortBitSet(short s, int bit) {
        return isIntBitSet(s, bit);
    }

    public static final long clearLongBit(long value, int bit) {
        return value & ~(1L << bit);
    }

    public static final long setLongBit(long value, int bit, boolean set) {
        return set ? value | (1L << bit) : clearLongBit(value, bit);
    }

    public static final boolean isLongBitSet(long value, int bit) {
        return (value & (1L << bit)) != 0;
    }
}
