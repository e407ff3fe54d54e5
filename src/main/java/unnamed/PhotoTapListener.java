/*
 * Callback receiving the tapped ImageView and the tap's x and y as floats.
 */
package unnamed;

import android.widget.ImageView;

public interface PhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
