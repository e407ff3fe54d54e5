/*
 * Callbacks for a pager's page selection, scroll progress and state, plus drag start, drag end and
 * settling.
 */
package unnamed;

public interface PagerDragListener {
    void onPageSelected(int position);
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);
    void onPageDragStart();
    void onPageDragEnd();
    void onPageSettled();
}
