package unnamed;

/**
 * Hears taps on the tabs of a JDTabLayout.
 */
public interface OnTabSelectListener {
    void onTabSelected(int position);
}
