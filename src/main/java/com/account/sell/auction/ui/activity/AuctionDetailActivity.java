/*
 * Shows one auction's detail screen and drives joining it, bidding on it and paying for a won lot.
 * initData reads the auction id from the launching intent, sets up three lists and asks the
 * presenter for base info, the auction detail and the user's own bid detail. Responses come back
 * through the AuctionView callbacks below, which check the response state code, turn the generic
 * result into a typed bean through a Gson round trip, and then update views or start the next
 * request. The detail's state (0 to 3) picks the labels, which lists are loaded and what the
 * bottom button does, and while an auction runs a countdown reloads the detail when time is up.
 * Two beans are shared between callbacks and click handlers, detailBean and ownDetailBean, so the
 * button can only act once both have arrived.
 */
package com.account.sell.auction.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.auction.bean.AuctionDeatailBean;
import com.account.sell.auction.bean.AuctionPriceListBean;
import com.account.sell.auction.bean.WinAuctionListBean;
import com.account.sell.bean.BaseResultData;
import com.account.sell.sellaccount.bean.SelectCompanyBean;
import com.account.sell.sellaccount.ui.activity.StandardProductPayActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.utilcode.util.PhoneUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.AccountPresenter3;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AuctionBidDialog;
import unnamed.AuctionContract;
import unnamed.AuctionCountDownTimer;
import unnamed.AuctionDetailComponent;
import unnamed.AuctionModule;
import unnamed.BannerViewHolder;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.PriceListAdapter;
import unnamed.SelectCompanyDialog;
import unnamed.ThrowingConsumer;
import unnamed.ToastUtils3;
import unnamed.WinAuctionAdapter;

/**
 * Implements the auction view contract so the presenter can hand each response to one of the
 * callbacks below.
 */
public class AuctionDetailActivity extends WEActivity<AccountPresenter3> implements AuctionContract.AuctionView {


    /**
     * Views are looked up by id in bindViews; an id missing from layout_auction_detail leaves its
     * field null, and the first call on it then throws a NullPointerException.
     */
    public TextView idText;
    public ConvenientBanner banner;
    public TextView statusText;
    public TextView timeText;
    public TextView nameText;
    public TextView priceLabelText;
    public TextView priceText;
    public TextView auctionNumText;
    public TextView maxPriceText;
    public TextView minPriceText;
    public TextView bondText;
    public TextView priceTypeText;
    public TextView minPeopleText;
    public TextView minPeoplePriceText;
    public TextView minAddPriceText;
    public TextView delayTimeText;
    public TextView priceModelText;
    public TextView minNumText;
    public TextView minUnitText;
    public WebView contentWebView;
    public LinearLayout tipLayout;
    public LinearLayout priceListLayout;
    public TextView priceNumText;
    public RecyclerView priceRecycler;
    public RecyclerView otherPriceRecycler;
    public RecyclerView winRecycler;
    public LinearLayout auctionResultLayout;
    public TextView auctionResultText;
    public ImageView callPhoneIcon;
    public LinearLayout callPhoneLayout;
    public TextView payButton;
    public SmartRefreshLayout refreshLayout;

    /**
     * Taken from the intent extra "Id" in initData; every request about this auction wraps it with
     * buildIdJson.
     */
    public String auctionId;
    /**
     * Starts empty rather than null and is replaced by the returned data, as text, in
     * onProcessIdLoaded.
     */
    public String processId = "";
    /**
     * Number dialled from the call layout; while it is empty a tap shows a toast instead of
     * calling.
     */
    public String salesPhone = "";

    public SelectCompanyBean companyBean;
    /**
     * Latest auction detail, replaced on each successful detail response; the bottom button reads
     * its state, status flag and company id, so it is null until the first detail arrives.
     */
    public AuctionDeatailBean detailBean;
    /**
     * Filled by onPriceListRefreshed, which also shows its item count; otherPriceAdapter below is
     * filled by onPriceListLoaded.
     */
    public PriceListAdapter priceAdapter;
    public PriceListAdapter otherPriceAdapter;
    public WinAuctionAdapter winAdapter;
    /**
     * Countdown for a running auction; it is cancelled before each new detail is applied and again
     * in onDestroy.
     */
    public AuctionCountDownTimer countDownTimer;
    /**
     * Own bid detail that supplies every value shown in the bid dialog and the add price and
     * current minimum price sent with a bid; it stays null until a response with successCode
     * arrives.
     */
    public AuctionDeatailBean ownDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.layout_auction_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public String getTitleText() {
        return "竞拍详情";
    }

