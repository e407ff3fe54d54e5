/*
 * Robolectric tests of a product detail screen from the product centre. open starts it with a
 * product id, warehouse W1, a stock flag and a "from" value, then settles it so the server's
 * details are shown. Paying opens a notice dialog, and confirming it starts the order form with
 * the product's id, name and sales user. The second test covers a sold-out product, a product the
 * same user already has an unpaid order for, declining the dialog shown on opening, and a product
 * that needs a company to be chosen first.
 */
package com.account.sell.sellaccount.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;
import static start.Screens.type;

import android.content.Intent;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.mine.ui.activity.OrderActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apiserver.BuyRoutes;
import start.Screens;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** The detail of a product of the product centre, as its list opens it. */
    static ProductDetailActivity open(String productId, boolean inStock, int from) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("ProductId", productId);
        intent.putExtra("WarehouseId", "W1");
        intent.putExtra("IsQuantity", inStock);
        intent.putExtra("from", from);
        ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        Screens.settle();
        return a;
    }

    @Test
    public void showsTheProductAndGoesOnToItsOrder() throws Exception {
        Screens.signIn("pd1", "13700000001", "Abc12345");
        ProductDetailActivity a = open("P100001", true, 1);
        assertEquals("铁矿石粉", text(a, "tv_name"));
        assertEquals("定金", text(a, "tv_price_text"));
        // The unit price shows one decimal and the amount shows two, both 860 for this product.
        assertEquals("¥ 860.0", text(a, "tv_price"));
        assertEquals("¥ 860.00", text(a, "tv_money"));
        assertEquals("华北矿业有限公司", text(a, "tv_company"));
        click(a, "tv_pay");
        TextView noticeTitle = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("装车报备通知", noticeTitle.getText().toString());
        click(a, "tv_confirm");
        Intent next = Screens.started();
        assertEquals(CreateOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P100001", next.getStringExtra("ProductId"));
        assertEquals("铁矿石粉", next.getStringExtra("ProductName"));
        assertEquals("S1", next.getStringExtra("SalesUserId"));
    }

    @Test
    public void refusesSoldOutProductsAndASecondUnpaidOrder() throws Exception {
        Screens.signIn("pd2", "13700000002", "Abc12345");
        ProductDetailActivity soldOut = open("P100003", false, 0);
        // With the stock flag false, the pay button reads 已售罄 and confirming only raises a toast.
        assertEquals("已售罄", text(soldOut, "tv_pay"));
        click(soldOut, "tv_pay");
        click(soldOut, "tv_confirm");
        assertEquals("产品已售罄，请等待", toast());

        CreateOrderActivity order = Screens.open(CreateOrderActivity.class, "ProductId", "P100001", "WarehouseId", "W1", "SalesUserId", "S1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        type(order, "et_num", "1");
        click(order, "tv_pay");
        // Paying for one unit through the order form leaves one unpaid order for P100001 on the
        // server.
        assertEquals(1, BuyRoutes.state(server).orders.size());
        // This takes the pay screen's intent, so the next started() returns what the detail screen
        // starts.
        Screens.started();
        ProductDetailActivity again = open("P100001", true, 1);
        click(again, "tv_pay");
        click(again, "tv_confirm");
        // Because of the unpaid order, the confirm is refused, the orders screen is started and
        // the detail screen finishes.
        assertEquals("您有该产品未支付的订单，不可重复下单", toast());
        assertEquals(OrderActivity.class.getName(), Screens.started().getComponent().getClassName());
        assertTrue(again.isFinishing());

        ProductDetailActivity declined = open("P100001", true, 0);
        click(declined, "tv_cancle");
        // With from 0 a dialog is already showing when the screen opens, and cancelling it
        // finishes the screen without any tap on tv_pay.
        assertTrue(declined.isFinishing());

        ProductDetailActivity company = open("P100002", true, 0);
        // The first confirm closes the opening dialog; after the notice, a company picker appears
        // for P100002.
        click(company, "tv_confirm");
        click(company, "tv_pay");
        click(company, "tv_confirm");
        TextView pickTitle = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("选择下单企业", pickTitle.getText().toString());
        click(company, "tv_confirm");
        // Confirming without choosing a company is refused with a toast.
        assertEquals("请选择下单企业", toast());
    }
}
