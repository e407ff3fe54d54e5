/*
 * Drives the account-recycle form through Robolectric against an API server that the class starts
 * before its tests and stops after them. Each test checks what the screen shows and what the
 * server stored. The helpers supply the steps: form signs in and opens the form for game id 1 with
 * the real-name dialog already answered, field finds a form field by its tag, typeIn writes into
 * that field's text box, and located grants location and sets a fix. The tests cover a full
 * submission, a picker left open across recreation, and the order in which missing answers are
 * refused.
 */
package com.account.sell.sellaccount.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.toast;
import static start.Screens.type;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.account.sell.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import apiserver.RecycleRoutes;
import start.Screens;

/**
 * Each test signs in its own account with its own phone, so the recycles each one stores on the
 * server can be told apart.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycleAccountPublicActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started once for the whole class, not per test, with 0 passed as the port.
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** The recycle form of 王者荣耀, with the real-name check that it asks for first passed. */
    static RecycleAccountPublicActivity form(String user, String phone) throws Exception {
        // signIn must run before open so that the form is opened as the signed-in user.
        Screens.signIn(user, phone, "Abc12345");
        // Extras are given as alternating key and value strings; the first test checks that the
        // header repeats gameName after the dash.
        RecycleAccountPublicActivity a = Screens.open(RecycleAccountPublicActivity.class, "gameId", "1", "gameName", "王者荣耀");
        // An 18-character id card number ending in X is typed with a name and confirmed with
        // tv_confirm; the third test shows that a malformed number is refused with a toast
        // instead.
        type(a, "et_name", "张三");
        type(a, "et_card", "11010119900101123X");
        click(a, "tv_confirm");
        return a;
    }

    /** The view of the form's field with that code. */
    static View field(RecycleAccountPublicActivity a, String code) {
        // The search starts at the window's decor view and matches the tag that holds the field's
        // code, such as "title" or "game_server"; it returns null when no view carries that tag.
        return a.getWindow().getDecorView().findViewWithTag(code);
    }

    /**
     * The lookup of et_content is scoped to the field's own view because every field has its own
     * copy; a field without one throws a NullPointerException here.
     */
    static void typeIn(RecycleAccountPublicActivity a, String code, String text) {
        ((TextView) field(a, code).findViewById(R.id.et_content)).setText(text);
    }

    /** The device may be located, and is, in the place given. */
    static void located() {
        // Both coarse and fine location are granted before the fix is set; without the grant, the
        // third test shows submission stopping at a location-permission toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Screens.location(30.27, 120.15);
    }

    @Test
    public void sendsAnAccountForRecyclingWithTheAnswersOfTheGamesForm() throws Exception {
        // Location is ready before the form opens, unlike the third test, which grants it late so
        // that it can reach the permission toast.
        located();
        RecycleAccountPublicActivity a = form("ann", "13800000021");
        assertEquals("填写账号信息—王者荣耀", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        // iv_back must be hidden, so only one header shows on this screen.
        assertFalse("one header", a.findViewById(R.id.iv_back).isShown());
        typeIn(a, "title", "钻石号 全英雄");
        // The server picker opens on click; settle lets it show, and tv_ok accepts its current
        // choice, which the check below expects to read "微信区" and which is sent as the code "wx".
        field(a, "game_server").findViewById(R.id.tv_content).performClick();
        Screens.settle();
        click(a, "tv_ok");
        assertEquals("微信区", ((TextView) field(a, "game_server").findViewById(R.id.tv_content)).getText().toString());
        // rb_button2 is the platform choice sent as "ios"; the third test uses rb_button1 only to
        // get past the missing-system check.
        field(a, "platform").findViewById(R.id.rb_button2).performClick();
        field(a, "rank").findViewById(R.id.tv_content).performClick();
        Screens.settle();
        // The rank field starts SelectAttributeActivity for a result, and openStarted builds that
        // screen from the started intent so that its rows can be tapped.
        SelectAttributeActivity rank = SellSteps.openStarted(a, SelectAttributeActivity.class);
        // Rows 0 and 2 are picked; they come back as the codes "diamond" and "king" and as the
        // text "钻石,王者".
        Screens.tapRow(rank, "recyclerView", 0);
        Screens.tapRow(rank, "recyclerView", 2);
        click(rank, "iv_close");
        // answer hands the picker's result back to the form, as returning from it would.
        SellSteps.answer(a, rank);
        // opened again, the picks are still marked
        field(a, "rank").findViewById(R.id.tv_content).performClick();
        Screens.settle();
        rank = SellSteps.openStarted(a, SelectAttributeActivity.class);
        click(rank, "iv_close");
        SellSteps.answer(a, rank);
        // The reopened picker is closed without any tap, and both earlier picks still read back
        // joined by a comma, so reopening it does not clear them.
        assertEquals("钻石,王者", ((TextView) field(a, "rank").findViewById(R.id.tv_content)).getText().toString());
        typeIn(a, "level", "30");
        typeIn(a, "price", "888");
        // tv_sure submits the form; on success a toast shows and the form finishes.
        click(a, "tv_sure");
        assertEquals("提交成功，等待商家报价", toast());
        assertTrue(a.isFinishing());
        // The first stored recycle is taken as this test's submission; toPlainString writes the
        // price without an exponent, so 888 reads "888".
        RecycleRoutes.Recycle sent = RecycleRoutes.state(server).recycles.get(0);
        assertEquals("钻石号 全英雄", sent.storeName);
        assertEquals("888", sent.price.toPlainString());
        assertEquals("wx", sent.customFields.get("game_server").getAsString());
        assertEquals("ios", sent.customFields.get("platform").getAsString());
        assertEquals("30", sent.customFields.get("level").getAsString());
        // A multi-choice answer is stored as a JSON array of codes, while the single-choice fields
        // above are plain strings.
        assertEquals("[\"diamond\",\"king\"]", sent.customFields.get("rank").toString());
    }

    @Test
    public void aPickerOpenWhenTheScreenIsMadeAgainIsClosed() throws Exception {
        // The screen is built through an ActivityController rather than Screens.open so that the
        // same test can recreate it.
        Screens.signIn("abf", "13800000023", "Abc12345");
        ActivityController<RecycleAccountPublicActivity> screen = Robolectric.buildActivity(RecycleAccountPublicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecycleAccountPublicActivity.class).putExtra("gameId", "1").putExtra("gameName", "王者荣耀")).setup();
        Screens.settle();
        field(screen.get(), "game_server").findViewById(R.id.tv_content).performClick();
        Screens.settle();
        // recreate rebuilds the activity as a configuration change would, and screen.get() then
        // returns the new instance, so every lookup below uses it.
        screen.recreate();
        Screens.settle();
        // After recreation no fragment tagged "tv_content" is left, and the server field shows
        // only its hint, so the choice made in the open picker was never applied.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("tv_content"));
        assertEquals("请选择服务器", ((TextView) field(screen.get(), "game_server").findViewById(R.id.tv_content)).getHint().toString());
    }

    @Test
    public void recycleFormAsksForEachRequiredAnswerTheRealNameAndTheLocation() throws Exception {
        Screens.signIn("abe", "13800000022", "Abc12345");
        RecycleAccountPublicActivity a = Screens.open(RecycleAccountPublicActivity.class, "gameId", "1", "gameName", "王者荣耀");
        // The real-name dialog is up on opening, and tv_cancel dismisses it unanswered so that
        // each missing answer can be checked first.
        assertTrue(Screens.view(a, "et_card").isShown());
        click(a, "tv_cancel");
        // Each tap on tv_sure shows one toast, for the first missing answer: title, then server,
        // then system, then price.
        click(a, "tv_sure");
        assertEquals("请输入账号标题", toast());
        typeIn(a, "title", "星耀号");
        click(a, "tv_sure");
        assertEquals("请选择服务器", toast());
        field(a, "game_server").findViewById(R.id.tv_content).performClick();
        Screens.settle();
        click(a, "tv_ok");
        click(a, "tv_sure");
        assertEquals("请选择系统", toast());
        field(a, "platform").findViewById(R.id.rb_button1).performClick();
        click(a, "tv_sure");
        assertEquals("请输入期望价格", toast());
        // A price of "0" is not empty, so the tap moves on to the real-name check; the price
        // itself is refused only at the end, once location is granted.
        typeIn(a, "price", "0");
        click(a, "tv_sure");
        // Not proved yet: the real-name check comes up again; a wrong id card number is refused.
        type(a, "et_name", "李四");
        // "12345" fails the id card format check with a toast, and the next tv_sure brings the
        // dialog up again for a second try.
        type(a, "et_card", "12345");
        click(a, "tv_confirm");
        assertEquals("身份证号格式不正确", toast());
        click(a, "tv_sure");
        type(a, "et_name", "李四");
        type(a, "et_card", "110101199001011234");
        click(a, "tv_confirm");
        // With a valid id number the next thing required is the location permission.
        click(a, "tv_sure");
        assertEquals("要授权位置定位权限哦！", toast());
        located();
        click(a, "tv_sure");
        // Only now is the price "0" judged, and it is refused as malformed while the screen stays
        // open.
        assertEquals("期望价格(元)格式不正确", toast());
        assertFalse(a.isFinishing());
        List<RecycleRoutes.Recycle> stored = RecycleRoutes.state(server).recycles;
        // Every stored recycle is searched, because other tests in the class may have stored
        // theirs, and none may carry this test's title.
        for (RecycleRoutes.Recycle r : stored) {
            assertFalse("星耀号".equals(r.storeName));
        }
    }
}
