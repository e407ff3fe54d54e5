/*
 * Shows one category of orders in a paged, pull-to-refresh list and turns the row actions into
 * dialogs, screen launches and presenter requests. Requests go out through the presenter, and the
 * answers come back through the SellContract3.PersonalView callbacks below. Those callbacks fill
 * the adapter, open follow-up dialogs or ask the host OrderActivity to refresh with an action key.
 * Paging state lives in pageNo and totalPage, which pull-to-refresh, load-more, reloadList and
 * showStatus all read and write. Views are bound in onViewCreated2, the adapter is created in
 * initData, and initListener uses that adapter, so these must run in that order.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.CancelOrderCountBean;
import com.account.sell.mine.bean.OrderListBean;
import com.account.sell.mine.ui.activity.AfterSalesActivity;
import com.account.sell.mine.ui.activity.OrderActivity;
import com.account.sell.mine.ui.activity.OrderDetailActivity;
import com.account.sell.mvp.ui.activity.CashierActivity;
import com.account.sell.sellaccount.bean.SelectCompanyBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseFragment2<SellPresenter8> implements SellContract3.PersonalView {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public OrderListAdapter adapter;
    /**
     * Only decides whether initData shows the loading indicator; the first list request is sent
     * either way.
     */
    public boolean loadOnStart = false;
    /**
     * Sent as "type" in every list request. It is passed to the adapter once, in initData, so a
     * later onEvent change reaches new requests but not the adapter.
     */
    public String orderType = "";
    public LinearLayoutManager layoutManager;

    /**
     * Order identifier put into the pay, close-order and company request bodies built below.
     */
    public String orderId = "";
    /**
     * pageNo is the next page to request, counted from 1, and grows by one after each page shown.
     * totalPage is the last page count the server reported; it starts at 1 so the first load-more
     * is allowed.
     */
    public int pageNo = 1, pageSize = 20, totalPage = 1;

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_list;
    }

    @Override
    public void injectComponent(AppComponent2 composite) {
        // Builds the Dagger component with this fragment as the module's view and injects it.
        DaggerOrderListComponent.builder().appComponent(composite).orderListModule(new OrderListModule(this)).build().inject(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Relies on onViewCreated2 having already bound recyclerView; otherwise the next line
        // throws a NullPointerException.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderListAdapter(getContext(), R.layout.item_order_list);
        adapter.setExtraText(orderType);
        View view = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
        // loadOnStart only adds the loading indicator; the page request below is sent regardless.
        if (loadOnStart) {
            showLoading2();
        }
        presenter.queryStatistics(buildListParams(pageNo, pageSize, orderType));
    }

    @Override
    public void onEvent(Object event) {
        // Events that are not Strings are ignored.
        if (event instanceof String) {
            orderType = String.valueOf(event);
        }
    }

    @Override
    public void onViewCreated2(View view) {
        super.onViewCreated2(view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
    }

    public void setLoadOnStart(boolean loadOnStart) {
        this.loadOnStart = loadOnStart;
    }

    /**
     * Must run after initData, because adapter.setListener below dereferences the adapter created
     * there.
     */
    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Resetting both values makes showStatus treat the response as page 1, so it
                // replaces the list instead of appending to it.
                pageNo = 1;
                totalPage = 1;
                presenter.queryStatistics(buildListParams(pageNo, pageSize, orderType));
                // The refresh indicator is closed at once, without waiting for the response.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Worked example: with totalPage 3 and pages 1 to 3 loaded, pageNo is 4, so 3 >= 4
                // fails and the footer switches to no-more-data without sending a request.
                if (totalPage >= pageNo) {
                    presenter.queryStatistics(buildListParams(pageNo, pageSize, orderType));
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter.setListener(new OrderListAdapter.OrderActionListener() {
            @Override
            public void onConfirmReceiveClick(OrderListBean.DataBean.ListBean bean) {
                // Confirming calls presenter.checkCoupon with the row id and shows loading;
                // cancelling closes the dialog.
                CommonDialog dialog = new CommonDialog(getContext());
                dialog.show();
                dialog.tvTip.setVisibility(View.VISIBLE);
                dialog.tvTip.setText("确认收货");
                dialog.tvTip.setTextColor(getResources().getColor(R.color.color141E28));
                dialog.tvTip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                dialog.setContentTextStyle("确定收货吗？", getResources().getColor(R.color.color141E28), 16);
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        showLoading2();
                        presenter.checkCoupon(String.valueOf(bean.getId()));
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }
            @Override
            public void onCancelOrderClick(OrderListBean.DataBean.ListBean bean) {
                // Same dialog pattern with custom button texts; confirming sends
                // presenter.loadDetail with the row id.
                CommonDialog dialog = new CommonDialog(getContext());
                dialog.show();
                dialog.tvTip.setVisibility(View.VISIBLE);
                dialog.tvTip.setText("取消订单");
                dialog.tvTip.setTextColor(getResources().getColor(R.color.color141E28));
                dialog.tvTip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                dialog.setContentTextStyle("取消订单后无法恢复，确定取消订单吗？", getResources().getColor(R.color.color141E28), 16);
                dialog.setConfirmTextAndColor("确定取消", getResources().getColor(R.color.color141E28));
                dialog.setCancelTextAndColor("再等等", getResources().getColor(R.color.colorFF5050));
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        showLoading2();
                        presenter.loadDetail(String.valueOf(bean.getId()));
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }
            @Override
            public void onPayClick(OrderListBean.DataBean.ListBean bean) {
                // Passes the order number, amount and creation time to the cashier screen.
                Intent intent = new Intent(getContext(), CashierActivity.class);
                intent.putExtra("orderNo", bean.getOrderId());
                intent.putExtra("payAllMoney", bean.getPayPrice());
                intent.putExtra("createTime", bean.getCreateTime());
                // endTime is added only when the trade category is 1; for any other category the
                // extra is absent.
                if (bean.getTradeCategory() == 1) {
                    intent.putExtra("endTime", 10);
                }
                startActivity(intent);
            }

            @Override
            public void onItemClick(OrderListBean.DataBean.ListBean bean) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderNo", bean.getOrderId());
                startActivity(intent);
            }

            @Override
            public void onAfterSalesDetailClick(OrderListBean.DataBean.ListBean bean, String productType) {
                // Setting "from" to 1 is the only difference from onAfterSalesClick below. Both
                // read the first entry of getOrderInfoList(), so they need at least one entry.
                Intent intent = new Intent(getContext(), AfterSalesActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("orderNo", bean.getOrderId());
                intent.putExtra("imageUrl", bean.getOrderInfoList().get(0).getImage());
                intent.putExtra("productName", bean.getOrderInfoList().get(0).getStoreName());
                intent.putExtra("price", bean.getOrderInfoList().get(0).getPrice());
                intent.putExtra("payPrice", bean.getPayPrice());
                intent.putExtra("attribute", productType);
                startActivity(intent);
            }

            @Override
            public void onAfterSalesClick(OrderListBean.DataBean.ListBean bean, String productType) {
                Intent intent = new Intent(getContext(), AfterSalesActivity.class);
                intent.putExtra("orderNo", bean.getOrderId());
                intent.putExtra("imageUrl", bean.getOrderInfoList().get(0).getImage());
                intent.putExtra("productName", bean.getOrderInfoList().get(0).getStoreName());
                intent.putExtra("price", bean.getOrderInfoList().get(0).getPrice());
                intent.putExtra("payPrice", bean.getPayPrice());
                intent.putExtra("attribute", productType);
                startActivity(intent);
            }

            @Override
            public void onTradeCenterClick(OrderListBean.DataBean.ListBean bean) {
                // Opens a group conversation identified by the row's chat room number.
                ConversationIdentifier conversationIdentifier = new ConversationIdentifier(Conversation.ConversationType.GROUP, bean.getChatRoomNo());
                RouteUtils.routeToConversationActivity(getContext(), conversationIdentifier, false, null);
            }
            @Override
            public void onEvaluateClick(OrderListBean.DataBean.ListBean bean) {
                // Evaluate and refund only show a toast; no request is made.
                ToastUtils3.show("立即评价");
            }

            @Override
            public void onRefundClick(OrderListBean.DataBean.ListBean bean) {
                ToastUtils3.show("申请退款");
            }
        });
    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void onLoadVisible() {
        hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // Messages are only logged, never shown to the user.
        Logger3.i(message);
    }

    @Override
    public void showLoading2() {
        showLoading();
    }

    @Override
    public void showStatus(BaseResultData data) {
        // This callback, showDetail and showBanner test getCode against the success code; the
        // other result callbacks test getState.
        if (ApiEndpoints.successCode == data.getCode()) {
            // The round trip through JSON converts the generic result into the typed list bean.
            OrderListBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), OrderListBean.class);
            // A response with no data section keeps the previous totalPage.
            totalPage = bean.getData() != null ? bean.getData().getTotalPage() : totalPage;
            // Fill the first page or append the next one while pages remain
            if (bean.getData() != null && totalPage >= pageNo) {
                // Page 1 replaces the rows and re-enables load-more, so the list can page again
                // after it had reached the end.
                if (pageNo == 1) {
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(bean.getData().getList());
                } else {
                    adapter.addData(bean.getData().getList());
                }
                // Example: with totalPage 2, page 1 replaces the list and pageNo becomes 2; page 2
                // is appended and pageNo becomes 3.
                pageNo++;
                refreshLayout.finishLoadMore();
            } else {
                // A reported page count of 0 still replaces the rows with the returned list, so
                // earlier orders do not stay on screen.
                if (totalPage == 0 && bean.getData() != null) {
                    adapter.setNewData(bean.getData().getList());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // On failure only load-more is closed; paging state is left unchanged and the server
            // message is shown.
            refreshLayout.finishLoadMore();
            ToastUtils3.show(data.getMessage());
        }
    }

    @Override
    public void showUpload(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            ToastUtils3.show("修改成功");
        } else {
            ToastUtils3.show(data.getMessage());
        }
    }

    @Override
    public void showProfile(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            // The company list is parsed from the result and shown in a picker. Picking one closes
            // it and sends the choice together with orderId through presenter.loadRecords.
            SelectCompanyBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            SelectCompanyDialog dialog = new SelectCompanyDialog(getContext());
            dialog.show();
            dialog.setData(bean.getData());
            dialog.setOnSelectListener(new SelectCompanyDialog.OnSelectListener() {
                @Override
                public void onCancel() {
                    dialog.cancel();
                }

                @Override
                public void onSelected(String companyId, String companyName) {
                    dialog.cancel();
                    showLoading2();
                    presenter.loadRecords(buildCompanyJson(orderId, companyId, companyName));
                }
            });
        } else {
            // Any non-success state shows one fixed error toast instead of the server message.
            ToastUtils3.show("数据有误，请重试！");
        }
    }

    @Override
    public void showCart(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            ToastUtils3.show("提交成功");
        } else {
            ToastUtils3.show(data.getMessage());
        }
    }

    @Override
    public void showResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            // The cancelled and allowed counts from the response fill the confirmation text; on
            // failure nothing is shown.
            CancelOrderCountBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), CancelOrderCountBean.class);
            CommonDialog dialog = new CommonDialog(getContext());
            dialog.show();
            dialog.setContentTextStyle("您已取消" + bean.getData().getCancelledCount() + "次，最多取消" + bean.getData().getCanCancelCount() + "次，确认取消订单吗",
                    getResources().getColor(R.color.color151A1F), 16);
            dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                @Override
                public void onConfirm() {
                    showLoading2();
                    // Confirming sends the close-order body built from orderId.
                    presenter.submitForm(buildCloseOrderJson(orderId));
                }

                @Override
                public void onCancel() {
                    dialog.cancel();
                }
            });
        }
    }

    @Override
    public void showDetail(BaseResultData data) {
        // The server message is shown whether or not the call succeeded. On success the host is
        // asked to refresh with an action key, so the host must be an OrderActivity or the cast
        // throws ClassCastException.
        ToastUtils3.show(data.getMessage());
        if (ApiEndpoints.successCode == data.getCode()) {
            ((OrderActivity) getActivity()).refreshByAction("sureOrder");
        }
    }

    @Override
    public void showCategory(BaseResultData data) {
        ToastUtils3.show(data.getMessage());
        // showCategory and showOrders both refresh with "pay" on success.
        if (ApiEndpoints.successCode == data.getState()) {
            ((OrderActivity) getActivity()).refreshByAction("pay");
        }
    }

    @Override
    public void showOrders(BaseResultData data) {
        ToastUtils3.show(data.getMessage());
        if (ApiEndpoints.successCode == data.getState()) {
            ((OrderActivity) getActivity()).refreshByAction("pay");
        }
    }

    @Override
    public void showAddresses(BaseResultData data) {
        ToastUtils3.show(data.getMessage());
        // Refresh key "createBill" on success.
        if (ApiEndpoints.successCode == data.getState()) {
            ((OrderActivity) getActivity()).refreshByAction("createBill");
        }
    }

    @Override
    public void showBanner(BaseResultData data) {
        ToastUtils3.show(data.getMessage());
        // Refresh key "cancelOrder" on success.
        if (ApiEndpoints.successCode == data.getCode()) {
            ((OrderActivity) getActivity()).refreshByAction("cancelOrder");
        }
    }

    /**
     * Query map for the list request. Example: page 2 with the default size gives {"type":
     * orderType, "page": 2, "limit": 20}.
     */
    public final Map<String, Object> buildListParams(int pageNo, int pageSize, String type) {
        Map<String, Object> maps = new HashMap<>();
        try {
            maps.put("type", type);
            maps.put("page", pageNo);
            maps.put("limit", pageSize);
            return maps;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps the text as {"Data": context}; buildPayloadJson and buildDataJson build the same
     * shape.
     */
    public final JsonObject buildContentJson(String context) {
        JsonObject data = new JsonObject();
        try {
            data.addProperty("Data", context);
            return data;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final JsonObject buildPayloadJson(String context) {
        JsonObject data = new JsonObject();
        try {
            data.addProperty("Data", context);
            return data;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Example: orderId "A1" and type 1 give
     * {"Data":{"OrderId":"A1","Source":"web","PaymentTypeForOnline":1}}.
     */
    public final JsonObject buildPayJson(String orderId, int type) {
        JsonObject data = new JsonObject();
        JsonObject info = new JsonObject();
        try {
            info.addProperty("OrderId", orderId);
            info.addProperty("Source", "web");
            info.addProperty("PaymentTypeForOnline", type);
            data.add("Data", info);
            return data;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final JsonObject buildDataJson(String context) {
        JsonObject data = new JsonObject();
        try {
            data.addProperty("Data", context);
            return data;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * CloseReason is fixed text; only the order number varies.
     */
    public final JsonObject buildCloseOrderJson(String orderNo) {
        JsonObject data = new JsonObject();
        JsonObject info = new JsonObject();
        try {
            info.addProperty("OrderNo", orderNo);
            info.addProperty("CloseReason", "客户关闭订单");
            data.add("Data", info);
            return data;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * companyId is stored under "ClientId" and companyName under "PhoneNum", both inside "Data".
     */
    public final JsonObject buildCompanyJson(String orderId, String companyId, String companyName) {
        JsonObject data = new JsonObject();
        JsonObject info = new JsonObject();
        try {
            info.addProperty("OrderId", orderId);
            info.addProperty("ClientId", companyId);
            info.addProperty("PhoneNum", companyName);
            data.add("Data", info);
            return data;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Num is always 1; only the order number and reason vary.
     */
    public final JsonObject buildRefundJson(String orderNo, String reason) {
        JsonObject data = new JsonObject();
        JsonObject info = new JsonObject();
        try {
            info.addProperty("OrderId", orderNo);
            info.addProperty("Num", 1);
            info.addProperty("Reason", reason);
            data.add("Data", info);
            return data;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these three request and result code pairs trigger a refresh; any other pair is
        // ignored after the superclass call.
        if (requestCode == 100 && resultCode == 102) {
            ((OrderActivity) getActivity()).refreshByAction("pay");
        } else if (requestCode == 101 && resultCode == 102) {
            ((OrderActivity) getActivity()).refreshByAction("refund");
        } else if (requestCode == 100 && resultCode == 103) {
            ((OrderActivity) getActivity()).refreshByAction("orderAppeal");
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // Logs the intent and forwards it to ToastUtils3.startActivity.
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    /**
     * Same reset as pull-to-refresh but leaves the refresh indicator alone, so the host can reload
     * this list directly.
     */
    public void reloadList() {
        pageNo = 1;
        totalPage = 1;
        presenter.queryStatistics(buildListParams(pageNo, pageSize, orderType));
    }

    public final void showPaymentPicker(int type, List<String> list, String provinceTag) {
        // Builds a non-date, flat picker whose first column lists the given entries.
        PickerDialogFragment picker = new PickerDialogFragment
                .Builder()
                .setDatePickerMode(false)
                .setCurved(false)
                .setProvinces(list)
                .build();
        picker.setOnSelectTimeListener(new PickerDialogFragment.SelectTimeListener() {
            @Override
            public <T> void onSelected(String province, String city, T categoryName) {
                // A selection is acted on only for type 1; for other types the choice is ignored.
                if (type == 1) {
                    // Example: choosing "终端支付" gives payType 1 and any other entry gives 0;
                    // buildPayJson sends it as PaymentTypeForOnline.
                    int payType = "终端支付".equals(categoryName) ? 1 : 0;
                    showLoading2();
                    presenter.uploadImage(buildPayJson(orderId, payType));
                }
            }
        });
        // provinceTag is the tag under which the picker is added to the child fragment manager.
        picker.show(getChildFragmentManager(), provinceTag);
    }
}
