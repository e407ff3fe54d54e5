package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.account.sell.utils.ImageViewRoundOval;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * A banner page showing one image address. An address without "http" is taken as a path on the
 * API host unless setNetworkImage(true) says every address is complete.
 */
public class BannerViewHolderCreator implements Holder<String> {
    public ImageView imageView;
    public boolean enabled = true;
    public boolean networkImage;
    public boolean roundCorner;

    /** Whether the page views take taps. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setNetworkImage(boolean networkImage) {
        this.networkImage = networkImage;
    }

    /** Whether the image is drawn with rounded corners (radius 20px). */
    public void setRoundCorner(boolean roundCorner) {
        this.roundCorner = roundCorner;
    }

    @Override
    public View createView(Context context) {
        if (roundCorner) {
            ImageViewRoundOval roundView = new ImageViewRoundOval(context);
            roundView.setType(ImageViewRoundOval.TYPE_ROUND);
            roundView.setRoundRadius(20);
            imageView = roundView;
        } else {
            imageView = new ImageView(context);
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setEnabled(enabled);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        String url = data == null || networkImage || data.contains("http") ? data : ApiEndpoints.mapiBaseUrl() + data;
        Glide.with(context).load(url).into(imageView);
    }
}
