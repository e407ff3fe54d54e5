/*
 * Signs parameter maps. MapUtil.sortJoin first joins the entries into one string, optionally
 * sorted, wrapped in a prefix and suffix, and without the ignored keys. That string is then hashed
 * by a Digester or encrypted by a SymmetricCrypto, and either result is returned as hex. The
 * create overloads only construct Hutool Sign objects for asymmetric signing.
 */
package unnamed;

import cn.hutool.core.map.MapUtil;
import cn.hutool.crypto.asymmetric.Sign;
import cn.hutool.crypto.asymmetric.SignAlgorithm;
import cn.hutool.crypto.digest.DigestAlgorithm;
import cn.hutool.crypto.digest.Digester;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import java.util.Map;

/**
 * 签名工具类
 * <p>
 * 根据需要选用sign、signWithAffix和signSpec
 */
public class SignatureUtils {

    /**
     * 创建签名
     */
    public static Sign create(SignAlgorithm algorithm) {
        return new Sign(algorithm);
    }

    /**
     * 创建签名
     */
    public static Sign create(SignAlgorithm algorithm, String security, String iv) {
        return new Sign(algorithm, security, iv);
    }

    public static Sign create(SignAlgorithm algorithm, byte[] security, byte[] iv) {
        return new Sign(algorithm, security, iv);
    }

    /**
     * 生成参数签名, 可自定义前后缀
     */
    public static String signWithAffix(DigestAlgorithm algorithm, Map<?, ?> map
            , String prefix, String suffix, boolean sort, String... ignoreKeys) {
        // Both sides must use the same prefix, suffix, sort flag and ignored keys, or the joined
        // strings and so the signatures differ.
        final String query = MapUtil.sortJoin(map, prefix, suffix, sort, ignoreKeys);
        return new Digester(algorithm).digestHex(query);
    }

    /**
     * 生成参数签名
     */
    public static String sign(DigestAlgorithm algorithm, Map<?, ?> map, String... ignoreKeys) {
        // Uses no affixes and always sorts, so entry order in the map does not matter.
        return signWithAffix(algorithm, map, "", "", true, ignoreKeys);
    }

    /**
     * 生成参数签名, 可自定义前后缀
     */
    public static String signWithAffixSpec(SymmetricCrypto signatureSpec, Map<?, ?> map, String prefix
            , String suffix, boolean sort, String... ignoreKeys) {
        final String query = MapUtil.sortJoin(map, prefix, suffix, sort, ignoreKeys);
        // The hex output depends on the key and mode configured in signatureSpec.
        return signatureSpec.encryptHex(query);
    }

    /**
     * 生成参数签名
     */
    public static String signSpec(SymmetricCrypto signatureSpec, Map<?, ?> map, String... ignoreKeys) {
        return signWithAffixSpec(signatureSpec, map, "", "", true, ignoreKeys);
    }

    /**
     * 生成参数签名
     */
    public static String md5(Map<?, ?> map, String... ignoreKeys) {
        // The md5, sha1 and sha256 helpers are sign with a fixed digest algorithm.
        return sign(DigestAlgorithm.MD5, map, ignoreKeys);
    }

    public static String sha1(Map<?, ?> map, String... ignoreKeys) {
        return sign(DigestAlgorithm.SHA1, map, ignoreKeys);
    }

    public static String sha256(Map<?, ?> map, String... ignoreKeys) {
        return sign(DigestAlgorithm.SHA256, map, ignoreKeys);
    }
}
