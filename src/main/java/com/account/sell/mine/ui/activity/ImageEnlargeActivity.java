/*
 * Shows a full-screen, swipeable gallery of the images passed in the launching Intent, with a page
 * counter and optional saving to the device. initData calls setupViewPager. That method reads the
 * "images", "pos" and "isToDownload" extras, attaches the pager adapter and keeps the counter in
 * step with the selected page. The adapter builds one zoomable PhotoView per page and loads it
 * with Glide. Each loaded Drawable is stored in bitmapCache under its page index, which is the
 * shared state read by both the long-press handler and the download button. bindViews must run
 * before setupViewPager, because setupViewPager uses the views it finds.
 */
package com.account.sell.mine.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.account.sell.R;
import com.account.sell.mine.ui.view.ViewPagerFixed;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.jess.arms.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApkFileHelper;
import unnamed.BitmapSaver;
import unnamed.ToastUtils3;

public class ImageEnlargeActivity extends BaseActivity {

    /**
     * Elements may be String, File or Integer values; a page whose element is any other type gets
     * no image.
     */
    public ArrayList<?> images = new ArrayList<>();
    public int position;
    /**
     * Set from the "isToDownload" extra; it enables long-press saving and the download icon.
     */
    public boolean toDownload = false;

    public ViewPagerFixed viewPager;
    public TextView numberText;
    public ImageView downloadView;

    /**
     * Keyed by page index and filled only when Glide delivers that page's image, so a page has no
     * entry until it has loaded. destroyItem does not remove entries, so a page that has been
     * swiped away can still be saved.
     */
    public Map<Integer, Drawable> bitmapCache = new HashMap<>();

    public PagerAdapter adapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages.
            return null != images ? images.size() : 0;
        }


        @Override
        public Object instantiateItem(ViewGroup group, int index) {

            PhotoView photoView = new PhotoView(ImageEnlargeActivity.this);

            // The three branches differ only in the type test; an element of another type leaves
            // the PhotoView empty, though it still closes the gallery on tap.
            if(images.get(index) instanceof String) {
                Glide.with(ImageEnlargeActivity.this).load(images.get(index)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The drawable is cached at delivery rather than at request time, so
                        // saving a page works only after its image has arrived.
                        bitmapCache.put(index, resource);
                        photoView.setImageDrawable(resource);
                    }
                });
            } else if(images.get(index) instanceof File) {
                Glide.with(ImageEnlargeActivity.this).load(images.get(index)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        bitmapCache.put(index, resource);
                        photoView.setImageDrawable(resource);
                    }
                });
            } else if(images.get(index) instanceof Integer) {
                Glide.with(ImageEnlargeActivity.this).load(images.get(index)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        bitmapCache.put(index, resource);
                        photoView.setImageDrawable(resource);
                    }
                });
            }

            group.addView(photoView);

            // A single tap anywhere on the image closes the gallery.
            photoView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            photoView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // Both conditions must hold: the caller enabled saving, and this page's
                    // drawable has loaded. Otherwise the long press does nothing.
                    if(toDownload && bitmapCache.get(index) != null) {
                        saveImage(toBitmap(bitmapCache.get(index)));
                    }
                    return false;
                }
            });

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is removed; its cached drawable stays in bitmapCache.
            container.removeView((View) object);
        }
    };

    /**
     * A BitmapDrawable returns its bitmap; any other type is drawn onto a new bitmap. Null
     * throws NullPointerException.
     */
    public static final Bitmap toBitmap(Drawable d) {
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        // Intrinsic sizes are -1 for drawables that have none, and createBitmap rejects sizes
        // below 1. Math.max therefore clamps each side to at least 1, so a sizeless drawable gives
        // a 1x1 bitmap.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        // The bounds must match the bitmap, or draw would render at whatever bounds the drawable
        // already had.
        d.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
        d.draw(new Canvas(bmp));
        return bmp;
    }

    public void setupViewPager() {
        // The extra must hold a serialized ArrayList; its elements decide which Glide branch each
        // page takes.
        images = (ArrayList<?>) getIntent().getSerializableExtra("images");
        // Zero-based starting page; when the extra is absent the value is -1 and the counter reads
        // "0/N".
        position = getIntent().getIntExtra("pos", -1);
        if(toDownload = getIntent().getBooleanExtra("isToDownload", false)) {
            downloadView.setVisibility(View.VISIBLE);
        }

        // The counter is one-based: a pos of 2 with five images shows "3/5".
        numberText.setText((position + 1) + "/" + images.size());

        // The adapter is set before setCurrentItem so that the requested page exists to be
        // selected.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int pageIndex, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pageIndex) {
                // Keeps position and the counter in step with swiping; returning to the first page
                // of five shows "1/5".
                position = pageIndex;
                numberText.setText((position + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager's current item is the page now on screen; nothing is saved until it has loaded.
                Drawable drawable = bitmapCache.get(viewPager.getCurrentItem());
                if (drawable != null) {
                    saveImage(toBitmap(drawable));
                }
            }
        });
    }

    /**
     * Writes the bitmap into ApkFileHelper.getImageDir(). A true result shows a toast naming that
     * folder's path, and a false result shows a retry-later failure toast. Any exception is
     * printed and no toast appears.
     */
    public final void saveImage(Bitmap bmp) {
        try {
            if (new BitmapSaver().save(ImageEnlargeActivity.this, bmp, ApkFileHelper.getImageDir())) {
                ToastUtils3.showToast("图片已保存至" + ApkFileHelper.getImageDir().getPath());
            } else {
                ToastUtils3.showToast("保存图片失败，请稍后重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_imge_enlarge;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Forces the window to fill the screen in both directions, whatever size the theme would
        // give it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        viewPager = findViewById(R.id.viewpager1);
        numberText = findViewById(R.id.number);
        downloadView = findViewById(R.id.iv_download);

    }

    @Override
    public void l() {

    }

    @Override
    public void initData() {
        setupViewPager();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
    }
}
