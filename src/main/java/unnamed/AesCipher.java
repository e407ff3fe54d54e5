package unnamed;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.KeyUtil;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SymmetricAlgorithm;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * AES cipher whose transformation string is built from a mode name and a padding name.
 */
public class AesCipher extends SymmetricCrypto {
  private static final long serialVersionUID = 1L;

  public AesCipher() {
    super(SymmetricAlgorithm.AES);
  }

  /**
   * @param key 密钥
   */
  public AesCipher(byte[] key) {
    super(SymmetricAlgorithm.AES, key);
  }

  /**
   * @param key 密钥
   */
  public AesCipher(SecretKey key) {
    super(SymmetricAlgorithm.AES, key);
  }

  /**
   * @param mode {@link CipherMode}
   * @param padding {@link Padding}
   */
  public AesCipher(CipherMode mode, Padding padding) {
    // The enum constant names are used verbatim in the transformation, so they must match the
    // names the cipher provider expects.
    this(mode.name(), padding.name());
  }

  /**
   * @param mode {@link CipherMode}
   * @param padding {@link Padding}
   * @param key 密钥
   */
  public AesCipher(CipherMode mode, Padding padding, byte[] key) {
    this(mode, padding, key, null);
  }

  /**
   * @param mode {@link CipherMode}
   * @param padding {@link Padding}
   * @param key 密钥
   */
  public AesCipher(CipherMode mode, Padding padding, byte[] key, byte[] iv) {
    this(mode.name(), padding.name(), key, iv);
  }

  /**
   * @param mode {@link CipherMode}
   * @param padding {@link Padding}
   * @param key 密钥
   */
  public AesCipher(CipherMode mode, Padding padding, SecretKey key) {
    // The cast picks the AlgorithmParameterSpec overload. A bare null would also match the byte[]
    // iv overload.
    this(mode, padding, key, (AlgorithmParameterSpec) null);
  }

  /**
   * @param mode {@link CipherMode}
   * @param padding {@link Padding}
   * @param key 密钥
   */
  public AesCipher(CipherMode mode, Padding padding, SecretKey key, byte[] iv) {
    // A null or empty iv means no parameter spec at all, not a zero-length IvParameterSpec.
    this(mode, padding, key, ArrayUtil.isEmpty(iv) ? null : (new IvParameterSpec(iv)));
  }

  /**
   * 构造
   *
   * @param mode {@link CipherMode}
   * @param padding {@link Padding}
   * @param key 密钥
   * @param params {@link AlgorithmParameterSpec}
   */
  public AesCipher(CipherMode mode, Padding padding, SecretKey key, AlgorithmParameterSpec params) {
    this(mode.name(), padding.name(), key, params);
  }

  /**
   * 构造
   *
   * @param mode 模式 {@link CipherMode}
   * @param padding 补码方式 {@link Padding}
   */
  public AesCipher(String mode, String padding) {
    // The cast selects the byte[] key overload. A bare null would also match the SecretKey
    // overload.
    this(mode, padding, (byte[]) null);
  }

  /**
   * 构造
   *
   * @param mode 模式
   * @param padding 补码方式
   * @param key 密钥
   */
  public AesCipher(String mode, String padding, byte[] key) {
    this(mode, padding, key, null);
  }

  /**
   * 构造
   *
   * @param mode 模式
   * @param padding 补码方式
   * @param key 密钥
   */
  public AesCipher(String mode, String padding, byte[] key, byte[] iv) {
    // Raw key bytes are turned into an AES SecretKey first. As above, an empty or null iv gives
    // null parameters.
    this(mode, padding, KeyUtil.generateKey(SymmetricAlgorithm.AES.getValue(), key),
        ArrayUtil.isEmpty(iv) ? null : (new IvParameterSpec(iv)));
  }

  /**
   * 构造
   *
   * @param mode 模式
   * @param padding 补码方式
   * @param key 密钥
   */
  public AesCipher(String mode, String padding, SecretKey key) {
    this(mode, padding, key, null);
  }

  /**
   * 构造
   *
   * @param mode 模式 {@link CipherMode}
   * @param padding 补码方式{@link Padding}
   * @param key 密钥
   * @param params {@link AlgorithmParameterSpec}
   */
  public AesCipher(String mode, String padding, SecretKey key, AlgorithmParameterSpec params) {
    // For example, mode "CBC" and padding "PKCS5Padding" give "AES/CBC/PKCS5Padding".
    super(StrUtil.format("AES/{}/{}", mode, padding), key, params);
  }
}
