package unnamed;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.text;
import static start.Screens.type;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.account.sell.R;
import com.account.sell.auction.bean.AuctionListBean;
import com.account.sell.auction.ui.activity.AuctionDetailActivity;
import com.account.sell.auction.ui.activity.AuctionDetailActivityTest;
import com.account.sell.auction.ui.activity.MyAuctionActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class AuctionFragmentTest {

    /**
     * Port 0 is passed and the app reaches the server through the base URL that
     * Screens.startServer takes from server.baseUrl(), so no fixed port is needed.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /**
     * Collects the product names of the rows in a tab's list adapter, in adapter order, so that a
     * whole tab can be checked with one assertEquals.
     */
    static List<String> names(AuctionListFragment list) {
        List<String> names = new ArrayList<>();
        for (AuctionListBean.DataBean d : list.adapter.getData()) {
            names.add(d.getProductName());
        }
        return names;
    }

    @Test
    public void showsTheAuctionsOfEachTab() throws Exception {
        // The assertions below expect the account tabber to have one available auction, and the
        // same product in both its joined and sold lists.
        AuctionDetailActivityTest.win("tabber", "13700000021");
        AuctionFragment tab = new AuctionFragment();
        FragmentActivity a = Screens.host(tab);
        assertEquals("tabber", tab.nameText.getText().toString());
        assertEquals(List.of("冶金焦炭 一级"), names(tab.availableFragment));
        assertEquals(List.of("铁矿石粉 62%品位"), names(tab.joinedFragment));
        // Settling after the page change lets the main looper, and any requests the change
        // started, finish before the sold list is read.
        tab.viewPager.setCurrentItem(2);
        Screens.settle();
        assertEquals(List.of("铁矿石粉 62%品位"), names(tab.soldFragment));
        tab.viewPager.setCurrentItem(0);
        Screens.settle();
        assertEquals("参与", text(a, "tv_state"));
        click(a, "ll_all");
        // started pops the next started screen from the application's queue; the test expects it
        // to be the detail screen for Id A1002.
        Intent detail = Screens.started();
        assertEquals(AuctionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("A1002", detail.getStringExtra("Id"));
    }

    @Test
    public void searchesEveryTabByProductName() throws Exception {
        Screens.signIn("finder", "13700000022", "Abc12345");
        AuctionFragment tab = new AuctionFragment();
        FragmentActivity a = Screens.host(tab);
        type(a, "et_search", "焦炭");
        click(a, "tv_search");
        assertEquals(List.of("冶金焦炭 一级"), names(tab.availableFragment));
        assertEquals(List.of(), names(tab.joinedFragment));
    }

    @Test
    public void showsTheRulesAndOpensMyAuctions() throws Exception {
        Screens.signIn("reader", "13700000023", "Abc12345");
        FragmentActivity a = Screens.host(new AuctionFragment());
        click(a, "tv_auction_rule");
        assertEquals("招标规则", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        click(a, "tv_confirm");
        click(a, "tv_my_auction");
        assertEquals(MyAuctionActivity.class.getName(), Screens.started().getComponent().getClassName());
    }
}
