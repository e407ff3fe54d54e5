package unnamed;

import java.nio.charset.Charset;
import java.security.Key;

/**
 * MAC signer whose charset governs both signing and verifying; signer and verifier must agree on
 * it.
 */
public class MessageSigner implements TokenSigner {
    public Charset charset = CharsetConstants.DEFAULT_CHARSET;

    public final MacDigester engine;

    public MessageSigner(String algorithm, byte key[]) {
        engine = new MacDigester(algorithm, key);
    }

    public MessageSigner(String algorithm, Key key) {
        engine = new MacDigester(algorithm, key);
    }

    @Override
    public String getAlgorithm() {
        return engine.getAlgorithm();
    }

    @Override
    public String sign(String ctxAlgo, String data) {
        // The MAC covers "ctxAlgo.data", so changing either part changes the signature.
        return engine.digestBase64(StringUtil.format("{}.{}", ctxAlgo, data), charset, true);
    }

    @Override
    public boolean verify(String ctxAlgo, String data, String sig) {
        // Recomputes the signature and compares its bytes with sig.
        return engine.verify(StringUtil.bytes(sign(ctxAlgo, data), charset),
                StringUtil.bytes(sig, charset));
    }

    public MessageSigner charset(Charset charset) {
        this.charset = charset;
        return this;
    }

}
