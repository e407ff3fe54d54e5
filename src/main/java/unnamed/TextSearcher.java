/*
 * Hutool TextFinder that locates searchText inside the finder's text, optionally ignoring case.
 * start returns the index of the next match, searching forward or backward depending on the
 * negative flag, or -1 if none. end turns a match index into its exclusive end.
 */
package unnamed;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.text.finder.TextFinder;
import cn.hutool.core.util.StrUtil;

/**
 * 字符串搜索
 *
 */
public class TextSearcher extends TextFinder {
    private static final long serialVersionUID = 1L;

    /**
     * 查找的文本
     */
    public final CharSequence searchText;
    /**
     * 是否忽略大小写
     */
    public final boolean ignoreCase;

    /**
     * 构造
     *
     * @param searchText 要查找的文本
     * @param ignoreCase 是否忽略大小写
     */
    public TextSearcher(CharSequence searchText, boolean ignoreCase) {
        // Rejects null or empty search text, so searchTextLength in start is at least 1.
        Assert.notEmpty(searchText);
        this.searchText = searchText;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public int start(int start) {
        Assert.notNull(text, "Text to find must be not null!");
        final int searchTextLength = searchText.length();

        // A negative start is clamped to 0 before either direction begins.
        if (start < 0) {
            start = 0;
        }

        int end = getValidEndIndex();
        int result;
        if (negative) {
            // 从后向前查找
            for (result = start; result > end; result--) {
                if (StrUtil.isSubEquals(text, result, this.searchText, 0, searchTextLength, ignoreCase)) {
                    return result;
                }
            }
        } else {
            // The forward scan stops where too little text remains for a full match. With end 10
            // and length 3, end becomes 8, so the last index tried is 7, which covers characters 7
            // to 9.
            end = end - searchTextLength + 1;
            for (result = start; result < end; result++) {
                if (StrUtil.isSubEquals(text, result, this.searchText, 0, searchTextLength, ignoreCase)) {
                    return result;
                }
            }
        }

        return -1;
    }

    @Override
    public int end(int startIndex) {
        // A negative index, such as -1 from a failed start, stays -1; otherwise, e.g. index 4 with
        // length 3 gives 7.
        if (startIndex < 0) {
            return -1;
        }
        return startIndex + searchText.length();
    }
}
