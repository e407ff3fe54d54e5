/*
 * RC4 stream cipher. setKey validates the key string and runs the key schedule into a 256-entry
 * state. crypt runs the keystream generator over a copy of that state and XORs it into the data.
 * Because each call starts from the same keyed state, one call both encrypts and decrypts. The
 * wrapper methods convert input to bytes, call crypt and encode the output, while a read-write
 * lock lets crypt calls run together and gives setKey exclusive access.
 */
package unnamed;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.CryptoException;
import cn.hutool.crypto.SecureUtil;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Rc4Cipher implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public static final int SBOX_SIZE = 256;
	public static final int MIN_KEY_LENGTH = 5;
	
	/**
	 * Keyed permutation of 0..255; crypt works only on a clone, so this array stays as setKey left
	 * it.
	 */
	public int[] state;

	public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

	public Rc4Cipher(String key) throws CryptoException {
		this.setKey(key);
	}

	public byte[] crypt(byte[] data) {
		final ReentrantReadWriteLock.ReadLock lock2 = this.lock.readLock();
		lock2.lock();
		try {
			int i = 0;
			int j = 0;
			int t = 0;
			// Cloning restarts the keystream on every call, so crypt(crypt(x)) returns x.
			final int[] s2 = this.state.clone();
			// Output has the input's length; an empty array yields an empty array.
			final byte[] dataCrypt = new byte[data.length];
			for (int k = 0; k < data.length; ++k) {
				i = (i + 1) % Rc4Cipher.SBOX_SIZE;
				j = (j + s2[i]) % Rc4Cipher.SBOX_SIZE;
				this.swap(i, j, s2);
				t = (s2[i] + s2[j]) % Rc4Cipher.SBOX_SIZE;
				dataCrypt[k] = (byte) (s2[t] ^ data[k]);
			}
			return dataCrypt;
		} finally {
			lock2.unlock();
		}
	}

	public final int[] initState(byte[] key) {
		final int[] s = new int[SBOX_SIZE];
		int j = 0;
		for (int i = 0; i < SBOX_SIZE; ++i) {
			s[i] = i;
		}
		for (int i = 0; i < SBOX_SIZE; ++i) {
			// Masking keeps j in 0..255 even though key bytes are signed; for example, j=0, s[i]=0
			// and a key byte of -1 give 255.
			j = (j + s[i] + key[i % key.length]) & 0xff;
			j %= Rc4Cipher.SBOX_SIZE;
			this.swap(i, j, s);
		}
		return s;
	}

	public void setKey(String key) throws CryptoException {
		final int len = key.length();
		// Length is counted in chars, accepting 5 to 255. The check runs before the lock is taken,
		// so a rejected key leaves the current state in place.
		if (len < MIN_KEY_LENGTH || len >= SBOX_SIZE) {
			throw new CryptoException("Key length has to be between {} and {}", new Object[]{MIN_KEY_LENGTH, SBOX_SIZE - 1});
		}
		final ReentrantReadWriteLock.WriteLock lock = this.lock.writeLock();
		lock.lock();
		try {
			this.state = this.initState(StrUtil.bytes(key));
		} finally {
			lock.unlock();
		}
	}

	public final void swap(int i, int j, int[] s2) {
		int t = s2[i];
		s2[i] = s2[j];
		s2[j] = t;
	}

	public String encryptText(String text) {
		// Decodes the text with SecureUtil.decode before crypting, then renders the output bytes
		// as UTF-8 text.
		return this.encryptToString(SecureUtil.decode(text));
	}

	public String encryptTextWithCharset(String text, Charset charset) {
		return this.encryptToStringWithCharset(SecureUtil.decode(text), charset);
	}

	public String encryptToString(byte[] data) throws CryptoException {
		return this.encryptToStringWithCharset(data, CharsetUtil.CHARSET_UTF_8);
	}

	public String encryptToStringWithCharset(byte[] data, Charset charset) throws CryptoException {
		return StrUtil.str(this.crypt(data), charset);
	}
	
	public byte[] cryptToBytes(String data) throws CryptoException {
		return this.cryptToBytesWithCharset(data, CharsetUtil.CHARSET_UTF_8);
	}

	public byte[] cryptToBytesWithCharset(String data, Charset charset) throws CryptoException {
		return this.crypt(StrUtil.bytes(data, charset));
	}

	public String cryptToHex(String data) {
		return Base64Util.encodeToString2(this.cryptToBytes(data));
	}

	public String cryptToHexWithCharset(String data, Charset charset) {
		return Base64Util.encodeToString2(this.cryptToBytesWithCharset(data, charset));
	}

	public String cryptToHex(byte[] data) {
		return Base64Util.encodeToString2(this.crypt(data));
	}

	public String cryptToBase64(String data) {
		// Base64 keeps arbitrary output bytes intact, whereas the string-returning methods decode
		// them in a charset.
		return Base64.encode(this.cryptToBytes(data));
	}

	public String cryptToBase64WithCharset(String data, Charset charset) {
		return Base64.encode(this.cryptToBytesWithCharset(data, charset));
	}

	public String cryptToBase64(byte[] data) {
		return Base64.encode(this.crypt(data));
	}
}
