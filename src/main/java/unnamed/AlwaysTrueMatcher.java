package unnamed;

/**
 * Matches every index, null included, and maps each index to itself.
 */
public class AlwaysTrueMatcher implements IndexMatcher {

    public static AlwaysTrueMatcher ALWAYS_TRUE = new AlwaysTrueMatcher();

    /**
     * Matches every index.
     *
     * @return true
     */
    @Override
    public boolean matches(Integer index) {
        return true;
    }

    @Override
    public int mapIndex(int index) {
        return index;
    }

    @Override
    public String toString() {
        return StringUtil.format("[Matcher]: always true.");
    }
}
