/*
 * Lists products in pages under category tabs, with actions for each item. initData requests the
 * categories and page 1 of all products, and onCategoriesLoaded builds the tab bar from the reply.
 * Tab clicks, pull-to-refresh, action results and a 103 result from the detail or edit screen each
 * reset pageIndex and pageCount to 1 and fetch again. onProductsLoaded is where pages are merged
 * into the adapter and pageCount is updated. Leaving through the close icon or back sets result
 * 101.
 */
package com.account.sell.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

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
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MineModule;
import unnamed.ProductListAdapter;
import unnamed.SellingContract;
import unnamed.SellingListComponent;
import unnamed.SellingPresenter;
import unnamed.ToastUtils3;

public class SellingListActivity extends WEActivity<SellingPresenter> implements SellingContract.SellView {
    public SmartRefreshLayout refreshLayout;
    public ProductListBean productList;
    public ProductListAdapter adapter;
    /**
     * Next page to request; it advances after each accepted page.
     */
    public int pageIndex = 1;
    public int pageSize = 30;
    /**
     * Total pages from the last response. Each new query resets it to 1 because onProductsLoaded
     * checks it before updating it. If a category with totalPage 0 left it at 0, the next page-1
     * response would fail 0 < 1 and be dropped.
     */
    public int pageCount = 1;
    /**
     * Category filter sent as cateId; it is empty for the all-products tab.
     */
    public String cateId = "";
    /**
     * Tab entries. onCategoriesLoaded inserts the all-products entry at index 0.
     */
    public List<GameDistinctBean.DataBean> gameCategories = new ArrayList<>();
    public MagicIndicator magicIndicator;
    public RecyclerView recyclerView;
    public ImageView cancelView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_sell_list;
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        magicIndicator = findViewById(R.id.magic_indicator);
        recyclerView = findViewById(R.id.recyclerView);
        cancelView = findViewById(R.id.iv_cancel);
    }

    @Override
    public void initListener() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                SellingListActivity.this.closePage();
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHost) {
                SellingListActivity.this.pageIndex = 1;
                SellingListActivity.this.pageCount = 1;
                SellingListActivity.this.presenter.fetchProducts(SellingListActivity.this.buildListParams(SellingListActivity.this.pageIndex, SellingListActivity.this.pageSize, SellingListActivity.this.cateId, ""));
                // Finishes the refresh right after issuing the request. The rows change later, in
                // onProductsLoaded.
                SellingListActivity.this.refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHost) {
                // Same next-page test as in onProductsLoaded. With totalPage 2, after pages 1 and
                // 2 pageIndex is 3, 2 >= 3 fails, and no request is made.
                if (SellingListActivity.this.pageCount >= SellingListActivity.this.pageIndex) {
                    SellingListActivity.this.presenter.fetchProducts(SellingListActivity.this.buildListParams(SellingListActivity.this.pageIndex, SellingListActivity.this.pageSize, SellingListActivity.this.cateId, ""));
                    return;
                }
                SellingListActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        adapter.setOnProductActionListener(new ProductListAdapter.ProductActionListener() {
            @Override
            public void onItemClick(ProductListBean.DataBean.ListBean bean) {
                // Detail and edit screens are opened with request code 100, and a 103 result from
                // either triggers a reload in onActivityResult.
                Intent intent = new Intent(SellingListActivity.this, MyGoodDetailActivity.class);
                intent.putExtra("goodId", String.valueOf(bean.getId()));
                intent.putExtra("productType", 1);
                startActivityForResult(intent, 100);
            }

            @Override
            public void onOffShelf(ProductListBean.DataBean.ListBean bean) {
                presenter.offShelfProduct(String.valueOf(bean.getId()));
            }

            @Override
            public void onRelist(ProductListBean.DataBean.ListBean bean) {

            }

            @Override
            public void onEdit(ProductListBean.DataBean.ListBean bean) {
                Intent intent = new Intent(SellingListActivity.this, UpdatePublishContentActivity.class);
                intent.putExtra("goodId", String.valueOf(bean.getId()));
                startActivityForResult(intent, 100);
            }

            @Override
            public void onDelete(ProductListBean.DataBean.ListBean bean) {

            }


        });
    }

    @Override
    public void initData() {
        // This is the adapter that initListener attaches the action listener to, so it must be
        // created before that runs.
        adapter = new ProductListAdapter(R.layout.item_sell_list);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Categories and the first product page are requested together. Products load with an
        // empty cateId, matching the all-products tab that is selected once the tabs arrive.
        presenter.loadCategories();
        presenter.fetchProducts(buildListParams(pageIndex, pageSize, cateId, ""));
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        SellingListComponent.builder()
                .appComponent(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onRelistResult(BaseResultData baseResultData) {
        ToastUtils3.showToast(baseResultData.getMessage());
        // Success is judged by getCode here. On success the current category reloads from page 1.
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            pageIndex = 1;
            pageCount = 1;
            presenter.fetchProducts(buildListParams(pageIndex, pageSize, cateId, ""));
        }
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
    public void showMessage(@NonNull String message) {
        // Presenter messages are both logged and shown as a toast.
        Logger3.log(message);
        ToastUtils3.showToast(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.log(intent);
        ToastUtils3.showIntentToast(intent);
    }

    @Override
    public void onProductsLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            productList = GsonUtils.gson().fromJson(GsonUtils.gson().toJson(baseResultData), ProductListBean.class);
            // The guard uses pageCount from the previous response, or 1 after a reset, and only
            // afterwards takes the new total. For example, with totalPage 2: page 1 passes because
            // 1 < 1 is false, pageCount becomes 2 and pageIndex 2; page 2 passes because 2 < 2 is
            // false, and pageIndex becomes 3.
            if (productList.getData() == null || pageCount < pageIndex) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }

            pageCount = productList.getData().getTotalPage();
            // Page 1 replaces the rows and reopens load-more; later pages are appended.
            if (pageIndex == 1) {
                refreshLayout.setNoMoreData(false);
                adapter.setNewData(productList.getData().getList());
            } else {
                adapter.addData(productList.getData().getList());
            }
            pageIndex++;
            refreshLayout.finishLoadMore();
        } else {
            // A rejected code leaves the shown rows as they are and only ends the load-more state.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onOffShelfResult(BaseResultData baseResultData) {
        ToastUtils3.showToast(baseResultData.getMessage());
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            pageIndex = 1;
            pageCount = 1;
            presenter.fetchProducts(buildListParams(pageIndex, pageSize, cateId, ""));
        }
    }

    @Override
    public void onDeleteResult(BaseResultData baseResultData) {
        ToastUtils3.showToast(baseResultData.getMessage());
        // Same reload as after relisting or taking an item off shelf: on success the current
        // category restarts at page 1.
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            pageIndex = 1;
            pageCount = 1;
            presenter.fetchProducts(buildListParams(pageIndex, pageSize, cateId, ""));
        }
    }

    /**
     * Flat query body with type fixed to 1; every caller passes an empty keyword. Returns null if
     * Gson raises JsonIOException.
     */
    private JsonObject buildListParams(int pageIndex, int pageSize, String cateId, String keyword) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("type", 1);
            json.addProperty("cateId", cateId);
            json.addProperty("keywords", keyword);
            json.addProperty("limit", pageSize);
            json.addProperty("page", pageIndex);
            Logger2.log("AppLog", "String.valueOf(json)=" + json);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCategoriesLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            GameDistinctBean gameDistinctBean = GsonUtils.gson().fromJson(GsonUtils.gson().toJson(baseResultData), GameDistinctBean.class);
            // A missing or empty category list keeps the current gameCategories, so at least the
            // all-products tab is shown.
            if (gameDistinctBean.getData() != null && gameDistinctBean.getData().size() > 0) {
                gameCategories = gameDistinctBean.getData();
            }
            // "all products" tab, marked by category id -1
            GameDistinctBean.DataBean dataBean = new GameDistinctBean.DataBean();
            dataBean.setGameName("全部商品");
            dataBean.setGameCateId(-1);
            gameCategories.add(0, dataBean);

            final CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setReselectWhenLayout(false);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return null == gameCategories ? 0 : gameCategories.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // No indicator is drawn under the tabs; only the title colours mark the
                    // selection.
                    return null;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int i) {
                    NewColorTransitionPagerTitleView simplePagerTitleView = new NewColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
                    simplePagerTitleView.setSelectedColor(context.getColor(R.color.colorFF5050));
                    simplePagerTitleView.setText(gameCategories.get(i).getGameName());
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View param1View) {
                            // Marks this tab as selected, then resets paging. The -1 marker maps
                            // to an empty cateId before page 1 of that category is fetched, and
                            // the rows are replaced when that page arrives.
                            SellingListActivity.this.magicIndicator.onPageSelected(i);
                            SellingListActivity.this.magicIndicator.onPageScrolled(i, 0.0F, 0);
                            pageIndex = 1;
                            pageCount = 1;
                            if (-1 == gameCategories.get(i).getGameCateId()) {
                                cateId = "";
                            } else {
                                cateId = String.valueOf(gameCategories.get(i).getGameCateId());
                            }
                            presenter.fetchProducts(buildListParams(pageIndex, pageSize, cateId, ""));
                        }
                    });
                    return simplePagerTitleView;
                }
            });
            this.magicIndicator.setNavigator(commonNavigator);
            // Selects the first tab, all products, to match the initial unfiltered load.
            magicIndicator.onPageSelected(0);
            magicIndicator.onPageScrolled(0, 0.0F, 0);
        } else {
            ToastUtils3.showToast(baseResultData.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        closePage();
    }

    @Override
    public void closePage() {
        // Returns result code 101 to the starting activity, from both the close icon and back.
        setResult(101);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 103 result from screens opened with code 100 reloads the current category from
        // page 1.
        if (100 == requestCode && 103 == resultCode) {
            pageIndex = 1;
            pageCount = 1;
            presenter.fetchProducts(buildListParams(pageIndex, pageSize, cateId, ""));
        }
    }
}
