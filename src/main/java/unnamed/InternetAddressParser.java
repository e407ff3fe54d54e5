/*
 * Turns RFC 822 address strings into javax.mail InternetAddress objects, re-encoding each personal
 * name with a given charset, and MIME-encodes text. parseAllAddresses and parseAddress both go
 * through parseAddresses, which does the parsing and the charset step. Checked mail exceptions are
 * rethrown wrapped in AppRuntimeException, except in encodeText, which falls back to the input.
 */
package unnamed;

import cn.hutool.core.util.ArrayUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeUtility;

/**
 * 邮件地址的工具类
 */
public class InternetAddressParser {

    /**
     * 按多个地址字符串中解析出{@link InternetAddress}数组
     *
     * @param addressStrs 多个RFC822编码的地址字符串
     * @param charset     {@code Charset} 实例
     * @return {@link InternetAddress}数组
     */
    public static InternetAddress[] parseAllAddresses(String[] addressStrs, Charset charset) {
        // The capacity is one per input string, but one string may hold several comma-separated
        // addresses, so the list can grow past it.
        final List<InternetAddress> internetAddresses = new ArrayList<>(addressStrs.length);
        for (String addressStr : addressStrs) {
            final InternetAddress[] internetAddressArray = parseAddresses(addressStr, charset);
            // Strings that parse to no address are skipped, so the result can be shorter than the
            // input or empty.
            if (ArrayUtil.isNotEmpty(internetAddressArray)) {
                Collections.addAll(internetAddresses, internetAddressArray);
            }
        }
        // Addresses keep input order, and the addresses from one string stay together.
        return internetAddresses.toArray(new InternetAddress[0]);
    }

    /**
     * 解析地址字符串为 {@link InternetAddress}对象
     *
     * @param address 地址字符串
     * @param charset 编码
     * @return {@link InternetAddress}
     */
    public static InternetAddress parseAddress(String address, Charset charset) {
        final InternetAddress[] internetAddresses = parseAddresses(address, charset);
        // When parsing yields no address, the string goes to the InternetAddress constructor
        // instead. That result skips the charset step, and a failure there is wrapped in
        // AppRuntimeException.
        if (ArrayUtil.isEmpty(internetAddresses)) {
            // 解析地址为空
            try {
                return new InternetAddress(address);
            } catch (AddressException e) {
                throw new AppRuntimeException(e);
            }
        }
        // Only the first address is returned; any further addresses in the string are dropped.
        return internetAddresses[0];
    }

    /**
     * 解析RFC822格式的字符地址列表<br>
     * 地址中的个人名称会按指定编码重新设置
     *
     * @param addresses 标准RFC822格式的字符地址
     * @param charset   {@code Charset} 实例
     * @return {@link InternetAddress} 列表
     */
    public static InternetAddress[] parseAddresses(String addresses, Charset charset) {
        InternetAddress[] addressArray;
        try {
            // InternetAddress.parse accepts a comma-separated list and throws AddressException on
            // bad syntax, which is rethrown here unchecked.
            addressArray = InternetAddress.parse(addresses);
        } catch (AddressException e) {
            throw new AppRuntimeException(e);
        }
        if (ArrayUtil.isNotEmpty(addressArray)) {
            // A null charset becomes a null charset name, which leaves the encoding choice to
            // javax.mail.
            final String charsetStr = null == charset ? null : charset.name();
            for (InternetAddress address : addressArray) {
                try {
                    // Setting the personal name back to itself with the charset re-encodes that
                    // name.
                    address.setPersonal(address.getPersonal(), charsetStr);
                } catch (UnsupportedEncodingException e) {
                    throw new AppRuntimeException(e);
                }
            }
        }
        return addressArray;
    }

    /**
     * 使用给出的字符集编码名称编码文本，编码失败时返回原文本。
     *
     * @param address 要编码的地址
     * @param charset 编码
     * @return 编码后的地址
     */
    public static String encodeText(String address, Charset charset) {
        String encodedPhrase = address;
        try {
            // charset must be non-null because its name is read here, and the null third argument
            // lets MimeUtility choose the encoding. On an unsupported charset, the original text
            // assigned above is returned.
            encodedPhrase = MimeUtility.encodeText(address, charset.name(), null);
        } catch (UnsupportedEncodingException e) {
        }
        return encodedPhrase;
    }

}
