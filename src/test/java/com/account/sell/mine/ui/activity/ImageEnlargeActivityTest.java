/*
 * Checks the full-screen picture viewer: its page counter, moving between pictures, saving the one
 * shown and closing on a tap. The open helper builds the activity from an intent holding two
 * picture urls on the local server, the starting position and whether saving is offered. It then
 * settles so the pictures load before any assert.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import start.Screens;
import unnamed.ApkFileHelper;

@RunWith(RobolectricTestRunner.class)
public class ImageEnlargeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    private static ImageEnlargeActivity open(int position, boolean toDownload) throws InterruptedException {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(server.baseUrl() + "img/listing.png", server.baseUrl() + "img/game.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageEnlargeActivity.class)
                .putExtra("images", images).putExtra("pos", position).putExtra("isToDownload", toDownload);
        ImageEnlargeActivity a = Robolectric.buildActivity(ImageEnlargeActivity.class, intent).setup().get();
        Screens.settle();
        return a;
    }

    @Test
    public void enlargesThePicturesAndSavesTheOneShown() throws Exception {
        ImageEnlargeActivity a = open(1, true);
        // The counter reads position + 1 over the count, so starting at position 1 of 2 pictures
        // gives 2/2.
        assertEquals("2/2", text(a, "number"));
        a.viewPager.setCurrentItem(0);
        Screens.settle();
        assertEquals("1/2", text(a, "number"));
        // Only the picture now shown, index 0, is saved: the image directory then holds exactly
        // one file, and the toast names the directory's path.
        click(a, "iv_download");
        File dir = ApkFileHelper.getImageDir();
        assertEquals("图片已保存至" + dir.getPath(), toast());
        assertEquals(1, dir.listFiles().length);
        // Tapping the picture closes the viewer.
        a.viewPager.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void picturesShownOnlyToLookAtHaveNoSaveButton() throws Exception {
        ImageEnlargeActivity a = open(0, false);
        assertEquals("1/2", text(a, "number"));
        // With isToDownload false, the save button is hidden.
        assertEquals(View.GONE, a.downloadView.getVisibility());
    }
}
