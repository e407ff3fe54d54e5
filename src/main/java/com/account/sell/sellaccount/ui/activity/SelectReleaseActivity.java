/*
 * Shows a chooser screen with two option rows and a three-column grid of game categories. initData
 * passes the title text to presenter.search. The results come back through onCategoriesLoaded,
 * which parses them into GameCategoryBean items for the grid. Either option row closes this screen
 * and then, 100 ms later, opens SellAccountActivity or PublishContentActivity. A grid tap only
 * shows a toast with the item's name. bindViews must fill the view fields before initData and
 * initListener run, and initData must create the adapter before initListener attaches its item
 * listener.
 */
package com.account.sell.sellaccount.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.sellaccount.bean.GameCategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import unnamed.AccountListAdapter;
import unnamed.ActivityModule;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AuctionPresenter;
import unnamed.ComponentBuilder;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.ReleaseContract;
import unnamed.ToastUtils3;

public class SelectReleaseActivity extends WEActivity<AuctionPresenter> implements ReleaseContract.View2, View.OnClickListener {

    public RelativeLayout releaseLayout;
    public RelativeLayout selfSellLayout;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public AccountListAdapter adapter;

    public View lineView;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        ComponentBuilder.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(SelectReleaseActivity.this))
                .build()
                .inject(SelectReleaseActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_select_release;
    }

    @Override
    public void initView() {

    }
    @Override
    public void initData() {
        // Three columns; the adapter stays empty until onCategoriesLoaded supplies data.
        recyclerView.setLayoutManager(new GridLayoutManager(SelectReleaseActivity.this, 3));
        adapter = new AccountListAdapter(R.layout.item_account_list, true);

        recyclerView.setAdapter(adapter);
        // titleView comes from WEActivity; the same text is used as the search term on the next
        // line.
        titleView.setText("卖账号");
        presenter.search("卖账号");

    }

    /**
     * Handles all four clickable views by id; the line view and the close icon share the plain
     * close path.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_line:
            case R.id.iv_close:
                closeActivity();
                break;

            case R.id.rl_release:
                closeActivity();
                // The next screen is posted with a 100 ms delay, so it starts after this activity
                // has already requested finish and its exit animation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils3.startActivity(SellAccountActivity.class);
                    }
                }, 100);
                break;

            case R.id.rl_self_sell:
                closeActivity();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils3.startActivity(PublishContentActivity.class);
                    }
                }, 100);
                break;

            default:
                break;
        }
    }

    @Override
    public void initListener() {
        // Method references send every view through the single switch in onClick.
        lineView.setOnClickListener(this::onClick);
        releaseLayout.setOnClickListener(this::onClick);
        selfSellLayout.setOnClickListener(this::onClick);
        closeButton.setOnClickListener(this::onClick);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding GameCategoryBean.DataBean items, as set
                // by onCategoriesLoaded.
                GameCategoryBean.DataBean item = (GameCategoryBean.DataBean) adapter.getData().get(position);
                ToastUtils3.showToast("点击=" + item.getName());
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        lineView = findViewById(R.id.view_line);
        recyclerView = findViewById(R.id.recyclerView);
        releaseLayout = findViewById(R.id.rl_release);
        selfSellLayout = findViewById(R.id.rl_self_sell);
        closeButton = findViewById(R.id.iv_close);
    }

    @Override
    public void closeActivity() {
        finish();
        overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
    }

    /**
     * Wraps str as the single property of a new JsonObject and logs it; null is returned only when
     * a JsonIOException is caught.
     */
    public final JsonObject buildTradeTypeJson(String str) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty(" tradeType", str);
            Logger2.log("Jdoe", "String.valueOf(json)=" + json);
            return json;
        } catch (JsonIOException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * Presenter messages appear as toasts after a null check.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Logger3.checkNotNull(message);
        ToastUtils3.showToast(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.checkNotNull(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // The dialog is shown only when WEActivity has created one.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onCategoriesLoaded(BaseResultData getWorkOperationList) {
        // Only a code equal to ApiEndpoints.successCode fills the grid; any other code shows the
        // server's message instead.
        if (ApiEndpoints.successCode == getWorkOperationList.getCode()) {
            // Serialising the generic result and parsing it again as GameCategoryBean turns the
            // untyped data into typed category items.
            GameCategoryBean gameCategoryBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(getWorkOperationList), GameCategoryBean.class);
            // A null or empty list leaves the grid as it was rather than clearing it.
            if (gameCategoryBean.getData() != null && gameCategoryBean.getData().size() > 0) {
                adapter.setNewData(gameCategoryBean.getData());
            }
        } else {
            ToastUtils3.showToast(getWorkOperationList.getMessage());
        }
    }
}
