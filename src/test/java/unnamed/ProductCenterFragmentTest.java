/*
 * Robolectric tests of the product centre screen, run against a server started once for the class.
 * Each test signs in as its own account, hosts a fragment and checks its rows, the list/grid
 * toggle, search, refresh and load-more gestures, and the toasts that refuse members without
 * permission. The helpers row, text and pull lay out a list, read one row's text and drive the
 * pull-to-refresh view with synthetic touches. The tests read the fragments' fields (scanFragment,
 * productAdapter, recyclerView, refreshLayout) directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class ProductCenterFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /**
     * Measures the list exactly 720 px wide and at most 8000 px tall, then lays it out, so the
     * layout manager binds views for the rows that fit; findViewByPosition gives null for a
     * position that was not laid out.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Fails with a ClassCastException where the id is not a TextView, and with a
     * NullPointerException where the row has no view with that id.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Drags a finger down the list (dy > 0, to refresh) or up it at its end (dy < 0, to load more) and lets go. */
    static void pull(ViewGroup refresh, float dy) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of dy/10 each, 10 ms apart: with dy = 600 the finger goes 60, 120 … 600 px
        // below the centre, so the layout sees a steady drag rather than a jump.
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        // the spinner goes back in 250 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void showsTheCompanyProductsAsListOrGrid() throws Exception {
        Screens.signIn("pca", "13900001391", "Abc12345");
        ProductCenterFragment centre = ProductCenterFragment.newInstance();
        FragmentActivity host = Screens.host(centre);
        ProductListFragment2 products = centre.scanFragment;
        assertFalse(products.progressDialog.isShowing());
        assertEquals(5, products.productAdapter.getItemCount());
        View first = row(products.recyclerView, 0);
        assertEquals("铁矿石粉", text(first, R.id.tv_product_name));
        assertEquals("华北矿业有限公司", text(first, R.id.tv_company));
        assertEquals("¥860.0", text(first, R.id.tv_price));
        // tv_scan switches the grid between one and two columns; the second click checks that it
        // switches back rather than staying at two.
        Screens.click(host, "tv_scan");
        assertEquals(2, ((GridLayoutManager) products.recyclerView.getLayoutManager()).getSpanCount());
        Screens.click(host, "tv_scan");
        assertEquals(1, ((GridLayoutManager) products.recyclerView.getLayoutManager()).getSpanCount());
        Screens.type(host, "et_search", "钢");
        Screens.click(host, "tv_search");
        // The search answers with a toast that names the keyword.
        assertEquals("去搜索:钢", Screens.toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Scrolls past the last of the five rows, so the upward pull below starts at the list's
        // end and asks for more.
        products.recyclerView.scrollBy(0, 10000);
        pull(products.refreshLayout, -600);
        ArrayList<View> end = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string; exactly one view must
        // show it once no more rows come back.
        products.refreshLayout.findViewsWithText(end, "没有更多数据了", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, end.size());
    }

    @Test
    public void showsTheStandardProducts() throws Exception {
        Screens.signIn("pcb", "13900001392", "Abc12345");
        ProductListFragment products = ProductListFragment.newInstance();
        Screens.host(products);
        assertEquals(2, products.adapter.getItemCount());
        assertEquals("建筑用砂", text(row(products.recyclerView, 0), R.id.tv_product_name));
        assertEquals("水泥 P.O42.5", text(row(products.recyclerView, 1), R.id.tv_product_name));
    }

    @Test
    public void refusesUncertifiedMembersAndQuickRefreshes() throws Exception {
        Screens.signIn("pcc", "13900001393", "Abc12345");
        ProductCenterFragment centre = ProductCenterFragment.newInstance();
        Screens.host(centre);
        ProductListFragment2 products = centre.scanFragment;
        // This account is not certified, so tapping a row is refused with a toast.
        row(products.recyclerView, 0).performClick();
        assertEquals("无权限查看,请去认证企业会员!", Screens.toast());
        pull(products.refreshLayout, 600);
        // A second refresh straight after the first is refused as too quick.
        pull(products.refreshLayout, 600);
        assertEquals("请求过快，请稍后", Screens.toast());
        Screens.settle();
        // Once the looper settles, the five rows are still in place.
        assertEquals(5, products.productAdapter.getItemCount());
        ProductListFragment standard = ProductListFragment.newInstance();
        Screens.host(standard);
        row(standard.recyclerView, 0).performClick();
        assertEquals("无权限查看,请去认证易购会员!", Screens.toast());
    }
}
