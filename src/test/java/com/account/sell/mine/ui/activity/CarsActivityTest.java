/*
 * Robolectric tests of the car list and the add-or-edit car form against a test API server shared
 * by the class, with each test signing in as its own user. A car reaches the list either through
 * the form, which the list starts for a result, or directly through Bills.addCar. After a save,
 * the test checks the car stored on the server, then passes result code 101 back to the list
 * through its shadow so that the list reloads.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.toast;
import static start.Screens.type;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import apiserver.BillRoutes;
import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class CarsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void addsACarAndListsIt() throws Exception {
        Store.User user = Screens.signIn("cai", "13900001301", "Abc12345");
        CarsActivity cars = Screens.open(CarsActivity.class);
        click(cars, "iv_add");
        // The add button starts the form for a result. The test opens that same intent itself,
        // because Robolectric does not launch it.
        Intent add = Screens.started();
        assertEquals(AddorEditCarActivity.class.getName(), add.getComponent().getClassName());
        AddorEditCarActivity a = Wallets.open(AddorEditCarActivity.class, add);
        type(a, "et_car_name", "京A12345");
        type(a, "et_driver_name", "张三");
        type(a, "et_card", "110101199003070017");
        type(a, "et_phone", "13800138000");
        click(a, "tv_sure");
        assertEquals("成功", toast());
        assertTrue(a.isFinishing());
        // A successful save finishes the form with result code 101.
        assertEquals(101, shadowOf(a).getResultCode());
        Map<String, Object> stored = BillRoutes.cars(server, user.id).get(0);
        assertEquals("京A12345", stored.get("CarNumber"));
        shadowOf(cars).receiveResult(add, 101, null);
        Screens.settle();
        View row = Wallets.row(cars.recyclerView, 0);
        assertEquals("京A12345", Wallets.text(row, "tv_car_number"));
        // The driver name is shown with a prefix, so "张三" appears as "司机:张三".
        assertEquals("司机:张三", Wallets.text(row, "tv_driver_name"));
    }

    @Test
    public void editsACarsDriver() throws Exception {
        Store.User user = Screens.signIn("cid", "13900001302", "Abc12345");
        Bills.addCar("京A12345", "张三", "110101199003070017");
        CarsActivity cars = Screens.open(CarsActivity.class);
        Wallets.click(Wallets.row(cars.recyclerView, 0), "tv_edit");
        Intent edit = Screens.started();
        // Editing passes the extra "state" as 1, and the form then shows the edit title and fills
        // in the car's plate.
        assertEquals(1, edit.getIntExtra("state", 0));
        AddorEditCarActivity a = Wallets.open(AddorEditCarActivity.class, edit);
        assertEquals("编辑车辆", Screens.text(a, "tv_title"));
        assertEquals("京A12345", Screens.text(a, "et_car_name"));
        type(a, "et_driver_name", "李四");
        click(a, "tv_sure");
        assertEquals("成功", toast());
        List<Map<String, Object>> stored = BillRoutes.cars(server, user.id);
        // Editing replaces the driver of the same car instead of adding a second car, so the user
        // still has exactly one car.
        assertEquals(1, stored.size());
        assertEquals("李四", stored.get(0).get("DriverName"));
        shadowOf(cars).receiveResult(edit, 101, null);
        Screens.settle();
        assertEquals("司机:李四", Wallets.text(Wallets.row(cars.recyclerView, 0), "tv_driver_name"));
    }

    @Test
    public void checksTheCarFieldsAndRefusesASecondCarWithThePlate() throws Exception {
        Store.User user = Screens.signIn("cox", "13900001303", "Abc12345");
        Bills.addCar("京A12345", "张三", "110101199003070017");
        AddorEditCarActivity a = Screens.open(AddorEditCarActivity.class);
        // The form checks one field per tap, in this order: plate present, plate format, id
        // present, id format, phone format. Each refusal shows its own toast.
        click(a, "tv_sure");
        assertEquals("请输入车牌号", toast());
        type(a, "et_car_name", "A123");
        click(a, "tv_sure");
        assertEquals("输入错误，请输入正确的车牌号", toast());
        type(a, "et_car_name", "京A12345");
        click(a, "tv_sure");
        assertEquals("请输入司机身份证号", toast());
        type(a, "et_card", "1101011990");
        click(a, "tv_sure");
        assertEquals("输入错误，请输入正确的身份证号", toast());
        type(a, "et_card", "110101199003070017");
        // A phone with spaces is refused, but an empty phone passes, so the phone is optional.
        type(a, "et_phone", "138 0013 8000");
        click(a, "tv_sure");
        assertEquals("请输入正确的手机号", toast());
        type(a, "et_phone", "");
        click(a, "tv_sure");
        // With all fields valid, the plate already added for this user is refused, and nothing new
        // is stored.
        assertEquals("该车辆已存在", toast());
        assertEquals(1, BillRoutes.cars(server, user.id).size());
    }
}
