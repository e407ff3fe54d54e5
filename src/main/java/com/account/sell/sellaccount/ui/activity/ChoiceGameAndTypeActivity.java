/*
 * Two-pane picker: the left list holds game categories fetched through the presenter, and the
 * right list holds the trade types of the selected category. initData requests the categories. The
 * first successful category result selects the first game and requests its trade types, and each
 * tap on a game requests that game's trade types. Tapping a trade type returns gameName, gameId,
 * tradeId and tradeType with result code 101 and finishes. selectedGameName carries the left-side
 * choice to the right-side tap, because the trade type entries supply the category id but not the
 * name.
 */
package com.account.sell.sellaccount.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.sellaccount.bean.GameCategoryBean;
import com.account.sell.sellaccount.bean.GameTradeTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.ChoiceGameAndTypeComponent;
import unnamed.ChoiceGameAndTypeContract;
import unnamed.ChoiceGameAndTypeModule;
import unnamed.GameListAdapter;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.RecordPresenter;
import unnamed.ToastUtils3;
import unnamed.TradeTypeAdapter;

/**
 * 游戏分区与交易方式列表页面
 */
public class ChoiceGameAndTypeActivity extends WEActivity<RecordPresenter> implements ChoiceGameAndTypeContract.PageView {

    public ImageView closeIcon;
    public TextView titleText;
    public RecyclerView leftRecyclerView;
    public RecyclerView rightRecyclerView;

    public GameListAdapter gameCategoryAdapter;
    public TradeTypeAdapter tradeTypeAdapter;

    /**
     * Cleared on the first non-empty category result, so the automatic selection of the first game
     * happens only once.
     */
    public boolean isFirstLoad = true;
    /**
     * Updated both by the automatic first selection and by each tap on a game, and returned as
     * "gameName".
     */
    public String selectedGameName = "";

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        ChoiceGameAndTypeComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new ChoiceGameAndTypeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_games_type_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        //获取游戏分区列表
        presenter.loadList("");

        // Each RecyclerView gets its own LayoutManager, since one manager instance can be attached
        // to only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leftRecyclerView.setLayoutManager(layoutManager);
        gameCategoryAdapter = new GameListAdapter(R.layout.item_game_list);
        leftRecyclerView.setAdapter(gameCategoryAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rightRecyclerView.setLayoutManager(layoutManager2);
        tradeTypeAdapter = new TradeTypeAdapter(R.layout.item_trade_list);
        rightRecyclerView.setAdapter(tradeTypeAdapter);
    }

    @Override
    public void initListener() {
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gameCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight to the tapped row; the full refresh redraws the previously
                // selected row as well.
                gameCategoryAdapter.setSelectedPosition(position);
                gameCategoryAdapter.notifyDataSetChanged();
                selectedGameName = ((GameCategoryBean.DataBean) adapter.getData().get(position)).getName();
                //根据游戏分区ID查询交易方式
                presenter.loadDetail(String.valueOf(((GameCategoryBean.DataBean) adapter.getData().get(position)).getId()));
            }
        });

        tradeTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tradeTypeAdapter.setSelectedPosition(position);
                tradeTypeAdapter.notifyDataSetChanged();

                Intent intent = new Intent();
                intent.putExtra("gameName", selectedGameName);
                // gameId comes from the trade type's own category id rather than from the left
                // list.
                intent.putExtra("gameId", String.valueOf(((GameTradeTypeBean.DataBean) adapter.getData().get(position)).getGameCategoryId()));
                intent.putExtra("tradeId", String.valueOf(((GameTradeTypeBean.DataBean) adapter.getData().get(position)).getId()));
                intent.putExtra("tradeType", ((GameTradeTypeBean.DataBean) adapter.getData().get(position)).getTradeType());
                // Result code 101 tells the caller that the intent holds a complete game and trade
                // type choice.
                setResult(101, intent);
                finish();
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        closeIcon = findViewById(R.id.iv_cancel);
        titleText = findViewById(R.id.tv_name);
        leftRecyclerView = findViewById(R.id.left_recyclerView);
        rightRecyclerView = findViewById(R.id.right_recyclerView);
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
        // The dialog may be absent, so nothing is shown in that case.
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
    public void onGameCategoryResult(BaseResultData result) {
        // Only the success code is parsed; any other code shows the server's message and leaves
        // both lists unchanged.
        if (ApiEndpoints.successCode == result.getCode()) {
            // Serialising the generic result to JSON and parsing it back turns its untyped data
            // into a GameCategoryBean with typed DataBean entries.
            GameCategoryBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), GameCategoryBean.class);
            // A null or empty list leaves the left pane as it was and requests no trade types.
            if (bean.getData() != null && bean.getData().size() > 0) {
                gameCategoryAdapter.setNewData(bean.getData());
                if (isFirstLoad) {
                    isFirstLoad = false;
                    selectedGameName = bean.getData().get(0).getName();
                    // If the first category has id 7, this calls loadDetail("7"), which fills the
                    // right pane before the user has tapped anything.
                    presenter.loadDetail(String.valueOf(bean.getData().get(0).getId()));
                }
            }
        } else {
            ToastUtils3.showToast(result.getMessage());
        }
    }

    @Override
    public void onTradeTypeResult(BaseResultData result) {
        if (ApiEndpoints.successCode == result.getCode()) {
            // Same JSON round trip as for categories, here producing GameTradeTypeBean entries.
            GameTradeTypeBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), GameTradeTypeBean.class);
            if (bean.getData() != null && bean.getData().size() > 0) {
                // Clears the selection so no trade type of the newly chosen game shows as picked.
                // An empty result clears the previous trade types from the screen.
                tradeTypeAdapter.setSelectedPosition(-1);
                tradeTypeAdapter.setNewData(bean.getData());
            } else {
                tradeTypeAdapter.setSelectedPosition(-1);
                tradeTypeAdapter.setNewData(new ArrayList<>());
            }
        } else {
            ToastUtils3.showToast(result.getMessage());
        }
    }

    /**
     * Lets the presenter close the page through the view contract.
     */
    @Override
    public void finishActivity() {
        finish();
    }

}
