/*
 * Shows a paged product list in a RecyclerView inside a SmartRefreshLayout and reacts to the
 * presenter's results. initData, pull-to-refresh and reloadProducts request page 1, and load-more
 * requests the current pageIndex. Each of these also sends requestCreate and requestDelete with
 * empty JSON. pageIndex, pageCount and lastRequestTime are shared across these paths:
 * onProductsLoaded sets pageCount and advances pageIndex, and refresh, load-more and
 * reloadProducts are throttled against lastRequestTime using a seconds value kept in SpUtils.
 * onMemberInfo stores the yhm_is_qiye flag that the item click handler checks before opening a
 * product.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.CustomInfoBean;
import com.account.sell.mine.bean.MemberInfoBean;
import com.account.sell.sellaccount.bean.ProductsListBean;
import com.account.sell.sellaccount.ui.activity.ProductDetailActivity;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ProductListFragment2 extends BaseFragment2<SellPresenter4> implements ProductListContract.ProductListView {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public ProductAdapter productAdapter;
    /**
     * Wall-clock millis of the last request that passed a throttle check. From its initial 0 the
     * elapsed time is huge, so the first check passes for any realistic interval.
     */
    public long lastRequestTime = 0;

    /**
     * Next page to request, counted from 1. Refresh and reload reset it to 1, and onProductsLoaded
     * increments it after each page it shows.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Total pages from the last list response. Starting at 1 lets the first load-more pass its
     * pageCount >= pageIndex check.
     */
    public int pageCount = 1;
    public ProductsListBean productsList;

    @Override
    public void onViewCreated2(View view) {
        super.onViewCreated2(view);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        recyclerView = view.findViewById(R.id.product_list);
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));

        productAdapter = new ProductAdapter(getContext(), 0, 1);
        recyclerView.setAdapter(productAdapter);
        loadData();
        presenter.requestCreate(new JsonObject());
        presenter.requestList(buildRequestJson("", pageIndex, pageSize));
        presenter.requestDelete(new JsonObject());

    }

    /**
     * 0: two-column grid, 1: single-column list
     */
    public void switchLayout(int layoutType) {
        // Each case installs a new layout manager, tells the adapter the type and redraws every
        // item; other values do nothing.
        switch (layoutType) {
            case 0:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
                productAdapter.setLayoutType(0);
                productAdapter.notifyDataSetChanged();
                break;

            case 1:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));
                productAdapter.setLayoutType(1);
                productAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    public void initListener() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The minimum gap in seconds comes from SpUtils as a string, default "0". Integer
                // division truncates the elapsed time. With saveTime 3, a request 3999 ms after
                // the last one gives 3 <= 3 and is rejected, and even with 0 any request within
                // 999 ms is rejected. A stored value that is not a numeric string makes this
                // throw.
                long saveTime = Long.parseLong((String) SpUtils.get(getContext(), "yhm_register", "yhm_is_product_time", "0"));
                long mNowTime = System.currentTimeMillis();
                if ((mNowTime - lastRequestTime) / 1000 <= saveTime) {
                    ToastUtils3.showToast("请求过快，请稍后");
                    // A rejected refresh still stops the spinner, and lastRequestTime stays
                    // unchanged, so the wait is measured from the last accepted request.
                    ProductListFragment2.this.refreshLayout.finishRefresh();
                    return;
                }
                lastRequestTime = System.currentTimeMillis();
                pageIndex = 1;

                presenter.requestCreate(new JsonObject());
                presenter.requestList(buildRequestJson("", pageIndex, pageSize));
                presenter.requestDelete(new JsonObject());
                // The spinner stops as soon as the requests are issued, not when their results
                // arrive.
                ProductListFragment2.this.refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Continues only while pages remain. For example, after all three pages of a
                // three-page result pageIndex is 4, 3 >= 4 fails, and the footer shows no more
                // data. pageIndex is not reset here, so this asks for the page onProductsLoaded
                // advanced to, and the matching finishLoadMore comes from onProductsLoaded.
                if (pageCount >= pageIndex) {
                    long saveTime = Long.parseLong((String) SpUtils.get(getContext(), "yhm_register", "yhm_is_product_time", "0"));
                    long mNowTime = System.currentTimeMillis();
                    if ((mNowTime - lastRequestTime) / 1000 <= saveTime) {
                        ToastUtils3.showToast("请求过快，请稍后");
                        ProductListFragment2.this.refreshLayout.finishLoadMore();
                        return;
                    }
                    lastRequestTime = System.currentTimeMillis();

                    presenter.requestCreate(new JsonObject());
                    presenter.requestList(buildRequestJson("", pageIndex, pageSize));
                    presenter.requestDelete(new JsonObject());
                } else {
                    ProductListFragment2.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        productAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<ProductsListBean.DataBean> productData) {
                // Only the stored value "2", written by onMemberInfo when an entry has state 2,
                // opens the detail. The default "0" and any other value show the permission toast.
                // Request code 100 is what onActivityResult checks.
                if ("2".equals(SpUtils.get(getActivity(), "yhm_register", "yhm_is_qiye", "0"))) {
                    Intent intent = new Intent(new Intent(activity, ProductDetailActivity.class));
                    intent.putExtra("ProductId", productData.get(position).getId());
                    intent.putExtra("WarehouseId", productData.get(position).getWarehouseId());
                    intent.putExtra("IsQuantity", productData.get(position).isIsQuantity());
                    intent.putExtra("from", 0);
                    startActivityForResult(intent, 100);
                } else {
                    ToastUtils3.showToast("无权限查看,请去认证企业会员!");
                }
            }
        });
    }

    public void reloadProducts() {
        // Does nothing before the presenter is set. Uses the same throttle as refresh but
        // silently: a rejected call shows no toast and touches no refresh state.
        if (presenter != null) {
            long saveTime = Long.parseLong((String) SpUtils.get(getContext(), "yhm_register", "yhm_is_product_time", "0"));
            long mNowTime = System.currentTimeMillis();
            if ((mNowTime - lastRequestTime) / 1000 <= saveTime) {
                return;
            }
            lastRequestTime = System.currentTimeMillis();
            pageIndex = 1;
            presenter.requestCreate(new JsonObject());
            presenter.requestList(buildRequestJson("", pageIndex, pageSize));
            presenter.requestDelete(new JsonObject());
        }
    }

    /**
     * Builds
     * {"Data":{"IsDesc":false,"OnlyOnSale":false,"Orderby":"default","ProductType":productType},"PageIndex":pageIdx,"PageSize":size}.
     * Every caller here passes an empty product type and pageSize, which is 20. Returns null if
     * JsonIOException is caught.
     */
    public final JsonObject buildRequestJson(String productType, int pageIdx, int size) {
        JsonObject requestJson = new JsonObject();
        JsonObject dataRequestJson = new JsonObject();
        try {
            dataRequestJson.addProperty("IsDesc", false);
            dataRequestJson.addProperty("OnlyOnSale", false);
            dataRequestJson.addProperty("Orderby", "default");
            dataRequestJson.addProperty("ProductType", productType);

            requestJson.add("Data", dataRequestJson);
            requestJson.addProperty("PageIndex", pageIdx);//请求页
            requestJson.addProperty("PageSize", size);//一页请求条数

            Logger2.log("Liuyq", "String.valueOf(json)=" + String.valueOf(requestJson));

        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return requestJson;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the detail screen reloads page 1. This skips the throttle and the
        // create and delete requests, and does not update lastRequestTime.
        if (requestCode == 100) {
            pageIndex = 1;
            presenter.requestList(buildRequestJson("", pageIndex, pageSize));
        }
    }

    @Override
    public void onMemberInfo(BaseResultData baseResultData) {
        // Both accepted states are handled alike. The result is serialized and parsed again with
        // Gson to turn it into a MemberInfoBean. An empty list stores "0"; otherwise "2" is stored
        // if any entry has state 2, e.g. states [1, 2] give "2" and [1, 3] give "0". A null bean
        // or an unaccepted state leaves the flag as it was.
        if (ApiEndpoints.successCode == baseResultData.getState() || ApiEndpoints.retryCount == baseResultData.getState()) {
            MemberInfoBean memberInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), MemberInfoBean.class);
            if (memberInfo != null) {
                if (memberInfo.getData().size() == 0) {
                    SpUtils.put(getActivity(),"yhm_register","yhm_is_qiye", "0");
                    return;
                }
                boolean isQiye = false;
                for (int i = 0; i < memberInfo.getData().size(); i++) {
                    if (2 == memberInfo.getData().get(i).getState()) {
                        isQiye = true;
                        break;
                    }
                }
                if (isQiye) {
                    SpUtils.put(getActivity(),"yhm_register","yhm_is_qiye", "2");
                } else {
                    SpUtils.put(getActivity(),"yhm_register","yhm_is_qiye", "0");
                }
            }
        }
    }

    @Override
    public void onCustomInfo(BaseResultData baseResultData) {
        // Same round trip into CustomInfoBean. A real-name state of 2 stores "2" under
        // yhm_is_yigou and any other state stores "0"; null data leaves it unchanged.
        if (ApiEndpoints.successCode == baseResultData.getState() || ApiEndpoints.retryCount == baseResultData.getState()) {
            CustomInfoBean customBeanInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), CustomInfoBean.class);
            if (customBeanInfo.getData() != null) {
                if (2 == customBeanInfo.getData().getRealNameState()) {
                    SpUtils.put(getActivity(),"yhm_register","yhm_is_yigou", "2");
                } else {
                    SpUtils.put(getActivity(),"yhm_register","yhm_is_yigou", "0");
                }
            }
        }
    }

    @Override
    public void onProductsLoaded(BaseResultData baseResultData) {
        // Worked case with pageCount 3: at pageIndex 1, non-null data replaces the adapter
        // contents, clears the no-more-data flag and moves pageIndex to 2, and at 2 and 3 the data
        // is appended. Null data, or a pageCount below pageIndex, takes the else branch. There,
        // pageCount 0 sets the adapter to the returned data and shows the message, and in every
        // case the footer switches to no more data. A state other than the two accepted ones shows
        // the message and leaves pageIndex, so the next load-more asks for the same page.
        if (ApiEndpoints.successCode == baseResultData.getState() || ApiEndpoints.retryCount == baseResultData.getState()) {
            productsList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), ProductsListBean.class);
            pageCount = productsList.getPageCount();
            if (productsList.getData() != null && pageCount >= pageIndex) {
                //有数据
                if (pageIndex == 1) {
                    refreshLayout.setNoMoreData(false);
                    productAdapter.setData(productsList.getData());
                } else {
                    productAdapter.addData(productsList.getData());
                }
                pageIndex++;
                refreshLayout.finishLoadMore();
            } else {
                //没数据
                if (pageCount == 0) {
                    productAdapter.setData(productsList.getData());
                    ToastUtils3.showToast(baseResultData.getMessage());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            ToastUtils3.showToast(baseResultData.getMessage());
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void injectComponent(AppComponent2 component) {
        // Fills presenter through a ProductListComponent built on the app component, with a
        // ProductListModule holding this fragment as the view.
        ProductListComponent.builder().appComponent(component).productListModule(new ProductListModule(this)).build().inject(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.log(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void onEvent(Object object) {

    }

    public static ProductListFragment2 newInstance() {
        return new ProductListFragment2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_standard_product;
    }

    @Override
    public void showMessage(String message) {
        Logger3.log(message);
    }

    @Override
    public void loadData() {
        showProgress();
    }

    @Override
    public void initView() {

    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void dismissLoading() {
        hideProgress();
    }

}
