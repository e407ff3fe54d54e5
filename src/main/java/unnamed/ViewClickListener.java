/*
 * Has a single method taking the clicked view, so a lambda can implement it.
 */
package unnamed;

import android.view.View;

/**
 * 视图点击回调
 */
public interface ViewClickListener {
    void onClick(View view);
}
