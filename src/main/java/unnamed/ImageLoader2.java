package unnamed;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader2 {
    /**
     * 清空内存缓存
     *
     * @param context
     */
    void clearMemoryCache(Context context);

    /**
     * 清空磁盘缓存
     */
    void clearDiskCache(Context ctx);

    /**
     * 加载一个指定尺寸的图片
     *
     * @param context
     * @param imageView 将被加载的图像
     * @param url       图片的url
     * @param width     目标图像的宽度。
     * @param height    目标图像的高度。
     */
    void loadResizedImage(Context context, ImageView imageView, String url, int width, int height);

    /**
     * The URL comes before the ImageView here, unlike loadResizedImage.
     */
    void loadAvatarImage(Context ctx, String avatarUrl, ImageView avatarIv);

    void loadGridImage(Context ctx, String imagePath, ImageView imageView);

    /**
     * resId is a String here, not an int resource id.
     */
    void loadImage(Context ctx, String resId, ImageView imageView);
}
