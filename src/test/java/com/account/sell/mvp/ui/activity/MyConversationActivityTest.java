/*
 * Checks the chat path from login to a sent message showing up in the home screen's conversation
 * list. The logInAndGoHome helper logs in by SMS code and builds the home screen from the intent
 * the login started, so the home screen connects to chat as the signed-in server user. The test
 * then opens a private conversation through the chat library's router, sends a message, follows
 * the shop link, and returns to home to find the conversation listed and tappable.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.started;
import static start.Screens.type;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class MyConversationActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** Logs in by SMS code as a person does, so that the home screen connects to the chat. */
    static HomeActivityActivity logInAndGoHome(String phone) throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class);
        type(login, "et_phone", phone);
        click(login, "tv_code");
        type(login, "et_code", server.store.smsCode(phone));
        click(login, "iv_select");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(login, "tv_login");
        // Unlike follow in LauncherActivityTest, the next intent is built into
        // HomeActivityActivity without checking its class.
        Intent next = started();
        HomeActivityActivity home = Robolectric.buildActivity(HomeActivityActivity.class, next).setup().get();
        Screens.settle();
        return home;
    }

    @Test
    public void aMessageSentFromAChatShowsInTheConversationList() throws Exception {
        HomeActivityActivity home = logInAndGoHome("13800000051");
        // The chat user id is the server user's numeric id as a string.
        assertEquals(String.valueOf(server.store.userByPhone("13800000051").id), IMCenter.getInstance().getCurrentUserId());

        // Routes to a private conversation with target "90001"; the router's start is caught by
        // started() below, confirming that MyConversationActivity handles it.
        RouteUtils.routeToConversationActivity(home, new ConversationIdentifier(Conversation.ConversationType.PRIVATE, "90001"), false, null);
        Intent next = started();
        assertEquals(MyConversationActivity.class.getName(), next.getComponent().getClassName());
        MyConversationActivity chat = Robolectric.buildActivity(MyConversationActivity.class, next).setup().get();
        Screens.settle();
        // The title and shopId come from the server's data for target "90001": a shop name and
        // shop id "1001".
        assertEquals("星辰游戏工作室", Screens.text(chat, "tv_title"));
        type(chat, "rc_edit_text", "你好，这个号还在吗");
        click(chat, "rc_send");
        // The sent text shows as a message bubble and the input box is cleared.
        assertEquals("你好，这个号还在吗", Screens.text(chat, "rc_message_content"));
        assertEquals("", Screens.text(chat, "rc_edit_text"));
        assertEquals("1001", chat.shopId);
        click(chat, "iv_shop");
        next = started();
        assertEquals(VisitorShopDetailActivity.class.getName(), next.getComponent().getClassName());
        // The shop icon passes the chat's shopId on as "merId".
        assertEquals("1001", next.getStringExtra("merId"));
        // The chat is finished so home is the screen under test again.
        chat.finish();

        // ll_news switches home to its news fragment, whose view holds the conversation list.
        click(home, "ll_news");
        View list = home.newsFragment.getView();
        List<String> shown = HomeActivityActivityTest.texts(list);
        assertTrue(shown.toString(), shown.contains("星辰游戏工作室"));
        assertTrue(shown.toString(), shown.contains("你好，这个号还在吗"));
        // The notice banner container stays hidden.
        assertEquals(View.GONE, list.findViewById(R.id.rc_conversationlist_notice_container).getVisibility());
        RecyclerView conversations = list.findViewById(R.id.rc_conversation_list);
        // Tapping the first row reopens the chat, passing its target id as "targetId".
        conversations.getChildAt(0).performClick();
        next = started();
        assertEquals(MyConversationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("90001", next.getStringExtra("targetId"));
    }
}
