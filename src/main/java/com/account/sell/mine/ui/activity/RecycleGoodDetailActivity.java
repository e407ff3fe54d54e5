/*
 * Shows one recycle listing with its offers and drives the actions on it, in one of two modes
 * chosen by the intent's "type" extra: an offering mode (0) and a mode that can cancel the listing
 * or sell to the highest offer (1). initData fires presenter requests, and each response comes
 * back through one of the on...Loaded or on...Success overrides. Each override turns the
 * BaseResultData into a typed bean by a Gson round trip and stores values in fields that the click
 * handlers read later, such as authResult, offerId, merchantUid, tradeStatus and the fee strings.
 * An offer takes several steps in order: the price popup, a pre-offer reload flagged by
 * offerPending, submitOffer from onPreOfferInfoLoaded, then onSubmitOfferSuccess, which reloads
 * data and sends a chat message. Merchant info is requested only after the listing detail has
 * arrived.
 */
package com.account.sell.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.GoodsDetailBean;
import com.account.sell.bean.ShopInfoBean;
import com.account.sell.mine.bean.MyOfferInfoBean;
import com.account.sell.mine.bean.OfferHistoryBean;
import com.account.sell.mine.bean.PreOfferInfoBean;
import com.account.sell.mvp.ui.view.CustomizeMessage;
import com.account.sell.sellaccount.bean.ApplyCertInfoBean;
import com.account.sell.utils.ImageViewRoundOval;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityComponentBuilder;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.BannerViewHolderCreator;
import unnamed.CommonDialog;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.MultiAttributeAdapter;
import unnamed.OfferPriceListAdapter;
import unnamed.RealNameAuthDialog;
import unnamed.RecycleGoodDetailModule;
import unnamed.RecycleGoodDetailPresenter;
import unnamed.SellDataService;
import unnamed.SingleAttributeAdapter;
import unnamed.ToastUtils3;

/**
 * Activity bound to RecycleGoodDetailPresenter; the SellDataCallback overrides below are where the
 * presenter's results are handled.
 */
