package unnamed;

import android.view.View;

/**
 * Told the chosen row of each of an options picker's three wheels when the picker is confirmed.
 */
public interface OptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
