/*
 * Probabilistic set membership over a BitSet. Each string is hashed by up to eight fixed HashUtil
 * functions, and each hash is reduced to a bit index. add sets those bits and contains requires
 * every one of them. add checks contains first, and addFromFile feeds each line of a file through
 * add. falsePositiveRate estimates the error rate from the configured sizes, not from the bits
 * actually set.
 */
package unnamed;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.HashUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.BitSet;

public class BloomFilter implements cn.hutool.bloomfilter.BloomFilter {
	private static final long serialVersionUID = 1L;
	
	public final BitSet bits;
	/**
	 * Number of bits, expectedSize times hashCount; for example, 1000 and 4 give 4000.
	 */
	public final int bitSize;
	public final int hashCount;
	/**
	 * Planned insertion count read only by falsePositiveRate; add never changes it.
	 */
	public final int insertions;
	
	public BloomFilter(int expectedSize, int insertions, int hashCount) {
		this.hashCount = hashCount;
		this.bitSize = (int) Math.ceil(expectedSize * hashCount);
		this.insertions = insertions;
		this.bits = new BitSet(bitSize);
	}

	@Override
	public boolean contains(String value) {
		int hashes[] = computeHashes(value, hashCount);
		int len = hashes.length;
		for (int i = 0; i < len; i++) {
			// The remainder keeps the sign of the hash, so abs maps it into 0..bitSize-1; a hash
			// of -7 with 10 bits gives index 7.
			int index = (int) Math.abs(hashes[i] % bitSize);
			if (!bits.get(index)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean add(String value) {
		// Returns false whenever all bits are already set. A false positive also sets them all, so
		// a value never seen before can be reported as not added.
		if (contains(value)) {
			return false;
		}
		int hashes[] = computeHashes(value, hashCount);
		int len = hashes.length;
		for (int i = 0; i < len; i++) {
			int index = Math.abs(hashes[i] % bitSize);
					bits.set(index, true);
		}
		return true;
	}
	public static int[] computeHashes(String value, int hashCount) {
		int[] result = new int[hashCount];
		for(int i = 0; i < result.length; i++) {
			result[i] = hashAt(value, i);
		}
		return result;
	}

	public static int hashAt(String value, int index) {
		switch (index) {
		case 0:
			return HashUtil.rsHash(value);
		case 1:
			return HashUtil.jsHash(value);
		case 2:
			return HashUtil.elfHash(value);
		case 3:
			return HashUtil.bkdrHash(value);
		case 4:
			return HashUtil.apHash(value);
		case 5:
			return HashUtil.djbHash(value);
		case 6:
			return HashUtil.sdbmHash(value);
		case 7:
			return HashUtil.pjwHash(value);
		// Any index from 8 upward yields 0, so each such hash lands on bit 0.
		default:
			return 0;
		}
	}

	public double falsePositiveRate() {
		// Estimate (1 - e^(-k*n/m))^k; with k=4, n=1000 and m=4000 it gives about 0.16.
		return Math.pow(1 - Math.exp(-((double) hashCount * (double) insertions) / bitSize), hashCount);
	}
	
	/**
	 * 从文件中逐行读取并加入过滤器
	 * @param filePath 文件路径
	 * @param charsetName 字符集
	 * @throws IOException IOException
	 * @deprecated 请使用{@link #addFromFile(String, Charset)}
	 */
	@Deprecated
	public void addFromFile(String filePath, String charsetName) throws IOException {
		addFromFile(filePath, CharsetUtil.charset(charsetName));
	}
	
	/**
	 * 从文件中逐行读取并加入过滤器
	 * @param filePath 文件路径
	 * @param charset 字符集
	 * @throws IOException IOException
	 */
	public void addFromFile(String filePath, Charset charset) throws IOException {
		BufferedReader reader = FileUtil.getReader(filePath, charset);
		try {
			String line;
			// Each line is added as read, with no trimming, and the finally block closes the
			// reader even if reading fails.
			while((line = reader.readLine()) != null) {
				add(line);
			}
		} finally {
			IoUtil.close(reader);
		}
	}
}
