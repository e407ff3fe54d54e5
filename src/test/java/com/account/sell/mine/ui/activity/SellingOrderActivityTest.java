package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.text;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.mvp.ui.activity.VisitorShopDetailActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;
import unnamed.SellingOrderListFragment;

@RunWith(RobolectricTestRunner.class)
public class SellingOrderActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @After
    public void closeScreens() {
        OrderActivityTest.closeAll();
    }

    static View row(SellingOrderListFragment tab, int position, int id) {
        return tab.recyclerView.getChildAt(position).findViewById(id);
    }

    static String rowText(SellingOrderListFragment tab, int position, int id) {
        return ((TextView) row(tab, position, id)).getText().toString();
    }

    @Test
    public void showsTheSellersOrdersByStatus() throws Exception {
        Screens.signIn("seller", "13600000021", "Abc12345");
        SellingOrderActivity a = Screens.open(SellingOrderActivity.class);
        assertEquals("我卖出的", text(a, "tv_name"));
        assertEquals(3, a.allTab.adapter.getData().size());
        assertEquals("小李", rowText(a.allTab, 0, R.id.tv_user_name));
        assertEquals(0, a.pendingPayTab.adapter.getData().size());
        a.viewPager.setCurrentItem(2);
        Screens.settle();
        assertEquals(1, a.pendingShipTab.adapter.getData().size());
        assertEquals("待发货", rowText(a.pendingShipTab, 0, R.id.tv_state));
        assertEquals("英雄联盟 全英雄 钻石段位", rowText(a.pendingShipTab, 0, R.id.tv_name));
        assertEquals("已完成", rowText(a.completedTab, 0, R.id.tv_state));
    }

    @Test
    public void showsASoldOrderInDetailWithTheIncome() throws Exception {
        Screens.signIn("merchant", "13600000022", "Abc12345");
        SellingOrderActivity list = Screens.open(SellingOrderActivity.class);
        row(list.pendingReceiveTab, 0, R.id.ll_all).performClick();
        Intent intent = Screens.started();
        assertEquals(SellingOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        SellingOrderDetailActivity a = Screens.open(SellingOrderDetailActivity.class, "orderNo", intent.getStringExtra("orderNo"));
        assertEquals("待收货", text(a, "tv_order_status"));
        assertEquals("小李", text(a, "tv_user_name"));
        assertEquals("梦幻西游 175级 龙宫", text(a, "tv_order_name"));
        assertEquals("梦幻西游|成品号", text(a, "tv_attribute"));
        assertEquals("- ¥75.00", text(a, "tv_service_money"));
        assertEquals("¥1425.00", text(a, "tv_money"));
        assertEquals(intent.getStringExtra("orderNo"), text(a, "tv_order_no"));
        assertEquals(View.VISIBLE, a.signProtocolText.getVisibility());
        Screens.click(a, "tv_user_name");
        Intent buyersShop = Screens.started();
        assertEquals(VisitorShopDetailActivity.class.getName(), buyersShop.getComponent().getClassName());
        assertEquals("1002", buyersShop.getStringExtra("merId"));
    }

    @Test
    public void refusesAnOrderOfAnotherShop() throws Exception {
        Screens.signIn("buyer", "13600000023", "Abc12345");
        OrderActivity bought = OrderActivityTest.open(OrderActivity.class);
        String orderNo = bought.allOrdersFragment.adapter.getData().get(0).getOrderId();
        Screens.open(SellingOrderDetailActivity.class, "orderNo", orderNo);
        assertEquals("订单不存在", Screens.toast());
    }
}
