package unnamed;

import java.util.Date;

/**
 * Told the time each time a time picker's wheels settle on a new one.
 */
public interface TimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
