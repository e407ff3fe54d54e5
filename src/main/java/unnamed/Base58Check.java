/*
 * Base58Check-style encoding: a payload, optionally preceded by one version byte, is followed by a
 * four-byte checksum taken from a double SHA-256, then Base58-encoded by hutool's codec; decoding
 * reverses this and verifies the checksum. encodeWithVersion and decode are the entry points that
 * chain these steps.
 */
package unnamed;

import cn.hutool.core.codec.Base58Codec;
import cn.hutool.core.exceptions.ValidateException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * 对1个字节的版本和4个字节的校验码进行base58编码
 *
 */
public class Base58Check {

    public static final int CHECKSUM_LENGTH = 4;

    public Base58Check() {
    }

    public static byte[] encodeWithChecksum(Integer version, byte[] bytes) {
        byte[] finalBytes;
        if (version != null) {
            finalBytes = new byte[1 + bytes.length + CHECKSUM_LENGTH];
            finalBytes[0] = version.byteValue();
            System.arraycopy(bytes, 0, finalBytes, 1, bytes.length);
        } else {
            finalBytes = new byte[bytes.length + CHECKSUM_LENGTH];
            System.arraycopy(bytes, 0, finalBytes, 0, bytes.length);
        }
        // The checksum covers only the payload, not the version byte, which matches verifyChecksum
        // recomputing it after dropping that byte. Example: version 0 with a 20-byte payload gives
        // 25 bytes, the version at 0, the payload at 1 to 20 and the checksum at 21 to 24.
        byte[] checksum = checksum(bytes);
        System.arraycopy(checksum, 0, finalBytes, finalBytes.length - CHECKSUM_LENGTH, CHECKSUM_LENGTH);
        return finalBytes;
    }

    public static byte[] checksum(byte[] bytes) {
        return Arrays.copyOfRange(sha256(sha256(bytes)), 0, CHECKSUM_LENGTH);
    }

    public static byte[] decode(CharSequence base58) throws ValidateException {
        try {
            // Tries the versioned layout first and, only on a checksum mismatch, the unversioned
            // one; a second ValidateException propagates to the caller.
            return decodeWithFlag(base58, true);
        } catch (ValidateException e) {
            return decodeWithFlag(base58, false);
        }
    }

    public static byte[] decodeWithFlag(CharSequence base58, boolean hasVersion) throws ValidateException {
        return verifyChecksum(base58Decode(base58), hasVersion);
    }

    public static byte[] sha256(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return md.digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new ApiException3(e);
        }
    }

    public static byte[] verifyChecksum(byte[] bytes,boolean hasVersion) {
        // The trailing four bytes are the stored checksum and, with a version, the first byte is
        // skipped, so the returned data never includes either.
        byte[] data = Arrays.copyOfRange(bytes, hasVersion ? 1 : 0,
                bytes.length - CHECKSUM_LENGTH);
        byte[] expectedChecksum = Arrays.copyOfRange(bytes, bytes.length - CHECKSUM_LENGTH, bytes.length);
        byte[] checksum = checksum(data);
        if (!Arrays.equals(expectedChecksum, checksum)) {
            throw new ValidateException("Base58 checksum is invalid");
        }
        return data;
    }

    public static byte[] base58Decode(CharSequence base58) {
        return Base58Codec.INSTANCE.decode(base58);
    }

    public static String base58Encode(byte[] bytes) {
        return Base58Codec.INSTANCE.encode(bytes);
    }

    public static String encodeWithVersion(Integer version, byte[] bytes) {
        return base58Encode(encodeWithChecksum(version, bytes));
    }

}
