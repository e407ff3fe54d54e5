package unnamed;

/**
 * The result delivered is itself an OnResultListener, not a data value.
 */
public interface OnResultListener {

    /**
     * 结果数据.
     *
     * @param listener 监听对象
     */
    void onResult(OnResultListener listener);
}
