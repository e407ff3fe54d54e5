/*
 * Shows a grid of attribute options that arrive as a JSON list in the launching intent, and
 * returns the user's choices as a result. initData reads the extras, parses the list into
 * selectedBeans and puts it in a three-column grid. Item taps only flip the select flags on the
 * bean objects. The back key, the line view and the close button all go through closeActivity,
 * which serialises selectedBeans back to JSON and finishes with result code 101. bindViews must
 * run before initData and initListener, because both use the view fields it fills.
 */
package com.account.sell.sellaccount.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.SelectContentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import common.WEActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppComponent2;
import unnamed.GsonUtils;
import unnamed.SelectContentAdapter;

public class SelectAttributeActivity extends WEActivity {

    /**
     * Chooses the tap behaviour: true toggles each tapped item on its own, false keeps at most one
     * item selected. The value is also echoed back in the result.
     */
    public boolean isMulSelect;
    public TextView lineView;
    public TextView titleView18;
    public String attributeCode;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public List<SelectContentBean> selectedBeans;
    /**
     * Number of grid columns used when the option list is shown.
     */
    public int spanCount = 3;

    @Override
    public void setupComponent(AppComponent2 appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_select_attribute;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // A missing extra defaults to false, so the screen works as single choice unless the
        // caller asks for multi-select.
        isMulSelect = getIntent().getBooleanExtra("isMulSelect", false);
        attributeCode = getIntent().getStringExtra("attributeCode");
        String attributeName = getIntent().getStringExtra("attributeName");
        String attributeBeans = getIntent().getStringExtra("attributeBeans");
        titleView18.setText(attributeName);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelectAttributeActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // With no list extra no adapter is set, selectedBeans stays null, and closeActivity then
        // leaves out the "selectContentBeans" extra.
        if (attributeBeans != null) {
            // The TypeToken carries the full generic type, so Gson builds SelectContentBean
            // elements rather than generic maps, which it would do with a plain List class.
            selectedBeans = GsonUtils.getGson().fromJson(attributeBeans, new TypeToken<ArrayList<SelectContentBean>>() {}.getType());
            BaseQuickAdapter<SelectContentBean, BaseViewHolder> selectAdapter = new SelectContentAdapter(R.layout.item_select_two_item, selectedBeans);
            recyclerView.setLayoutManager(new GridLayoutManager(SelectAttributeActivity.this, spanCount));
            recyclerView.setAdapter(selectAdapter);
            selectAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SelectContentBean selectContentBean = (SelectContentBean) adapter.getData().get(position);
                    // Multi-select flips only the tapped item; other items keep their flags.
                    if (isMulSelect) {
                        if (selectContentBean.isSelect()) {
                            selectContentBean.setSelect(false);
                        } else {
                            selectContentBean.setSelect(true);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // Single choice rewrites every item's flag. The tapped item's flag is read
                        // again on each pass, so the result depends on where it sits in the list.
                        // Example with A selected and B tapped: B matches and is unselected, so B
                        // becomes true and A false. Tapping B again finds it selected, so every
                        // item is cleared. Once the tapped item has been set true, any later entry
                        // with the same value is set false.
                        for (SelectContentBean contentBean : (List<SelectContentBean>) adapter.getData()) {
                            if (contentBean.getValue() == selectContentBean.getValue() && !selectContentBean.isSelect()) {
                                contentBean.setSelect(true);
                            } else {
                                contentBean.setSelect(false);
                            }
                        }
                        // A full refresh is used because any number of rows may have changed their
                        // flag.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void initListener() {
        lineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        lineView = findViewById(R.id.view_line);
        titleView18 = findViewById(R.id.tv_attribute);
        closeButton = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void onBackPressed() {
        // Back goes through closeActivity, so the caller gets result 101 with the data instead of
        // the default cancelled result.
        closeActivity();
    }

    public void closeActivity() {
        Intent intent = new Intent();
        intent.putExtra("isMulSelect", isMulSelect);
        intent.putExtra("attributeCode", attributeCode);
        if (selectedBeans != null) {
            intent.putExtra("selectContentBeans", GsonUtils.getGson().toJson(selectedBeans));
        }
        // setResult must come before finish for the caller to receive the intent.
        setResult(101, intent);
        finish();
        // Applies the custom animation to the finish just requested; it only has an effect when
        // called right after finish.
        overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
    }
}
