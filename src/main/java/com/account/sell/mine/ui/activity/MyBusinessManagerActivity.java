/*
 * Shows a business manager card: a QR code image and HTML content rendered in a WebView. initData
 * asks the presenter for the business info. When onCommitLoaded receives a success code, it parses
 * the result, loads the QR image with Glide, wraps the content in a minimal HTML document, scales
 * its images with fitImages and loads the page into the WebView. The other result callbacks
 * required by the implemented interface have empty bodies here.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.BusManagerBean;
import com.bumptech.glide.Glide;

import common.WEActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.Adapter;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.BusinessComponent;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.ProviderModule;
import unnamed.SellController;
import unnamed.ToastUtils3;

public class MyBusinessManagerActivity extends WEActivity<SellController> implements Adapter.CacheService {


    public ImageView cancelView;
    public TextView nameView;
    public ImageView qrCodeView;
    public TextView textView;
    public WebView tipWebView;


    @Override
    public void setupComponent(AppComponent2 appComponent) {
        BusinessComponent.builder()
                .setDependencies(appComponent)
                .setModule(new ProviderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_business_manager;
    }


    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        presenter.getBusinessInfo();
    }

    @Override
    public void initListener() {
        // The close icon finishes the screen.
        cancelView.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * The service list, shop, service detail, check and pre-buy results are ignored here.
     */
    @Override
    public void showServiceList(BaseResultData result) {
    }

    @Override
    public void showShopInfo(BaseResultData result) {
    }

    @Override
    public void showServiceDetail(BaseResultData result) {
    }

    @Override
    public void showCheckStatus(BaseResultData result) {
    }

    @Override
    public void showPreBuy(BaseResultData result) {
    }

    @Override
    public void onCommitLoaded(BaseResultData data) {

        // Only the code field is checked; any other code leaves the screen unchanged.
        if (ApiEndpoints.successCode == data.getCode()) {

            BusManagerBean businessBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), BusManagerBean.class);
            // With no data, neither the image nor the WebView is updated.
            if (businessBean.getData() != null) {
                Glide.with(this).load(businessBean.getData().getLinkerQrcode()).into(qrCodeView);
                // Wraps the content in a document that declares UTF-8, so a bare HTML fragment
                // renders as a full page.
                String img_pre = "<html>\n" +
                        "\t<head>\n" +
                        "\t\t<meta charset=\"UTF-8\">\n" +
                        "\t</head>\n" +
                        "\t\n" +
                        "\t<body>";

                String img_content = businessBean.getData().getBusinessContent();
                String  img_append = "</body>" + "</html>";
                String tipString = img_pre + img_content + img_append;
                String tipHtml = fitImages(tipString);
                // With a null base URL the WebView uses about:blank, so relative links in the
                // content have no server to resolve against.
                tipWebView.loadDataWithBaseURL(null, tipHtml, "text/html", "utf-8", null);
            }
        }
    }


    /**
     * 设置图片自适应
     *
     * @param html 原始HTML
     * @return result html
     */
    public static String fitImages(String html) {
        // The result starts as the input, so if Jsoup throws, the original HTML is returned
        // unchanged. Example: <img src="a.png"> becomes <img src="a.png" width="100%"
        // height="auto"> inside Jsoup's re-serialised document.
        String result = html;
        try {
            Document doc = Jsoup.parse(html);
            // Selects every img element, however deeply nested.
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                // 设置样式
                element.attr("width", "100%").attr("height", "auto");
            }
            result = doc.toString();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Logs the message and also shows it as a toast.
     */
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
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Cancels the dialog only if it is currently showing.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }


    /**
     * Looks up the views; qrCodeView and tipWebView must be bound before onCommitLoaded runs.
     */
    @Override
    public void bindViews() {
        super.bindViews();
        cancelView = (ImageView) findViewById(R.id.iv_cancel);
        nameView = (TextView) findViewById(R.id.tv_name);
        qrCodeView = (ImageView) findViewById(R.id.iv_code);
        textView = (TextView) findViewById(R.id.tv_text);
        tipWebView = (WebView) findViewById(R.id.wb_tip);
    }
}
