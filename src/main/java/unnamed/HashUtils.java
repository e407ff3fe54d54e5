/*
 * Wraps Hutool's crypto classes in static calls. The MD5, SHA-1, SHA-256 and SHA-512 helpers each
 * build a fresh Digester or MD5 object per call, so no digest state is shared between calls or
 * threads. Each digest comes as bytes or lowercase hex, over a File, InputStream, String or byte
 * array. String inputs without a charset are encoded as UTF-8, except in md5AltHex. Factories for
 * reusable Digester and SymmetricCrypto objects and BCrypt password hashing sit alongside.
 */
package unnamed;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.digest.BCrypt;
import cn.hutool.crypto.digest.DigestAlgorithm;
import cn.hutool.crypto.digest.Digester;
import cn.hutool.crypto.digest.MD5;
import cn.hutool.crypto.symmetric.SymmetricAlgorithm;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;

import javax.crypto.SecretKey;

/**
 * Static helpers for SHA-1, SHA-256, SHA-512 and MD5 digests.
 */
public class HashUtils {

    /**
     * Returns a new Digester the caller can keep and reuse, unlike the one-shot helpers below.
     */
    public static Digester newDigester(final DigestAlgorithm algorithm) {
        return new Digester(algorithm);
    }

    /**
     * The algorithm is given by its standard name, such as "SHA-256", and is resolved when the
     * Digester is built.
     */
    public static Digester newDigester(final String algorithmName) {
        return new Digester(algorithmName);
    }

    /**
     * The raw key bytes go straight to SymmetricCrypto; their length must suit the chosen
     * algorithm, for example 16, 24 or 32 bytes for AES.
     */
    public static SymmetricCrypto newSymmetricCipher(final SymmetricAlgorithm transformation, final byte[] key) {

        return new SymmetricCrypto(transformation, key);

    }

    /**
     * Same as the byte-array form but takes a prepared SecretKey, such as one made by a
     * KeyGenerator.
     */
    public static SymmetricCrypto newSymmetricCipher(final SymmetricAlgorithm transformation, final SecretKey key) {
        return new SymmetricCrypto(transformation, key);
    }

    /**
     * Both delegate to BCrypt; check compares a plain password with a value produced by
     * hash.
     */
    public static String hashPassword(final String password) {
        // hashpw with no salt argument generates a new random salt, so hashing one password twice
        // gives different strings; verify with checkPassword rather than by comparing strings.
        return BCrypt.hashpw(password);
    }

    /**
     * True only when password, hashed with the salt and cost stored inside hashed, reproduces
     * hashed.
     */
    public static boolean checkPassword(final String password, final String hashed) {
        return BCrypt.checkpw(password, hashed);
    }

    /**
     * An MD5 digest is always 16 bytes, whatever the input length.
     */
    public static byte[] md5Bytes(final File data) {
        return new MD5().digest(data);
    }

    public static byte[] md5Bytes(final InputStream input) {
        return new MD5().digest(input);
    }

    /**
     * Fixed to UTF-8, so the result does not depend on the platform default charset.
     */
    public static byte[] md5Bytes(final String data) {
        return md5Bytes(data, "UTF-8");
    }

    public static byte[] md5Bytes(final String data, final String charset) {
        return new MD5().digest(data, charset);
    }

    public static byte[] md5Bytes(final byte[] data) {
        return new MD5().digest(data);
    }

    /**
     * The hex form doubles that to 32 characters, two per byte.
     */
    public static String md5Hex(final File data) {
        return new MD5().digestHex(data);
    }

    public static String md5Hex(final InputStream data) {
        return new MD5().digestHex(data);
    }

    public static String md5Hex(final String data) {
        return md5Hex(data, "UTF-8");
    }

    public static String md5Hex(final String data, final String charset) {
        return new MD5().digestHex(data, charset);
    }

    public static String md5Hex(final String data, final Charset dataCharset) {
        return new MD5().digestHex(data, dataCharset);
    }

    public static String md5Hex(final byte[] data) {
        return new MD5().digestHex(data);
    }

    /**
     * digestHex16 returns the 16-character short form: characters 8 to 23 of the full 32-character
     * hex digest, the same slice middleSixteen takes.
     */
    public static String md5AltHex(final File data) {
        return new MD5().digestHex16(data);
    }

    public static String md5AltHex(final InputStream data) {
        return new MD5().digestHex16(data);
    }

    public static String md5AltHex(final String data) {
        // Unlike md5Hex, this default uses CharsetUtil.defaultCharset() rather than a fixed UTF-8,
        // so non-ASCII input hashes differently between the two if that charset is not UTF-8.
        return md5AltHex(data, CharsetUtil.defaultCharset());
    }

    public static String md5AltHex(final String data, final Charset charset) {
        return new MD5().digestHex16(data, charset);
    }

