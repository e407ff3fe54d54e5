/*
 * Mutable holder pairing an ImageView with its title and its integer width and height; the fields
 * are public and have getters but no setters.
 */
package unnamed;

import android.widget.ImageView;

/**
 * 图像信息：
 * Title：标题
 * Width：宽度
 * Height：高度
 */
public class ImageInfo {
    public int width;
    public int height;
    public String title;
    public ImageView imageView;

    public int getHeight() {
        return height;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getWidth() {
        return width;
    }

    public String getTitle() {
        return title;
    }
}
