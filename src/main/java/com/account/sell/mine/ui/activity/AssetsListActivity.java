/*
 * Lists the assets passed in the "assetsLst" extra in a plain ListView, one single-line platform
 * row per company, showing its name, two spaces and its payment money.
 */
package com.account.sell.mine.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.account.sell.R;
import com.account.sell.mine.bean.MineAssetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The assets that the old "mine" page passes ("assetsLst"): each company's name and payment
 * money, one row each.
 */
public class AssetsListActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_assets_list);
        // The cast is unchecked, so the extra must be a serializable List of CompanyLstBean; a
        // missing extra leaves the list empty.
        List<MineAssetBean.DataBean.CompanyLstBean> assets =
                (List<MineAssetBean.DataBean.CompanyLstBean>) getIntent().getSerializableExtra("assetsLst");
        List<String> rows = new ArrayList<>();
        if (assets != null) {
            for (MineAssetBean.DataBean.CompanyLstBean asset : assets) {
                rows.add(asset.getCompanyName() + "  " + asset.getCompanyPaymentMoney());
            }
        }
        // The layout has to hold a ListView with the platform id android.R.id.list.
        ListView listView = findViewById(android.R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
