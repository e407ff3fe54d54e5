/*
 * A cron field matcher that accepts every value: match always returns true, and nextAfter returns
 * its argument because that value itself already matches.
 */
package unnamed;

import cn.hutool.core.util.StrUtil;
import cn.hutool.cron.pattern.matcher.PartMatcher;

public class AlwaysTrueMatcher implements PartMatcher {

    public static AlwaysTrueMatcher ALWAYS_TRUE = new AlwaysTrueMatcher();

    /**
     * Matches every index.
     *
     * @return true
     */
    @Override
    public boolean match(Integer index) {
        return true;
    }

    @Override
    public int nextAfter(int index) {
        return index;
    }

    @Override
    public String toString() {
        return StrUtil.format("[Matcher]: always true.");
    }
}
