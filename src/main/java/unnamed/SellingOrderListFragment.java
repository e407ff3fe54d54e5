/*
 * Shows a paged list of selling orders in a RecyclerView inside a pull-to-refresh layout, and
 * opens other screens when an item is tapped. onViewCreated2 binds the views, initData creates the
 * adapter and sends the first request, and the refresh and load-more listeners send later requests
 * through the presenter. onOrderListResult parses each reply, replaces or appends rows and
 * advances currentPage, and the reply's totalPages decides when to show that no more data exists.
 * initListener dereferences adapter, so initData must run before it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.SellingOrderListBean;
import com.account.sell.mine.ui.activity.AfterSalesActivity;
import com.account.sell.mine.ui.activity.SellingOrderDetailActivity;
import com.account.sell.mine.ui.activity.SignProtocolActivity;
import com.google.gson.JsonIOException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import java.util.HashMap;
import java.util.Map;

public class SellingOrderListFragment extends BaseFragment2<OrderListPresenter> implements OrderListContract.View2{

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public OrderListAdapter2 adapter;

    /**
     * When true, initData also calls reload, which only shows the loading indicator; the first
     * request is sent either way.
     */
    public boolean autoLoad = false;
    /**
     * Sent as the "type" parameter; the adapter gets this value once, in initData, so later
     * changes through onEvent affect only the requests.
     */
    public String orderType = "";
    public String searchKeyword = "";
    public int currentPage = 1;// 下一次请求的页码
    public int pageSize = 20;// 每页显示的条数
    /**
     * Reset to 1 before a fresh load so that the load-more guard passes until a reply supplies the
     * real total.
     */
    public int totalPages = 1;
    public static SellingOrderListFragment newInstance(){
        SellingOrderListFragment fragment=new SellingOrderListFragment();
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_order_list;
    }

    @Override
    public void initView() {

    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }
    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderListAdapter2(getContext(),R.layout.item_order_list);
        adapter.setOrderType(orderType);
        View view=getLayoutInflater().inflate(R.layout.examine_empty,null);
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
        if (autoLoad) {
            reload();
        }

        presenter.getOrderList(buildParams(currentPage, pageSize, orderType));
    }
    @Override
    public void onEvent(Object object){
        // Only non-null String events change the type, and nothing is reloaded here, so reloadData
        // must be called for the list to follow the new type.
        if(object instanceof String){
            orderType=String.valueOf(object);
        }



    }

    /**通过Map 获取到相应的请求参数*/
    public final Map<String, Object> buildParams(int pageIndex, int pageSize, String type) {
        // Keys are type, page and limit; for example buildParams(2, 20, "a") yields {type=a,
        // page=2, limit=20}.
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("type", type);
            map.put("page", pageIndex);
            map.put("limit", pageSize);
            return map;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }
    @Override
    public void initListener() {

        refreshLayout.setOnRefreshListener(
                new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout layout) {
                        // Both counters go back to 1 so the reply takes the page-1 branch in
                        // onOrderListResult and replaces the list instead of appending to it.
                        currentPage = 1;
                        totalPages = 1;
                        presenter.getOrderList(buildParams(currentPage, pageSize, orderType));
                        // The refresh indicator closes as soon as the request is sent, not when
                        // the reply arrives.
                        refreshLayout.finishRefresh();
                    }
                });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // currentPage is the next page to fetch: with totalPages 3, after three pages
                // currentPage is 4, so 3 >= 4 fails and no request is sent.
                if (totalPages >= currentPage) {
                    presenter.getOrderList(buildParams(currentPage, pageSize, orderType));
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter.setOnOrderClickListener(new OrderListAdapter2.OnOrderClickListener() {
            @Override
            public void onAfterSalesClick(SellingOrderListBean.DataBean.ListBean item, String attribute) {
                Intent intent=new Intent(getContext(), AfterSalesActivity.class);
                intent.putExtra("from",1);
                intent.putExtra("type",1);
                intent.putExtra("orderNo",item.getOrderId());
                // Image, product name and price come from the first order-info entry, so the order
                // needs at least one.
                intent.putExtra("imageUrl",item.getOrderInfoList().get(0).getImage());
                intent.putExtra("productName",item.getOrderInfoList().get(0).getStoreName());
                intent.putExtra("price",item.getOrderInfoList().get(0).getPrice());
                intent.putExtra("payPrice",item.getPayPrice());
                intent.putExtra("attribute",attribute);
                startActivity(intent);
            }

            @Override
            public void onDetailClick(SellingOrderListBean.DataBean.ListBean item) {
                Intent intent=new Intent(getActivity(), SellingOrderDetailActivity.class);
                intent.putExtra("orderNo",item.getOrderId());
                startActivity(intent);
            }

            @Override
            public void onChatClick(SellingOrderListBean.DataBean.ListBean item) {
                // Opens the group conversation identified by the order's chat room number.
                ConversationIdentifier of =  new ConversationIdentifier(Conversation.ConversationType.GROUP, item.getChatRoomNo());
                RouteUtils.routeToConversationActivity(getContext(), of,false,null);
            }

            @Override
            public void onSignClick(SellingOrderListBean.DataBean.ListBean item) {
                Intent intent=new Intent(getContext(),SignProtocolActivity.class);
                intent.putExtra("orderId", String.valueOf(item.getId()));
                intent.putExtra("status",item.getContractStatus());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onViewCreated2(View view) {
        super.onViewCreated2(view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
    }
    @Override
    public void reload() {
        showLoading();
    }

    @Override
    public void injectComponent(AppComponent2 appComponent) {
        // Builds the Dagger component with an OrderListModule bound to this fragment as the view,
        // then injects this fragment's fields.
        DaggerBuilder.builder()
                .appComponent(appComponent)
                .orderListModule(new OrderListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onOrderListResult(BaseResultData result) {
        // Responses with any other code leave the list and page counter unchanged and finish the
        // load more.
        if(ApiEndpoints.successCode == result.getCode()) {
            // Serialises the generic result back to JSON and parses it as SellingOrderListBean to
            // reach the typed page data.
            SellingOrderListBean data=GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SellingOrderListBean.class);
            if (data.getData() != null)
                totalPages=data.getData().getTotalPage();
            // A page is accepted only while it lies within the reported total; for example, with
            // totalPages 2 and currentPage 2 the rows are appended and currentPage becomes 3.
            if (data.getData() != null && totalPages >= currentPage) {
                if (currentPage == 1) {
                    // Clears the no-more-data state left by an earlier exhausted load before the
                    // list is replaced.
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(data.getData().getList());
                } else {
                    adapter.addData(data.getData().getList());
                }
                currentPage++;
                refreshLayout.finishLoadMore();
            } else {
                // A total of 0 means an empty result: the returned list replaces the old rows so
                // stale orders disappear and the empty view can show.
                if (totalPages == 0)
                    adapter.setNewData(data.getData().getList());
                refreshLayout.finishLoadMoreWithNoMoreData();

            }
        } else {
            refreshLayout.finishLoadMore();
        }

    }
    @Override
    public void showError() {
        hideLoading();
    }


    @Override
    public void showMessage(@NonNull String message) {
        Logger3.log(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.log(intent);
        ToastUtils3.launch(intent);
    }

    @Override
    public void finishActivity() {
    }


    public void reloadData() {
        // Does the same reset and request as pull-to-refresh but leaves the refresh indicator
        // alone; it restarts from page 1 with the current orderType.
        currentPage = 1;
        totalPages = 1;
        presenter.getOrderList(buildParams(currentPage, pageSize, orderType));
    }
}
