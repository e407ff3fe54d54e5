/*
 * Writes an int as four bytes, or a short's low 16 bits as two bytes, into dst starting at pos,
 * with the most significant byte first.
 */
package unnamed;

public class BigEndianWriter {
	public static void writeInt(byte[] dst, int pos, int value) {
		dst[pos + 0] = (byte) ((value >> 24) & 0xff);
		dst[pos + 1] = (byte) ((value >> 16) & 0xff);
		dst[pos + 2] = (byte) ((value >> 8) & 0xff);
		dst[pos + 3] = (byte) (value & 0xff);
	}

	public static void writeShort(byte[] dst, int pos, int value) {
		dst[pos + 0] = (byte) ((value >> 8) & 0xff);
		dst[pos + 1] = (byte) (value & 0xff);
	}
}
