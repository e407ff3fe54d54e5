/*
 * Product center screen in which a vertical list of category titles drives a non-swipeable pager,
 * alongside search and scan controls. The pager holds one product-list fragment. Views are bound
 * in onViewCreated2, then initData builds the adapters, and initListener wires the clicks and
 * relies on the categoryAdapter that initData created. Tapping the scan control toggles the
 * product list's layout. Sticky JumpEvent messages from EventBus move the pager and the tab
 * selection while the fragment is registered, from onStart until onDestroy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.sellaccount.ui.adapter.CustomViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品中心
 */

public class ProductCenterFragment extends BaseFragment2<ProductCenterPresenter> implements ProductCenterContract.ProductCenterView, View.OnClickListener {

    public static final int REQUEST_SCAN = 101;
    public CustomViewPager viewPager;
    public ProductTabAdapter categoryAdapter;
    public ArrayList<Fragment> fragments;
    /**
     * Tab positions double as pager indexes, so each title needs a matching entry in fragments at
     * the same index.
     */
    public String[] categoryTitles = {"企业产品"};

    public ViewPagerFragmentAdapter pagerAdapter;
    public RecyclerView tabLayout;
    public TextView searchTextView;
    public TextView scanTextView;
    public TextView searchEditText;

    // 点击 tv_scan 时在 1 与 0 之间切换
    public int scanState = 1;

    /**
     * The only pager page; onClick and stopScanning act on it directly.
     */
    public ProductListFragment2 scanFragment;
    public ProductCenterHelper helper;

    public static ProductCenterFragment newInstance() {
        ProductCenterFragment fragment = new ProductCenterFragment();
        return fragment;
    }

    @Override
    public void injectComponent(AppComponent2 appComponent) {
        DaggerProductCenterComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new ProductCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading4() {

    }

    @Override
    public void hideLoading4() {

    }

    @Override
    public void showMessage(String message) {
        Logger3.log(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_productcenter;
    }

    @Override
    public void initData() {
        // The tab list is laid out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tabLayout.setLayoutManager(layoutManager);
        // The adapter gets the titles array, and its clicks hand back a position that is used as
        // the pager index.
        categoryAdapter = new ProductTabAdapter(getContext(), categoryTitles);
        tabLayout.setAdapter(categoryAdapter);

        fragments = new ArrayList<>();

        scanFragment = ProductListFragment2.newInstance();
        fragments.add(scanFragment);
        // 关闭viewPager滑动功能
        viewPager.setScanScroll(false);
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(),
                viewPager,
                fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        searchTextView.setOnClickListener(this);
        scanTextView.setOnClickListener(this);
        searchEditText.setOnClickListener(this);
        // A tab click switches the pager to the page at the same index.
        categoryAdapter.setOnItemClickListener(new ProductTabAdapter.TabitemClickListener() {
            @Override
            public void onTabClickListener(View view, int position, String[] categoryTitles) {
                viewPager.setCurrentItem(position);
            }
        });
    }

    @Override
    public void onViewCreated2(View view) {
        super.onViewCreated2(view);
        // These ids must exist in layout_productcenter, since initData and initListener use the
        // fields bound here.
        searchEditText = view.findViewById(R.id.et_search);
        searchTextView = view.findViewById(R.id.tv_search);
        scanTextView = view.findViewById(R.id.tv_scan);
        tabLayout = view.findViewById(R.id.tl_tabLayout);
        viewPager = view.findViewById(R.id.vw_viewPager);
    }

    @Override
    public void onEvent(Object object) {

    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.log(intent);
        ToastUtils3.startActivity(intent);
    }

    /**
     * Asks the product list fragment to reload its products; this does nothing until initData has
     * created that fragment.
     */
    public void stopScanning() {
        if (scanFragment != null) {
            scanFragment.reloadProducts();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_scan:
                // scanState alternates between 1 and 0 and is passed to switchLayout as the new
                // layout. For example, the first tap moves 1 to 0 and calls switchLayout(0). Any
                // other value leaves both the state and the layout unchanged.
                switch (scanState) {
                    case 1:
                        scanState = 0;
                        scanFragment.switchLayout(0);
                        break;
                    case 0:
                        scanState = 1;
                        scanFragment.switchLayout(1);
                        break;
                }
                break;

            // The search field and the search button share one action, which shows the field's
            // current text in a message.
            case R.id.et_search:
            case R.id.tv_search:
                // 去搜索
                ToastUtils3.show("去搜索:" + searchEditText.getText().toString());
                break;
        }
    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        // The isRegistered check pairs with the one in onStart, so unregistering happens only for
        // a subscriber that was actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, a JumpEvent posted before this fragment registers is
     * still delivered once onStart registers it. Delivery is on the main thread because the
     * handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onJumpEvent(JumpEvent event) {
        // Only type 1 events are handled. The position goes to both the pager and the tab
        // highlight so they stay in step; for example, position 0 selects the first page and the
        // first title.
        if (1 == event.getType()) {
            viewPager.setCurrentItem(event.getPosition());
            if (categoryAdapter != null) {
                categoryAdapter.setSelectedIndex(event.getPosition());
                categoryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is guarded because onStart runs each time the fragment starts again, and EventBus
        // throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}
