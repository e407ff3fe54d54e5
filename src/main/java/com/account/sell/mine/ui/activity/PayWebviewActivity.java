package com.account.sell.mine.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.account.sell.R;
import com.jess.arms.base.BaseActivity;

/**
 * The bank's pay page of a recharge: "ID" holds its address (or the HTML form that opens it),
 * "title" the title and "page" which recharge opened it. Leaving the page hands the screen that
 * started the recharge result 102 (page 1) or 103 (page 2), which tells when the money arrives.
 */
public class PayWebviewActivity extends BaseActivity {
    public ImageView backButton;
    public TextView titleView;
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_webview;
    }

    @Override
    public void bindViews() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webview_content);
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initView() {
        titleView.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String page = getIntent().getStringExtra("ID");
        if (page == null) {
            return;
        }
        if (page.startsWith("http")) {
            webView.loadUrl(page);
        } else {
            webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(getIntent().getIntExtra("page", 1) == 1 ? 102 : 103);
        super.onBackPressed();
    }
}
