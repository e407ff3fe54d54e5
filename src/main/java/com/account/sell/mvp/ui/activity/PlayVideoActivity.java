/*
 * Plays one video full screen with a JzvdStd player, picking the source from intent extras in
 * initData. A type extra of 1 plays the "videoUrl" string; any other value, including a missing
 * extra that defaults to 0, plays the local file path of a parcelled SightMessage. A back press is
 * offered to Jzvd first, and onPause releases all Jzvd players.
 */
package com.account.sell.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.account.sell.R;
import com.jess.arms.base.BaseActivity;

import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

/**
 * 视频播放
 */
public class PlayVideoActivity extends BaseActivity {

    public ImageView backButton;
    public TextView titleView;
    public JzvdStd videoPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.layout_play_video;
    }

    @Override
    public void l() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player when the activity pauses, so playback does not keep running
        // behind other screens.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        videoPlayer = findViewById(R.id.jz_video);
    }

    @Override
    public void initData() {
        titleView.setText("视频");

        // For example, type 1 plays the URL branch, while 0 or 2 play the SightMessage's local
        // file.
        int type = getIntent().getIntExtra("type", 0);
        if (type != 1) {
            Message message = getIntent().getParcelableExtra("Message");
            SightMessage sightMessage = getIntent().getParcelableExtra("SightMessage");
            videoPlayer.setVisibility(View.VISIBLE);
            // The local file path of the SightMessage is the source, with an empty title.
            videoPlayer.setUp(sightMessage.getLocalPath().getPath(),
                    "");
            // Makes the poster image transparent so nothing is drawn over the video area.
            videoPlayer.posterImageView.setBackgroundColor(getColor(R.color.transparent));
            videoPlayer.startVideo();
        } else {
            String videoUrl = getIntent().getStringExtra("videoUrl");
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setUp(videoUrl,
                    "");
            videoPlayer.posterImageView.setBackgroundColor(getColor(R.color.transparent));
            videoPlayer.startVideo();
        }
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public boolean localVideo;
}
