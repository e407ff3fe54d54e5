/*
 * Tests the profile screen. The nickname and description open an edit screen whose result is
 * handed back to the profile. The sex comes from a wheel picker fragment, and the avatar from the
 * picture selector, whose result listener is called directly. Each change is checked on screen, in
 * the shop the server keeps for the user, and on a freshly opened profile.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;
import static start.Screens.type;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import apiserver.BrowseRoutes;
import apiserver.Store;
import start.Screens;
import unnamed.PickerDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /**
     * Reads the user's shop from the shared server's state, where the profile edits land.
     */
    private static BrowseRoutes.Shop shop(Store.User user) {
        return BrowseRoutes.state(server).shopForUser(user);
    }

    @Test
    public void editsTheNicknameAndTheProfileShowsIt() throws Exception {
        Store.User user = Screens.signIn("amy", "13800000101", "Abc12345");
        UserInfoActivity a = Screens.open(UserInfoActivity.class);
        assertEquals("amy的店铺", text(a, "tv_nick_name"));
        click(a, "tv_nick_name");
        // The edit screen is built from the intent the tap started, and its result is handed back
        // to the profile by hand further down.
        Intent edit = Screens.started();
        EditUserInfoActivity e = Robolectric.buildActivity(EditUserInfoActivity.class, edit).setup().get();
        assertEquals("修改昵称", text(e, "tv_name"));
        assertEquals("amy的店铺", text(e, "et_content"));
        type(e, "et_content", "艾米小店");
        // Four characters typed against a limit of 15 show as 4/15.
        assertEquals("4/15", text(e, "tv_num"));
        click(e, "tv_save");
        assertEquals("修改成功", toast());
        assertTrue(e.isFinishing());
        // Delivers the edit screen's result code and intent to the profile, as on return from it,
        // so that the profile updates its nickname.
        shadowOf(a).receiveResult(edit, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        Screens.settle();
        assertEquals("艾米小店", text(a, "tv_nick_name"));
        assertEquals("艾米小店", shop(user).merchantName);
        assertEquals("艾米小店", text(Screens.open(UserInfoActivity.class), "tv_nick_name"));
    }

    @Test
    public void picksTheSex() throws Exception {
        Store.User user = Screens.signIn("ben", "13800000102", "Abc12345");
        UserInfoActivity a = Screens.open(UserInfoActivity.class);
        assertEquals("未知", text(a, "tv_sex"));
        click(a, "tv_sex");
        PickerDialogFragment picker = (PickerDialogFragment) a.getSupportFragmentManager().findFragmentByTag("tv_sex");
        // Wheel position 1 shows 女, and the server stores it as sex 2.
        picker.wheelView.setSelectedItemPosition(1);
        picker.okText.performClick();
        Screens.settle();
        assertEquals("女", text(a, "tv_sex"));
        assertEquals("修改成功", toast());
        assertEquals(2, shop(user).sex);
        assertEquals("女", text(Screens.open(UserInfoActivity.class), "tv_sex"));
    }

    @Test
    public void uploadsTheAvatarPicked() throws Exception {
        Store.User user = Screens.signIn("cat", "13800000103", "Abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity a = Screens.open(UserInfoActivity.class);
        // A person looks at the screen a while before tapping (the picker ignores taps within 0.6 s of
        // the last one, whose time it keeps across tests while each test's clock starts again).
        java.lang.reflect.Field lastTap = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(a, "iv_head");
        // The avatar tap starts the picture selector's activity.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), Screens.started().getComponent().getClassName());
        // The person picks one picture in the gallery that the screen opened.
        File picture = new File(a.getCacheDir(), "me.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        media.setSize(picture.length());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Hands the picked file to the listener that the screen registered with the selector, as
        // happens when a picture is chosen in the gallery; the screen then uploads it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        Screens.settle();
        assertEquals("修改成功", toast());
        // The stored logo ends in the file's name, and a freshly opened profile loads that same
        // URL as its avatarUrl.
        assertTrue(shop(user).logo.endsWith("me.png"));
        assertEquals(shop(user).logo, Screens.open(UserInfoActivity.class).avatarUrl);
    }

    @Test
    public void refusesAnEmptyOrTooLongEdit() throws Exception {
        Store.User user = Screens.signIn("dan", "13800000104", "Abc12345");
        UserInfoActivity a = Screens.open(UserInfoActivity.class);
        click(a, "tv_descritopn");
        // Tapping the description opens the editor with a 0/200 counter; saving it while empty is
        // refused with 请输入.
        EditUserInfoActivity e = Robolectric.buildActivity(EditUserInfoActivity.class, Screens.started()).setup().get();
        assertEquals("修改简介", text(e, "tv_name"));
        assertEquals("0/200", text(e, "tv_num"));
        click(e, "tv_save");
        assertEquals("请输入", toast());
        EditUserInfoActivity nick = Robolectric.buildActivity(EditUserInfoActivity.class,
                new Intent(a, EditUserInfoActivity.class).putExtra("type", 0)).setup().get();
        // Seventeen characters are typed; the field keeps only the first 15, the nickname limit.
        type(nick, "et_content", "一二三四五六七八九十一二三四五六七");
        assertEquals("一二三四五六七八九十一二三四五", text(nick, "et_content"));
        // Neither refused edit changed the stored nickname or description.
        assertEquals("dan的店铺", shop(user).merchantName);
        assertEquals(null, shop(user).description);
    }
}
