package unnamed;

import android.graphics.RectF;

/**
 * 矩阵发生变化时的回调
 */
public interface MatrixChangeListener {
    /**
     * 当矩阵发生变化时的CallBack
     *
     * @param rect
     */
    void onMatrixChanged(RectF rect);
}
