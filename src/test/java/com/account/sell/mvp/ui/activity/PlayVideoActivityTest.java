/*
 * Checks that the video screen plays both a link passed in by extras and a chat video message. In
 * each case the player's data source is checked along with its state right after setup. The first
 * test also checks the player library's static current player: it is this screen's player while
 * shown and is cleared when the screen is paused.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.text;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import cn.jzvd.Jzvd;
import io.rong.message.SightMessage;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    @Test
    public void playsTheVideoOfALinkAndStopsWhenLeft() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)
                .putExtra("type", 1).putExtra("videoUrl", "http://127.0.0.1/video/demo.mp4");
        ActivityController<PlayVideoActivity> screen = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        PlayVideoActivity a = screen.get();
        Screens.settle();
        assertEquals("视频", text(a, "tv_title"));
        assertEquals("http://127.0.0.1/video/demo.mp4", a.videoPlayer.jzDataSource.getCurrentUrl());
        // Without real media under Robolectric the player stays in its preparing state.
        assertEquals(Jzvd.STATE_PREPARING, a.videoPlayer.state);
        assertSame(a.videoPlayer, Jzvd.CURRENT_JZVD);
        // Pausing through the controller clears the library's current player, so playback stops
        // when the screen is left.
        screen.pause();
        assertNull(Jzvd.CURRENT_JZVD);
        click(a, "iv_back");
        assertTrue(a.isFinishing());
    }

    @Test
    public void playsTheVideoOfAChatMessage() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sight.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)
                .putExtra("SightMessage", new SightMessage(Uri.fromFile(video)));
        PlayVideoActivity a = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        Screens.settle();
        // For a chat message the player's url is the file's plain path, not its file URI.
        assertEquals(video.getPath(), a.videoPlayer.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.STATE_PREPARING, a.videoPlayer.state);
    }
}
