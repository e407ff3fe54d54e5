package unnamed;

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
    public static Signer create(SignatureAlgorithm algorithm) {
        return new Signer(algorithm);
    }

    /**
     * 创建签名
     */
    public static Signer create(SignatureAlgorithm algorithm, String security, String iv) {
        return new Signer(algorithm, security, iv);
    }

    public static Signer create(SignatureAlgorithm algorithm, byte[] security, byte[] iv) {
        return new Signer(algorithm, security, iv);
    }

    /**
     * 生成参数签名, 可自定义前后缀
     */
    public static String signWithAffix(DigestAlgorithm algorithm, Map<?, ?> map
            , String prefix, String suffix, boolean sort, String... ignoreKeys) {
        // The signature is the digest of this query string. Signer and verifier must agree on
        // prefix, suffix, sort order and ignored keys, or the digests will differ.
        final String query = MapUtils.buildQuery(map, prefix, suffix, sort, ignoreKeys);
        return new MessageDigester(algorithm).digest(query);
    }

    /**
     * 生成参数签名
     */
    public static String sign(DigestAlgorithm algorithm, Map<?, ?> map, String... ignoreKeys) {
        // Plain form: no prefix or suffix, and keys always sorted.
        return signWithAffix(algorithm, map, "", "", true, ignoreKeys);
    }

    /**
     * 生成参数签名, 可自定义前后缀
     */
    public static String signWithAffixSpec(SignatureSpec signatureSpec, Map<?, ?> map, String prefix
            , String suffix, boolean sort, String... ignoreKeys) {
        final String query = MapUtils.buildQuery(map, prefix, suffix, sort, ignoreKeys);
        // Builds the same query as signWithAffix, but signs it with the spec instead of a digest.
        return signatureSpec.sign(query);
    }

    /**
     * 生成参数签名
     */
    public static String signSpec(SignatureSpec signatureSpec, Map<?, ?> map, String... ignoreKeys) {
        // Plain form: no affixes, and keys sorted.
        return signWithAffixSpec(signatureSpec, map, "", "", true, ignoreKeys);
    }

    /**
     * 生成参数签名
     */
    public static String md5(Map<?, ?> map, String... ignoreKeys) {
        // Shortcut for sign with MD5; sha1 and sha256 below follow the same pattern.
        return sign(DigestAlgorithm.MD5, map, ignoreKeys);
    }

    public static String sha1(Map<?, ?> map, String... ignoreKeys) {
        return sign(DigestAlgorithm.SHA1, map, ignoreKeys);
    }

    public static String sha256(Map<?, ?> map, String... ignoreKeys) {
        return sign(DigestAlgorithm.SHA256, map, ignoreKeys);
    }
}
