/*
 * Shows a four-column grid of the game categories the caller passes under the "data" extra and
 * lets the user pick one. A tap starts RecycleAccountPublicActivity with that game's id and name,
 * then closes this page. The close icon, the line view and the back button all leave through
 * closeWithAnimation, so every exit uses the same transition. initListener registers on
 * gameAdapter, which initData creates, so initData must run first.
 */
package com.account.sell.sellaccount.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.GameCategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;

import unnamed.AccountListAdapter;

/**
 * 全部回收游戏页面
 **/

public class AllRecoveryGameActivity extends BaseActivity implements View.OnClickListener {

    public View lineView;
    public RecyclerView recyclerView;
    public ImageView closeIcon;

    public AccountListAdapter gameAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_all_recovery_game;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        ArrayList<GameCategoryBean.DataBean> gameList = getIntent().getParcelableArrayListExtra("data");
        // Four columns per row, so with ten games the grid has three rows, the last holding two.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        gameAdapter = new AccountListAdapter(R.layout.office_top_item, true);
        recyclerView.setAdapter(gameAdapter);
        gameAdapter.setNewData(gameList);
    }

    @Override
    public void l() {

    }

    @Override
    public void initListener() {
        lineView.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        gameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AllRecoveryGameActivity.this, RecycleAccountPublicActivity.class);
                // The numeric id is sent as a String under "gameId", the same key and form that
                // ChoiceGameAndTypeActivity returns.
                intent.putExtra("gameId", String.valueOf(((GameCategoryBean.DataBean) adapter.getData().get(position)).getId()));
                intent.putExtra("gameName", ((GameCategoryBean.DataBean) adapter.getData().get(position)).getName());
                startActivity(intent);
                // Finishing after the start removes this picker from the back stack, so going back
                // from the next page skips it.
                closeWithAnimation();
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        lineView = findViewById(R.id.view_line);
        closeIcon = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.recyclerView);
    }

    /**
     * overridePendingTransition must follow finish() directly for the custom animation to replace
     * the default exit transition.
     */
    public void closeWithAnimation() {
        finish();
        overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The line view acts as a second close target alongside the icon; other views that use
        // this listener do nothing.
        if (id == R.id.iv_close || id == R.id.view_line) {
            closeWithAnimation();
        }
    }

    /**
     * Back is routed through closeWithAnimation so it uses the same pop animation as the close
     * buttons.
     */
    @Override
    public void onBackPressed() {
        closeWithAnimation();
    }
}
