/*
 * Shows a paged, pull-to-refresh list of lading orders and offers per-order actions: delegate,
 * cancel delegation, void, create a bill and view bills. initData creates the adapter and asks the
 * presenter for page one; onBillListLoaded takes each page result, appends or replaces rows and
 * advances pageIndex, which the refresh and load-more listeners reuse. Delegation takes two steps:
 * the click stores selectedOrderId and loads companies, then onCompanySelected shows a picker and
 * submits with the stored id. onViewCreated2 must run before initData, and initData before
 * initListener, because they use the views and the adapter those steps create. Successful actions
 * ask the host MyBillOrderActivity to refresh.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.BillOrderListBean;
import com.account.sell.mine.ui.activity.BillsListActivity;
import com.account.sell.mine.ui.activity.CreateMyBillActivity;
import com.account.sell.mine.ui.activity.MyBillOrderActivity;
import com.account.sell.sellaccount.bean.SelectCompanyBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment2 extends BaseFragment2<AccountPresenter10>
        implements BillOrderListContract.View2 {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    public BillOrderAdapter adapter;
    /**
     * Set through setRefreshOnResume; read only in initData, to decide whether to show the loading
     * dialog.
     */
    public boolean refreshPending = false;
    /**
     * Filter sent as LadingType in every page query; updated by String events. The adapter's mode
     * is copied from it only once, in initData.
     */
    public String ladingType = "";
    /**
     * Holds the order being delegated between the delegate click and onCompanySelected.
     */
    public String selectedOrderId = "";
    /**
     * Next page to request, starting at 1; it only advances after a page is accepted in
     * onBillListLoaded.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Total page count from the last list response; load-more stops once pageIndex exceeds it.
     */
    public int pageCount = 1;
    public List<String> itemNames = new ArrayList<>();

    public static OrderListFragment2 newInstance() {
        OrderListFragment2 fragment = new OrderListFragment2();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_list;
    }

    @Override
    public void onViewCreated2(View v) {
        super.onViewCreated2(v);
        refreshLayout = (SmartRefreshLayout) v.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        //设置adapter
        adapter = new BillOrderAdapter(getContext(), R.layout.item_violate_list);
        adapter.setMode(ladingType);
        View emptyView = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(emptyView);

        recyclerView.setAdapter(adapter);
        // The dialog is shown only when a refresh was requested before the view loaded.
        if (refreshPending) {
            showLoadingDialog();
        }
        // The first request uses empty begin time, end time and keyword, so only ladingType
        // filters.
        presenter.loadOrderList(buildPageQuery(pageIndex, pageSize, ladingType, "", "", ""));
    }

    @Override
    public void onEvent(Object obj) {
        if (obj instanceof String) {
            // Events that are not Strings are ignored.
            ladingType = (String) obj;
        }
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Restarts at page 1. The refresh indicator is closed right away, without waiting
                // for the response.
                pageIndex = 1;
                presenter.loadOrderList(buildPageQuery(pageIndex, pageSize, ladingType, "", "", ""));
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the next page while pageIndex is within pageCount. For example, with
                // pageCount 3, pageIndex reaches 4 after three loads and load-more ends.
                if (pageCount >= pageIndex) {
                    presenter.loadOrderList(buildPageQuery(pageIndex, pageSize, ladingType, "", "", ""));
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter.setOnOrderClickListener(new BillOrderAdapter.OnOrderClickListener() {
            @Override
            public void onDetailClick(BillOrderListBean.DataBean item) {

            }

            @Override
            public void onItemClick(BillOrderListBean.DataBean item) {

            }

            @Override
            public void onDelegateClick(BillOrderListBean.DataBean item) {
                // An isApply of "1" starts a delegation by loading the company list; any other
                // value asks to confirm cancelling the delegation.
                if ("1".equals(item.getIsApply())) {
                    showLoadingDialog();
                    selectedOrderId = item.getF_Id();
                    presenter.loadCompanyList(new JsonObject());
                } else {
                    CommonDialog dialog = new CommonDialog(getContext());
                    dialog.show();
                    dialog.setContentTextStyle("确认取消委托吗？", getResources().getColor(R.color.color151A1F), 16);
                    dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onConfirm() {
                            showLoadingDialog();
                            presenter.cancelDelegate(buildDataPayload(item.getF_Id()));
                        }

                        @Override
                        public void onCancel() {
                            dialog.cancel();
                        }
                    });
                }
            }

            @Override
            public void onMoreClick(BillOrderListBean.DataBean item) {

            }

            @Override
            public void onVoidClick(BillOrderListBean.DataBean item) {
                CommonDialog dialog = new CommonDialog(getContext());
                dialog.show();
                dialog.setContentTextStyle("确认作废吗？", getResources().getColor(R.color.color151A1F), 16);
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        showLoadingDialog();
                        presenter.voidOrder(buildDataPayload(item.getF_Id()));
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }

            @Override
            public void onCreateBillClick(BillOrderListBean.DataBean bean) {
                Intent intent = new Intent(getActivity(), CreateMyBillActivity.class);
                intent.putExtra("orderId", bean.getF_Id());
                intent.putExtra("productName", bean.getMaterialName());
                intent.putExtra("orderNum", bean.getPurchaseWeight());
                intent.putExtra("estimateQuantity", bean.getDepositQtyLock());
                intent.putExtra("qtyQuantity", bean.getDepositQty());
                // Request code 102; onActivityResult refreshes the "createBill" tab when the
                // result code is also 102.
                startActivityForResult(intent, 102);
            }

            @Override
            public void onViewBillsClick(BillOrderListBean.DataBean bean) {
                Intent intent = new Intent(getActivity(), BillsListActivity.class);
                intent.putExtra("orderId", bean.getF_Id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void showMessage(String message) {
        Logger3.i(message);
    }

    @Override
    public void onBillListLoaded(BaseResultData resultData) {
        // Both successCode and retryCount states are treated as a valid list response.
        if (ApiEndpoints.successCode == resultData.getState() ||
                ApiEndpoints.retryCount == resultData.getState()) {
            // A Gson round trip turns the generic result into the typed list bean.
            BillOrderListBean listBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), BillOrderListBean.class);
            pageCount = listBean.getPageCount();
            // A page is accepted only when it has data and pageIndex does not exceed the reported
            // page count.
            if (listBean.getData() != null && pageCount >= pageIndex) {
                // Page 1 replaces the rows and turns load-more back on; later pages are appended.
                if (pageIndex == 1) {
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(listBean.getData());
                } else {
                    adapter.addData(listBean.getData());
                }
                pageIndex++;
                refreshLayout.finishLoadMore();
            } else {
                // When the server reports zero pages, the rows are replaced with this response's
                // data, so earlier rows do not remain.
                if (pageCount == 0) {
                    adapter.setNewData(listBean.getData());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            // On a failed state only the spinner stops; pageIndex is unchanged, so the next
            // load-more asks for the same page.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onCreateBillResult(BaseResultData resultData) {
        if (ApiEndpoints.successCode == resultData.getState()) {
            ((MyBillOrderActivity) getActivity()).refreshOrders("createBill");
            ToastUtils3.showToast("操作成功");
        } else {
            ToastUtils3.showToast(resultData.getMessage());
        }
    }

    @Override
    public void onUpdateBillResult(BaseResultData resultData) {
        if (ApiEndpoints.successCode == resultData.getState()) {
            ((MyBillOrderActivity) getActivity()).refreshOrders("createBill");
            ToastUtils3.showToast("操作成功");
        } else {
            ToastUtils3.showToast(resultData.getMessage());
        }
    }

    @Override
    public void onCancelBillResult(BaseResultData resultData) {
        if (ApiEndpoints.successCode == resultData.getState()) {
            ((MyBillOrderActivity) getActivity()).refreshOrders("createBill");
            ToastUtils3.showToast("操作成功");
        } else {
            ToastUtils3.showToast(resultData.getMessage());
        }
    }

    @Override
    public void onCompanySelected(BaseResultData resultData) {
        if (ApiEndpoints.successCode == resultData.getState()) {
            SelectCompanyBean companyBean =
                    GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), SelectCompanyBean.class);
            SelectCompanyDialog dialog = new SelectCompanyDialog(getContext());
            dialog.show();
            dialog.setData(companyBean.getData());
            dialog.setOnSelectListener(new SelectCompanyDialog.OnSelectListener() {
                @Override
                public void onSelected(String companyId, String phoneNum) {
                    dialog.cancel();
                    showLoadingDialog();
                    // Submits with the order id stored when delegate was clicked, plus the chosen
                    // company id and phone number.
                    presenter.submitDelegate(buildLadingPayload(selectedOrderId, companyId, phoneNum));
                }

                @Override
                public void onCancel() {
                    dialog.cancel();
                }
            });
        } else {
            ToastUtils3.showToast("数据有误，请重试！");
        }
    }

    /*************************tool method*******************************/
    public final JsonObject buildPageQuery(int pageIndex, int pageSize, String ladingType,
                                           String beginTime, String endTime, String keyword) {
        // Builds {"Data":{LadingType,BeginTime,EndTime,Keyword},"PageIndex":n,"PageSize":m} and
        // returns null if Gson throws JsonIOException.
        JsonObject main = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("LadingType", ladingType);
            data.addProperty("BeginTime", beginTime);
            data.addProperty("EndTime", endTime);
            data.addProperty("Keyword", keyword);
            main.add("Data", data);
            main.addProperty("PageIndex", pageIndex);
            main.addProperty("PageSize", pageSize);
        } catch (JsonIOException e1) {
            e1.printStackTrace();
            return null;
        }
        return main;
    }

    public final JsonObject buildDataPayload(String str) {
        // Builds {"Data": str}, used for the void and cancel-delegation requests.
        JsonObject water = new JsonObject();
        try {
            water.addProperty("Data", str);
        } catch (JsonIOException e1) {
            e1.printStackTrace();
            return null;
        }
        return water;
    }

    public void setRefreshOnResume(boolean status) {
        // Takes effect only the next time initData runs.
        this.refreshPending = status;
    }

    /**
     * Builds the delegation payload for a lading order.
     */
    public final JsonObject buildLadingPayload(String ladingOrderId, String companyId, String phoneNum) {
        // Builds {"Data":{"LadingOrderId","DelegateCustom","PhoneNum"}}; the company id goes into
        // DelegateCustom.
        JsonObject bodyWater = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("LadingOrderId", ladingOrderId);
            data.addProperty("DelegateCustom", companyId);
            data.addProperty("PhoneNum", phoneNum);

            bodyWater.add("Data", data);
        } catch (JsonIOException e1) {
            e1.printStackTrace();
            return null;
        }
        return bodyWater;
    }

    @Override
    public void onFirstLoad() {
        // Hides the loading indicator that showLoadingDialog shows.
        hideLoading();
    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void injectComponent(AppComponent2 AppComponent2) {
        // Builds the Dagger component from the app component and a module bound to this view, then
        // injects this fragment's dependencies; the presenter calls above rely on it.
        BillOrderComponent.builder()
                .appComponent(AppComponent2)
                .billOrderModule(new BillOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Maps request and result codes to refresh tags: 100/102 gives "pay", 102/102 gives
        // "createBill", 100/103 gives "orderAppeal". Any other pair does nothing.
        if (requestCode == 100 && resultCode == 102) {
            ((MyBillOrderActivity) getActivity()).refreshOrders("pay");
        } else if (requestCode == 102 && resultCode == 102) {
            ((MyBillOrderActivity) getActivity()).refreshOrders("createBill");
        } else if (requestCode == 100 && resultCode == 103) {
            ((MyBillOrderActivity) getActivity()).refreshOrders("orderAppeal");
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    public void reloadFirstPage() {
        // Also re-enables load-more, because onBillListLoaded calls setNoMoreData(false) when
        // pageIndex is 1.
        this.pageIndex = 1;
        presenter.loadOrderList(buildPageQuery(1, pageSize, ladingType, "", "", ""));
    }
}
