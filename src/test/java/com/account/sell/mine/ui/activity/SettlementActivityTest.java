package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.text;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class SettlementActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void showsTheIncomeToSettle() throws Exception {
        Screens.signIn("settler", "13600000031", "Abc12345");
        SettlementActivity a = Screens.open(SettlementActivity.class);
        assertEquals("待结算收益", text(a, "tv_name"));
        assertEquals(1, a.adapter.getData().size());
        assertEquals("+100.00", text(a, "tv_money"));
        assertEquals("待结算", text(a, "tv_status"));
    }
}
