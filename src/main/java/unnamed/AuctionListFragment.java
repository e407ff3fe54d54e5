/*
 * Shows a paged auction list in a pull-to-refresh RecyclerView and opens a detail screen when an
 * item or its state is tapped. initData sets up the adapter and sends the first page request
 * through the injected presenter, and onResultData takes each response, either replacing or
 * appending items and moving pageIndex forward. Refresh sends page 1 again, and load-more asks for
 * pageIndex only while it does not pass the server's pageCount. The type filter arrives as a
 * String through onEvent and goes into every later request. refreshLayout and recyclerView are
 * looked up in onViewCreated2 and must be set before initData and initListener use them.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.auction.bean.AuctionListBean;
import com.account.sell.auction.ui.activity.AuctionDetailActivity;
import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AuctionListFragment extends BaseFragment2<AuctionListPresenter> implements AuctionListContract.View {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public AuctionListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public boolean isLoading = false;
    public String type = "";
    public String productName = "";
    public String filter = "";
    //分页请求参数
    public int pageIndex = 1, pageSize = 15, pageCount = 1;
    public AuctionListBean auctionListBean;


    public static AuctionListFragment newInstance() {
        return new AuctionListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_list;
    }

    @Override
    public void onViewCreated2(View rootView) {
        super.onViewCreated2(rootView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerview);
    }

    @Override
    public void lazyLoad() {
        // This only hides the loading indicator, and no data is requested here.
        hideLoading();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AuctionListAdapter(getContext(), R.layout.item_auction_list);
        // The adapter gets the type as it stands now, and later changes to type are not passed to
        // it.
        adapter.setKeyword(type);
        View view = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
        // The loading indicator is shown only when the type is "1", but the first page is
        // requested for every type.
        if ("1".equals(type)) {
            loadData();
        }
        presenter.requestList(buildListParams(pageIndex, pageSize, type, productName));

    }

    @Override
    public void onEvent(Object eventData) {

        if (eventData instanceof String){
            // Only the field changes here, and the new type takes effect on the next refresh,
            // load-more or reloadFirstPage.
            type = String.valueOf(eventData);

        }
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes onResultData replace the list instead of appending to
                // it. The refresh animation ends at once without waiting for the response.
                pageIndex = 1;
                presenter.requestList(buildListParams(pageIndex, pageSize, type, productName));
                AuctionListFragment.this.refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with pageCount 3, pageIndex is 4 after three pages have loaded, so
                // the footer switches to no more data instead of sending a request.
                if (pageCount >= pageIndex) {
                    presenter.requestList(buildListParams(pageIndex, pageSize, type, productName));
                } else {
                    AuctionListFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // Both callbacks open the same detail screen and pass the item id as the "Id" extra.
        adapter.setOnAuctionClickListener(new AuctionListAdapter.AuctionClickListener() {
            @Override
            public void onStateClick(AuctionListBean.DataBean data) {
                Intent intent = new Intent(getActivity(), AuctionDetailActivity.class);
                intent.putExtra("Id", data.getId());
                startActivity(intent);
            }

            @Override
            public void onItemClick(AuctionListBean.DataBean data) {
                Intent intent = new Intent(getActivity(), AuctionDetailActivity.class);
                intent.putExtra("Id", data.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        showLoading();
    }


    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void showMessage(String filter) {

    }

    @Override
    public void injectComponent(AppComponent2 appComponent2) {
        // Dagger builds the presenter with a module that holds this view, so presenter is null
        // until this method runs.
        DaggerAuctionListComponent.builder().appComponent(appComponent2)
                .auctionListModule(new AuctionListModule(this))
                .build().inject(this);
    }

    /**
     * The request body has the form {"Data": {Type, ProductName, and empty AutionModel, IsDeposit
     * and MaterielId}, "PageIndex", "PageSize"}. It returns null if Gson throws JsonIOException.
     */
    public final JsonObject buildListParams(int pageIndex, int pageSize, String type, String productName) {
        JsonObject params = new JsonObject();

        JsonObject data = new JsonObject();
        try {
            data.addProperty("Type", type);
            data.addProperty("ProductName", productName);
            data.addProperty("AutionModel", "");
            data.addProperty("IsDeposit", "");
            data.addProperty("MaterielId", "");
            params.add("Data", data);
            params.addProperty("PageIndex", pageIndex);
            params.addProperty("PageSize", pageSize);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return params;
    }

    /**
     * Builds a body with a single "keyValue" property, or returns null on JsonIOException.
     */
    public final JsonObject buildKeyParams(String keyValue) {
        JsonObject params = new JsonObject();

        try {
            params.addProperty("keyValue", keyValue);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return params;
    }

    /**
     * 设置成第一页并重新请求
     */
    public void reloadFirstPage() {
        // Skips the request when the presenter has not been injected yet, which leaves pageIndex
        // unchanged.
        if (this.presenter != null) {
            pageIndex = 1;
            this.presenter.requestList(buildListParams(1, pageSize, type, productName));
        }

    }

    public void setProductName(String productName) {
        this.productName = productName;
    }


    @Override
    public void onSubmitResult(BaseResultData resultData) {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onResultData(BaseResultData resultData) {
        int code = resultData.getState();
        // Both of these state codes count as a usable result.
        if (ApiEndpoints.successCode == code || ApiEndpoints.retryCount == code) {
            Gson gson = GsonUtils.getGson();
            // The generic result is serialized and parsed again so it can be read as an
            // AuctionListBean.
            String json = gson.toJson(resultData);
            auctionListBean = GsonUtils.getGson().fromJson(json, AuctionListBean.class);
            pageCount = auctionListBean.getPageCount();
            if (auctionListBean.getData() != null) {
                // Trace with pageCount 2: page 1 replaces the list and pageIndex becomes 2, page 2
                // is appended and pageIndex becomes 3, and the next load-more sees 2 >= 3 as false
                // and stops.
                if (pageCount >= pageIndex) {
                    if (pageIndex == 1) {
                        // Turns load-more back on in case an earlier response marked the list as
                        // having no more data.
                        refreshLayout.setNoMoreData(false);
                        adapter.setNewData(auctionListBean.getData());
                    } else {
                        adapter.addData(auctionListBean.getData());
                    }
                    pageIndex++;
                    refreshLayout.finishLoadMore();
                    return;
                }
            }
            // A pageCount of 0 replaces the shown list with what came back, so no items from an
            // earlier request remain.
            if (pageCount == 0) {
                adapter.setNewData(auctionListBean.getData());
            }
            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        } else {
            // For any other state code, the items held from the last good response are cleared and
            // the adapter is given the empty list.
            if (auctionListBean != null && auctionListBean.getData() != null && auctionListBean.getData().size() > 0) {
                auctionListBean.getData().clear();
                adapter.setNewData(auctionListBean.getData());
            }
            refreshLayout.finishLoadMore();
        }
    }
}
