package unnamed;

/**
 * 条件过滤监听对象.
 */
public interface FilterListener {

    /**
     * 事件监听接口.
     */
    void onEvent(FilterItem item);
}
