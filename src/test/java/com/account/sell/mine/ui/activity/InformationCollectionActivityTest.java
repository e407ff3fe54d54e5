/*
 * Checks the screens that tell a person what the app has collected about them, with a local API
 * server up for the class. openRow opens the collection list, taps one of its rows and builds the
 * detail screen from the intent that tap started, settling so its data loads. The personal row's
 * status depends on whether the server holds a certification for the user.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;

import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.BrowseRoutes;
import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class InformationCollectionActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    private static InformationDetailActivity openRow(String row) throws Exception {
        InformationCollectionActivity a = Screens.open(InformationCollectionActivity.class);
        click(a, row);
        InformationDetailActivity d = Robolectric.buildActivity(InformationDetailActivity.class, Screens.started()).setup().get();
        Screens.settle();
        return d;
    }

    @Test
    public void showsWhatIsCollectedAboutThePerson() throws Exception {
        Store.User user = Screens.signIn("amy", "13800000701", "Abc12345");
        InformationDetailActivity d = openRow("rl_personal");
        assertEquals("个人基本信息", text(d, "tv_name"));
        // The detail screen hides its own rl_personal view.
        assertEquals(View.GONE, Screens.view(d, "rl_personal").getVisibility());
        assertEquals("收集情况:  未收集", text(d, "tv_auth"));
        // Storing a certification name for the user on the server turns the status to collected on
        // a freshly opened detail screen; the screen already open is not re-read.
        BrowseRoutes.state(server).certs.put(user.id, "艾米");
        assertEquals("收集情况:  已收集", text(openRow("rl_personal"), "tv_auth"));
        InformationDetailActivity position = openRow("rl_position");
        assertEquals("个人位置信息", text(position, "tv_name"));
        // The position detail shows the collection position text.
        assertEquals(View.VISIBLE, Screens.view(position, "tv_collection_position").getVisibility());
    }
}
