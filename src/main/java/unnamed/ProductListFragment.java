/*
 * Shows a paged product list in a RecyclerView wrapped by a SmartRefreshLayout and keeps two
 * permission flags in shared preferences. initData, pull-to-refresh and refreshData each send
 * three presenter requests: member info, one page of products, and custom info. The answers come
 * back through three view callbacks: showSuccess writes the enterprise flag from member info,
 * showFailure writes the real-name flag that item clicks check, and showEmpty fills the adapter
 * and advances pageIndex. onViewCreated2 must run before initData, and initData before
 * initListener, because each step uses the views or adapter set up by the one before.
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

public class ProductListFragment extends BaseFragment2<ProductListPresenter> implements SellContracts.OrderView {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Next page to request, starting at 1. Only showEmpty increments it, after a page with data
     * arrives, and every refresh resets it to 1.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Total pages reported by the server. It starts at 1 so that a load-more before any response
     * still requests page 1.
     */
    public int pageCount = 1;
    public ProductAdapter adapter;
    public ProductsListBean productsList;

    public static ProductListFragment newInstance() {
        return new ProductListFragment();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void injectComponent(AppComponent2 appComponent) {
        DaggerSellAccountComponent.builder()
                .appComponent2(appComponent)
                .module(new SellAccountModule(this))
                .build().inject(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_standard_product;
    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void onViewCreated2(View view) {
        super.onViewCreated2(view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.product_list);
    }

    @Override
    public void initData() {

        // Starts as a single-column grid, matching layout mode 1 in switchLayoutMode.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false));
        adapter = new ProductAdapter(getContext(), 1, 1);
        recyclerView.setAdapter(adapter);
        presenter.loadMemberInfo(new JsonObject());
        presenter.loadProducts(buildProductRequest("Other", pageIndex, pageSize));
        presenter.loadCustomInfo(new JsonObject());
    }

    @Override
    public void handleIntent(Intent starter) {
        Logger3.checkNotNull(starter);
        ToastUtils3.startActivity(starter);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Resets to page 1 so that showEmpty replaces the adapter data and clears the
                // no-more-data state instead of appending.
                pageIndex = 1;
                presenter.loadMemberInfo(new JsonObject());
                presenter.loadProducts(buildProductRequest("Other", pageIndex, pageSize));
                presenter.loadCustomInfo(new JsonObject());
                // The refresh indicator is closed right after the requests are sent, not when
                // their responses arrive.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // pageIndex already points at the page after the last one loaded. With pageCount
                // 3, loading pages 1 to 3 leaves pageIndex at 4, so 3 < 4 stops further requests.
                if (pageCount < pageIndex) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    presenter.loadMemberInfo(new JsonObject());
                    presenter.loadProducts(buildProductRequest("Other", pageIndex, pageSize));
                    presenter.loadCustomInfo(new JsonObject());
                }
            }
        });
        adapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<ProductsListBean.DataBean> data) {
                // Reads the real-name flag written by showFailure. The default "0" blocks the
                // detail screen until a custom-info response with realNameState 2 has stored "2".
                if ("2".equals(SpUtils.getString(getActivity(), "yhm_register", "yhm_is_yigou", "0"))) {
                    Intent intent = new Intent(new Intent(activity, ProductDetailActivity.class));
                    intent.putExtra("ProductId", data.get(position).getId());
                    intent.putExtra("WarehouseId", data.get(position).getWarehouseId());
                    intent.putExtra("IsQuantity", data.get(position).isIsQuantity());
                    intent.putExtra("from", 1);
                    // Request code 100 is the code onActivityResult checks before reloading the
                    // first page.
                    startActivityForResult(intent, 100);
                } else {
                    ToastUtils3.showToast("无权限查看,请去认证易购会员!");
                }
            }
        });

    }

    @Override
    public void onEvent(Object msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the detail screen with code 100 reloads page 1, whatever the result
        // code; member and custom info are not requested again.
        if (requestCode == 100) {
            pageIndex = 1;
            presenter.loadProducts(buildProductRequest("Other", pageIndex, pageSize));
        }

    }

    /**
     * Builds the paged product list request for the given product type.
     *
     * @return JsonObject, or null if building the request failed
     */
    public final JsonObject buildProductRequest(String ezgProductsQueryParam, int pageIndex, int pageSize) {
        // JSON 对象的顶级键值对
        JsonObject json = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            // 添加键值对
            data.addProperty("IsDesc", false);
            data.addProperty("OnlyOnSale", false);
            data.addProperty("Orderby", "default");
            data.addProperty("ProductType", ezgProductsQueryParam);
            // With the fragment's defaults the body is
            // {"Data":{"IsDesc":false,"OnlyOnSale":false,"Orderby":"default","ProductType":"Other"},"PageIndex":1,"PageSize":20}.
            // The parameters shadow the fields of the same names.
            json.add("Data", data);
            json.addProperty("PageIndex", pageIndex);
            json.addProperty("PageSize", pageSize);
            Logger2.debug("DevTag", "String.valueOf(json)=" + json);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void refreshData() {
        // Skips everything while presenter is null, so calls that arrive before it is set do
        // nothing.
        if (presenter != null) {
            pageIndex = 1;
            presenter.loadMemberInfo(new JsonObject());
            presenter.loadProducts(buildProductRequest("Other", pageIndex, pageSize));
            presenter.loadCustomInfo(new JsonObject());
        }
    }

    public void switchLayoutMode(int layoutMode) {
        // Mode 0 gives a two-column grid and mode 1 a single column. The adapter's layout type is
        // set to the same value, and notifyDataSetChanged rebinds the items with it; any other
        // mode changes nothing.
        switch (layoutMode) {
            case 0:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
                adapter.setLayoutType(0);
                adapter.notifyDataSetChanged();
                break;
            case 1:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false));
                adapter.setLayoutType(1);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // Only null-checks the message; nothing is shown to the user.
        Logger3.checkNotNull(message);
    }

    @Override
    public void showSuccess(BaseResultData baseResultData) {
        // Parses the response as MemberInfoBean. States other than successCode and retryCount are
        // ignored without feedback.
        if (ApiEndpoints.successCode == baseResultData.getState() || ApiEndpoints.retryCount == baseResultData.getState()) {
            // Serializes the response back to JSON and reads it again as MemberInfoBean to get its
            // typed data list.
            MemberInfoBean memberInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), MemberInfoBean.class);
            if (memberInfoBean != null) {
                if (memberInfoBean.getData().size() == 0) {
                    SpUtils.putString(getActivity(), "yhm_register", "yhm_is_qiye", "0");
                } else {
                    // The flag becomes "2" if any entry has state 2, otherwise "0". For states [1,
                    // 2] the loop stops at the second entry and stores "2".
                    boolean isQiYeClient = false;
                    for (int i = 0; i < memberInfoBean.getData().size(); i++) {
                        if (2 == memberInfoBean.getData().get(i).getState()) {
                            isQiYeClient = true;
                            break;
                        }
                    }
                    if (isQiYeClient) {
                        SpUtils.putString(getActivity(), "yhm_register", "yhm_is_qiye", "2");
                    } else {
                        SpUtils.putString(getActivity(), "yhm_register", "yhm_is_qiye", "0");
                    }

                }
            }
        }
    }

    @Override
    public void showFailure(BaseResultData baseResultData) {
        // Handles the custom-info response by reading it again as CustomInfoBean. realNameState 2
        // stores "2" for the item-click check and any other value stores "0"; a null data part
        // leaves the stored flag unchanged.
        if (ApiEndpoints.successCode == baseResultData.getState() || ApiEndpoints.retryCount == baseResultData.getState()) {
            CustomInfoBean customInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), CustomInfoBean.class);
            if (customInfoBean.getData() != null) {
                if (2 == customInfoBean.getData().getRealNameState()) {
                    SpUtils.putString(getActivity(), "yhm_register", "yhm_is_yigou", "2");
                } else {
                    SpUtils.putString(getActivity(), "yhm_register", "yhm_is_yigou", "0");
                }
            }
        }
    }

    @Override
    public void showEmpty(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState() || ApiEndpoints.retryCount == baseResultData.getState()) {
            // Handles the product-page response, read again as ProductsListBean. pageCount is
            // updated from every successful response before the page check.
            productsList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), ProductsListBean.class);
            pageCount = productsList.getPageCount();
            if (productsList.getData() != null && pageCount >= pageIndex) {
                // Page 1 replaces the list and re-enables load-more; later pages append. With
                // pageCount 3 and pageIndex 1, the data is set and pageIndex becomes 2.
                if (pageIndex == 1) {
                    refreshLayout.setNoMoreData(false);
                    adapter.setData(productsList.getData());
                } else {
                    adapter.addData(productsList.getData());
                }
                pageIndex++;
                refreshLayout.finishLoadMore();
            } else {
                // Reached when the data is null or pageIndex is past pageCount. Only a pageCount
                // of 0 clears the adapter with the returned data and shows the server message.
                if (pageCount == 0) {
                    adapter.setData(productsList.getData());
                    ToastUtils3.showToast(baseResultData.getMessage());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // States other than successCode and retryCount show the server message and end any
            // pending load-more.
            ToastUtils3.showToast(baseResultData.getMessage());
            // Uses finishLoadMore, not the no-more-data variant, so load-more stays available for
            // another attempt.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void hideLoading() {

    }
}
