package unnamed;

import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Immutable 128-bit UUID stored as two longs. Equality, hashing and ordering all use both halves.
 */
public class Uuid implements Serializable, Comparable<Uuid> {

    private static final long serialVersionUID = -1185015143654744140L;

    /**
     * 最高有效 64 位
     */
    public final long mostSignificantBits;
    /**
     * 最低有效 64 位
     */
    public final long leastSignificantBits;

    /**
     * 利用指定的数据构造一个新的 {@code Uuid}。
     *
     * @param data 用于构造 UUID 的数据
     */
    public Uuid(byte[] data) {
        // Bytes 0..7 fill the high half and 8..15 the low half, big-endian, so data[0] lands in
        // the top 8 bits. Fewer than 16 bytes throws ArrayIndexOutOfBoundsException, and bytes
        // after 16 are ignored. The & 0xff stops negative bytes from sign-extending.
        long msb = 0;
        long lsb = 0;
        for (int i = 0; i < 8; i++) msb = (msb << 8) | (data[i] & 0xff);
        for (int i = 8; i < 16; i++) lsb = (lsb << 8) | (data[i] & 0xff);
        this.mostSignificantBits = msb;
        this.leastSignificantBits = lsb;
    }

    /**
     * 利用最高与最低有效 64 位构造
     */
    public Uuid(long mostSigBits, long leastSigBits) {
        this.mostSignificantBits = mostSigBits;
        this.leastSignificantBits = leastSigBits;
    }

    /**
     * 从指定{@code String}中返回{@code Uuid}。为了与 {@link #toString} 方法一致，默认有连字符。
     *
     * @param name 指定 {@code UUID} 字符串
     * @return 具有指定值的 {@code UUID}
     * @throws IllegalArgumentException 如果 name 与 {@link #toString} 描述的格式不匹配
     */
    public static Uuid fromString(String name) {
        // Only the group count is checked here, not the width of each group.
        String[] components = name.split("-");
        if (components.length != 5)
            throw new IllegalArgumentException("Invalid UUID string: " + name);
        // The "0x" prefix makes Long.decode read each group as hex. A non-hex group throws
        // NumberFormatException, which is an IllegalArgumentException.
        for (int i = 0; i < 5; i++)
            components[i] = "0x" + components[i];

        // Groups one to three are packed as 32+16+16 bits, e.g. "12345678-9abc-def0-..." gives
        // 0x123456789abcdef0.
        long mostSigBits = Long.decode(components[0]);
        mostSigBits <<= 16;
        mostSigBits |= Long.decode(components[1]);
        mostSigBits <<= 16;
        mostSigBits |= Long.decode(components[2]);

        // Group four becomes the top 16 bits of the low half and group five the bottom 48.
        long leastSigBits = Long.decode(components[3]);
        leastSigBits <<= 48;
        leastSigBits |= Long.decode(components[4]);

        return new Uuid(mostSigBits, leastSigBits);
    }

    /**
     * 根据指定的字节数组获取类型 3（基于名称）的 {@code UUID}。
     *
     * @param name 用来构造 UUID 的字节数组。
     * @return 根据指定数组生成的 {@code UUID}。
     */
    public static Uuid nameUUIDFromBytes(byte[] name) {
        MessageDigest md;
        try {
            // Every Java platform is required to provide MD5, so failing to find it is treated as
            // an internal error.
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsae) {
            throw new InternalError("MD5 not supported");
        }
        byte[] md5Bytes = md.digest(name);
        // The high nibble of byte 6 holds the version and the top two bits of byte 8 hold the
        // variant. Overwriting them makes version() return 3.
        md5Bytes[6] &= 0x0f;  /* clear version        */
        md5Bytes[6] |= 0x30;  /* set to version 3     */
        md5Bytes[8] &= 0x3f;  /* clear variant        */
        md5Bytes[8] |= 0x80;  /* set to IETF variant  */
        return new Uuid(md5Bytes);
    }

    /**
     * 获取类型 4（伪随机生成的）UUID 的静态工厂。
     */
    public static Uuid randomUuid() {
        return createRandom(false);
    }

    /**
     * 获取类型 4（伪随机生成的）UUID 的静态工厂。
     */
    public static Uuid secureRandomUuid() {
        return createRandom(true);
    }

    /**
     * Nested holder, so the SecureRandom is only created when this class is first used.
     */
    public static class SecureRandomHolder {
        public static final SecureRandom secureRandom = RandomUtil.getSecureRandom();
    }

