/*
 * Inflates a banner page and loads one picture into it with Glide as a bitmap. Once the bitmap
 * arrives, the plain image is replaced by a rounded-corner drawable. The picture string picks the
 * source: if it contains "http" it is loaded as given, otherwise it is prefixed with
 * ApiEndpoints.getBaseUrl().
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.account.sell.R;
import com.account.sell.mine.bean.HomeInfoBean;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Binds one banner entry into bannerImage; createView must run first, since UpdateUI draws into
 * the view it looked up.
 */
public class BannerViewHolder implements Holder<HomeInfoBean.DataBean.BannerBean> {
    /**
     * Null until createView runs; UpdateUI and both Glide targets read it, so each load draws into
     * the view from the most recent createView.
     */
    public ImageView bannerImage;

    @Override
    public View createView(Context context) {
        // With a null parent the layout's root gets no container to resolve its layout params
        // against, so the banner library sizes the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_layout, null);
        bannerImage = view.findViewById(R.id.banner_img);
        return view;
    }

    @Override
    public void UpdateUI(final Context context, int position, HomeInfoBean.DataBean.BannerBean data) {
        if(data.getPic().contains("http")){
            Glide.with(context)
                    .asBitmap()
                    .load(data.getPic())
                    .into(new BitmapImageViewTarget(bannerImage) {
                        @Override
                        public void setResource(Bitmap resource) {
                            // The superclass first shows the raw bitmap; the lines after it swap
                            // in the rounded copy made from the same bitmap.
                            super.setResource(resource);
                            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(),resource);
                            // The radius is in pixels, so the visible rounding shrinks as the
                            // device density grows.
                            roundedBitmapDrawable.setCornerRadius(20);
                            bannerImage.setImageDrawable(roundedBitmapDrawable);
                        }
                    });
        }else {
            // 相对路径时拼接接口地址
            Glide.with(context)
                    .asBitmap()
                    .load(ApiEndpoints.getBaseUrl()+ data.getPic())
                    .into(new BitmapImageViewTarget(bannerImage) {
                        // Same target as the absolute-URL branch; only the loaded address differs.
                        @Override
                        public void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(),resource);
                            roundedBitmapDrawable.setCornerRadius(20);
                            bannerImage.setImageDrawable(roundedBitmapDrawable);
                        }
                    });
        }
    }
}
