/*
 * Fragment for the agreement-signing step. setContractInfo records the signer's name and contract
 * id and asks the presenter to load data. A successful status response carries a contract file
 * URL, which loadPdf shows through a local asset page in a WebView. The next button opens
 * SignActivity with request code 100. A result of 101 from that activity advances the flow through
 * OnNextClickListener at position 2. Links leaving the asset page are sent to an external http or
 * https viewer.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.ContractTemplateBean;
import com.account.sell.mine.ui.activity.SignActivity;

/**
 * 签订协议
 */
public class SignProtocolDetailFragment extends BaseFragment2<AccountSellPresenter> implements AccountSellContract.View {


    /**
     * Takes no arguments; the contract details arrive later through setContractInfo.
     */
    public static SignProtocolDetailFragment newInstance() {
        return new SignProtocolDetailFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sign_protocol_detail;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onViewCreated2(View rootView) {
        super.onViewCreated2(rootView);
        // initListener and loadPdf dereference these fields, so they rely on this having run
        // first.
        webView = (WebView) rootView.findViewById(R.id.wv_content);
        nextView = (TextView) rootView.findViewById(R.id.tv_next);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are whatever setContractInfo last stored, or null if it was never
                // called.
                Intent intent = new Intent(SignProtocolDetailFragment.this.getContext(), SignActivity.class);
                intent.putExtra("realName", realName);
                intent.putExtra("contractId", contractId);
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void injectComponent(AppComponent2 appComponent) {
        // Builds a component from the app component and a module wrapping this fragment, then
        // injects into the fragment.
        DaggerSignProtocolComponent.builder().appComponent(appComponent)
                .signProtocolModule(new SignProtocolModule(this)).build().inject(this);

    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.i(message);
        ToastUtils3.showToast(message);

    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);

    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void onListSuccess(BaseResultData data) {

    }


    @Override
    public void onDetailSuccess(BaseResultData data) {

    }

    @Override
    public void onUploadSuccess(BaseResultData data) {

    }

    @Override
    public void onEditSuccess(BaseResultData data) {

    }

    @Override
    public void onStatusSuccess(BaseResultData data) {
        // Only a matching result code leads to display; any other code shows the server message as
        // a toast.
        if (ApiEndpoints.successCode == data.getCode()) {
            // The Gson round trip serializes the generic result to JSON and reads it back as
            // ContractTemplateBean, giving typed access to the payload. A success response without
            // data does nothing.
            ContractTemplateBean contractTemplateBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), ContractTemplateBean.class);
            if (contractTemplateBean.getData() != null) {
                loadPdf(contractTemplateBean.getData().getContractFile());

            }

        } else {
            ToastUtils3.showToast(data.getMessage());

        }
    }


    @Override
    public void onAddSuccess(BaseResultData data) {

    }

    @Override
    public void onCodeSuccess(BaseResultData data) {

    }

    @Override
    public void onEvent(Object o) {
        // String.valueOf turns a null event into the text "null".
        data = String.valueOf(o);
    }

    public WebView webView;
    public TextView nextView;
    public String data;
    public String realName;
    public String contractId;

    /**
     * The name and id are stored before the request, so they are already set when the next button
     * reads them.
     */
    public void setContractInfo(String realName, String contractId) {
        this.realName = realName;
        this.contractId = contractId;
        presenter.loadList(contractId);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public final void loadPdf(String url) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Page script reaches ApkDownloadBridge under the global name Android.
        webView.addJavascriptInterface(new ApkDownloadBridge(), "Android");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                //接收网页的Title
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Asset URLs load inside the WebView. Anything else goes to viewExternally, and
                // because true is always returned, a link that is neither an asset nor http or
                // https opens nowhere.
                if (url != null && url.startsWith("file:///android_asset/")) {
                    view.loadUrl(url);
                } else {
                    viewExternally(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
            }
        });

        webView.loadUrl("file:///android_asset/pdfIndex.html?" + url);

    }

    /**
     * Returns false for null or for any scheme other than http or https, for example a mailto
     * link. Otherwise it starts a browsable VIEW intent.
     */
    private boolean viewExternally(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing the component and selector makes the intent resolve only by action, category
        // and data. startActivity throws if no app can handle it, and nothing here catches that.
        intent.setComponent(null);
        intent.setSelector(null);
        startActivity(intent);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request 100 and result 101 advances. nextClickListener is not
        // null-checked, so it must be set first.
        if (requestCode == 100 && resultCode == 101) {
            nextClickListener.onNext(2, realName, contractId);
        }
    }

    public class ApkDownloadBridge {
        @JavascriptInterface
        public String Android_DownloadApk(String downloadUrl) {
            viewExternally(downloadUrl);
            return downloadUrl;
        }
    }

    public OnNextClickListener nextClickListener;

    public void setOnNextClickListener(OnNextClickListener nextClickListener) {
        this.nextClickListener = nextClickListener;
    }

    public interface OnNextClickListener {
        /**
         * The third argument receives contractId from onActivityResult, despite the parameter
         * name.
         */
        void onNext(int pos, String realName, String idCard);
    }
}
