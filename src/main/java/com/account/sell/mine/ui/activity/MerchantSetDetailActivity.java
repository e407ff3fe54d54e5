/*
 * Shows one service's details and lets the merchant pick a price to pre-buy it. initData reads the
 * service id and name from the intent, attaches the price adapter, and asks the presenter for both
 * the service detail and its open status. Those replies fill the text views, and the service
 * content, range and notes are rendered from HTML. Tapping a price sends its id to preBuyService;
 * a successful reply opens a bottom popup with the amounts. Confirming in the popup starts
 * CashierActivity and finishes this screen, and the popup dims the window to half alpha until it
 * is dismissed.
 */
package com.account.sell.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.CheckServiceBean;
import com.account.sell.mine.bean.MerServiceDetailBean;
import com.account.sell.mine.bean.PreBuyServiceBean;
import com.account.sell.mvp.ui.activity.CashierActivity;
import com.account.sell.mvp.ui.view.HorizontalListView;
import com.google.gson.JsonObject;

import common.WEActivity;

import unnamed.Adapter;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.ComponentBuilder;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.PriceAdapter;
import unnamed.ProviderModule;
import unnamed.SellController;
import unnamed.ToastUtils3;

/*
 * 描述：商家设置详情
 */
public class MerchantSetDetailActivity extends WEActivity<SellController> implements Adapter.CacheService {
    public ImageView closeIcon;
    public TextView statusText;
    public TextView nameText;
    public TextView descriptionText;
    public TextView contentText;
    public TextView marginText;
    public TextView rangeText;
    public TextView attentionText;
    public HorizontalListView priceListView;
    /**
     * Created in initData. The price click listener looks up items in it by position, so its list
     * must match what the HorizontalListView displays.
     */
    public PriceAdapter priceAdapter;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Injects this activity through injectMerchantSetDetail, using a ProviderModule bound to
        // this activity.
        ComponentBuilder.builder()
                .appComponent(appComponent)
                .providerModule(new ProviderModule(this))
                .build()
                .injectMerchantSetDetail(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message, then shows it as a toast.
        Logger3.checkNotNull(message);
        ToastUtils3.showToast(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.checkNotNull(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // The dialog may be null, so it is shown only when it exists.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void showCheckStatus(BaseResultData baseResultData) {
        // A non-success code leaves the status text as it was.
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            CheckServiceBean checkBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), CheckServiceBean.class);
            // The "opened" text with the end date appears only when data is present and valid.
            // Null data and an invalid status both fall to the pending text.
            if (null != checkBean.getData() && checkBean.getData().isValidStatus()) {
                statusText.setText("已开通(到期时间:" + checkBean.getData().getEndDate() + ")");
            } else {
                statusText.setText("待开通");
            }
        }
    }

    @Override
    public void showServiceDetail(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // Round-trips the generic result through JSON to parse it as MerServiceDetailBean.
            MerServiceDetailBean detailBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), MerServiceDetailBean.class);
            if (null != detailBean.getData()) {
                descriptionText.setText(detailBean.getData().getDescription());
                marginText.setText("保证金：业务保证金" + detailBean.getData().getMarginAmount() + "元，退出业务后保证金可退回");
                // This list drives the price items; the click listener maps each position back to
                // a price id through the adapter.
                priceAdapter.setPriceList(detailBean.getData().getPriceList());
                // The two-argument Html.fromHtml overload with FROM_HTML_MODE_COMPACT exists from
                // API level 24.
                contentText.setText(Html.fromHtml(detailBean.getData().getServiceContent(), Html.FROM_HTML_MODE_COMPACT));
                rangeText.setText(Html.fromHtml(detailBean.getData().getServiceRange(), Html.FROM_HTML_MODE_COMPACT));
                attentionText.setText(Html.fromHtml(detailBean.getData().getServiceNote(), Html.FROM_HTML_MODE_COMPACT));
            }
        }
    }

    @Override
    public void showPreBuy(BaseResultData baseResultData) {
        // A success code with null data shows a retry toast. A non-success code does nothing here.
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            PreBuyServiceBean preBuyServiceBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), PreBuyServiceBean.class);
            if (null != preBuyServiceBean.getData()) {
                showPreBuyPopup(R.layout.item_pre_service, R.layout.layout_merchant_set_detail, MerchantSetDetailActivity.this, preBuyServiceBean.getData());
            } else {
                ToastUtils3.showToast("出错了，请稍微重试！");
            }
        }
    }

    /**
     * bottomId is the popup content layout and topId is inflated as a new view only to serve as
     * the parent argument of showAtLocation. The popup is full width with wrapped height. The
     * close icon and confirm button dismiss it, and every dismissal restores the window alpha
     * through the dismiss listener.
     */
    public void showPreBuyPopup(int bottomId, int topId, Context context, PreBuyServiceBean.DataBean dataBean) {
        View contentView = LayoutInflater.from(context).inflate(bottomId, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setContentView(contentView);
        ImageView cancelIcon = (ImageView) contentView.findViewById(R.id.iv_close);
        TextView allText = (TextView) contentView.findViewById(R.id.tv_all_money);
        TextView moneyText = (TextView) contentView.findViewById(R.id.tv_money);
        TextView marginText = (TextView) contentView.findViewById(R.id.tv_margin_money);
        TextView sureText = (TextView) contentView.findViewById(R.id.tv_sure);
        // Example of the margin label: with a service margin of 500 and a remaining merchant
        // margin of 200, it reads "500元(业务保证金500元，账号剩余保证金200元)".
        allText.setText(dataBean.getPayAmount());
        moneyText.setText(dataBean.getPrice() + "元(" + dataBean.getPriceName() + ")");
        marginText.setText(dataBean.getServiceMarginAmount() + "元" + "(业务保证金" + dataBean.getServiceMarginAmount() + "元，账号剩余保证金" + dataBean.getMerchantMarginAmount() + "元)");

        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭窗口
                popupWindow.dismiss();
            }
        });

        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first fires the dismiss listener, which restores full alpha before
                // the cashier starts. Finishing afterwards removes this screen from the back
                // stack. The cashier receives the price id as a string, the pay amount, and 2
                // under "from".
                popupWindow.dismiss();
                //显示支付页面
                Intent intent = new Intent(MerchantSetDetailActivity.this, CashierActivity.class);
                intent.putExtra("servicePriceId", String.valueOf(dataBean.getServicePriceId()));
                intent.putExtra("payAllMoney", dataBean.getPayAmount());
                intent.putExtra("from", 2);
                startActivity(intent);
                //销毁当前页面
                finish();
            }
        });

        // Handles every dismissal path, including the close icon and the confirm button, so the
        // window never stays dimmed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(context, 1f);
            }
        });

        View parent = LayoutInflater.from(context).inflate(topId, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Dims the activity window behind the popup once it is shown.
        setWindowAlpha(context, 0.5f);
    }

    /**
     * The context argument is not used. The method changes this activity's own window attributes,
     * and they take effect only once written back with setAttributes.
     */
    public final void setWindowAlpha(Context context, float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();//Activity的属性
        lp.alpha = alpha;
        getWindow().setAttributes(lp);

    }

    @Override
    public void initData() {
        // These extras come from MerchantSetActivity. The same service id is passed to both
        // requests below.
        String serviceId = getIntent().getStringExtra("serviceId");
        String serviceName = getIntent().getStringExtra("serviceName");
        nameText.setText(serviceName);
        priceAdapter = new PriceAdapter(MerchantSetDetailActivity.this);
        priceListView.setAdapter(priceAdapter);
        // showServiceDetail and showCheckStatus fill the screen as the two replies arrive, in
        // either order.
        presenter.getServiceDetail(serviceId);
        presenter.checkService(serviceId);
    }

    @Override
    public void initListener() {
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        priceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the loading dialog, then sends the chosen price's id, as a string under
                // "servicePriceId", to preBuyService. The reply arrives in showPreBuy.
                showLoading();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("servicePriceId", String.valueOf(priceAdapter.getItem(position).getId()));
                presenter.preBuyService(jsonObject);
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void showShopInfo(BaseResultData baseResultData) {

    }

    @Override
    public void showServiceList(BaseResultData baseResultData) {

    }

    @Override
    public void onCommitLoaded(BaseResultData baseResultData) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_merchant_set_detail;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        closeIcon = (ImageView) findViewById(R.id.iv_cancel);
        // The open-status line is bound to tv_text and set by showCheckStatus.
        statusText = (TextView) findViewById(R.id.tv_text);
        nameText = (TextView) findViewById(R.id.tv_name);
        descriptionText = (TextView) findViewById(R.id.tv_description);
        contentText = (TextView) findViewById(R.id.tv_content);
        priceListView = (HorizontalListView) findViewById(R.id.horizontalListView);
        marginText = (TextView) findViewById(R.id.tv_margin);
        rangeText = (TextView) findViewById(R.id.tv_range);
        attentionText = (TextView) findViewById(R.id.tv_attention);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void hideLoading() {
        // Cancels the dialog only while it is showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }
}
