package unnamed;

import android.view.View;

/**
 * An impression of a view, with the hash of the image it shows.
 */
public class ViewEvent {
    public View view;
    public String hash;
}
