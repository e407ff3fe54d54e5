/*
 * Shows a web page in a WebView, titled from the "title" extra. setupComponent builds the web
 * component from the app component and this screen's module and injects into this activity.
 * initView turns on JavaScript and DOM storage, and initData then loads "laodUrl" as an address,
 * or as HTML when "openType" is 3.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.account.sell.R;

import common.WEActivity;

import okhttp3.ResponseBody;

import unnamed.AppComponent2;
import unnamed.AppExitHandler;
import unnamed.ArticleContract;
import unnamed.ConfigHolder2;
import unnamed.DownloadPresenter;
import unnamed.ToastUtils3;
import unnamed.WebComponent;

/**
 * Shows a web page under the title given in "title": the address in "laodUrl", or, with "openType"
 * 3, the HTML held in "laodUrl".
 */
public class WebviewActivity extends WEActivity<DownloadPresenter> implements ArticleContract.ArticleView {
    public WebView webView;

    public AppExitHandler mInjectedDependency;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        WebComponent.builder()
                .setComponent(appComponent)
                .setModule(new ConfigHolder2(this))
                .build()
                .injectWebviewActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_webview;
    }

    @Override
    public String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public void bindViews() {
        super.bindViews();
        webView = findViewById(R.id.webview_content);
    }

    @Override
    public void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps clicked links loading inside this WebView instead of passing
        // them to a browser app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String page = getIntent().getStringExtra("laodUrl");
        // With no "laodUrl" extra the WebView stays blank.
        if (page == null) {
            return;
        }
        // openType defaults to 0, so a missing value or any value other than 3 is loaded as an
        // address.
        if (getIntent().getIntExtra("openType", 0) == 3) {
            // The fragment is wrapped in a page that declares UTF-8, so non-ASCII text in it
            // displays correctly.
            webView.loadDataWithBaseURL(null, "<html><head><meta charset=\"UTF-8\"></head><body>" + page + "</body></html>",
                    "text/html", "utf-8", null);
        } else {
            webView.loadUrl(page);
        }
    }

    /**
     * Left empty: a finished download does nothing on this screen.
     */
    @Override
    public void onDownloadSuccess(ResponseBody body) {
    }

    @Override
    public void showMessage(String message) {
        ToastUtils3.showToast(message);
    }

    @Override
    public void handleIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
