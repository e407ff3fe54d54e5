/*
 * Finds positions a fixed number of characters apart instead of searching the text: each start is
 * the previous end moved by length, forward or, when negative, backward.
 */
package unnamed;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.text.finder.TextFinder;

/**
 * 固定步长的查找，查找下一个索引值为固定值
 */
public class FixedStepFinder extends TextFinder {
	private static final long serialVersionUID = 1L;

	public final int length;

	/**
	 * 构造
	 * @param length 步长（下一跳）
	 */
	public FixedStepFinder(int length) {
		Assert.isTrue(length > 0, "Length must be great than 0");
		this.length = length;
	}

	@Override
	public int start(int lastEnd) {
		Assert.notNull(text, "Text to find must be not null!");
		// Example with length 3: forward, lastEnd 4 gives 7, returned only if 7 is below limit;
		// backward, 4 gives 1, returned only if 1 is above limit; otherwise -1.
		final int limit = getValidEndIndex();
		if (this.negative) {
			// 反向
			final int i = lastEnd - length;
			if (i > limit) {
				return i;
			}
		} else {
			// 正向
			final int i = lastEnd + this.length;
			if (i < limit) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Start and end coincide, so each found position has zero width.
	 */
	@Override
	public int end(int index) {
		// 固定下一个索引位置，不需要考虑之前的index的影响
		return index;
	}
}
