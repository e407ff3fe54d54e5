/*
 * Shows account-recovery categories in a four-column grid and routes taps to the recovery screens.
 * initData sends the title text to presenter.search. onCategoriesLoaded parses a successful
 * result, stores it in gameCategory and fills the grid. The "sell account" text and grid items of
 * view type 1 open AllRecoveryGameActivity with the whole category list as a parcelable extra. Any
 * other grid item opens RecycleAccountPublicActivity for that one game. The recovery-record and
 * merchant buttons open their own screens. bindViews must run before initView, initData and
 * initListener, and the adapter from initData must exist before initListener uses it.
 */
package com.account.sell.sellaccount.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.ui.activity.MerchantSetActivity;
import com.account.sell.mine.ui.activity.MyRecoveryActivity;
import com.account.sell.sellaccount.bean.GameCategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import java.util.ArrayList;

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

public class SellAccountActivity extends WEActivity<AuctionPresenter> implements ReleaseContract.View2 {

    public ImageView closeButton;
    public TextView recoveryView;
    public TextView sellAccountView;
    public ImageView addBusinessButton;
    public RecyclerView recyclerView;
    public AccountListAdapter adapter;

    /**
     * Stays null until a successful load, so tapping the sell-account text does nothing before
     * data arrives.
     */
    public GameCategoryBean gameCategory;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        ComponentBuilder.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(SellAccountActivity.this))
                .build()
                .inject(SellAccountActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sellaccount;
    }

    @Override
    public void initView() {
        // The cancel icon is made visible here, so bindViews must already have filled closeButton.
        closeButton.setVisibility(View.VISIBLE);
    }
    @Override
    public void initData() {
        // Four columns for this screen, against three in the release chooser.
        recyclerView.setLayoutManager(new GridLayoutManager(SellAccountActivity.this, 4));
        adapter = new AccountListAdapter(R.layout.office_top_item, false);

        recyclerView.setAdapter(adapter);
        titleView.setText("账号回收");
        presenter.search("账号回收");

    }

    @Override
    public void initListener() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recoveryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回收订单记录
                ToastUtils3.startActivity(MyRecoveryActivity.class);
            }
        });

        addBusinessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //我要入驻
                ToastUtils3.startActivity(MerchantSetActivity.class);

            }
        });

        sellAccountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //卖账号
                if (gameCategory != null && gameCategory.getData() != null) {
                    Intent intent = new Intent(SellAccountActivity.this, AllRecoveryGameActivity.class);
                    // The cast requires getData to return an ArrayList whose elements are
                    // Parcelable; any other list type fails here with a ClassCastException.
                    intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) gameCategory.getData());
                    startActivity(intent);
                    overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items the adapter reports as view type 1 open the full list screen; every other
                // type is treated as a single game.
                if (adapter.getItemViewType(position) == 1) {
                    Intent intent = new Intent(SellAccountActivity.this, AllRecoveryGameActivity.class);
                    // Passes the adapter's current data, which is the list last given to
                    // setNewData.
                    intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) adapter.getData());
                    startActivity(intent);
                    overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
                } else {
                    Intent intent = new Intent(SellAccountActivity.this, RecycleAccountPublicActivity.class);
                    // The id goes through String.valueOf, so the receiver reads "gameId" as a
                    // string extra whatever the id's type is.
                    intent.putExtra("gameId", String.valueOf(((GameCategoryBean.DataBean) adapter.getData().get(position)).getId()));
                    intent.putExtra("gameName", ((GameCategoryBean.DataBean) adapter.getData().get(position)).getName());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        closeButton = findViewById(R.id.iv_cancel);
        recoveryView = findViewById(R.id.tv_recovery);
        addBusinessButton = findViewById(R.id.iv_add_business);
        recyclerView = findViewById(R.id.recyclerView);
        sellAccountView = findViewById(R.id.tv_sellaccount);
    }

    /**
     * Builds a one-property JsonObject from str and logs it; null is returned only if a
     * JsonIOException is caught.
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

    /**
     * Finishes without the custom transition that the release chooser uses.
     */
    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void onCategoriesLoaded(BaseResultData getWorkOperationList) {
        if (ApiEndpoints.successCode == getWorkOperationList.getCode()) {
            // The parsed result is kept in gameCategory even when its list is empty, so the
            // sell-account text can use it later.
            gameCategory = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(getWorkOperationList), GameCategoryBean.class);
            if (gameCategory.getData() != null && gameCategory.getData().size() > 0) {
                // setNewData is skipped for a null or empty list, so the grid keeps its earlier
                // items.
                adapter.setNewData(gameCategory.getData());
            }
        } else {
            // A code other than ApiEndpoints.successCode shows the server's message and leaves
            // gameCategory unchanged.
            ToastUtils3.showToast(getWorkOperationList.getMessage());
        }
    }
}
