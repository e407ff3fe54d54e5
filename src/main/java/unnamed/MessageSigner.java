/*
 * JWTSigner backed by a Hutool HMac: sign joins its two arguments with a dot, encodes the result
 * in the current charset and returns a URL-safe Base64 digest, and verify recomputes that digest
 * and compares it with the supplied signature.
 */
package unnamed;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.digest.HMac;
import cn.hutool.jwt.signers.JWTSigner;

import java.nio.charset.Charset;
import java.security.Key;

public class MessageSigner implements JWTSigner {
    public Charset charset = CharsetUtil.CHARSET_UTF_8;

    public final HMac engine;

    public MessageSigner(String algorithm, byte key[]) {
        engine = new HMac(algorithm, key);
    }

    public MessageSigner(String algorithm, Key key) {
        engine = new HMac(algorithm, key);
    }

    @Override
    public String getAlgorithm() {
        return engine.getAlgorithm();
    }

    @Override
    public String sign(String ctxAlgo, String data) {
        return engine.digestBase64(StrUtil.format("{}.{}", ctxAlgo, data), charset, true);
    }

    @Override
    public boolean verify(String ctxAlgo, String data, String sig) {
        return engine.verify(StrUtil.bytes(sign(ctxAlgo, data), charset),
                StrUtil.bytes(sig, charset));
    }

    /**
     * Affects signing and verification alike, so both sides must use the same charset; returns
     * this for chaining.
     */
    public MessageSigner charset(Charset charset) {
        this.charset = charset;
        return this;
    }

}
