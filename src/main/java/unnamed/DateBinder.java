/*
 * Callback that applies a Date to a given View.
 */
package unnamed;

import android.view.View;

import java.util.Date;

public interface DateBinder {
    void bind(Date date, View view);
}
