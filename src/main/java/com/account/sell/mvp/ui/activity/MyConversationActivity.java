/*
 * Hosts a Rong IM conversation screen and fills its header with data from the app's own HTTP API.
 * onCreate reads the target id and conversation type from the intent, starts async lookups (the
 * peer's shop for a private chat, the merchant/self record for a group), binds the header views
 * and calls setTitle. Network callbacks write the shared fields shopId and sellerUid, then post
 * work to the UI thread to refresh the title or show an order card. fetchSelfShopInfo sets
 * sellerUid before it starts fetchOrderByChatRoom, because the order card's click handler matches
 * group members against it. A user-data observer, registered in onCreate and removed in onDestroy,
 * re-runs setTitle when the group's or peer's info changes.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.GroupInfoBean;
import com.account.sell.bean.ShopInfoBean;
import com.account.sell.mine.bean.OrderDetailBean;
import com.account.sell.mine.ui.activity.OrderDetailActivity;
import com.account.sell.mine.ui.activity.SellingOrderDetailActivity;
import com.account.sell.mvp.ui.fragment.MyConversationFragment;
import com.account.sell.utils.ImageViewRoundOval;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.ConversationViewModel;
import io.rong.imkit.model.TypingInfo;
import io.rong.imkit.picture.tools.ToastUtils;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imkit.utils.RongUtils;
import io.rong.imkit.utils.StatusBarUtil;
import io.rong.imkit.utils.language.RongConfigurationManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.ApiEndpoints;
import unnamed.CustomMessageItemProvider;
import unnamed.GsonUtils;
import unnamed.HttpClient;
import unnamed.Logger2;
import unnamed.StatusBarHelper;

public class MyConversationActivity extends AppCompatActivity {

    public MyConversationFragment conversationFragment;
    public ImageView cancelButton;
    public TextView titleView;
    public TextView typingView;
    public LinearLayout userLayout;
    public RelativeLayout orderLayout;
    public ImageView shopButton;
    public ImageViewRoundOval headImage;
    public ImageViewRoundOval customHeadImage;
    public ImageViewRoundOval orderHeadImage;
    public TextView nameView;
    public TextView customNameView;
    public TextView orderNameView;
    public TextView priceView;
    public TextView orderDetailView;
    public ConversationViewModel viewModel;
    /**
     * Parsed in onCreate from the ConversationType extra; the typing filter and setTitle compare
     * against it.
     */
    public Conversation.ConversationType conversationType;
    public String targetId;
    /**
     * Written only by fetchShopByUid on the UI thread; stays null until that response is handled.
     */
    public String shopId;
    /**
     * Set from the uid in the merchant/self response; setTitle and the order-card click compare
     * group member ids to it.
     */
    public String sellerUid;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the incoming context in the one supplied by Rong's language configuration manager,
        // so this activity's resources resolve through that configuration.
        super.attachBaseContext(
                RongConfigurationManager.getInstance().getConfigurationContext(newBase));
    }

    /**
     * Prefers a parcelled ConversationIdentifier extra and falls back to one built from the
     * ConversationType and targetId string extras with an empty channel id; uppercasing with
     * Locale.US turns "private" into PRIVATE on any device locale, where a Turkish locale would
     * produce a dotted capital I.
     */
    public ConversationIdentifier initConversationIdentifier() {
        Intent intent = getIntent();
        if (intent.hasExtra("ConversationIdentifier")) {
            ConversationIdentifier conversationIdentifier =
                    intent.getParcelableExtra("ConversationIdentifier");
            if (conversationIdentifier != null) {
                return conversationIdentifier;
            }
        }
        return ConversationIdentifier.obtain(
                Conversation.ConversationType.valueOf(
                        intent.getStringExtra("ConversationType").toUpperCase(Locale.US)),
                intent.getStringExtra("targetId"),
                "");
    }

    /**
     * A colour id of 0 means "no choice" and selects the kit's main background colour.
     */
    public void initStatusBar(int statusBarColorId) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(
                this,
                statusBarColorId == 0
                        ? this.getResources().getColor(R.color.rc_background_main_color)
                        : getResources().getColor(statusBarColorId));
    }

    public final void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ConversationViewModel.class);
        // The observer drops typing events whose type or target differ from this screen's, then
        // swaps the title for a typing label.
        viewModel
                .getTypingStatusInfo()
                .observe(
                        this,
                        new Observer<TypingInfo>() {
                            @Override
                            public void onChanged(TypingInfo typingInfo) {
                                if (typingInfo != null) {
                                    Conversation.ConversationType conversationType =
                                            typingInfo.conversationType;
                                    if (conversationType != MyConversationActivity.this.conversationType) {
                                        return;
                                    }
                                    if (!MyConversationActivity.this.targetId.equals(typingInfo.targetId)) {
                                        return;
                                    }
                                    // A null list restores the title and hides the typing label.
                                    if (typingInfo.typingList == null) {
                                        titleView.setVisibility(View.VISIBLE);
                                        typingView.setVisibility(View.GONE);
                                    } else {
                                        titleView.setVisibility(View.GONE);
                                        typingView.setVisibility(View.VISIBLE);
                                        List<TypingInfo.TypingUserInfo> typingList = typingInfo.typingList;
                                        // Only the last list entry picks the text: for [voice,
                                        // text] the label reads as typing. Types other than text
                                        // and voice keep the previous label text.
                                        TypingInfo.TypingUserInfo.Type type =
                                                typingList.get(typingList.size() - 1).type;
                                        if (type == TypingInfo.TypingUserInfo.Type.text) {
                                            typingView.setText(R.string.rc_conversation_remote_side_is_typing);
                                        } else if (type == TypingInfo.TypingUserInfo.Type.voice) {
                                            typingView.setText(R.string.rc_conversation_remote_side_speaking);
                                        }
                                    }
                                }
                            }
                        });
    }

    public void setTransparentStatusBar() {
        Window window = getWindow();
        View decor = window.getDecorView();
        // The fullscreen and stable layout flags let content extend under the status bar, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public final void observeUserInfoChange() {
        // Registration uses the same non-empty targetId check as removal in onDestroy, so the two
        // calls pair up.
        if (!TextUtils.isEmpty(targetId)) {
            RongUserInfoManager.getInstance().addUserDataObserver(userDataObserver);
        }
    }

    /**
     * Reacts only to updates whose id equals targetId, and posts setTitle to the UI thread because
     * it writes views. Group-member updates are ignored.
     */
    public final RongUserInfoManager.UserDataObserver userDataObserver =
            new RongUserInfoManager.UserDataObserver() {
                @Override
                public void onGroupUpdate(Group group) {
                    if (TextUtils.equals(targetId, group.getId())) {
                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        setTitle();
                                    }
                                });
                    }
                }

                @Override
                public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {}

                @Override
                public void onUserUpdate(UserInfo userInfo) {
                    if (TextUtils.equals(targetId, userInfo.getUserId())) {
                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        setTitle();
                                    }
                                });
                    }
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RongUtils.fixAndroid8ActivityCrash(MyConversationActivity.this);
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        StatusBarHelper.apply(MyConversationActivity.this);

        // If the ConversationType extra is empty, onCreate returns here, before setContentView, so
        // no views are bound and no observers or view model are set up.
        if (getIntent() != null) {
            targetId = getIntent().getStringExtra("targetId");
            String conversationTypeName = getIntent().getStringExtra("ConversationType");
            if (TextUtils.isEmpty(conversationTypeName)) {
                return;
            }
            conversationType = Conversation.ConversationType.valueOf(conversationTypeName.toUpperCase(Locale.US));
            if (!TextUtils.isEmpty(targetId)) {
                // Only private chats look up the peer's shop, which the shop button opens.
                if(conversationType.equals(Conversation.ConversationType.PRIVATE)){
                    fetchShopByUid(targetId);
                }
            }
        }

        // Views are bound after the shop request starts; that callback writes only shopId, so it
        // does not need the views.
        setContentView(R.layout.layout_conversation_activity);
        cancelButton = findViewById(R.id.iv_cancel);
        shopButton = findViewById(R.id.iv_shop);
        titleView = findViewById(R.id.tv_title);
        typingView = findViewById(R.id.tv_middle_typing);
        userLayout = findViewById(R.id.ll_user);
        headImage = findViewById(R.id.iv_head);
        nameView = findViewById(R.id.tv_name);
        customHeadImage = findViewById(R.id.iv_custom_head);
        customNameView = findViewById(R.id.tv_custom_name);
        orderLayout = findViewById(R.id.rl_order);
        orderHeadImage = findViewById(R.id.iv_order_head);
        orderNameView = findViewById(R.id.tv_order_name);
        priceView = findViewById(R.id.tv_price);
        orderDetailView = findViewById(R.id.tv_order_detail);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        shopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyConversationActivity.this, VisitorShopDetailActivity.class);
                intent.putExtra("merId", shopId);
                MyConversationActivity.this.startActivity(intent);
            }
        });

        // Group chats fetch the merchant/self record, which sets sellerUid, chains the order
        // lookup and calls setTitle again.
        if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            fetchSelfShopInfo();
        }

        // The first call uses whatever group or user info is cached. For groups, sellerUid is
        // still null here, so the member row is filled only after the merchant/self response.
        setTitle();
        RongConfigCenter.conversationConfig().getMessageListProvider().addProvider(new CustomMessageItemProvider());
        // The fragment is declared in the layout, so it can be found once setContentView has run.
        conversationFragment =
                (MyConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        initViewModel();
        observeUserInfoChange();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same condition as observeUserInfoChange, so only a registered observer is
        // removed.
        if (!TextUtils.isEmpty(targetId)) {
            RongUserInfoManager.getInstance().removeUserDataObserver(userDataObserver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the fragment may consume the press; otherwise the activity finishes. It returns
        // false for every key, so the event is reported as not handled.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (conversationFragment != null) {
                if (!conversationFragment.onBackPressed()) {
                    finish();
                }
            }
        }
        return false;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Shows a toast when the permission results fail the kit's check, then passes them to
        // super so that fragment handlers still receive them.
        if (PermissionCheckUtil.checkPermissionResultIncompatible(permissions, grantResults)) {
            ToastUtils.s(this, getString(R.string.rc_permission_request_failed));
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void fetchSelfShopInfo() {
        String url = ApiEndpoints.mapiBaseUrl() + "api/front/merchant/self";
        HttpClient.getInstance().getAsync(url, new HttpClient.HttpCallback() {
            @Override
            public void onFailure2(Call call, IOException e) {
                Logger2.error("OkHttp", e.toString());
            }

            @Override
            public void onResponse2(Call call, Response response) throws IOException {
                // The body is read once as a string and parsed into the generic wrapper. Only the
                // success code continues.
                BaseResultData baseResultData = GsonUtils.getGson().fromJson(response.body().string(), BaseResultData.class);
                if (ApiEndpoints.successCode == baseResultData.getCode()) {
                    // The generic data is serialised back to JSON and parsed again as ShopInfoBean
                    // to get typed fields.
                    ShopInfoBean shopInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), ShopInfoBean.class);
                    if (shopInfo.getData() != null) {
                        // Assigned before fetchOrderByChatRoom starts, so the order card's click
                        // handler can match the seller.
                        sellerUid = String.valueOf(shopInfo.getData().getUid());
                        fetchOrderByChatRoom();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setTitle();
                            }
                        });
                    }
                }
            }
        });
    }

    public final void fetchOrderByChatRoom(){
        // Group info is read from the cache once, at call time. The click handler below uses this
        // snapshot, not later updates.
        Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(targetId);
        // The group's targetId is sent as the chatRoomNo query value.
        String url = ApiEndpoints.mapiBaseUrl() + "api/front/order/detailByChatRoom?chatRoomNo=" + targetId;
        HttpClient.getInstance().getAsync(url, new HttpClient.HttpCallback() {
            @Override
            public void onFailure2(Call call, IOException e) {
                Logger2.error("OkHttp", e.toString());
            }

            @Override
            public void onResponse2(Call call, Response response) throws IOException {
                BaseResultData baseResultData = GsonUtils.getGson().fromJson(response.body().string(), BaseResultData.class);
                if (ApiEndpoints.successCode == baseResultData.getCode()) {
                    OrderDetailBean orderDetailBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), OrderDetailBean.class);
                    if (orderDetailBean.getData() != null) {
                        MyConversationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The response can arrive after the screen closes. Glide.with
                                // throws for a destroyed activity, so views are not touched then.
                                if (MyConversationActivity.this.isFinishing() || MyConversationActivity.this.isDestroyed()) {
                                    return;
                                }
                                // The card appears only when the first order item exists and has a
                                // non-null image; the name and price also come from item 0.
                                if(orderDetailBean.getData().getOrderInfoList() != null && orderDetailBean.getData().getOrderInfoList().size() > 0){
                                    if(orderDetailBean.getData().getOrderInfoList().get(0).getImage() != null){
                                        orderLayout.setVisibility(View.VISIBLE);
                                        orderHeadImage.setType(1);
                                        orderHeadImage.setRoundRadius(20);
                                        Glide.with(MyConversationActivity.this).load(orderDetailBean.getData().getOrderInfoList().get(0).getImage()).into(orderHeadImage);
                                        orderNameView.setText(orderDetailBean.getData().getOrderInfoList().get(0).getStoreName());
                                        // The price is shown after a yuan sign, e.g. 12.5 becomes
                                        // ¥12.5.
                                        priceView.setText("¥" + orderDetailBean.getData().getOrderInfoList().get(0).getPrice());
                                        orderDetailView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Parses the group's extra JSON as a member list and
                                                // finds the member whose id equals sellerUid. Role
                                                // "seller" opens SellingOrderDetailActivity and
                                                // "buyer" opens OrderDetailActivity, each with
                                                // orderNo set to the order id. An empty role ends
                                                // the click, and other roles do nothing. For
                                                // example, sellerUid "42" and member {id "42", role
                                                // "buyer"} opens OrderDetailActivity.
                                                if(groupInfo != null){
                                                    Type type = new TypeToken<ArrayList<GroupInfoBean.DataBean.UsersBean>>() { }.getType();
                                                    List<GroupInfoBean.DataBean.UsersBean> users = GsonUtils.getGson().fromJson(groupInfo.getExtra(), type);
                                                    for (GroupInfoBean.DataBean.UsersBean user : users) {
                                                        if (!TextUtils.isEmpty(sellerUid) && sellerUid.equals(user.getId())) {
                                                            if(TextUtils.isEmpty(user.getRole())){
                                                                return;
                                                            }
                                                            switch (user.getRole()){
                                                                case "seller":
                                                                    Intent intent = new Intent(MyConversationActivity.this, SellingOrderDetailActivity.class);
                                                                    intent.putExtra("orderNo", orderDetailBean.getData().getOrderId());
                                                                    MyConversationActivity.this.startActivity(intent);
                                                                    break;
                                                                case "buyer":
                                                                    Intent intent1 = new Intent(MyConversationActivity.this, OrderDetailActivity.class);
                                                                    intent1.putExtra("orderNo", orderDetailBean.getData().getOrderId());
                                                                    MyConversationActivity.this.startActivity(intent1);
                                                                    break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Runs on the UI thread from onCreate, the observer and the merchant/self callback. For
     * groups, the title is the cached group name, or targetId when nothing is cached, and the
     * header row is built from the group's extra JSON; for other types, the title is the cached
     * user name or targetId. The shop button is then hidden for customer-service, group and
     * chat-room conversations.
     */
    public final void setTitle() {
        Logger2.info("Dev", "设置标题=" + targetId);
        if (!TextUtils.isEmpty(targetId) && conversationType.equals(Conversation.ConversationType.GROUP)) {
            Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(targetId);
            titleView.setText(groupInfo == null ? targetId : groupInfo.getName());
            userLayout.setVisibility(View.VISIBLE);
            if(groupInfo != null){
                Type type = new TypeToken<ArrayList<GroupInfoBean.DataBean.UsersBean>>() { }.getType();
                List<GroupInfoBean.DataBean.UsersBean> users = GsonUtils.getGson().fromJson(groupInfo.getExtra(), type);
                for (GroupInfoBean.DataBean.UsersBean user : users) {
                    // A member with the "service" role fills the customer-service avatar and
                    // label, and never reaches the seller/buyer branch.
                    if(TextUtils.equals("service", user.getRole())){
                        Glide.with(MyConversationActivity.this).load(user.getAvatar()).error(R.mipmap.rc_default_head).into(customHeadImage);
                        customNameView.setText("换绑客服·已接入");
                        continue;
                    } else if(!TextUtils.isEmpty(sellerUid) && !sellerUid.equals(user.getId())){
                        Glide.with(MyConversationActivity.this).load(user.getAvatar()).error(R.mipmap.rc_default_head).into(headImage);
                        // This break leaves the for loop, not a switch, so members later in the
                        // list are not examined.
                        if(TextUtils.isEmpty(user.getRole())){
                            break;
                        }
                        switch (user.getRole()){
                            case "seller":
                                // An isOnline above 0 shows the online label; 0 or below shows
                                // offline.
                                if(user.getIsOnline() > 0){
                                    nameView.setText("卖家·在线中");
                                } else {
                                    nameView.setText("卖家·离线");
                                }
                                break;
                            case "buyer":
                                if(user.getIsOnline() > 0){
                                    nameView.setText("买家·在线中");
                                } else {
                                    nameView.setText("买家·离线");
                                }
                                break;
                        }
                    }
                }
            }
        } else {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            String title = userInfo == null ? targetId : userInfo.getName();
            titleView.setText(title);
        }
        // The shop button stays visible only for types not listed here, such as PRIVATE.
        if(conversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE) || conversationType.equals(Conversation.ConversationType.GROUP) || conversationType.equals(Conversation.ConversationType.CHATROOM)){
            shopButton.setVisibility(View.GONE);
        }
    }

    public final void fetchShopByUid(String uid) {
        String url = ApiEndpoints.mapiBaseUrl() + "api/front/merchant/infoByUid?uid=" + uid;
        HttpClient.getInstance().getAsync(url, new HttpClient.HttpCallback() {
            @Override
            public void onFailure2(Call call, IOException e) {
                Logger2.error("OkHttp", e.toString());
            }

            @Override
            public void onResponse2(Call call, Response response) throws IOException {
                // A non-success code leaves shopId unchanged.
                BaseResultData baseResultData = GsonUtils.getGson().fromJson(response.body().string(), BaseResultData.class);
                if (ApiEndpoints.successCode == baseResultData.getCode()) {
                    ShopInfoBean shopInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), ShopInfoBean.class);
                    MyConversationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Written on the UI thread, the same thread as the shop-button click
                            // that reads it.
                            shopId = String.valueOf(shopInfo.getData().getId());
                        }
                    });
                }
            }
        });
    }

}