    /**
     * 类型 4（伪随机生成的）UUID 的静态工厂。
     * 该方法使用特放的 <tt>SecureRandom</tt>
     * 实例生成带 secure 的 UUID。
     *
     * @param isSecure 若为true将使用secure的随机实例
     * @return 从随机数中生成的指定 type 的 UUID
     */
    public static Uuid createRandom(boolean isSecure) {
        // Fills 16 random bytes, then forces version 4 and the IETF variant, leaving 122 random
        // bits.
        Random ng = isSecure ? SecureRandomHolder.secureRandom : RandomUtil.getRandom();
        byte[] randomBytes = new byte[16];
        ng.nextBytes(randomBytes);
        randomBytes[6] &= 0x0f;  /* clear version        */
        randomBytes[6] |= 0x40;  /* set to version 4     */
        randomBytes[8] &= 0x3f;  /* clear variant        */
        randomBytes[8] |= 0x80;  /* set to IETF variant  */
        return new Uuid(randomBytes);
    }

    /**
     * <code>long</code> 值与 digits * 4 的最低有效半字节的大小匹配
     *
     * @param val    长值
     * @param digits 取十六进制字符的个数
     * @return 十六进制的字符串
     */
    public static String digits(long val, int digits) {
        // Setting the bit just above the requested digits keeps leading zeros, and substring(1)
        // drops it again. For example, digits(0xA, 4) gives "1000a", returned as "000a". Bits of
        // val above the requested digits are masked off.
        long hi = 1L << (digits * 4);
        return Long.toHexString(hi | (val & (hi - 1))).substring(1);
    }

    /**
     * 将 {@code StringBuilder} 和 {@code String} s 连接成一长串十六进制数字。
     *
     * @param isUnSigned 为 true 时不带连字符
     * @return 字符串格式
     */
    public String formatUuid(boolean isUnSigned) {
        // Layout is 8-4-4-4-12 hex digits: 32 characters without hyphens, 36 with. The signed
        // shifts are harmless because digits masks away the copied sign bits.
        int len = isUnSigned ? 32 : 36;
        StringBuilder sb = StrUtil.builder(len);
        sb.append(digits(mostSignificantBits >> 32, 8));
        if (!isUnSigned) sb.append('-');
        sb.append(digits(mostSignificantBits >> 16, 4));
        if (!isUnSigned) sb.append('-');
        sb.append(digits(mostSignificantBits, 4));
        if (!isUnSigned) sb.append('-');
        sb.append(digits(leastSignificantBits >> 48, 4));
        if (!isUnSigned) sb.append('-');
        sb.append(digits(leastSignificantBits, 12));
        return sb.toString();
    }

    /**
     * {@linkplain #version 版本} 等于 <code>1 (time-based)</code> 的UUID的辅助方法。
     *
     * @throws UnsupportedOperationException 若不是基于时间的UUID
     */
    public final void requireTimeBased() {
        // The version is read from bits 12..15 of the high half.
        if (version() != 1) {
            throw new UnsupportedOperationException("Not a time-based UUID");
        }
    }

    // 基本对象方法

    /**
     * 返回此 {@code UUID} 的字符串表现形式（带连字符的十六进制格式）。
     *
     * @return 此 UUID 的字符串表示形式
     */
    @Override
    public String toString() {
        return formatUuid(false);
    }

    /**
     * 返回 {@code UUID} 的哈希码
     *
     * @return UUID 的哈希码值。
     */
    @Override
    public int hashCode() {
        // Folds all 128 bits into 32 by XOR, so equal UUIDs always hash alike.
        long hilo = mostSignificantBits ^ leastSignificantBits;
        return ((int) (hilo >> 32)) ^ (int) hilo;
    }

    /**
     * 将此对象与指定对象进行比较。
     * <p>
     * 结果为 <code>true</code>，当且仅当参数不为 {@code null}、类型恰为 {@code Uuid}，
     * 且两个 64 位值都相同。
     *
     * @param obj 要与之进行比较的对象
     * @return 如果对象相同，则为 <code>true</code>；否则为 <code>false</code>
     */
    @Override
    public boolean equals(Object obj) {
        boolean res = false;
        // An exact class check rather than instanceof, so a subclass instance is never equal to a
        // Uuid and equals stays symmetric.
        if ((null != obj) && (obj.getClass() == Uuid.class)) {
            Uuid id = (Uuid) obj;
            if (mostSignificantBits == id.mostSignificantBits
                    && leastSignificantBits == id.leastSignificantBits)
                res = true;
        }
        return res;
    }

