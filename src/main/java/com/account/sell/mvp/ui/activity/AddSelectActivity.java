/*
 * Shows a list of attribute filter options and sends the user's choice back to the calling screen
 * as a result. initData parses the options from the JSON extra "attributesList" into items, which
 * are shown through AddSelectAdapter. onClick reads or clears the isSelect flags on those same
 * objects. Confirming returns code 101 with a JSON object of the selected values under
 * "attributesString". Resetting clears every flag and returns 101 with an empty object. Back, the
 * close icon and the line view return 102 with no data.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.GameChoiceAttributeBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import common.WEActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddSelectAdapter;
import unnamed.AddSelectModule;
import unnamed.AppComponent2;
import unnamed.DaggerAddSelectComponent;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.SellHomeContract;
import unnamed.SellHomePresenter;
import unnamed.ToastUtils3;

public class AddSelectActivity extends WEActivity<SellHomePresenter> implements SellHomeContract.SellHomeView, View.OnClickListener {
    /**
     * Built from the same items list that onClick walks, so both work on the same option objects.
     */
    public AddSelectAdapter adapter;
    /**
     * Holds the parsed DataBean entries. It stays null if the extra is missing, because Gson
     * returns null for null input. The click handlers check for this.
     */
    public List<MultiItemEntity> items;
    public AddSelectAdapter spareAdapter;
    public View lineView;
    public ImageView closeButton;
    public TextView sureButton;
    public TextView resetButton;
    public RecyclerView recyclerView;
    public RecyclerView secondRecyclerView;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Injects the presenter through AddSelectModule, with this activity as the view.
        DaggerAddSelectComponent
                .builder()
                .appComponent(appComponent)
                .module(new AddSelectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.log(message);
        ToastUtils3.showText(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.log(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) loadingDialog.show();
    }

    @Override
    public void initData() {
        String attributesList = getIntent().getStringExtra("attributesList");
        // The list is parsed as DataBean but stored as MultiItemEntity. onClick therefore skips,
        // with instanceof, any entry that is not a DataBean.
        items = GsonUtils.getGson().fromJson(attributesList, new TypeToken<ArrayList<GameChoiceAttributeBean.DataBean>>() {
        }.getType());

        // Turns off vertical scrolling of this RecyclerView's own layout manager.
        LinearLayoutManager linearLayout = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayout);
        adapter = new AddSelectAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setList(items);
    }

    @Override
    public void onBackPressed() {
        // Result code 102 tells the caller the screen closed without a selection.
        setResult(102);
        killMyself();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                setResult(102);
                killMyself();
                break;
            case R.id.view_line:
                setResult(102);
                killMyself();
                break;
            // Keys are each DataBean's code. Selected multi-select options are collected into one
            // array per code. Each selected single-select option writes a string with addProperty,
            // so the last one wins. For example, options A and B of a multi-select "server" give
            // {"server":["A","B"]}, and a single-select option "x" gives {"server":"x"}.
            case R.id.tv_sure:
                if(items == null){
                    return;
                }
                JsonObject jsonObject = new JsonObject();
                for (MultiItemEntity item : items) {
                    if(!(item instanceof GameChoiceAttributeBean.DataBean)){
                        continue;
                    }
                    GameChoiceAttributeBean.DataBean dataBean = (GameChoiceAttributeBean.DataBean) item;
                    String code = dataBean.getCode();
                    JsonArray array = new JsonArray();
                    List<GameChoiceAttributeBean.DataBean.ContentsBean> subItems = dataBean.getSubItems();
                    for (GameChoiceAttributeBean.DataBean.ContentsBean subItem : subItems) {
                        if(subItem.isMulSelect()){
                            List<GameChoiceAttributeBean.DataBean.OptionsBean> content = subItem.getContent();
                            for (GameChoiceAttributeBean.DataBean.OptionsBean optionsBean : content) {
                                //多选的
                                if(optionsBean.isSelect()){
                                    array.add(optionsBean.getValue());
                                }
                            }
                        }else {
                            List<GameChoiceAttributeBean.DataBean.OptionsBean> content = subItem.getContent();
                            for (GameChoiceAttributeBean.DataBean.OptionsBean optionsBean : content) {
                                if (optionsBean.isSelect()) {
                                    jsonObject.addProperty(code, optionsBean.getValue());
                                }
                            }
                        }
                    }
                    // Codes with nothing selected are left out. A non-empty array replaces any
                    // single value already written under the same code.
                    if(array.size() > 0){
                        jsonObject.add(code, array);
                    }
                }

                Intent in_selectFinish = new Intent();
                // The object is sent as a JSON string, so the caller receives a String extra.
                in_selectFinish.putExtra("attributesString", GsonUtils.getGson().toJson(jsonObject));
                setResult(101, in_selectFinish);
                killMyself();
                break;
            // Reset clears every isSelect flag and then finishes at once with 101 and "{}". The
            // caller sees the same result as a confirm with nothing selected.
            case R.id.tv_reset:
                if(items == null){
                    return;
                }
                for (MultiItemEntity item : items) {
                    if(!(item instanceof GameChoiceAttributeBean.DataBean)){
                        continue;
                    }
                    GameChoiceAttributeBean.DataBean dataBean = (GameChoiceAttributeBean.DataBean) item;
                    List<GameChoiceAttributeBean.DataBean.ContentsBean> subItems = dataBean.getSubItems();
                    for (GameChoiceAttributeBean.DataBean.ContentsBean subItem : subItems) {
                        if(subItem.isMulSelect()){
                            List<GameChoiceAttributeBean.DataBean.OptionsBean> content = subItem.getContent();
                            for (GameChoiceAttributeBean.DataBean.OptionsBean optionsBean : content) {
                                if(optionsBean.isSelect()){
                                    optionsBean.setSelect(false);
                                }
                            }
                        }else {
                            List<GameChoiceAttributeBean.DataBean.OptionsBean> content = subItem.getContent();
                            for (GameChoiceAttributeBean.DataBean.OptionsBean optionsBean : content) {
                                if (optionsBean.isSelect()) {
                                    optionsBean.setSelect(false);
                                }
                            }
                        }
                    }
                }
                // Refreshes the rows so the cleared state is drawn before the activity closes.
                adapter.notifyDataSetChanged();
                Intent in_selectFinishNull = new Intent();
                in_selectFinishNull.putExtra("attributesString", GsonUtils.getGson().toJson(new JsonObject()));
                setResult(101, in_selectFinishNull);
                killMyself();
                break;
        }
    }

    @Override
    public void initListener() {
        // All four views share onClick, which tells them apart by view id.
        lineView.setOnClickListener(this::onClick);
        closeButton.setOnClickListener(this::onClick);
        sureButton.setOnClickListener(this::onClick);
        resetButton.setOnClickListener(this::onClick);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        lineView = findViewById(R.id.view_line);
        closeButton = findViewById(R.id.iv_close);
        sureButton = findViewById(R.id.tv_sure);
        resetButton = findViewById(R.id.tv_reset);
        recyclerView = findViewById(R.id.recyclerView);
        secondRecyclerView = findViewById(R.id.recyclerView1);
    }

    @Override
    public void killMyself() {
        finish();
        // The transition is overridden right after finish() so the pop animations play when this
        // screen leaves.
        overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void initView() {

    }

    @Nullable
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_add_select;
    }

}
