/*
 * Robolectric tests of the form where a seller publishes a listing, driven step by step through
 * helpers. The helpers prove a real name, pick a picture, pick a game and trade type on
 * ChoiceGameAndTypeActivity, and fill the attributes on ChoiceGameAttributeActivity, using
 * SelectAttributeActivity for the rank. Each helper that opens another screen acts on it and then
 * hands its result back through SellSteps.answer. The first test publishes a listing and finds it
 * on the server and on the buy screen. The second test checks the order in which missing parts are
 * reported.
 */
package com.account.sell.sellaccount.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;
import static start.Screens.type;

import android.widget.LinearLayout;

import com.account.sell.R;
import com.account.sell.mvp.ui.activity.BuyGameActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.BrowseRoutes;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class PublishContentActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** Proves the seller's real name in the dialog that the form opens with. */
    static void proveRealName(PublishContentActivity a) throws Exception {
        type(a, "et_name", "张三");
        type(a, "et_card", "11010519491231002X");
        // Confirming a valid name and ID number is reported by the first test's toast 认证成功.
        click(a, "tv_confirm");
    }

    /** Picks a picture in the gallery: it is uploaded and shows in the grid. */
    static void pickPicture(PublishContentActivity a) throws Exception {
        // The picker's double-tap guard keeps the last tap's time across tests, while each test's
        // clock starts again: it is set back as in a freshly started app.
        java.lang.reflect.Field lastTap = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
        // The cell at the index equal to the picture count is the one just after the current
        // pictures, where the add button sits.
        SellSteps.row(a, "recyclerView", a.imageUrls.size()).findViewById(R.id.iv_image).performClick();
        File picture = File.createTempFile("account", ".png");
        // The bytes give the file a non-zero length, which setSize records below.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        media.setSize(picture.length());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calling the selector's result listener delivers the picked picture to the form as the
        // gallery would, and settling waits for the upload that follows.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        Screens.settle();
    }

    /** Picks game 王者荣耀 traded as 账号 on the game and trade type screen. */
    static void pickGameAndType(PublishContentActivity a) throws Exception {
        click(a, "tv_name");
        ChoiceGameAndTypeActivity choice = SellSteps.openStarted(a, ChoiceGameAndTypeActivity.class);
        // The left list keeps its first game, 王者荣耀, so row 0 on the right is that game's 账号 type.
        Screens.tapRow(choice, "right_recyclerView", 0);
        SellSteps.answer(a, choice);
    }

    /** Fills the attribute form: server 微信区 (the first in the wheel), system 苹果, rank 星耀, a description. */
    static void fillAttributes(PublishContentActivity a) throws Exception {
        click(a, "tv_attribute");
        ChoiceGameAttributeActivity form = SellSteps.openStarted(a, ChoiceGameAttributeActivity.class);
        LinearLayout rows = (LinearLayout) Screens.view(form, "ll_root");
        rows.findViewWithTag("game_server").findViewById(R.id.tv_content).performClick();
        Screens.settle();
        // tv_ok takes the wheel's first value, 微信区.
        click(form, "tv_ok");
        // rb_button2 is 苹果, the button the attribute test finds checked for platform "ios".
        click(form, "rb_button2");
        rows.findViewWithTag("rank").findViewById(R.id.tv_content).performClick();
        Screens.settle();
        SelectAttributeActivity rank = SellSteps.openStarted(form, SelectAttributeActivity.class);
        // Row 1 of the rank list is 星耀.
        Screens.tapRow(rank, "recyclerView", 1);
        click(rank, "iv_close");
        SellSteps.answer(form, rank);
        ((android.widget.TextView) rows.findViewWithTag("account_desc").findViewById(R.id.et_content)).setText("老号出售");
        click(form, "tv_sure");
        SellSteps.answer(a, form);
    }

    @Test
    public void publishesAListing() throws Exception {
        Screens.signIn("pub1", "13800000021", "Abc12345");
        SellSteps.deviceReady();
        PublishContentActivity a = Screens.open(PublishContentActivity.class);
        proveRealName(a);
        assertEquals("认证成功", toast());
        type(a, "et_title", "王者荣耀 V10 全皮肤");
        pickPicture(a);
        pickGameAndType(a);
        assertEquals("王者荣耀/账号", text(a, "tv_name"));
        fillAttributes(a);
        // The four answers are server, system, rank and description.
        assertEquals("已填写4项", text(a, "tv_attribute"));
        type(a, "et_price", ".");
        click(a, "tv_publish");
        // A lone dot does not count as a price.
        assertEquals("请输入价格", toast());
        type(a, "et_price", "100");
        click(a, "tv_publish");
        // For a price of 100 the confirm sheet shows 95.0.
        assertEquals("¥95.0", ((android.widget.TextView) SellSteps.onSheet(a, "tv_price")).getText().toString());
        SellSteps.onSheet(a, "tv_sure").performClick();
        Screens.settle();
        assertEquals("发布成功", toast());
        assertTrue(a.isFinishing());
        BrowseRoutes.Listing l = BrowseRoutes.state(server).listings.get(BrowseRoutes.state(server).listings.size() - 1);
        assertEquals("王者荣耀 V10 全皮肤", l.storeName);
        assertEquals("100.00", l.price.toPlainString());
        assertEquals(11, l.tradeTypeId);
        // The keyword joins the chosen labels for server, system and rank with commas and leaves
        // out the description.
        assertEquals("微信区,苹果,星耀", l.keyword);
        // The image is the address the upload returned, under the server's file path.
        assertTrue(l.image.contains("api/front/upload/file/"));
        assertTrue(SellSteps.shows(Screens.open(BuyGameActivity.class), "王者荣耀 V10 全皮肤"));
    }

    @Test
    public void checksTheRealNameAndTheFormBeforeSending() throws Exception {
        Screens.signIn("pub2", "13800000022", "Abc12345");
        SellSteps.deviceReady();
        PublishContentActivity a = Screens.open(PublishContentActivity.class);
        click(a, "tv_confirm");
        assertEquals("请输入真实姓名", toast());
        type(a, "et_name", "李四");
        type(a, "et_card", "12345");
        click(a, "tv_confirm");
        assertEquals("身份证号格式不正确", toast());
        // A failed ID check leaves certResult at 0, yet the form can still be filled, and missing
        // parts are reported one at a time.
        assertEquals(0, a.certResult);
        click(a, "tv_publish");
        assertEquals("请输入商品标题", toast());
        type(a, "et_title", "和平精英 满级");
        click(a, "tv_publish");
        assertEquals("请上传商品图片", toast());
        pickPicture(a);
        click(a, "tv_publish");
        assertEquals("请选择游戏和分类", toast());
        click(a, "tv_attribute");
        // Attributes need a game and type first, so the attribute button is refused as well.
        assertEquals("请先选择游戏和分类", toast());
        pickGameAndType(a);
        click(a, "tv_publish");
        assertEquals("请填写商品属性", toast());
        // None of the refused attempts reached the server.
        assertTrue(BrowseRoutes.state(server).listings.stream().noneMatch(l -> l.storeName.equals("和平精英 满级")));
    }
}
