/*
 * Orders strings with null first and compares non-null strings as Hutool versions. INSTANCE is one
 * shared comparator that callers can reuse.
 */
package unnamed;

import cn.hutool.core.comparator.CompareUtil;
import cn.hutool.core.lang.Version;
import cn.hutool.core.util.ObjectUtil;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 空安全排序比较器
 */
public class NullSafeStringComparator implements Comparator<String>, Serializable {
    private static final long serialVersionUID = 8083701245147495562L;
    public static final NullSafeStringComparator INSTANCE = new NullSafeStringComparator();

    /**
     * 比较两个字符串，null 排在前面
     */
    @Override
    public int compare(String left, String right) {
        // Equal strings, including two nulls, return 0 here. Past this point the two sides differ.
        if (ObjectUtil.equals(left, right))
            return 0;
        if (left == null && right == null)
            return 0;
        else if (left == null)
            return -1;
        else if (right == null)
            return 1;

        // Non-null strings are ordered as versions, not by their raw characters.
        Version leftKey = Version.of(left);
        Version rightKey = Version.of(right);
        return CompareUtil.compare(leftKey, rightKey);
    }

}
