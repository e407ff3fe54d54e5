package unnamed;

import android.view.View;

import java.util.Date;

/**
 * Told the chosen time when a time picker is confirmed.
 */
public interface TimeSelectListener {
    void onTimeSelect(Date date, View v);
}
