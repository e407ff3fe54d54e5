/*
 * Runs the first-use guide: each entry of GUIDE_IMAGES becomes one full-screen page in a
 * ViewPager, with four dot images marking the current page. GuidePageChangeListener highlights the
 * dot for pages 0–3 and shows the experience button only on page 3. The skip and experience
 * buttons both open LoginActivity and finish this activity, and onPause also finishes it.
 * getDownloadParams and buildQueryString turn a channel value into a URL-encoded query string.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.account.sell.R;
import com.blankj.utilcode.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ChannelUtil;

/**
 * 用户引导
 */
public class GuideActivity extends AppCompatActivity {
    public static final String TAG = "GuideActivity";
    public TextView skipButton;
    public TextView experienceButton;
    public ImageView indicator0;
    public ImageView indicator1;
    public ImageView indicator2;
    public ImageView indicator3;
    /**
     * One drawable id per guide page, in display order. The page listener and the dots cover
     * indices 0 to 3.
     */
    public static final int[] GUIDE_IMAGES = new int[] {
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        skipButton = findViewById(R.id.tv_jump);
        experienceButton = findViewById(R.id.tv_experience);
        indicator0 = (ImageView) findViewById(R.id.imageview0);
        indicator1 = (ImageView) findViewById(R.id.imageview1);
        indicator2 = (ImageView) findViewById(R.id.imageview2);
        indicator3 = (ImageView) findViewById(R.id.imageview3);
        // Dot 0 starts highlighted to match the pager's starting page 0; later changes go through
        // GuidePageChangeListener.
        indicator0.setImageResource(R.mipmap.guide_cicle_select_img);
        indicator1.setImageResource(R.mipmap.guide_cicle_img);
        indicator2.setImageResource(R.mipmap.guide_cicle_img);
        indicator3.setImageResource(R.mipmap.guide_cicle_img);
        List<ImageView> listImage = new ArrayList<>();
        // 引导页
        initGuidePages(listImage);

        GuidePagerAdapter adapter = new GuidePagerAdapter(listImage);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new GuidePageChangeListener());

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this,LoginActivity.class));
                finish();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finishing on pause closes the guide as soon as the app leaves the foreground or another
        // activity covers it, so Back never returns here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 初始化引导页
    public final void initGuidePages(List<ImageView> list) {

        // One LayoutParams instance is shared by every page view.
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();

        for (int i=0; i < GUIDE_IMAGES.length; i++) {
            ImageView view = new ImageView(this);
            view.setLayoutParams(params);
            view.setImageResource(GUIDE_IMAGES[i]);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            list.add(view);

            // The experience listener is attached while the last page is built. The button itself
            // becomes visible only when page index 3 is selected.
            if (i == GUIDE_IMAGES.length-1) {
                // 开始体验
                experienceButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // 进入登录页
                        startActivity(new Intent(GuideActivity.this,LoginActivity.class));
                        finish();
                    }
                });
            }

        }

    }

    // ViewPager的适配器
    public class GuidePagerAdapter extends PagerAdapter {

        public List<ImageView> pages;

        public GuidePagerAdapter(List<ImageView> pages) {
            this.pages = pages;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // Each page object is its ImageView, so an identity check is enough.
            return view == object;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same prebuilt view is added and later removed by destroyItem, so each view sits
            // in the container only while the pager keeps that position.
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }
    }

    public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int i) {
            // Only indices 0 to 3 are handled; any other index leaves the dots and the button as
            // they were.
            if (i == 0) {
                //第一页
                getIndicator0(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_select_img);
                getIndicator1(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator2(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator3(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                experienceButton.setVisibility(View.GONE);
            } else if (i == 1) {
                //第二页
                getIndicator0(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator1(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_select_img);
                getIndicator2(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator3(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                experienceButton.setVisibility(View.GONE);
            } else if (i == 2) {
                //第三页
                getIndicator0(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator1(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator2(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_select_img);
                getIndicator3(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                experienceButton.setVisibility(View.GONE);
            } else if (i == 3) {
                //第四页
                getIndicator0(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator1(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator2(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator3(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_select_img);
                experienceButton.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    /**
     * One entry, download_from, holding the channel turned into text by string concatenation.
     */
    public  Map<String, String> getDownloadParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("download_from", ""+ChannelUtil.getChannel(this));
        return  params;

    }

    /**
     * Writes each entry as key=value&, with the value URL-encoded in UTF-8. A null or empty value
     * gives key=&, and the trailing & is kept. For example, {download_from="a b"} with addPrefix
     * gives "?download_from=a+b&". An empty map gives "" or "?".
     */
    public  String buildQueryString(Map<String, String> params, boolean addPrefix) {
        StringBuffer param = new StringBuffer();
        if (params.size() > 0) {
            for (String key : params.keySet()) {
                param.append(key + "=");
                boolean isEmpty = StringUtils.isEmpty(params.get(key));
                if (isEmpty) {
                    param.append("&");
                } else {
                    String value = params.get(key);
                    try {
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    param.append(value + "&");
                }
            }
        }

        String p = param.toString();
        if (addPrefix) {
            p = "?" + p;
        }
        return  p;

    }

    /**
     * Static accessors used by GuidePageChangeListener to reach the four dot views.
     */
    public static ImageView getIndicator0(GuideActivity activity) {
        return activity.indicator0;
    }

    public static ImageView getIndicator1(GuideActivity activity) {
        return activity.indicator1;
    }

    public static ImageView getIndicator2(GuideActivity activity) {
        return activity.indicator2;
    }

    public static ImageView getIndicator3(GuideActivity activity) {
        return activity.indicator3;
    }
}
