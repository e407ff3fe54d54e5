/*
 * Lists products of type 2, titled as delisted products, with category tabs across the top and a
 * paged list below that supports relisting, deleting and opening a detail page. initData asks the
 * presenter for the categories and for the first product page. onCategoriesLoaded builds the tab
 * strip, and each tab tap resets paging and reloads with that tab's category id.
 * onProductListLoaded fills or extends the adapter using the shared page and totalPage fields.
 * Each successful remove, save or update callback, and the matching detail-page result, reloads
 * from page 1. Leaving through closePage sets result code 101.
 */
package com.account.sell.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.GameDistinctBean;
import com.account.sell.mine.bean.ProductListBean;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.CommonDialog;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MineModule;
import unnamed.ProductListAdapter;
import unnamed.ShelvesListComponent;
import unnamed.ShelvesListContract;
import unnamed.ShelvesListPresenter;
import unnamed.ToastUtils3;

/**
 * 已下架商品
 */
public class ShelvesListActivity extends WEActivity<ShelvesListPresenter>
        implements ShelvesListContract.View {

    public ImageView cancelButton;
    public MagicIndicator indicator;
    public RecyclerView recyclerView;
    public ProductListAdapter adapter;
    /**
     * Last parsed list reply, replaced on every successful load.
     */
    public ProductListBean productList;
    public SmartRefreshLayout refreshLayout;
    public int page = 1;
    public int pageSize = 30;
    public int totalPage = 1;
    /**
     * Empty means no category filter; the all-products tab maps to this value.
     */
    public String categoryId = "";
    /**
     * Tab entries. They are replaced by the server list when it is non-empty, and an all-products
     * entry is then inserted at index 0.
     */
    public List<GameDistinctBean.DataBean> categories = new ArrayList<>();
    public TextView titleView;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // inject(this) supplies presenter, which every request in this class goes through.
        ShelvesListComponent.builder()
                .appComponent(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }


    /**
     * 组装json参数
     *
     * @param page     页码
     * @param pageSize 每页条数
     * @param cateId   分类id
     * @param keywords 关键字
     */
    public final JsonObject buildParams(int page, int pageSize, String cateId, String keywords) {
        // type is fixed at 2, and cateId and keywords go in as strings; every call here passes an
        // empty keywords value. For example, page 1, pageSize 30 and an empty cateId give type 2,
        // limit 30 and page 1, plus the two empty strings.
        JsonObject json = new JsonObject();
        try {
            json.addProperty("type", Integer.valueOf(2));
            json.addProperty("cateId", cateId);
            json.addProperty("keywords", keywords);
            json.addProperty("limit", Integer.valueOf(pageSize));
            json.addProperty("page", Integer.valueOf(page));
            Logger2.log("Caojx", "String.valueOf(json)=" + json);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sell_list;
    }

    /**
     * Nothing to set up here; the title is set in initData instead.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting both to 1 makes the next onProductListLoaded replace the list rather
                // than append to it.
                page = 1;
                totalPage = 1;
                presenter.requestProductList(buildParams(page, pageSize, categoryId, ""));
                // The spinner closes right after the request is sent, not when the reply arrives.
                ShelvesListActivity.this.refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is the next unfetched page. Once it passes the last reported totalPage,
                // load-more ends without sending a request.
                if (totalPage >= page) {
                    presenter.requestProductList(buildParams(page, pageSize, categoryId, ""));
                } else {
                    ShelvesListActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // adapter is assigned only in initData, so this line needs initData to have run before
        // initListener.
        adapter.setOnProductActionListener(new ProductListAdapter.ProductActionListener() {
            // Edit and off-shelf do nothing on this screen.
            @Override
            public void onEdit(ProductListBean.DataBean.ListBean item) {

            }

            @Override
            public void onRelist(ProductListBean.DataBean.ListBean item) {
                // The item's numeric id is sent as a string.
                presenter.relistProduct(String.valueOf(item.getId()));
            }

            @Override
            public void onOffShelf(ProductListBean.DataBean.ListBean item) {

            }

            @Override
            public void onDelete(ProductListBean.DataBean.ListBean item) {
                // The dialog is shown before its text and buttons are set. Confirming shows the
                // loading dialog and asks for deletion, while cancel only dismisses the dialog.
                CommonDialog dialog = new CommonDialog(ShelvesListActivity.this);
                dialog.show();
                dialog.setContentTextStyle("您确认删除此商品吗?",
                        getResources().getColor(R.color.color151A1F), 16);
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        presenter.deleteProduct(String.valueOf(item.getId()));
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }

            @Override
            public void onItemClick(ProductListBean.DataBean.ListBean shelvesListBean) {
                Intent intent = new Intent(ShelvesListActivity.this, MyGoodDetailActivity.class);
                intent.putExtra("goodId", String.valueOf(shelvesListBean.getId()));
                intent.putExtra("productType", 2);
                // Request code 100 pairs with onActivityResult, which reloads the list when the
                // detail page returns 103. productType 2 matches the type that buildParams sends.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        indicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        cancelButton = (ImageView) findViewById(R.id.iv_cancel);
        titleView = (TextView) findViewById(R.id.tv_name);
    }

    @Override
    public void initData() {
        titleView.setText("已下架商品");
        adapter = new ProductListAdapter(R.layout.item_sell_list);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Categories and the first product page are requested together, so the list does not wait
        // for the tabs.
        presenter.requestCategories();
        presenter.requestProductList(buildParams(page, pageSize, categoryId, ""));
    }


    @Override
    public void onCategoriesLoaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            // The generic result is reparsed as GameDistinctBean through a JSON round trip.
            GameDistinctBean gameDistinctBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GameDistinctBean.class);
            // A missing or empty server list keeps the current list, so the strip may then hold
            // only the added all-products entry.
            if (gameDistinctBean.getData() != null && gameDistinctBean.getData().size() > 0) {
                categories = gameDistinctBean.getData();
            }
            // All-products entry; on tap its id -1 becomes an empty categoryId.
            GameDistinctBean.DataBean dataBean = new GameDistinctBean.DataBean();
            dataBean.setGameName("全部商品");
            dataBean.setGameCateId(-1);
            categories.add(0, dataBean);
            // No pager drives the indicator, so selection is pushed by hand with onPageSelected
            // and onPageScrolled, both here and in each tab's click handler.
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setReselectWhenLayout(false);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return categories == null ? 0 : categories.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    NewColorTransitionPagerTitleView titlePageView = new NewColorTransitionPagerTitleView(context);
                    titlePageView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
                    titlePageView.setSelectedColor(context.getColor(R.color.colorFF5050));
                    titlePageView.setText(categories.get(index).getGameName());
                    titlePageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Moves the highlight to the tapped tab, then resets paging so the new
                            // category's first page replaces the list.
                            indicator.onPageSelected(index);
                            indicator.onPageScrolled(index, 0.0F, 0);
                            page = 1;
                            totalPage = 1;
                            // For example, a tab with id 7 sends cateId "7", while the
                            // all-products tab with -1 sends an empty value.
                            if (-1 == categories.get(index).getGameCateId()) {
                                categoryId = "";
                            } else {
                                categoryId = String.valueOf(categories.get(index).getGameCateId());
                            }
                            presenter.requestProductList(buildParams(page, pageSize, categoryId, ""));
                        }
                    });
                    return titlePageView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // No indicator view is supplied, so only the title colors mark the selected
                    // tab.
                    return null;
                }
            });
            indicator.setNavigator(commonNavigator);
            // Tab 0, the all-products entry, starts selected, which matches the empty categoryId
            // of the first request.
            indicator.onPageSelected(0);
            indicator.onPageScrolled(0, 0.0F, 0);
        } else {
            ToastUtils3.show(data.getMessage());
        }
    }

    @Override
    public void onProductListLoaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            // Parsed the same way as the categories and kept in productList.
            productList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), ProductListBean.class);
            // With totalPage 2, page 1 loads and page becomes 2, then page 2 loads and page
            // becomes 3. After that, load-more stops because 2 >= 3 fails.
            if (productList.getData() != null && totalPage >= page) {
                //有数据
                totalPage = productList.getData().getTotalPage();
                if (page == 1) {
                    // A first page resets no-more-data so that load-more works again after an
                    // earlier end.
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(productList.getData().getList());
                } else {
                    adapter.addData(productList.getData().getList());
                }
                page++;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // On failure page stays unchanged, so the next load-more retries the same page.
            ToastUtils3.show(data.getMessage());
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRemoveResult(BaseResultData data) {
        // The server message is shown whether or not the call succeeded; only success reloads from
        // page 1.
        ToastUtils3.show(data.getMessage());
        if (ApiEndpoints.successCode == data.getCode()) {
            page = 1;
            totalPage = 1;
            presenter.requestProductList(buildParams(page, pageSize, categoryId, ""));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the detail page opened with 100 that ended with 103 triggers a
        // reload.
        if (requestCode == 100 && resultCode == 103) {
            page = 1;
            totalPage = 1;
            presenter.requestProductList(buildParams(page, pageSize, categoryId, ""));
        }
    }

    @Override
    public void onSaveResult(BaseResultData data) {
        ToastUtils3.show(data.getMessage());
        if (ApiEndpoints.successCode == data.getCode()) {
            page = 1;
            totalPage = 1;
            presenter.requestProductList(buildParams(page, pageSize, categoryId, ""));
        }
    }

    @Override
    public void onUpdateResult(BaseResultData data) {
        ToastUtils3.show(data.getMessage());
        if (ApiEndpoints.successCode == data.getCode()) {
            page = 1;
            totalPage = 1;
            presenter.requestProductList(buildParams(page, pageSize, categoryId, ""));
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.checkNotNull(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.checkNotNull(intent);
        ToastUtils3.showIntent(intent);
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

    @Override
    public void closePage() {
        // Both the cancel button and the back key go through here, so the caller receives 101 on
        // either exit.
        setResult(101);
        finish();
    }

    @Override
    public void onBackPressed() {
        closePage();
    }
}
