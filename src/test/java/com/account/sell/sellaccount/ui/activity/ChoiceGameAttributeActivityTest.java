/*
 * Robolectric tests of the form that fills a trade type's attributes, opened with a game name,
 * trade id "11" and earlier answers as JSON in "jsonObjectAttribute". The form builds one row per
 * attribute inside ll_root, tagged with the attribute's code, and field reaches a view inside such
 * a row. Saving checks the required attributes in a fixed order. It finishes with result code 102,
 * the answers as JSON in "jsonAttributes" and the trade's "serviceRate". A multi-value attribute
 * opens SelectAttributeActivity, whose result is handed back to the form.
 */
package com.account.sell.sellaccount.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.toast;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.SelectContentBean;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Screens;
import unnamed.GsonUtils;

@RunWith(RobolectricTestRunner.class)
public class ChoiceGameAttributeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /**
     * Passing "null" as the answers gives the form the JSON null, and the required-field toasts
     * show it then starts with nothing filled.
     */
    static ChoiceGameAttributeActivity open(String answers) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceGameAttributeActivity.class);
        intent.putExtra("gameName", "王者荣耀");
        intent.putExtra("tradeId", "11");
        intent.putExtra("jsonObjectAttribute", answers);
        ChoiceGameAttributeActivity a = Robolectric.buildActivity(ChoiceGameAttributeActivity.class, intent).setup().get();
        // Settling lets the attribute list load from the server before any row is looked up.
        Screens.settle();
        return a;
    }

    static TextView field(ChoiceGameAttributeActivity a, String code, int id) {
        // The row is found by its tag and the child view by its id; a RadioButton fits the
        // TextView return type because it extends TextView.
        return ((LinearLayout) Screens.view(a, "ll_root")).findViewWithTag(code).findViewById(id);
    }

    @Test
    public void fillsTheAttributesOfTheTradeType() throws Exception {
        Screens.signIn("ca1", "13800000051", "Abc12345");
        ChoiceGameAttributeActivity a = open("{\"game_server\":\"qq\",\"platform\":\"ios\",\"rank\":[\"star\",\"king\"],\"account_desc\":\"老号\"}");
        assertEquals("商品参数—王者荣耀", Screens.text(a, "tv_name"));
        // Stored codes show as labels: "qq" shows as QQ区, and the two rank codes show as 星耀,王者
        // joined by a comma.
        assertEquals("QQ区", field(a, "game_server", R.id.tv_content).getText().toString());
        assertTrue(((RadioButton) field(a, "platform", R.id.rb_button2)).isChecked());
        assertEquals("星耀,王者", field(a, "rank", R.id.tv_content).getText().toString());
        field(a, "role_level", R.id.et_content).setText("30");
        click(a, "tv_sure");
        assertEquals(102, shadowOf(a).getResultCode());
        JsonObject answers = GsonUtils.getGson().fromJson(shadowOf(a).getResultIntent().getStringExtra("jsonAttributes"), JsonObject.class);
        // The saved JSON follows the form's row order, not the order of the input: role_level
        // lands between rank and account_desc.
        assertEquals("{\"game_server\":\"qq\",\"platform\":\"ios\",\"rank\":[\"star\",\"king\"],\"role_level\":\"30\",\"account_desc\":\"老号\"}", answers.toString());
        assertEquals("5", shadowOf(a).getResultIntent().getStringExtra("serviceRate"));
    }

    @Test
    public void asksForEachRequiredAttributeInTurn() throws Exception {
        Screens.signIn("ca2", "13800000052", "Abc12345");
        ChoiceGameAttributeActivity a = open("null");
        click(a, "tv_sure");
        assertEquals("请选择服务器", toast());
        field(a, "game_server", R.id.tv_content).performClick();
        Screens.settle();
        // tv_ok accepts the wheel's current value, which is enough for the server check to pass.
        click(a, "tv_ok");
        click(a, "tv_sure");
        assertEquals("请选择系统", toast());
        click(a, "rb_button1");
        click(a, "tv_sure");
        assertEquals("请选择段位", toast());
        assertEquals(0, shadowOf(a).getResultCode());
        ChoiceGameAttributeActivity b = open("{\"game_server\":\"qq\",\"platform\":\"ios\",\"rank\":[\"star\"]}");
        click(b, "tv_sure");
        // Only server, system and rank are given here, and the toast asks for the description next
        // even though role_level is empty too.
        assertEquals("请输入账号描述", toast());
        assertEquals(0, shadowOf(b).getResultCode());
    }

    @Test
    public void picksSeveralValuesOfAnAttribute() throws Exception {
        Screens.signIn("ca3", "13800000053", "Abc12345");
        ChoiceGameAttributeActivity form = open("null");
        field(form, "rank", R.id.tv_content).performClick();
        Screens.settle();
        SelectAttributeActivity rank = SellSteps.openStarted(form, SelectAttributeActivity.class);
        assertEquals("段位", Screens.text(rank, "tv_attribute"));
        Screens.tapRow(rank, "recyclerView", 0);
        // Rows 0 and 2 are selected and row 1 is not, as the flags below confirm.
        Screens.tapRow(rank, "recyclerView", 2);
        click(rank, "iv_close");
        List<SelectContentBean> values = GsonUtils.getGson().fromJson(shadowOf(rank).getResultIntent().getStringExtra("selectContentBeans"),
                new TypeToken<List<SelectContentBean>>() {}.getType());
        assertTrue(values.get(0).isSelect() && !values.get(1).isSelect() && values.get(2).isSelect());
        // SellSteps.answer passes the closed picker's result to the form, which then shows the
        // labels of the selected rows.
        SellSteps.answer(form, rank);
        assertEquals("钻石,王者", field(form, "rank", R.id.tv_content).getText().toString());
    }
}