    @Override
    public void finishActivity() {
        finish();
    }


    @Override
    public void setupComponent(AppComponent2 appComponent) {
        AuctionDetailComponent
                .builder()
                .appComponent(appComponent)
                .auctionModule(new AuctionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void bindViews() {
        super.bindViews();

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        idText = (TextView) findViewById(R.id.tv_id);
        banner = (ConvenientBanner) findViewById(R.id.banner);
        statusText = (TextView) findViewById(R.id.tv_status);
        timeText = (TextView) findViewById(R.id.tv_time);

        nameText = (TextView) findViewById(R.id.tv_name);
        priceLabelText = (TextView) findViewById(R.id.tv_price_text);
        priceText = (TextView) findViewById(R.id.tv_price);
        auctionNumText = (TextView) findViewById(R.id.tv_auction_num);
        maxPriceText = (TextView) findViewById(R.id.tv_max_price);
        minPriceText = (TextView) findViewById(R.id.tv_min_price);
        bondText = (TextView) findViewById(R.id.tv_bond);
        priceTypeText = (TextView) findViewById(R.id.tv_price_type);
        minPeopleText = (TextView) findViewById(R.id.tv_min_man);
        minPeoplePriceText = (TextView) findViewById(R.id.tv_min_price_man);
        minAddPriceText = (TextView) findViewById(R.id.tv_min_add_price);
        delayTimeText = (TextView) findViewById(R.id.tv_delay_time);
        priceModelText = (TextView) findViewById(R.id.tv_price_model);
        minNumText = (TextView) findViewById(R.id.tv_min_num);
        minUnitText = (TextView) findViewById(R.id.tv_min_unit);
        contentWebView = (WebView) findViewById(R.id.webview_content);
        tipLayout = (LinearLayout) findViewById(R.id.ll_tip);

        priceListLayout = (LinearLayout) findViewById(R.id.ll_price_list);
        priceNumText = (TextView) findViewById(R.id.tv_price_num);
        priceRecycler = (RecyclerView) findViewById(R.id.recyclerview);
        otherPriceRecycler = (RecyclerView) findViewById(R.id.other_recyclerview);
        winRecycler = (RecyclerView) findViewById(R.id.win_recyclerview);


        auctionResultLayout = (LinearLayout) findViewById(R.id.ll_auction_result);

        auctionResultText = (TextView) findViewById(R.id.tv_auction_result);
        callPhoneIcon = (ImageView) findViewById(R.id.iv_call_phone);
        callPhoneLayout = (LinearLayout) findViewById(R.id.ll_call_phone);

        payButton = (TextView) findViewById(R.id.tv_pay);
    }

    @Override
    public void initData() {
        // Load-more is switched off; only pull-to-refresh is handled, in initListener.
        refreshLayout.setEnableLoadMore(false);
        // Null when the extra is missing; it is then sent as a JSON null in the Data field of
        // every id request.
        auctionId = getIntent().getStringExtra("Id");

        // The two price lists scroll horizontally and the win list vertically; each RecyclerView
        // gets its own layout manager because a layout manager can be attached to only one
        // RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        priceRecycler.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        otherPriceRecycler.setLayoutManager(linearLayoutManager2);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        winRecycler.setLayoutManager(linearLayoutManager3);

        // Both price lists use the same adapter class and item layout but hold separate data.
        priceAdapter = new PriceListAdapter(this, R.layout.item_auction_price_list);
        priceRecycler.setAdapter(priceAdapter);

        otherPriceAdapter = new PriceListAdapter(this, R.layout.item_auction_price_list);
        otherPriceRecycler.setAdapter(otherPriceAdapter);

        winAdapter = new WinAuctionAdapter(this, R.layout.item_win_auction_list);
        winRecycler.setAdapter(winAdapter);

        // The three requests are started one after another without waiting for any response, so
        // the button handler has to cope with detailBean or ownDetailBean not being set yet.
        presenter.requestBaseInfo(new JsonObject());
        presenter.requestAuctionDetail(buildIdJson(auctionId));
        presenter.requestBidDetail(buildIdJson(auctionId));

    }

    @Override
    public void initListener() {
        // Pull-to-refresh reloads only the auction detail, not the own bid detail, and ends the
        // refresh animation at once instead of waiting for the response.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.requestAuctionDetail(buildIdJson(auctionId));
                refreshLayout.finishRefresh();
            }
        });

        callPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call permission is requested on every tap; when it is granted the phone
                // dials salesPhone if one is set, otherwise a toast appears, and a denial also
                // shows a toast.
                rxPermissions.request("android.permission.CALL_PHONE")
                        .subscribe(new ThrowingConsumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if (!TextUtils.isEmpty(salesPhone)) {
                                        PhoneUtils.call(salesPhone);
                                    } else {
                                        ToastUtils3.showToast("暂无绑定业务员");
                                    }
                                } else ToastUtils3.showToast("请授权访问照片权限哦！");
                            }
                        });
            }
        });
        /**
         * 中标支付
         */
        winAdapter.setOnPayClickListener(new WinAuctionAdapter.OnPayClickListener() {
            @Override
            public void onPayClick(WinAuctionListBean.DataBean item) {
                showLoading();
                // Sends the won item's process id together with empty CustomNo and SalesUser
                // fields; the returned order id opens the payment screen in onOrderCreated.
                presenter.requestCreateOrder(buildProcessJson(item.getProcessId()));
            }
        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Branches on detailBean's state: 3 shows an ended toast, 2 and 1 lead to
                    // bidding or joining, 0 shows a not-started toast, and any other value does
                    // nothing. If detailBean or its data is still null, the NullPointerException
                    // is caught below and the user is asked to leave and re-enter.
                    switch (detailBean.getData().getState()) {
                        case 3:
                            ToastUtils3.showToast("竞拍已结束");
                            break;
                        case 2:
                            // A true status opens the bid dialog and a false one loads the company
                            // list for joining, matching the button text onDetailLoaded sets (bid
                            // now when true, join when false).
                            if (detailBean.getData().isStatus()) {
                                // Without the own bid detail the dialog has no values to show, so
                                // the user is told to leave the page and retry.
                                if (ownDetailBean == null) {
                                    ToastUtils3.showToast("未获取到出价信息，请退出页面重试");
                                    return;
                                }

                                if (1 == detailBean.getData().getState()) {
                                    ToastUtils3.showToast("竞拍未开始，请开始后出价");
                                    return;
                                }


                                // The dialog is shown and then filled from ownDetailBean with the
                                // product name, start price, weight and unit, current minimum and
                                // maximum price, quantities, add price and the user's own
                                // quantity.
                                AuctionBidDialog bidDialog = new AuctionBidDialog(AuctionDetailActivity.this);
                                bidDialog.show();
                                bidDialog.setBidInfo(ownDetailBean.getData().getProductName(),
                                        ownDetailBean.getData().getStartPrice(),
                                        ownDetailBean.getData().getStartWeight(),
                                        ownDetailBean.getData().getStartUnit(),
                                        ownDetailBean.getData().getCurrentMinPrice(),
                                        ownDetailBean.getData().getAuctionNum(),
                                        ownDetailBean.getData().getApplyQuantity(),
                                        ownDetailBean.getData().getCurrentMaxPrice(),
                                        ownDetailBean.getData().getAddPrice(),
                                        ownDetailBean.getData().getMyAuctionQuantity()
                                );
                                bidDialog.setOnBidListener(new AuctionBidDialog.OnBidListener() {
                                    @Override
                                    public void onBid(String price, String num) {
                                        // The bid combines the company id from detailBean with the
                                        // add price and current minimum price from ownDetailBean,
                                        // plus the price and quantity typed as text; the dialog
                                        // closes without waiting, and the response arrives in
                                        // onBidSuccess.
                                        presenter.requestBid(
                                                buildBidJson(
                                                        detailBean.getData().getCompanyId(),
                                                        auctionId,
                                                        price,
                                                        num,
                                                        ownDetailBean.getData().getAddPrice(),
                                                        ownDetailBean.getData().getCurrentMinPrice()));

                                        bidDialog.cancel();
                                    }

                                    @Override
                                    public void onCancel() {
                                        bidDialog.cancel();
                                    }
                                });
                            } else {
                                // Not joined yet: the company list is loaded and
                                // onCompanyListLoaded opens the picker used to join.
                                showLoading();
                                presenter.requestCompanyList(new JsonObject());
                            }
                            break;
                        // Same steps as state 2: bid when status is true, otherwise start joining.
                        case 1:
                            if (detailBean.getData().isStatus()) {

                                if (ownDetailBean == null) {
                                    ToastUtils3.showToast("未获取到出价信息，请退出页面重试");
                                    return;
                                }

                                if (1 == detailBean.getData().getState()) {
                                    ToastUtils3.showToast("竞拍未开始，请开始后出价");
                                    return;
                                }

                                AuctionBidDialog bidDialog = new AuctionBidDialog(AuctionDetailActivity.this);
                                bidDialog.show();
                                bidDialog.setBidInfo(ownDetailBean.getData().getProductName(), ownDetailBean.getData().getStartPrice(),
                                        ownDetailBean.getData().getStartWeight()
                                        , ownDetailBean.getData().getStartUnit(),
                                        ownDetailBean.getData().getCurrentMinPrice(),
                                        ownDetailBean.getData().getAuctionNum(),
                                        ownDetailBean.getData().getApplyQuantity(),
                                        ownDetailBean.getData().getCurrentMaxPrice(),
                                        ownDetailBean.getData().getAddPrice(),
                                        ownDetailBean.getData().getMyAuctionQuantity());
                                bidDialog.setOnBidListener(new AuctionBidDialog.OnBidListener() {
                                    @Override
                                    public void onBid(String price, String num) {
                                        presenter.requestBid(
                                                buildBidJson(
                                                        detailBean.getData().getCompanyId(),
                                                        auctionId,
                                                        price,
                                                        num,
                                                        ownDetailBean.getData().getAddPrice(),
                                                        ownDetailBean.getData().getCurrentMinPrice()));
                                        bidDialog.cancel();
                                    }

                                    @Override
                                    public void onCancel() {
                                        bidDialog.cancel();
                                    }
                                });
                            } else {
                                showLoading();
                                presenter.requestCompanyList(new JsonObject());
                            }
                            break;
                        case 0:
                            ToastUtils3.showToast("竞拍未开始，请等待");
                            break;
                    }
                } catch (Exception e) {
                    // Any exception in the handler ends here, so a missing bean never crashes the
                    // screen; the user only sees a toast asking to re-enter.
                    e.printStackTrace();
                    ToastUtils3.showToast("请退出当前页面，重新进入");
                }

            }
        });
    }

    @Override
    public void showLoading() {
        // The loading dialog is shown only when one exists.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are only logged, not shown to the user.
        Logger3.i(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its callback no longer reloads the detail or writes to
        // timeText after the screen is gone; the lambda passed here does nothing.
        countDownTimer.cancel((tick, finished) -> {});
    }

    @Override
    public void onDetailLoaded(BaseResultData ret) {
        // Both successCode and retryCount are treated as success here; any other state shows the
        // server's message.
        if (ApiEndpoints.successCode == ret.getState() || ApiEndpoints.retryCount == ret.getState()) {
            // Serializes the generic result and parses it again as AuctionDeatailBean, which turns
            // the untyped data into typed fields.
            String json = GsonUtils.getGson().toJson(ret);
            detailBean = GsonUtils.getGson().fromJson(json, AuctionDeatailBean.class);
            //banner
            ArrayList<String> bannerList = new ArrayList<>();
            // With no product image the banner gets an empty page list.
            if (!TextUtils.isEmpty(detailBean.getData().getProductImg())) {
                bannerList.add(detailBean.getData().getProductImg());
            }
            // Each banner page gets a new BannerViewHolder, and the two mipmaps are used as the
            // page indicator icons.
            banner.setPages(() -> newBannerHolderCreator(), bannerList)
                    .setPageIndicator(new int[]{R.mipmap.iconhomegarden, R.mipmap.iconhomefillet});

            // The code shown is auctionId from the intent, not a value read from the response.
            idText.setText("商品编码：" + auctionId);
            // Start and end time joined by a dash; for a running auction the countdown overwrites
            // this text every tick.
            timeText.setText(detailBean.getData().getAutionStartTime() + "-" + detailBean.getData().getAutionEndTime());
            // Prices are shown per ton with a "/T" suffix, for example 3200.0 shows as 3200.0/T.
            maxPriceText.setText(detailBean.getData().getCurrentMaxPrice() + "/T");
            minPriceText.setText(detailBean.getData().getCurrentMinPrice() + "/T");
            // A reload stops the countdown of the previous detail; a running auction starts anew.
            countDownTimer.cancel((tick, finished) -> {});

            switch (detailBean.getData().getState()) {
                // Ended auction: grey status, a button labelled ended, no tip, and both price
                // lists plus the winners list are loaded, whose rows carry the pay action.
                case 3:
                    statusText.setText("已结束");
                    statusText.setBackgroundColor(getResources().getColor(R.color.color66));
                    payButton.setText("已结束");
                    payButton.setTextColor(getResources().getColor(R.color.white));
                    payButton.setBackground(getResources().getDrawable(R.drawable.bg_auction_90));
                    tipLayout.setVisibility(View.GONE);
                    presenter.requestPriceList(buildIdJson(auctionId));
                    presenter.requestOtherPriceList(buildIdJson(auctionId));
                    presenter.requestWinList(buildIdJson(auctionId));
                    break;
                case 2:
                    statusText.setText("正在进行");
                    statusText.setBackgroundColor(getResources().getColor(R.color.red));
                    // The button text follows isStatus, which also decides what a tap on it does
                    // in initListener.
                    if (detailBean.getData().isStatus()) {
                        payButton.setText("马上出价");
                    } else {
                        payButton.setText("参与");
                    }
                    payButton.setTextColor(getResources().getColor(R.color.white));
                    payButton.setBackground(getResources().getDrawable(R.drawable.bottom_navigation_tab_bg));
                    priceListLayout.setVisibility(View.VISIBLE);
                    // The time left, from the server's clock to the end, shows in place of the
                    // times; when it has run out the detail is loaded again.
                    long left = timeDiff(detailBean.getData().getAutionEndTime(), detailBean.getData().getCurrentDateTime()) / 1000;
                    // On finish the detail is requested again; onDetailLoaded then cancels this
                    // timer and applies whatever state the server now reports.
                    countDownTimer.start(left + 1, (tick, finished) -> {
                        if (finished) {
                            presenter.requestAuctionDetail(buildIdJson(auctionId));
                        } else {
                            timeText.setText(formatCountdown((left - tick) * 1000));
                        }
                    });

                    // A running auction loads both price lists but not the winners list.
                    tipLayout.setVisibility(View.GONE);
                    presenter.requestPriceList(buildIdJson(auctionId));
                    presenter.requestOtherPriceList(buildIdJson(auctionId));
                    break;
                // States 0 and 1 both show not started and hide the price and result areas; no
                // lists are requested.
                case 0:
                case 1:
                    statusText.setText("未开始");
                    statusText.setBackgroundColor(getResources().getColor(R.color.color66));
                    if (detailBean.getData().isStatus()) {
                        payButton.setText("马上出价");
                    } else {
                        payButton.setText("参与");
                    }
                    payButton.setTextColor(getResources().getColor(R.color.white));
                    payButton.setBackground(getResources().getDrawable(R.drawable.bottom_navigation_tab_bg));
                    priceListLayout.setVisibility(View.GONE);
                    auctionResultLayout.setVisibility(View.GONE);
                    break;
            }

            nameText.setText(detailBean.getData().getProductName());
            priceText.setText(detailBean.getData().getStartPrice() + "/T");
            // Bid quantity over applied quantity in tons, for example 30 and 100 show "30/100T".
            auctionNumText.setText(detailBean.getData().getAuctionNum() + "/" + detailBean.getData().getApplyQuantity() + "T");
            bondText.setText(String.valueOf(detailBean.getData().getDepositMoney()));

            // A price type other than 1, 2 or 3 leaves the previous text in place.
            switch (detailBean.getData().getPriceType()) {
                /**
                 1=公开报价,2=封闭报价,3=竞拍者封闭报价
                 */
                case 1:
                    priceTypeText.setText("公开报价");
                    break;
                case 2:
                    priceTypeText.setText("封闭报价");
                    break;
                case 3:
                    priceTypeText.setText("竞拍者封闭报价");
                    break;
            }

            minNumText.setText(detailBean.getData().getStartWeight() + "吨");
            minUnitText.setText(detailBean.getData().getStartUnit() + "吨");
            minPeopleText.setText(detailBean.getData().getStartPeopleNum() + "人");
            minPeoplePriceText.setText(detailBean.getData().getStartPeoplePrice() + "人");
            minAddPriceText.setText(detailBean.getData().getAddPrice() + "元/吨");
            delayTimeText.setText(detailBean.getData().getDelayTime() + "分钟");


            // Model 1 shows standard and 2 English; any other value keeps the old text.
            switch (detailBean.getData().getAutionModel()) {
                case 1:
                    priceModelText.setText("标准");
                    break;
                case 2:
                    priceModelText.setText("英式");
                    break;
            }
            // The description page is built from fixed markup with a placeholder body and then
            // passed through fitImagesHtml before loading.
            String source = "<html>\n\t<head>\n\t\t<meta charset=\"UTF-8\">\n\t</head>\n\t\n\t<body>";
            source += "暂无数据";
            source += "</body></html>";


            String formatSource = fitImagesHtml(source);
            // No base URL and no history URL are given; the string is loaded as UTF-8 HTML.
            contentWebView.loadDataWithBaseURL(null, formatSource, "text/html", "utf-8", null);
        } else {
            ToastUtils3.showToast(ret.getMessage());
        }
    }

    /**
     * 设置 图文详情 属性样式
     */
    public static String fitImagesHtml(String htmlData) {
        try {
            // Jsoup wraps a fragment in html, head and body if they are missing, so the output is
            // always a full document.
            Document doc = Jsoup.parse(htmlData);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                // Each img is stretched to the full WebView width, with its height scaled to keep
                // the aspect ratio.
                element.attr("width", "100%").attr("height", "auto");
            }

            return doc.toString();
        } catch (Exception e) {
            // On any parse or attribute error the input is returned unchanged.
            return htmlData;
        }
    }


    /**
     * Called by the banner for each page it needs, giving every page its own holder.
     */
    public static BannerViewHolder newBannerHolderCreator() {
        return new BannerViewHolder();
    }

    @Override
    public void onPriceListLoaded(BaseResultData ret) {
        // Fills otherPriceAdapter only; a null bean or null data keeps the old list.
        if (ApiEndpoints.successCode == ret.getState() || ApiEndpoints.retryCount == ret.getState()) {
            String json = GsonUtils.getGson().toJson(ret);
            AuctionPriceListBean bean = GsonUtils.getGson().fromJson(json, AuctionPriceListBean.class);
            if (bean != null && bean.getData() != null) {
                otherPriceAdapter.setNewData(bean.getData());
            }
        }
    }

    @Override
    public void onPriceListRefreshed(BaseResultData ret) {
        // Fills priceAdapter and shows the number of entries, for example four bids show "4"; null
        // data leaves both the list and the count unchanged.
        if (ApiEndpoints.successCode == ret.getState() || ApiEndpoints.retryCount == ret.getState()) {
            String json = GsonUtils.getGson().toJson(ret);
            AuctionPriceListBean bean = GsonUtils.getGson().fromJson(json, AuctionPriceListBean.class);
            if (bean != null) {
                if (bean.getData() != null) {
                    priceAdapter.setNewData(bean.getData());
                    priceNumText.setText(String.valueOf(bean.getData().size()));
                }
            }
        }
    }

    @Override
    public void onProcessIdLoaded(BaseResultData ret) {
        // Stores the returned data as text in processId; a failed state keeps the previous value.
        if (ApiEndpoints.successCode == ret.getState() || ApiEndpoints.retryCount == ret.getState()) {
            if (!TextUtils.isEmpty(String.valueOf(ret.getData()))) {
                processId = String.valueOf(ret.getData());
            }
        }
    }

    @Override
    public void onCompanyListLoaded(BaseResultData ret) {
        // Only successCode counts here, unlike the list and detail callbacks, which also accept
        // retryCount.
        if (ApiEndpoints.successCode == ret.getState()) {
            String json = GsonUtils.getGson().toJson(ret);
            SelectCompanyBean selectCompanyBean = GsonUtils.getGson().fromJson(json, SelectCompanyBean.class);
            // The picker lists the companies; choosing one closes it, shows loading and sends a
            // join request with the auction id and chosen company id. onJoinSuccess then reloads
            // the detail so the button switches to bidding.
            SelectCompanyDialog companyDialog = new SelectCompanyDialog(this);
            companyDialog.show();
            companyDialog.setTitleText("选择参与企业");
            companyDialog.setHintText("请选择参与企业");
            companyDialog.setData(selectCompanyBean.getData());
            companyDialog.setOnSelectListener(new SelectCompanyDialog.OnSelectListener() {
                @Override
                public void onSelected(String selectedCompanyId, String selectedCompanyName) {
                    companyDialog.cancel();
                    showLoading();
                    presenter.requestJoinAuction(buildAuctionJson(auctionId, selectedCompanyId));
                }

                @Override
                public void onCancel() {
                    companyDialog.cancel();
                }
            });
        } else {
            ToastUtils3.showToast(ret.getMessage());
        }
    }

    @Override
    public void onOrderCreated(BaseResultData bean) {
        // The returned data, as text, is the order id; any other state does nothing and shows no
        // message.
        if (ApiEndpoints.successCode == bean.getState()) {
            String orderId = String.valueOf(bean.getData());
            Intent intent = new Intent(AuctionDetailActivity.this, StandardProductPayActivity.class);
            // StandardProductPayActivity gets the order id under "id" and "ordering" under "from";
            // FLAG_ACTIVITY_FORWARD_RESULT passes any result request made to this activity on to
            // the payment screen.
            intent.putExtra("id", orderId);
            intent.putExtra("from", "ordering");
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
        }
    }

    @Override
    public void onJoinSuccess(BaseResultData ret) {
        if (ApiEndpoints.successCode == ret.getState()) {
            ToastUtils3.showToast("参与成功，竞拍开始后可以出价。");
            // Reloads the detail so the status flag, and with it the button text and tap action,
            // reflect the join.
            presenter.requestAuctionDetail(buildIdJson(auctionId));
        } else {
            ToastUtils3.showToast(ret.getMessage());
        }
    }

    @Override
    public void onWinListLoaded(BaseResultData ret) {
        if (ApiEndpoints.successCode == ret.getState() || ApiEndpoints.retryCount == ret.getState()) {
            String json = GsonUtils.getGson().toJson(ret);
            WinAuctionListBean bean = GsonUtils.getGson().fromJson(json, WinAuctionListBean.class);
            if (bean != null && bean.getData() != null) {
                winAdapter.setNewData(bean.getData());
            }
        }
    }

    @Override
    public void onOwnDetailLoaded(BaseResultData ret) {
        // Only successCode is stored; a failed response keeps the previous ownDetailBean, which
        // may still be null.
        if (ApiEndpoints.successCode == ret.getState()) {
            String json = GsonUtils.getGson().toJson(ret);
            ownDetailBean = GsonUtils.getGson().fromJson(json, AuctionDeatailBean.class);
        }
    }

    @Override
    public void onBidSuccess(BaseResultData ret) {
        if (ApiEndpoints.successCode == ret.getState() || ApiEndpoints.retryCount == ret.getState()) {
            ToastUtils3.showToast("出价成功");
            // Reloads both the detail and the own bid detail so the next bid dialog shows the new
            // current prices.
            showLoading();
            presenter.requestAuctionDetail(buildIdJson(auctionId));
            presenter.requestBidDetail(buildIdJson(auctionId));
        } else {
            ToastUtils3.showToast(ret.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        // Only a dialog that is still showing is cancelled.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }


    /**
     * Wraps an id as {"Data": id}; for example "A1" becomes {"Data":"A1"}, and a null id gives a
     * JSON null value.
     */
    public final JsonObject buildIdJson(String id) {
        JsonObject jsonObject = new JsonObject();

        try {
            jsonObject.addProperty("Data", id);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    /**
     * Builds {"Data":{"ProcessId":…,"CustomNo":"","SalesUser":""}}, with the two extra fields
     * always empty strings.
     */
    public final JsonObject buildProcessJson(String processId) {
        JsonObject jsonObject = new JsonObject();
        JsonObject dataObject = new JsonObject();
        try {
            dataObject.addProperty("ProcessId", processId);
            dataObject.addProperty("CustomNo", "");
            dataObject.addProperty("SalesUser", "");
            jsonObject.add("Data", dataObject);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    /**
     * Builds {"Data":{"AuctionId":…,"CompanyId":…}} for the join request.
     */
    public final JsonObject buildAuctionJson(String auctionId, String companyId) {
        JsonObject jsonObject = new JsonObject();
        JsonObject dataObject = new JsonObject();
        try {
            dataObject.addProperty("AuctionId", auctionId);
            dataObject.addProperty("CompanyId", companyId);
            jsonObject.add("Data", dataObject);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    /**
     * Price and quantity stay strings exactly as typed in the dialog, while add price and current
     * minimum price go out as JSON numbers, for example 50.0 and 3200.0.
     */
    public final JsonObject buildBidJson(String companyId, String auctionId, String price, String num, double addPrice, double currentMinPrice) {
        JsonObject jsonObject = new JsonObject();
        JsonObject dataObject = new JsonObject();
        try {
            dataObject.addProperty("CompanyId", companyId);
            dataObject.addProperty("AuctionId", auctionId);
            dataObject.addProperty("AuctionPrice", price);
            dataObject.addProperty("AuctionNum", num);
            dataObject.addProperty("AddPrice", addPrice);
            dataObject.addProperty("CurrentMinPrice", currentMinPrice);
            jsonObject.add("Data", dataObject);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * Returns start minus end in milliseconds. It is positive when the start is later, for example
     * 10:00:05 minus 10:00:00 on the same day gives 5000. Both strings must match
     * yyyy/MM/dd HH:mm:ss. Any parse failure returns 0, which cannot be told apart from equal times.
     */
    public final long timeDiff(String startTime, String endTime) {
        // A new formatter on each call, because SimpleDateFormat keeps parse state and is not
        // thread-safe. Both times are read in the device's default time zone, so the difference
        // does not depend on that zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            Date sDate = dateFormat.parse(startTime);
            Date eDate = dateFormat.parse(endTime);

            return sDate.getTime() - eDate.getTime();
        } catch (Exception e) {
        }

        return 0;
    }

    /**
     * Keeps only the clock part of a yyyy/MM/dd HH:mm:ss string, so a value ending in 14:30:05
     * gives "14:30:05"; on a parse failure it returns an empty string.
     */
    public final String formatClockTime(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(time);

            simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 格式化 时间
     */
    public final String formatCountdown(long time) {
        // Splits milliseconds into days, hours, minutes and seconds by removing each larger unit
        // first. For example, 90061000 is 1 day (86400000) with 3661000 left, that is 1 hour, then
        // 1 minute and 1 second, giving 1天1小时1分1秒. Integer division truncates toward zero, so a
        // negative input such as −1500 gives 0天0小时0分-1秒.
        long days = time / (1000 * 60 * 60 * 24);
        long hours = (time - days * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minutes = (time - days * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (time - days * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) / 1000;

        return days + "天" + hours + "小时" + minutes + "分" + seconds + "秒";

    }
}
