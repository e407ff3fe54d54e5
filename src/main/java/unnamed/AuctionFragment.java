/*
 * Drives an auction screen with a search box, a user-name header, a rules dialog, a link to
 * another activity and a three-tab pager of auction lists. initData builds three
 * AuctionListFragment instances, tags them "1", "2" and "3" through onEvent, and hands them to the
 * pager adapter in the same order as tabTitles. The search button pushes the typed text into every
 * list and reloads its first page. Tab and pager are linked both ways: tab clicks set the pager
 * item, and pager callbacks are forwarded to the tab layout. initListener and initData use the
 * views looked up in onViewCreated2, so they must run after it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.account.sell.R;
import com.account.sell.auction.ui.activity.MyAuctionActivity;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.CustomInfoBean;
import com.account.sell.mvp.ui.view.JDTabLayout;
import com.account.sell.utils.ImageViewRoundOval;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public  class AuctionFragment extends BaseFragment2<AuctionFragmentPresenter> implements AuctionContract.View
{
    /**
     * Read only when the search button is clicked; the typed text is not stored in this class.
     */
    public EditText searchInput;
    public TextView searchButton;

    public TextView nameText;
    public TextView ruleText;
    public TextView myAuctionText;
    public ImageViewRoundOval headImage;
    public JDTabLayout tabLayout;
    public ViewPager viewPager;

    public ArrayList<Fragment> fragments;
    public ViewPagerFragmentAdapter adapter;

    /**
     * Index order matches the fragments list built in initData, and both tab layout setups in this
     * class use this array.
     */
    public String[] tabTitles = {"可参与的", "历史参与", "历史成交"};
    /**
     * Null until initData runs, which is why the click handler and releaseFragments check each one
     * before use.
     */
    public AuctionListFragment availableFragment,joinedFragment, soldFragment;

    public AuctionFragment()
    {
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.layout_auction;
    }

    @Override
    public void onViewCreated2(View rootView)
    {
        super.onViewCreated2(rootView);
        searchInput = rootView.findViewById(R.id.et_search);
        searchButton = rootView.findViewById(R.id.tv_search);

        headImage = rootView.findViewById(R.id.iv_head);
        nameText = rootView.findViewById(R.id.tv_name);
        ruleText = rootView.findViewById(R.id.tv_auction_rule);
        myAuctionText = rootView.findViewById(R.id.tv_my_auction);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
    }

    @Override
    public void injectComponent(AppComponent2 appComponent)
    {
        ComponentBuilder.builder().appComponent(appComponent).module(new AuctionModule(this)).build().inject(this);
    }

    @Override
    public void handleIntent(Intent intent)
    {
        Logger3.info(intent);
        ToastUtils3.sendIntent(intent);
    }

    @Override
    public void initListener()
    {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each list gets the same text, so the three tabs always filter by one shared
                // product name; a list not yet created is skipped.
                if (availableFragment != null) {
                    availableFragment.setProductName(searchInput.getText().toString());
                    availableFragment.reloadFirstPage();
                }
                if (joinedFragment != null) {
                    joinedFragment.setProductName(searchInput.getText().toString());
                    joinedFragment.reloadFirstPage();
                }
                if (soldFragment != null) {
                    soldFragment.setProductName(searchInput.getText().toString());
                    soldFragment.reloadFirstPage();
                }
            }
        });

        ruleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentDialog dialog = new ContentDialog(getContext());
                dialog.show();
                // Title and content are styled after show() has been called on the dialog.
                dialog.setTitleTextStyle("招标规则",getResources().getColor(R.color.color33),17);
                dialog.setContentTextStyle("1、您如果想参与招标需要在招标开始前联系您的销售经理，线下缴纳保证金后等待招标开始。\n" +
                        "2、招标开始后点击参与招标，在招标时间范围内可多次进行出价，最终出价以您最后一次出价为准。\n" +
                        "3、招标结束后需等待系统结算，您如果中标您的销售经理会与您联系。\n" +
                        "招标结果会以出价最高者中标！！！",getResources().getColor(R.color.color33),14);
                dialog.setConfirmText("关闭");
                // With the cancel button hidden, the dialog has one visible button, and both
                // callbacks only close it.
                dialog.cancel.setVisibility(View.GONE);
                dialog.setCallback(new ContentDialog.Callback2() {
                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.cancel();
                    }
                });
            }
        });

        myAuctionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils3.startActivity(MyAuctionActivity.class);
            }
        });

        // Titles are also set in initData together with the starting tab; this call wires the
        // tab-click listener that moves the pager.
        tabLayout.setTitles(tabTitles)
                .setOnTabSelectListener(new OnTabSelectListener()
                {
                    @Override
                    public void onTabSelected(int position)
                    {
                        viewPager.setCurrentItem(position);
                    }
                }).build();

        // Every pager callback is forwarded unchanged so the tab indicator follows swipes as well
        // as clicks.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                tabLayout.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position,positionOffset,positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageSelected(position);
            }
        });
    }

    @Override
    public void initView()
    {

    }

    @Override
    public void initData()
    {
        headImage.setType(0);
        // An empty JSON object is sent as the request body; the answer arrives later in
        // showUserInfo.
        presenter.requestUserInfo(new JsonObject());

        fragments = new ArrayList<>();
        availableFragment = AuctionListFragment.newInstance();
        // Each list gets a distinct code through onEvent, in the same order as the tab titles, so
        // tab position and list code stay paired.
        availableFragment.onEvent("1");
        joinedFragment = AuctionListFragment.newInstance();
        joinedFragment.onEvent("2");
        soldFragment = AuctionListFragment.newInstance();
        soldFragment.onEvent("3");
        fragments.add(availableFragment);
        fragments.add(joinedFragment);
        fragments.add(soldFragment);
        // getChildFragmentManager is used because the lists are nested inside this fragment, not
        // attached to the activity.
        adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(adapter);

        // Tab 0 and pager item 0 are both selected so the two widgets start out agreeing.
        tabLayout.setTitles(tabTitles).setCurrentTab(0).build();

        viewPager.setCurrentItem(0);
    }

    @Override
    public void onEvent(Object event)
    {

    }

    /**
     * Reloads the first page of each list that exists; unlike the search button, it sets no new
     * product name first.
     */
    public void releaseFragments() {
        if (availableFragment != null) {
            availableFragment.reloadFirstPage();
        }
        if (joinedFragment != null) {
            joinedFragment.reloadFirstPage();
        }
        if (soldFragment != null) {
            soldFragment.reloadFirstPage();
        }
    }

    @Override
    public void showUserInfo(BaseResultData response) {
        // Only two state codes are accepted; any other state is ignored, and the name text keeps
        // its previous value.
        if (ApiEndpoints.successCode==response.getState()||ApiEndpoints.retryCount==response.getState()) {
            // The generic response is serialized back to JSON and parsed as CustomInfoBean to get
            // typed data without a cast.
            CustomInfoBean customInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(response), CustomInfoBean.class);
            // Null data leaves the name text unchanged.
            if (customInfoBean.getData() != null)
            {
                nameText.setText(customInfoBean.getData().getUserName());
            }

        }
    }

    @Override
    public void onLoadStart()
    {

    }

    @Override
    public void showError()
    {
        // Errors only hide the loading indicator, and reload only shows it; no error message is
        // displayed here.
        hideLoading();
    }

    @Override
    public void onDataLoaded(BaseResultData data)
    {

    }

    @Override
    public void showMessage(String tip)
    {
        // Messages are logged, not shown to the user.
        Logger3.info(tip);
    }

    @Override
    public void reload()
    {
        showLoading();
    }

    @Override
    public void finishActivity()
    {

    }

    public static AuctionFragment newInstance()
    {
        return new AuctionFragment();
    }
}
