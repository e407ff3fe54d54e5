package unnamed;

import cn.hutool.core.codec.Base64Decoder;
import cn.hutool.core.codec.Base64Encoder;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.ZipUtil;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Base64;

/**
 * Base64工具类<br>
 * 提供Base64的检测、编码和解码方法
 */
public class Base64Util {

    /**
     * Used by the encodeString, encodeUrlSafe and encodeGzipToString overloads that take no
     * charset.
     */
    public static final Charset defaultCharset = CharsetUtil.defaultCharset();

    /**
     * 检测字符串是否为Base64
     *
     * @param base64 验证内容
     * @return 是否为Base64字符串（true-是，false-否）
     */
    public static boolean isBase64(final CharSequence base64) {
        // Null or under 2 characters is false.
        if (null == base64 || base64.length() < 2) {
            return false;
        }
        byte[] rawBytes = StrUtil.bytes(base64);
        // A byte count that differs from the character count is treated as non-Base64 input.
        if (rawBytes.length != base64.length()) {
            return false;
        } else {
            return isBase64(rawBytes);
        }
    }

    /**
     * 检测是否为Base64
     *
     * @param arrayOctet 验证内容
     * @return 是否为Base64字节数组（true-是，false-否）
     */
    public static boolean isBase64(final byte[] arrayOctet) {
        // Under 3 bytes is false. So a 2-character string passes the char check above but still
        // fails here.
        if (null == arrayOctet || arrayOctet.length < 3) {
            return false;
        }
        // Once '=' appears, only '=' may follow, and whitespace after padding fails. Length is not
        // checked against a multiple of 4, so "abc" returns true.
        boolean padding = false;
        for (byte octet : arrayOctet){
            if (padding){
                // 填充符之后只允许继续出现填充符
                if ('=' != octet) {
                    return false;
                }
            } else if ('=' == octet) {
                padding = true;
            } else if (!Base64Decoder.isBase64Code(octet) && !isWhiteSpace(octet)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 编码为Base64<br>
     * 如果isMultiLine为{@code true}，则使用MIME编码（多行模式）<br>
     *
     * @param arr         数据
     * @param isMultiLine 是否使用多行模式
     * @return 编码后的bytes
     */
    public static byte[] encodeBytes(final byte[] arr, final boolean isMultiLine) {
        // Null returns null. The MIME encoder breaks lines every 76 characters with CRLF; the
        // basic encoder adds no line breaks.
        if (null == arr) {
            return null;
        } else if (isMultiLine) {
            return Base64.getMimeEncoder().encode(arr);
        } else {
            return Base64.getEncoder().encode(arr);
        }
    }

    /**
     * 是否为空白符，包括空格、制表符、回车符和换行符
     *
     * @param c 字符
     * @return 是否为空白符
     */
    public static boolean isWhiteSpace(final byte c) {
        // 32 is space, 9 tab, 13 carriage return and 10 line feed.
        return (c == 32) || (c == 9) || (c == 13) || (c == 10);
    }

    // --------------解码

    /**
     * base64解码
     *
     * @param encoded 被解码的base64字符串
     * @return 解码后的bytes
     */
    public static byte[] decode(CharSequence encoded) {
        return Base64Decoder.decode(encoded);
    }

    /**
     * 解码
     *
     * @param decode 被解码的bytes
     * @return bytes
     */
    public static byte[] decode(byte[] decode) {
        return Base64Decoder.decode(decode);
    }

    /**
     * 解码为字符串
     *
     * @param base64 被解码的Base64字符串
     * @return 字符串
     */
    public static String decodeToString(CharSequence base64) {
        return Base64Decoder.decodeStr(base64);
    }

    /**
     * 解码为字符串
     *
     * @param base64  被解码的Base64字符串
     * @param charset 字符集编码
     * @return 字符串
     */
    public static String decodeToString(CharSequence base64, String charset) {
        return decodeToString(base64, CharsetUtil.charset(charset));
    }

    /**
     * 解码为字符串
     *
     * @param base64  被解码的Base64字符串
     * @param charset 字符集编码
     * @return 字符串
     */
    public static String decodeToString(CharSequence base64, Charset charset) {
        return Base64Decoder.decodeStr(base64, charset);
    }

    /**
     * 解码为字符串
     *
     * @param base64 被解码的Base64字符串
     * @return 字符串
     */
    public static String decodeToStringUtf8(CharSequence base64) {
        return Base64Decoder.decodeStr(base64, CharsetUtil.CHARSET_UTF_8);
    }

    /**
     * 解码Base64文件并写出到文件
     *
     * @param base64 base64字符串
     * @param destFile 目标文件
     * @return 目标文件
     */
    public static File decodeToFile(CharSequence base64, File destFile) {
        // The whole input is decoded into memory before anything is written.
        return FileUtil.writeBytes(decode(base64), destFile);
    }

    /**
     * 解码Base64文件并写出到流
     *
     * @param base64 base64字符串
     * @param out 输出的流
     * @param isClose 是否关闭输出流
     */
    public static void decodeToStream(CharSequence base64, OutputStream out, boolean isClose) {
        IoUtil.write(out, isClose, decode(base64));
    }

    // --------------编码

    /**
     * base64编码，从文件中读取内容
     *
     * @param file 被编码的文件
     * @return 编码后的字符串
     */
    public static String encodeFileToString(File file) {
        return encodeToString2(FileUtil.readBytes(file));
    }

    /**
     * base64编码
     *
     * @param in 被编码的输入流
     * @return 编码后的字符串
     */
    public static String encodeStreamToString(InputStream in) {
        return encodeToString2(IoUtil.readBytes(in));
    }

    /**
     * 编码为Base64，使用默认字符集
     *
     * @param source 被编码的字符串
     * @return 编码后的字符串
     */
    public static String encodeString(CharSequence source) {
        return encodeString(source, defaultCharset);
    }

    /**
     * 编码为Base64
     *
     * @param source  被编码的字符串
     * @param charset 字符集
     * @return 编码后的字符串
     */
    public static String encodeString(CharSequence source, String charset) {
        return encodeString(source, CharsetUtil.charset(charset));
    }

    /**
     * 编码为Base64
     *
     * @param source  被编码的字符串
     * @param charset 字符集
     * @return 编码后的字符串
     */
    public static String encodeString(CharSequence source, Charset charset) {
        return encodeToString2(StrUtil.bytes(source, charset));
    }

    /**
     * base64编码
     *
     * @param arr 被编码的数据
     * @return 编码后的字符串
     */
    public static String encodeToString2(byte[] arr) {
        // Null returns null. Standard alphabet with padding, so 5 bytes give 8 characters, the
        // last being one '='.
        if (null == arr) {
            return null;
        }
        return Base64.getEncoder().encodeToString(arr);
    }

    /**
     * Gzips the data first when isDeflater is set, then encodes it with the standard alphabet,
     * broken into lines when isMultiLine is set.
     */
    public static byte[] gzipBytes(byte[] data, boolean isDeflater, boolean isMultiLine) {
        return Base64Encoder.encode(isDeflater ? ZipUtil.gzip(data) : data, isMultiLine, false);
    }

    public static String encodeGzipToString(byte[] data, boolean isDeflater, boolean isMultiLine) {
        // Converts the encoded bytes to a String with defaultCharset.
        return StrUtil.str(gzipBytes(data, isDeflater, isMultiLine), defaultCharset);
    }

    /**
     * base64编码，URL安全的
     *
     * @param file 被编码的文件
     * @return 编码后的字符串
     */
    public static String encodeFileUrlSafe(File file) {
        return encodeUrlSafeToString(FileUtil.readBytes(file));
    }

    /**
     * base64编码，URL安全的
     *
     * @param in 被编码的输入流
     * @return 编码后的字符串
     */
    public static String encodeStreamUrlSafe(InputStream in) {
        return encodeUrlSafeToString(IoUtil.readBytes(in));
    }

    /**
     * 编码为Base64，URL安全的
     *
     * @param source 被编码的字符串
     * @return 编码后的字符串
     */
    public static String encodeUrlSafe(CharSequence source) {
        return encodeUrlSafe(source, defaultCharset);
    }

    /**
     * 编码为Base64，URL安全的
     *
     * @param source  被编码的字符串
     * @param charset 字符集
     * @return 编码后的字符串
     */
    @Deprecated
    public static String encodeUrlSafe(CharSequence source, String charset) {
        return encodeUrlSafe(source, CharsetUtil.charset(charset));
    }

    /**
     * 编码为Base64，URL安全的
     *
     * @param source  被编码的字符串
     * @param charset 字符集
     * @return 编码后的字符串
     */
    public static String encodeUrlSafe(CharSequence source, Charset charset) {
        return encodeUrlSafeToString(StrUtil.bytes(source, charset));
    }

    /**
     * base64编码，URL安全的，不填充末尾的 {@code '='}
     *
     * @param arr 被编码的数据
     * @return 编码后的字符串
     */
    public static String encodeUrlSafeToString(byte[] arr) {
        // Null returns null. Uses '-' and '_' in place of '+' and '/' and drops padding, so 5
        // bytes give 7 characters.
        if (null == arr) {
            return null;
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(arr);
    }

    @Deprecated
    public static byte[] compressBytes(byte[] input, boolean compressed) {
        return Base64Encoder.encode(input, compressed);
    }

    // --------------------------------------------------- 不填充末尾 '=' 的编码

    /**
     * Base64编码，不填充末尾的 {@code '='}
     *
     * @param source  被编码的字符串
     * @param charset 字符集
     * @return 编码后的字符串
     * @see Base64.Encoder#encodeToString(byte[])
     */
    public static String encodeNoPadding(CharSequence source, String charset) {
        return encodeToStringNoPadding(StrUtil.bytes(source, charset));
    }

    /**
     * Base64编码，不填充末尾的 {@code '='}
     *
     * @param arr 被编码的数据
     * @return 编码后的字符串
     * @see Base64.Encoder#encodeToString(byte[])
     */
    public static String encodeToStringNoPadding(byte[] arr) {
        if (null == arr) {
            return null;
        }
        // Null returns null. Without padding, 1 byte gives 2 characters instead of 4.
        return Base64.getEncoder().withoutPadding().encodeToString(arr);
    }
}