    @Override
    public int compareTo(Uuid uuid) {
        // Long.compare is signed: a half with its top bit set sorts before one without, so this
        // order differs from the hex string order.
        int hi = Long.compare(this.mostSignificantBits, uuid.mostSignificantBits);
        return hi == 0 ? Long.compare(this.leastSignificantBits, uuid.leastSignificantBits) : hi;
    }

    /**
     * @return 此 UUID 的最低有效 64 位
     */
    public long getLeastSignificantBits() {
        return leastSignificantBits;
    }

    /**
     * @return 此 UUID 的最高有效 64 位
     */
    public long getMostSignificantBits() {
        return mostSignificantBits;
    }

    /**
     * 与此 {@code UUID} 相关的版本号。版本号指定此 {@code UUID} 的变体类型。
     * <p>
     * 版本号具有以下含意：
     * <ul>
     * <li>1  基于时间的 UUID
     * <li>2  DCE 安全的 UUID
     * <li>3  基于名称的 UUID
     * <li>4  随机生成的 UUID
     * </ul>
     *
     * @return 此 <code>UUID</code> 的版本号
     */
    public int version() {
        // Version 在位 12..15 中
        return (int) ((mostSignificantBits >> 12) & 0x0f);
    }

    /**
     * 与此 {@code UUID} 相关的变体号。变体号描述 {@code UUID} 的布局。
     * <p>
     * 变体号具有以下含意：
     * <ul>
     * <li>0  为 NCS 向后兼容保留
     * <li>2  IETF RFC 4122 (Leach-Salz), 用于此类
     * <li>6  保留，微软向后兼容
     * <li>7  保留供以后定义使用
     * </ul>
     *
     * @return 此 <code>UUID</code> 相关联的变体号
     */
    public int variant() {
        // variant 位于低 64 位的最高几位
        return (int) ((leastSignificantBits >>> (64 - (leastSignificantBits >>> 62))) & (leastSignificantBits >> 63));
    }

    /**
     * 与此 UUID 相关的时间戳值。
     * <p>
     * 60 位时间戳值根据此 {@code UUID} 的 time_low、time_mid 和 time_hi 字段构造。
     *
     * <p> 如果此 {@code UUID} 不是基于时间的 {@code UUID}，
     * 将抛出 {@code UnsupportedOperationException}。
     *
     * @return 此 {@code UUID} 的时间戳值。
     * @throws UnsupportedOperationException 如果此 UUID 不是版本 1 的 UUID。
     */
    public long timestamp() throws UnsupportedOperationException {
        requireTimeBased();
        // Rebuilds the 60-bit timestamp from three parts. time_hi is the low 12 bits of the high
        // half, with the version dropped, and goes on top. time_mid (bits 16..31) comes next, and
        // time_low (the top 32 bits) goes at the bottom.
        long result = mostSignificantBits & 0x0FFFL;
        result <<= 16;
        result |= (mostSignificantBits >> 16) & 0xFFFFL;
        result <<= 32;
        result |= mostSignificantBits >>> 32;
        return result;
    }

    /**
     * 与此 UUID 相关的时钟序列值。
     *
     * <p> 14 位时钟序列值根据此 {@code UUID} 的 clock_seq 字段构造。
     * 如果此 {@code UUID} 不是基于时间的 {@code UUID}，则将抛出 {@code UnsupportedOperationException}。
     *
     * @return 指定 {@code UUID} 的时钟序列值
     * @throws UnsupportedOperationException 如果此 UUID 不是版本 1 的 UUID
     */
    public int clockSequence() throws UnsupportedOperationException {
        requireTimeBased();
        // clock_seq is bits 48..61 of the low half. The mask drops the two variant bits, so the
        // range is 0..16383.
        return (int) ((leastSignificantBits & 0x3FFF000000000000L) >>> 48);
    }

    /**
     * 此 UUID 的 48 位节点值。
     *
     * <p> 48 位节点值根据此 {@code UUID} 的 node 字段构造。
     * 如果此 {@code UUID} 不是基于时间的 {@code UUID}，则抛出{@code UnsupportedOperationException}。
     *
     * @return 此 {@code UUID} 的节点值
     * @throws UnsupportedOperationException 如果此 UUID 不是版本 1 的 UUID
     */
    public long node() throws UnsupportedOperationException {
        requireTimeBased();
        // The node is the low 48 bits of the low half.
        return leastSignificantBits & 0x0000FFFFFFFFFFFFL;
    }

}
