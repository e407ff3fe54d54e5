/*
 * Builds a hutool SymmetricCrypto for ChaCha20 from raw key bytes and an IV; createIvSpec wraps
 * the IV in a parameter spec and asks RandomUtils for 12 bytes when none is given.
 */
package unnamed;

import cn.hutool.crypto.KeyUtil;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import javax.crypto.spec.IvParameterSpec;

public class ChaCha20ParameterSpec extends SymmetricCrypto
{
    public final static String ALGORITHM_NAME = "ChaCha20";
    private static final long serialVersionUID = 1L;

    public ChaCha20ParameterSpec(byte[] key, byte[] iv)
    {
        super(ALGORITHM_NAME, KeyUtil.generateKey(ALGORITHM_NAME, key), createIvSpec(iv));
    }

    public static IvParameterSpec createIvSpec(byte[] iv)
    {
        if (iv == null) iv = RandomUtils.randomBytes(12);
        return new IvParameterSpec(iv);
    }
}
