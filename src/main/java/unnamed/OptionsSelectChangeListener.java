package unnamed;

/**
 * Told the rows each time an options picker's wheels settle on new ones.
 */
public interface OptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