    public static String md5AltHex(final byte[] data) {
        return new MD5().digestHex16(data);
    }

    /**
     * Returns the 16 characters at positions 8 to 23 of the given string.
     */
    public static String middleSixteen(String data) {
        // Throws StringIndexOutOfBoundsException when data has fewer than 24 characters; applied
        // to a 32-character MD5 hex it gives the same 16 characters as digestHex16.
        return data.substring(8, 24);
    }

    /**
     * SHA-1 output is 20 bytes, or 40 hex characters from sha1Hex.
     */
    public static byte[] sha1Bytes(final File data) {
        return new Digester(DigestAlgorithm.SHA1).digest(data);
    }

    public static byte[] sha1Bytes(final InputStream input) {
        return new Digester(DigestAlgorithm.SHA1).digest(input);
    }

    public static byte[] sha1Bytes(final String data) {
        return sha1Bytes(data, "UTF-8");
    }

    /**
     * The charset name decides how the string becomes bytes, so the same text under different
     * charsets gives different digests.
     */
    public static byte[] sha1Bytes(final String data, String charset) {
        return new Digester(DigestAlgorithm.SHA1).digest(data, charset);
    }

    public static byte[] sha1Bytes(final byte[] data) {
        return new Digester(DigestAlgorithm.SHA1).digest(data);
    }

    public static String sha1Hex(final File data) {
        return new Digester(DigestAlgorithm.SHA1).digestHex(data);
    }

    public static String sha1Hex(final InputStream data) {
        return new Digester(DigestAlgorithm.SHA1).digestHex(data);
    }

    public static String sha1Hex(final String data) {
        return sha1Hex(data, "UTF-8");
    }

    public static String sha1Hex(final String data, final String charset) {
        return new Digester(DigestAlgorithm.SHA1).digestHex(data, charset);
    }

    public static String sha1Hex(final byte[] data) {
        return new Digester(DigestAlgorithm.SHA1).digestHex(data);
    }

    /**
     * SHA-256 output is 32 bytes, or 64 hex characters.
     */
    public static byte[] sha256Bytes(final File data) {
        return new Digester(DigestAlgorithm.SHA256).digest(data);
    }

    public static byte[] sha256Bytes(final InputStream input) {
        return new Digester(DigestAlgorithm.SHA256).digest(input);
    }

    public static byte[] sha256Bytes(final String data) {
        return sha256Bytes(data, "UTF-8");
    }

    public static byte[] sha256Bytes(final String data, String charset) {
        return new Digester(DigestAlgorithm.SHA256).digest(data, charset);
    }

    public static byte[] sha256Bytes(final byte[] data) {
        return new Digester(DigestAlgorithm.SHA256).digest(data);
    }

    public static String sha256Hex(final File data) {
        return new Digester(DigestAlgorithm.SHA256).digestHex(data);
    }

    public static String sha256Hex(final InputStream data) {
        return new Digester(DigestAlgorithm.SHA256).digestHex(data);
    }

    public static String sha256Hex(final String data) {
        return sha256Hex(data, "UTF-8");
    }

    public static String sha256Hex(final String data, final String dataCharset) {
        return new Digester(DigestAlgorithm.SHA256).digestHex(data, dataCharset);
    }

    public static String sha256Hex(final byte[] data) {
        return new Digester(DigestAlgorithm.SHA256).digestHex(data);
    }

    /**
     * SHA-512 output is 64 bytes, or 128 hex characters.
     */
    public static byte[] sha512Bytes(final File data) {
        return new Digester(DigestAlgorithm.SHA512).digest(data);
    }

    public static byte[] sha512Bytes(final InputStream data) {
        return new Digester(DigestAlgorithm.SHA512).digest(data);
    }

    public static byte[] sha512Bytes(final String data) {
        return sha512Bytes(data, "UTF-8");
    }

    public static byte[] sha512Bytes(final String data, String charset) {
        return new Digester(DigestAlgorithm.SHA512).digest(data, charset);
    }

    public static byte[] sha512Bytes(final byte[] data) {
        return new Digester(DigestAlgorithm.SHA512).digest(data);
    }

    public static String sha512Hex(final File data) {
        return new Digester(DigestAlgorithm.SHA512).digestHex(data);
    }

    public static String sha512Hex(final InputStream data) {
        return new Digester(DigestAlgorithm.SHA512).digestHex(data);
    }

    public static String sha512Hex(final String data) {
        return sha512Hex(data, "UTF-8");
    }

    public static String sha512Hex(final String data, final String charset) {
        return new Digester(DigestAlgorithm.SHA512).digestHex(data, charset);
    }

    public static String sha512Hex(final byte[] data) {
        return new Digester(DigestAlgorithm.SHA512).digestHex(data);
    }

}