public class RecycleGoodDetailActivity extends WEActivity<RecycleGoodDetailPresenter> implements SellDataService.SellDataCallback {
    /**
     * Real-name result from onAuthStatusLoaded; the buy button opens the offer popup only when
     * this is 1, and it stays 0 until a successful load sets it.
     */
    public int authResult = 0;
    /**
     * Mode from the intent's "type" extra, defaulting to 0; 1 switches the bottom bar to cancel
     * and sell-to-highest and makes offer rows open a chat.
     */
    public int offerType = 0;
    /**
     * Trade status from the listing detail; any value above 0 turns the buy button into a link to
     * the order detail.
     */
    public int tradeStatus=0;
    /**
     * Order number from the listing detail, passed to SellingOrderDetailActivity when tradeStatus
     * is above 0.
     */
    public String orderNo;
    public ImageView backImage;
    public SmartRefreshLayout refreshLayout;
    public ImageViewRoundOval headImage;
    public TextView nameText;
    public TextView statusText;
    public TextView pointText;
    public TextView onlineText;
    public ConvenientBanner banner;
    public RecyclerView offerRecyclerView;
    public RecyclerView singleAttrRecyclerView;
    public RecyclerView multiAttrRecyclerView;
    public LinearLayout bottomLayout;
    public TextView cancelText;
    public LinearLayout cancelOfferLayout;
    public LinearLayout chatLayout;
    public TextView buyButton;
    public OfferPriceListAdapter offerAdapter;
    public SingleAttributeAdapter singleAttrAdapter;
    public MultiAttributeAdapter multiAttrAdapter;
    /**
     * Last successfully parsed offer history; its data list feeds offerAdapter.
     */
    public OfferHistoryBean offerHistory;
    /**
     * Last parsed listing detail; onSubmitOfferSuccess reads product fields from it, so it must be
     * set before an offer succeeds.
     */
    public GoodsDetailBean goodsDetail;
    /**
     * Fee strings from onPreOfferInfoLoaded, shown in the popup tip and parsed in its total
     * calculation; in mode 1 they are never loaded and stay null.
     */
    public String changeServiceFee;
    public String serviceFeeRate;
    public String protectFeeRate;
    /**
     * Price typed in the popup, kept from the confirm tap until submitOffer and reused as
     * recoveryPrice in the chat message.
     */
    public String offerPrice;
    /**
     * Remaining offer count from the pre-offer info, shown in the mode 0 button text.
     */
    public int leftSubmitCount;
    /**
     * Id of this user's own offer from onOwnOfferLoaded, sent by revokeOffer; it is 0 until that
     * load succeeds.
     */
    public int offerId;
    public String goodId;
    /**
     * Merchant uid from onMerchantInfoLoaded, used as the chat target and the message recipient.
     */
    public int merchantUid;
    public boolean offerPending = false;
    /**
     * Whether this user has an offer on the listing; the chat button is blocked while false.
     * onRecoveryDetailLoaded sets it from the server and onSubmitOfferSuccess sets it to true.
     */
    public boolean selfOfferStatus;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the activity component with a module wrapping this activity and injects this
        // activity's dependencies.
        ActivityComponentBuilder.builder().appComponent(appComponent).module(new RecycleGoodDetailModule(this)).build().inject(this);
    }

    @Override
    public void bindViews() {
        // initData and initListener use these views directly, so they have to be bound before
        // either runs.
        super.bindViews();
        backImage = (ImageView) this.findViewById(R.id.iv_cancel);
        refreshLayout = (SmartRefreshLayout) this.findViewById(R.id.smartRefreshLayout);
        headImage = (ImageViewRoundOval) this.findViewById(R.id.iv_head);
        nameText = (TextView) this.findViewById(R.id.tv_name);
        statusText = (TextView) this.findViewById(R.id.tv_status);
        pointText = (TextView) this.findViewById(R.id.tv_point);
        onlineText = (TextView) this.findViewById(R.id.tv_is_online);
        banner = (ConvenientBanner) this.findViewById(R.id.convenientBanner);
        offerRecyclerView = (RecyclerView) this.findViewById(R.id.offer_recyclerview);
        singleAttrRecyclerView = (RecyclerView) this.findViewById(R.id.equip_single_recyclerView);
        multiAttrRecyclerView = (RecyclerView) this.findViewById(R.id.equip_mul_recyclerView);
        bottomLayout = (LinearLayout) this.findViewById(R.id.ll_bottom);
        cancelText = (TextView) this.findViewById(R.id.tv_cancel);
        cancelOfferLayout = (LinearLayout) this.findViewById(R.id.ll_cancel_offer);
        chatLayout = (LinearLayout) this.findViewById(R.id.ll_chat);
        buyButton = (TextView) this.findViewById(R.id.tv_buy);
    }

    @Override
    public void initData() {
        // goodId is the key for every request below; it is null if the extra was not supplied.
        goodId = getIntent().getStringExtra("goodId");
        offerType = getIntent().getIntExtra("type", 0);
        // Mode 1 shows the cancel text, hides revoke and chat, and relabels the main button; the
        // mode 0 label is set later from the pre-offer info.
        if (offerType == 1) {
            cancelText.setVisibility(View.VISIBLE);
            cancelOfferLayout.setVisibility(View.GONE);
            chatLayout.setVisibility(View.GONE);
            buyButton.setText("卖给最高价");
        }
        // Pre-offer info and this merchant's own offer are requested only for offerType 0. In type
        // 1, the fees, rates, leftSubmitCount and offerId keep their defaults.
        if (offerType==0){
            presenter.loadPreOfferInfo(buildProductIdJson(goodId));
            presenter.loadOwnOffer(goodId);
        }
        // Offer history, auth status and the account detail are loaded in both modes.
        presenter.loadOfferHistory(goodId);
        presenter.loadAuthStatus();
        presenter.loadGoodsDetail(goodId);
        // Offers scroll horizontally in one row.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        offerRecyclerView.setLayoutManager(manager);
        offerAdapter = new OfferPriceListAdapter(R.layout.item_offer_price_list, offerType);
        // Inflated with no parent and shown by the adapter while the offer list is empty.
        View empty = getLayoutInflater().inflate(R.layout.empty_offer_history, null);
        offerAdapter.setEmptyView(empty);
        offerRecyclerView.setAdapter(offerAdapter);

        singleAttrAdapter = new SingleAttributeAdapter(R.layout.item_single_attribute_show, true);
        // Single-value attributes are laid out two per row.
        singleAttrRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        singleAttrRecyclerView.setAdapter(singleAttrAdapter);

        multiAttrAdapter = new MultiAttributeAdapter(R.layout.item_mul_attribute_show);
        multiAttrRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        multiAttrRecyclerView.setAdapter(multiAttrAdapter);
    }

    @Override
    public void initView() {
        // Only pull-to-refresh is used; there is no paging.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Cancelling the listing needs a confirm; the result arrives in onCancelRecycleSuccess,
        // which reloads the detail.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog dialog = new CommonDialog(RecycleGoodDetailActivity.this);
                dialog.show();
                dialog.setContentTextStyle("商家正在报价，确定取消此回收单吗？",getResources().getColor(R.color.color141E28), 16);
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        presenter.cancelRecycle(goodId);
                    }
                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }
        });
        // Refresh reloads only the offer history, and finishRefresh is called at once instead of
        // waiting for the response.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout2) {
                presenter.loadOfferHistory(goodId);
                refreshLayout.finishRefresh();
            }
        });
        // Revoke sends offerId, which onOwnOfferLoaded fills in; the result arrives in
        // onRevokeOfferSuccess, which reloads the history.
        cancelOfferLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog dialog = new CommonDialog(RecycleGoodDetailActivity.this);
                dialog.show();
                dialog.setContentTextStyle("确定撤销出价吗？",getResources().getColor(R.color.color141E28), 17);
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        presenter.revokeOffer(String.valueOf(offerId));
                    }
                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }
        });
        chatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat is allowed only once selfOfferStatus is true; after that it opens a private
                // conversation with merchantUid.
                if (!selfOfferStatus) {
                    ToastUtils3.show("请先出价后在联系卖家");
                    return;
                }
                ConversationIdentifier conversationIdentifier = new ConversationIdentifier(Conversation.ConversationType.PRIVATE, String.valueOf(merchantUid));
                RouteUtils.routeToConversationActivity(RecycleGoodDetailActivity.this, conversationIdentifier, false, null);
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // tradeStatus is checked first, so once a trade exists the button opens the
                    // order in both modes, and neither the auth check nor the offer flow is
                    // reached.
                    if (tradeStatus > 0) {
                        Intent orderIntent = new Intent(RecycleGoodDetailActivity.this, SellingOrderDetailActivity.class);
                        orderIntent.putExtra("orderNo", orderNo);
                        startActivity(orderIntent);
                    } else {
                        if (offerType != 1) {
                            // Offering requires authResult == 1. Otherwise a real-name dialog
                            // appears that cannot be dismissed by tapping outside and has its
                            // close view hidden. Submitting it leads to
                            // onAuthRealNameSuccess, which reloads the auth status.
                            if (authResult != 1) {
                                RealNameAuthDialog dialog = new RealNameAuthDialog(RecycleGoodDetailActivity.this);
                                dialog.show();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.closeView.setVisibility(View.GONE);
                                dialog.setListener(new RealNameAuthDialog.RealNameAuthListener() {
                                    @Override
                                    public void onConfirm(String realName, String idCard) {
                                        // showLoading is called before the request; the outcome is
                                        // handled in onAuthRealNameSuccess.
                                        showLoading();
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("realName", realName);
                                        // The ID number goes under the key "idcard", all
                                        // lowercase.
                                        jsonObject.addProperty("idcard", idCard);
                                        presenter.authRealName(jsonObject);
                                        dialog.cancel();
                                    }

                                    @Override
                                    public void onCancel() {
                                        dialog.cancel();
                                    }
                                });

                                return;
                            }
                            // With auth passed, the bottom price popup opens; the second layout id
                            // is inflated only as the anchor for showAtLocation.
                            showPricePopup(R.layout.item_offer_price,R.layout.layout_publish_content,RecycleGoodDetailActivity.this);
                        } else {
                            // Selling to the highest offer needs a confirm, and the dialog text
                            // warns that the order cannot then be cancelled except for account
                            // problems.
                            CommonDialog confirmDialog = new CommonDialog(RecycleGoodDetailActivity.this);
                            confirmDialog.show();
                            confirmDialog.setContentTextStyle("确认卖给最高价，非账号问题不得取消订单，确定卖给该回收商吗？",getResources().getColor(R.color.color141E28), 16);
                            confirmDialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                                @Override
                                public void onConfirm() {
                                    JsonObject jsonObject = new JsonObject();
                                    // createType is sent as 0 together with the listing's
                                    // productId; the result arrives in onSellToHighestSuccess.
                                    jsonObject.addProperty("createType", 0);
                                    jsonObject.addProperty("productId", goodId);
                                    presenter.sellToHighest(jsonObject);
                                }
                                @Override
                                public void onCancel() {
                                    confirmDialog.cancel();
                                }
                            });
                        }
                    }
            }
        });
        offerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Offer rows respond only in mode 1, where a tap opens a private chat with that
                // row's merchant uid.
                if (offerType == 1) {
                    ConversationIdentifier conversationIdentifier = new ConversationIdentifier(Conversation.ConversationType.PRIVATE, String.valueOf(((OfferHistoryBean.DataBean) adapter.getItem(position)).getMerchantUid()));
                    RouteUtils.routeToConversationActivity(RecycleGoodDetailActivity.this, conversationIdentifier, false, null);
                }
            }
        });
    }

    /**
     * Sets the whole activity window's alpha: showPricePopup sets 0.5 to dim behind the popup, and
     * the popup's dismiss listener restores 1.0.
     */
    public final void setWindowAlpha(Context context, float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Wraps the id as {"productId": id}; it returns null if Gson throws JsonIOException, and
     * callers pass the result straight to the presenter.
     */
    public final JsonObject buildProductIdJson(String productId) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("productId", productId);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * Builds {"productId", "price"} with price kept as a string; the popup confirm uses it for the
     * pre-offer request, and onPreOfferInfoLoaded uses it for the submission.
     */
    public final JsonObject buildOfferJson(String productId, String price) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("productId", productId);
            jsonObject.addProperty("price", price);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    @Override
    public void onRevokeOfferSuccess(BaseResultData baseResultData) {
        // The server message is toasted whatever the code; only a success code reloads the history
        // so the revoked offer disappears.
        ToastUtils3.show(baseResultData.getMessage());
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            presenter.loadOfferHistory(goodId);
        }
    }

    @Override
    public void onAuthRealNameSuccess(BaseResultData baseResultData) {
        // On success the auth status is reloaded so authResult changes and the next buy tap can
        // open the popup.
        ToastUtils3.show(baseResultData.getMessage());
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            presenter.loadAuthStatus();
        }
    }

    @Override
    public void onSubmitOfferSuccess(BaseResultData baseResultData) {
        ToastUtils3.show(baseResultData.getMessage());
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // Set locally at once so chat opens without waiting for the detail to reload.
            selfOfferStatus=true;
            // Reloads the pre-offer info (remaining count), the history and the own offer, so
            // offerId points at the new offer for revoke.
            presenter.loadPreOfferInfo(buildProductIdJson(goodId));
            presenter.loadOfferHistory(goodId);
            presenter.loadOwnOffer(goodId);
            Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
            CustomizeMessage messageContent;
            JSONObject customizeMessage = new JSONObject();
            try {
                // These fields come from goodsDetail as already held; none of the reloads
                // requested just above refreshes it. goodsDetail must have been set by an earlier
                // onRecoveryDetailLoaded.
                customizeMessage.put("goodName", goodsDetail.getData().getProductInfo().getCateValues());
                customizeMessage.put("recoveryId", String.valueOf(goodsDetail.getData().getProductInfo().getId()));
                customizeMessage.put("title", goodsDetail.getData().getProductInfo().getStoreName());
                customizeMessage.put("imgUrl", goodsDetail.getData().getProductInfo().getImage());
                // offerPriceId is the response's data value turned into a string.
                customizeMessage.put("offerPriceId", String.valueOf(baseResultData.getData()));
                customizeMessage.put("recoveryPrice", offerPrice);
            } catch (JSONException e) {
                // A JSON error is rethrown unchecked, so no message is sent in that case.
                throw new RuntimeException(e);
            }
            // The payload goes out as a CustomizeMessage built from
            // ApiEndpoints.recoveryOfferCacheKey and the JSON text.
            messageContent = new CustomizeMessage(ApiEndpoints.recoveryOfferCacheKey, customizeMessage.toString());
            // The message goes to merchantUid, which is 0 until onMerchantInfoLoaded has run.
            io.rong.imlib.model.Message message = Message.obtain(String.valueOf(merchantUid), type, messageContent);
            // Sent with no callbacks, so whether delivery succeeded is not reported here.
            IMCenter.getInstance().sendMessage(message, null, null, null);
        }
    }

    @Override
    public void onPreOfferInfoLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // The generic result is serialised and parsed again as PreOfferInfoBean to get typed
            // fields; the other callbacks use the same round trip.
            PreOfferInfoBean preOfferInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), PreOfferInfoBean.class);
            if (preOfferInfo.getData() != null) {
                changeServiceFee = preOfferInfo.getData().getChangeServiceFee();
                serviceFeeRate = preOfferInfo.getData().getServiceFeeRate();
                protectFeeRate = preOfferInfo.getData().getProtectFeeRate();
                leftSubmitCount = preOfferInfo.getData().getLeftSubmitCount();
                if (offerType == 0) {
                    // For example, leftSubmitCount 3 gives the label "立即出价(3次)".
                    buyButton.setText("立即出价(" + leftSubmitCount + "次)");
                }
                // The flag is cleared before submitting, so a later pre-offer reload (such as the
                // one onSubmitOfferSuccess triggers) cannot send the same offer twice.
                if (offerPending) {
                    offerPending = false;
                    presenter.submitOffer(buildOfferJson(goodId, offerPrice));
                }
            }
        } else {
            // On a failure code only the message is toasted, and offerPending keeps its value, so
            // a pending offer is submitted on the next successful pre-offer load.
            ToastUtils3.show(baseResultData.getMessage());
        }
    }

    /**
     * A successful sale to the highest offer reloads the account detail.
     */
    @Override
    public void onSellToHighestSuccess(BaseResultData baseResultData) {
        ToastUtils3.show(baseResultData.getMessage());
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // Reloading the detail updates tradeStatus and orderNo, which switches the button to
            // open the order.
            presenter.loadGoodsDetail(goodId);
        }
    }

    /**
     * A successful cancel also reloads the account detail.
     */
    @Override
    public void onCancelRecycleSuccess(BaseResultData baseResultData) {
        ToastUtils3.show(baseResultData.getMessage());
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // The reloaded detail can hide the bottom bar through its isShow flag.
            presenter.loadGoodsDetail(goodId);
        }
    }

    @Override
    public void onMerchantInfoLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            ShopInfoBean shopInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), ShopInfoBean.class);
            if (shopInfoBean.getData() != null) {
                merchantUid = shopInfoBean.getData().getUid();
                nameText.setText(shopInfoBean.getData().getMerchantName());
                // Only the offline case changes the dot and label; an online merchant keeps the
                // layout's defaults.
                if (!shopInfoBean.getData().isOnline()) {
                    pointText.setBackgroundResource(R.drawable.bg_auction_90);
                    onlineText.setText("离线");
                }
                // A logo containing "http" is loaded as is; otherwise it is treated as relative,
                // so "/img/a.png" becomes the base URL followed by "/img/a.png".
                if (shopInfoBean.getData().getLogo().contains("http")) {
                    Glide.with(this).load(shopInfoBean.getData().getLogo()).into(headImage);
                } else {
                    Glide.with(this).load(ApiEndpoints.getBaseUrl() + shopInfoBean.getData().getLogo()).into(headImage);
                }
            }
        }
    }

    @Override
    public void onRecoveryDetailLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // Replaces goodsDetail even when data is null; the null checks below then skip all
            // view updates.
            goodsDetail = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), GoodsDetailBean.class);
            if (goodsDetail.getData() != null && goodsDetail.getData().getProductInfo() != null) {
                orderNo=goodsDetail.getData().getOrderNo();
                // Merchant info is fetched only once the detail gives the merchant id, which is
                // why merchantUid stays 0 until then.
                presenter.loadMerchantInfo(String.valueOf(goodsDetail.getData().getProductInfo().getMerId()));
                tradeStatus = goodsDetail.getData().getProductInfo().getTradeStatus();
                // A hidden listing shows the status text and removes the whole bottom bar; only a
                // visible listing with tradeStatus above 0 gets the "进入订单" button.
                if (!goodsDetail.getData().getProductInfo().getIsShow()){
                    statusText.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.GONE);
                }else if (tradeStatus > 0) {
                    cancelText.setVisibility(View.GONE);
                    cancelOfferLayout.setVisibility(View.GONE);
                    chatLayout.setVisibility(View.GONE);
                    buyButton.setText("进入订单");
                }
                // The server value replaces any local true set after an offer.
                selfOfferStatus=goodsDetail.getData().isSelfOfferStatus();
                if (goodsDetail.getData().getProductInfo().getSliderImage() != null) {
                    // The slider field holds a JSON array of image URLs, parsed into a list.
                    List<String> images = GsonUtils.getGson().fromJson(goodsDetail.getData().getProductInfo().getSliderImage(), new TypeToken<List<String>>() {
                    }.getType());
                    // Each image attribute whose title contains "实名" is inserted at index 0, and
                    // only when the list is non-empty, so later matches come first: [a, b] with
                    // matches x then y gives [y, x, a, b].
                    for (GoodsDetailBean.DataBean.ProductInfoBean.GameAttrSingleGroupBean attr : goodsDetail.getData().getProductInfo().getGameAttrImagesGroup()) {
                        if (images != null && images.size() > 0) {
                            if (attr.getTitle().contains("实名")) {
                                images.add(0, attr.getValue());
                            }
                        }
                    }
                    BannerViewHolderCreator holderCreator = new BannerViewHolderCreator();
                    holderCreator.setRoundCorner(true);
                    // The same creator is returned for every page, with two indicator drawables.
                    banner.setPages(() -> holderCreator, images).setPageIndicator(new int[]{R.mipmap.iconhomegarden, R.mipmap.iconhomered});
                    // Pages change every 3000 ms.
                    banner.startTurning(3000L);
                    banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // A tap opens the enlarged viewer with the full list and the tapped
                            // position, with downloading turned off.
                            Intent intent = new Intent(RecycleGoodDetailActivity.this, ImageEnlargeActivity.class);
                            intent.putExtra("images", (ArrayList<String>) images);
                            intent.putExtra("pos", position);
                            intent.putExtra("isToDownload", false);
                            startActivity(intent);
                        }
                    });
                }
                // The attribute lists are filled even when there is no slider image.
                singleAttrAdapter.setNewData(goodsDetail.getData().getProductInfo().getGameAttrSingleGroup());
                multiAttrAdapter.setNewData(goodsDetail.getData().getProductInfo().getGameAttrMultiGroup());
            }
        } else {
            ToastUtils3.show(baseResultData.getMessage());
        }
    }

    @Override
    public void onAuthStatusLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            ApplyCertInfoBean applyCertInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), ApplyCertInfoBean.class);
            if (applyCertInfoBean.getData() != null) {
                // authResult changes only on a success with data; otherwise the earlier value
                // stays.
                authResult = applyCertInfoBean.getData().getResult();
            }
        }
    }

    @Override
    public void onOwnOfferLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            MyOfferInfoBean myOfferInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), MyOfferInfoBean.class);
            if (myOfferInfoBean.getData() != null) {
                // offerId changes only on a success with data, so a failed reload leaves the old
                // id for revoke.
                offerId = myOfferInfoBean.getData().getId();
            }
        }
    }

    @Override
    public void onOfferHistoryLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            offerHistory = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), OfferHistoryBean.class);
            if (offerHistory.getData() != null) {
                // Replaces the whole offer list; a null list leaves the current rows in place.
                offerAdapter.setNewData(offerHistory.getData());
            }
        }
    }


    @Override
    public void showLoading() {
        // Shows loadingDialog only when it exists.
        if (loadingDialog != null) loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Cancels loadingDialog only while it is showing.
        if (loadingDialog.isShowing()) loadingDialog.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages from the presenter are both logged and toasted.
        Logger3.info(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent errorIntent) {
        // The intent is logged and then passed to ToastUtils3.startActivity.
        Logger3.info(errorIntent);
        ToastUtils3.startActivity(errorIntent);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public int getLayoutId() {
        // Content layout for this screen.
        return R.layout.layout_recycle_good_detail;
    }
    /**
     * Opens a full-width bottom popup to enter an offer, shows the fee tip, updates the total as
     * the price is typed, and on confirm starts the pending-offer sequence. layoutId is the popup
     * content and parent is a layout id inflated as the anchor.
     */
    public void showPricePopup(int layoutId, int parent, Context context) {
        View contentView;
        TextView priceText;
        ImageView editPrice;
        ImageView closeIcon;
        TextView tipText;
        TextView sureText;
        EditText priceEdit;
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        // Focusable, so the price field can take keyboard input inside the popup.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setContentView(contentView);
        closeIcon = contentView.findViewById(R.id.iv_close);
        priceText = contentView.findViewById(R.id.tv_price);
        priceEdit = contentView.findViewById(R.id.et_price);
        editPrice = contentView.findViewById(R.id.iv_edit_price);
        tipText = contentView.findViewById(R.id.tv_tip);
        sureText = contentView.findViewById(R.id.tv_sure);
        // Because parseDouble is used below, an empty rate is replaced by "0" in the field itself,
        // and that value remains for later popups.
        if (TextUtils.isEmpty(serviceFeeRate)) {
            serviceFeeRate = "0";
        }
        // Values are concatenated as they are, so an unloaded fee appears as "null" in the tip.
        tipText.setText("费用说明:换绑服务费" + changeServiceFee + "元，业务服务费为报价金额的" + serviceFeeRate + "%，包赔保费为报价金额" + protectFeeRate + "%");
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any parse failure, such as a lone "." or a null fee, is caught and leaves the
                // total text unchanged.
                try {
                    int length = 0;
                    if (!priceEdit.getText().toString().isEmpty()) {
                        String von = s.toString();
                        int posDot = von.indexOf(".");
                        // At most two decimals are kept: for "12.345", posDot is 2 and length is
                        // 3, so the character at index 5 is deleted, giving "12.34". Editing s
                        // runs this watcher again on the shorter text.
                        if (posDot >= 0) {
                            length = von.length() - posDot - 1;
                            if (length > 2) {
                                ToastUtils3.show(getResources().getString(R.string.str_num_tip));
                                s.delete(posDot + 3, posDot + 4);
                            }
                        }
                        // The total is price + changeServiceFee + price×serviceFeeRate/100 +
                        // price×protectFeeRate/100, each fee part rounded half-up to 2 places. For
                        // price 100, change fee 10 and rates 5 and 1: 100 + 10 + 5.00 + 1.00 shows
                        // "¥116.0".
                        BigDecimal bigDecimal = new BigDecimal(s.toString());
                        // The rate goes through a double division before becoming a BigDecimal;
                        // rounding to 2 places absorbs the binary fraction error.
                        double sellServicePrice = bigDecimal.multiply(new BigDecimal(Double.parseDouble(serviceFeeRate) / 100)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        double buyServicePrice = bigDecimal.multiply(new BigDecimal(Double.parseDouble(protectFeeRate) / 100)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        // doubleValue drops trailing zeros, so the text shows "116.0" and not
                        // "116.00".
                        double price = bigDecimal.add(new BigDecimal(changeServiceFee)).add(new BigDecimal(sellServicePrice)).add(new BigDecimal(buyServicePrice)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        priceText.setText("¥" + price);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Closing goes through dismiss, so the dismiss listener still restores the window alpha.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        editPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focuses the field, moves the cursor to the end and opens the keyboard.
                priceEdit.requestFocus();
                priceEdit.setSelection(priceEdit.getText().length());
                KeyboardUtils.showSoftInput(priceEdit);
            }
        });
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the amount itself is not validated.
                if (TextUtils.isEmpty(priceEdit.getText())) {
                    ToastUtils3.show("出价金额不能为空");
                    return;
                }
                popupWindow.dismiss();
                showLoading();
                // offerPending plus the saved offerPrice let onPreOfferInfoLoaded submit this
                // offer once the follow-up response arrives. The offer is not submitted here.
                offerPending = true;
                offerPrice = priceEdit.getText().toString();
                // The pre-offer request carries the price too; the submission itself is sent from
                // onPreOfferInfoLoaded.
                presenter.loadPreOfferInfo(buildOfferJson(goodId, offerPrice));
            }
        });
        // Runs on every dismissal path (close icon, confirm or outside), so the keyboard is hidden
        // and the dim removed each time.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // popupWindow隐藏时恢复屏幕正常透明度
                KeyboardUtils.hideSoftInput(priceEdit);
                setWindowAlpha(context, 1.0f);
            }
        });
        // Resize keeps the popup above the keyboard, and the keyboard starts hidden until the edit
        // icon requests it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        popupWindow.showAtLocation(LayoutInflater.from(context).inflate(parent, null), Gravity.BOTTOM, 0, 0);
        // The dim is applied after the popup is shown and removed by the dismiss listener.
        setWindowAlpha(context, 0.5f);
    }
}
