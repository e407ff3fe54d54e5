/*
 * Shows one product's details and runs the first steps of buying it. initData reads the product,
 * warehouse, stock and source extras from the launching Intent, then starts two presenter
 * requests. One fetches a notice list; a matching entry in it triggers a second request for that
 * notice's detail. The other fetches the product detail, which fills the banner, the texts and the
 * web view. The pay button runs the purchase chain: an optional notice dialog, local checks in
 * tryBuy, a company pick when source is 0, a server eligibility check, and then
 * CreateOrderActivity. The callbacks share state only through fields, so detailBean stays null and
 * newsTitle/newsContent stay empty until their responses arrive.
 */
package com.account.sell.sellaccount.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.ui.activity.OrderActivity;
import com.account.sell.sellaccount.bean.CanBuyProductBean;
import com.account.sell.sellaccount.bean.NewDetailBean;
import com.account.sell.sellaccount.bean.PagingNewsBean;
import com.account.sell.sellaccount.bean.ProductDeatailBean;
import com.account.sell.sellaccount.bean.SelectCompanyBean;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import org.jsoup.Jsoup;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.BannerViewHolderCreator;
import unnamed.ComponentBuilder;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.ModuleContract;
import unnamed.MyBillsPresenter;
import unnamed.ProviderModule4;
import unnamed.SelectCompanyDialog;
import unnamed.SpUtils;
import unnamed.TipDialog;
import unnamed.ToastUtils3;

public class ProductDetailActivity extends WEActivity<MyBillsPresenter> implements ModuleContract.ModuleView {

    public ConvenientBanner banner;
    public TextView nameText;
    public TextView priceLabel;
    public TextView priceText;
    public TextView moneyText;
    public TextView companyText,payText;
    public WebView contentWebView;
    public ImageView backImage;

    public LinearLayout moneyLayout;
    public LinearLayout depositLayout;

    public String productId;
    public String warehouseId;
    public String companyId;
    public String companyName;
    public boolean inStock = true;

    public String newsTitle = "";
    public String newsContent = "";

    public ProductDeatailBean detailBean;
    public SelectCompanyBean selectCompanyBean;
    //1 定金
    public int source = -1;

    /**
     * Gives every img tag width 100% and height auto so pictures in server HTML fit the WebView
     * width. Jsoup turns the input into a full html/head/body document, so even a fragment comes
     * back as a complete page. If parsing throws, the input is returned unchanged. Example: "<img
     * src=a.png>" comes back as a page whose img carries width="100%" height="auto".
     */
    public static String scaleHtmlImages(String htm) {
        String res = htm;
        try {
            org.jsoup.nodes.Document doc = Jsoup.parse(htm);
            org.jsoup.select.Elements eles = doc.getElementsByTag("img");
            for (org.jsoup.nodes.Element ele : eles) {
                // attr returns the element, so the two calls chain, and any existing width or
                // height attribute is overwritten.
                ele.attr("width", "100%").attr("height", "auto");
            }
            res = doc.toString();
        } catch (Exception ex) {
            // 解析失败时保留原始html
        }

        return res;
    }


    /**
     * Only logs the Intent and passes it to ToastUtils3. The product extras are read in initData,
     * not here.
     */
    @Override
    public void handleIntent(Intent message) {
        Logger3.i(message);
        ToastUtils3.handleIntent(message);


    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_product_detail;
    }

    /**
     * Depends on bindViews having assigned priceLabel, depositLayout and payText, because it
     * writes to them before any response arrives.
     */
    @Override
    public void initData() {
        productId = getIntent().getStringExtra("ProductId");
        warehouseId = getIntent().getStringExtra("WarehouseId");

        // A missing "IsQuantity" extra counts as in stock.
        inStock = getIntent().getBooleanExtra("IsQuantity", true);

        // A missing "from" extra leaves -1. That value takes the non-deposit branch below, and in
        // tryBuy it goes straight to the eligibility check without a company pick.
        source = getIntent().getIntExtra("from", -1);
        // Deposit mode relabels the price and shows the deposit row, and it skips the agreement
        // dialog entirely.
        if (source == 1) {
            priceLabel.setText("定金");
            depositLayout.setVisibility(View.VISIBLE);

        }else {
            // Reads a Boolean flag from SpUtils that defaults to false. While the flag is false,
            // the agreement dialog opens on every entry to this page.
            boolean isRead = (Boolean) SpUtils.get(this,"yhm_time","yhm_is_product_agree",Boolean.FALSE);
            if (!isRead) {
                TipDialog dialog = new TipDialog(this);
                dialog.show();
                String html = buildAgreementHtml();
                dialog.webView.loadDataWithBaseURL(null, scaleHtmlImages(html), "text/html", "utf-8", null);
                dialog.setOnDialogActionListener(new TipDialog.OnDialogActionListener() {
                    @Override
                    public void onCancel() {
                        // Cancelling the agreement closes the whole page, so the product can only
                        // be viewed after confirming.
                        dialog.cancel();
                        finish();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.cancel();

                    }
                });
            }
        }

        // The sold-out styling is applied before the detail loads. onDetailLoaded can later apply
        // its own sold-out label when the price is zero.
        if (!inStock){
            payText.setText("已售罄");
            payText.setTextColor(getResources().getColor(R.color.color_333333));
            payText.setBackground(getResources().getDrawable(R.drawable.bottom_navigation_tab_shade_bg));

        }

        // Both requests start at once and their responses can arrive in either order. For that
        // reason tryBuy checks detailBean, and the pay click tests newsContent at click time.
        showLoading();
        // Asks for page 1 with 100 entries, so only the first 100 notices are searched for a type
        // 10 entry.
        presenter.getPagingNews(buildNewsListBody(1, 100));
        presenter.getProductDetail(buildProductBody(productId, warehouseId));
    }


    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        payText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The notice dialog appears only after onNewsDetail has stored non-empty
                    // content. Otherwise the click goes straight to tryBuy.
                    if (!TextUtils.isEmpty(newsContent)) {
                        String address = "";
                        String address2 = "";
                        // Maps companyState to two place names for the message. "2" puts the same
                        // name in both slots, and "1" and "3" give identical text. Any other value
                        // leaves both strings empty, so the message shows blank place names.
                        switch (ApiEndpoints.companyState) {
                            case "1":
                                address = "云峰";
                                address2 = "东营";
                                break;
                            case "2":
                                address = "昌邑";
                                address2 = "昌邑";
                                break;
                            case "3":
                                address = "云峰";
                                address2 = "东营";
                                break;
                            case "4":
                                address = "安远";
                                address2 = "东营";
                                break;

                        }

                        TipDialog dialog = new TipDialog(ProductDetailActivity.this);
                        dialog.show();
                        dialog.setTitleText(newsTitle);
                        dialog.setViewVisibility(8);
                        dialog.setMessage("按最新通知，近期来" + address + "装车车辆需提前三天通过" + address2 + "即时通报备", 0);
                        dialog.setConfirmText("确认");
                        dialog.webView.loadDataWithBaseURL(null, scaleHtmlImages(newsContent), "text/html", "utf-8", null);
                        // Confirming continues to tryBuy. Cancelling closes the page, the same as
                        // the agreement dialog.
                        dialog.setOnDialogActionListener(new TipDialog.OnDialogActionListener() {
                            @Override
                            public void onCancel() {
                                dialog.cancel();
                                finish();
                            }

                            @Override
                            public void onConfirm() {
                                dialog.cancel();
                                tryBuy();
                            }
                        });
                    } else {
                        tryBuy();
                    }

                } catch (Exception e) {
                    // Any exception while building the dialog or inside tryBuy ends in a toast
                    // asking the user to leave and re-enter the page, instead of crashing it.
                    e.printStackTrace();
                    ToastUtils3.show("请退出当前页面，重新进入");
                }


            }
        });
    }


    @Override
    public void showMessage(String str) {
        Logger3.i(str);

    }

    @Override
    public void setupComponent(AppComponent2 appComponent2) {
        // Builds the injection component with this activity passed to ProviderModule4, then
        // injects into this activity.
        ComponentBuilder.builder().appComponent(appComponent2).providerModule4(new ProviderModule4(this)).build().inject(this);
    }


    //新闻通知分页请求体
    public final JsonObject buildNewsListBody(int PageIndex, int PageSize) {
        // Example: (1, 100) yields {"Data":{"Source":1},"PageIndex":1,"PageSize":100}. It returns
        // null only if Gson throws JsonIOException.
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject2 = new JsonObject();
        try {
            jsonObject2.addProperty("Source", 1);
            jsonObject.add("Data", jsonObject2);
            jsonObject.addProperty("PageIndex", PageIndex);
            jsonObject.addProperty("PageSize", PageSize);

        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    //公告详情请求体
    public final JsonObject buildDataBody(String Id) {
        // Example: id "42" yields {"Data":"42"}. The id sits directly under Data, not in a nested
        // object.
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject2 = new JsonObject();
        try {
            jsonObject.addProperty("Data", Id);

        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    //产品详情请求体
    public final JsonObject buildProductBody(String ProductId, String WarehouseId) {
        // Yields {"Data":{"ProductId":…,"WarehouseId":…}}, built from the Intent extras read in
        // initData.
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject2 = new JsonObject();
        try {
            jsonObject2.addProperty("ProductId", ProductId);
            jsonObject2.addProperty("WarehouseId", WarehouseId);
            jsonObject.add("Data", jsonObject2);

        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * Same shape as the product body plus CompanyId. tryBuy passes null when there is no company
     * step, and onSelectCompany passes the chosen id.
     */
    public final JsonObject buildOrderBody(String ProductId, String WarehouseId, String companyId) {
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject2 = new JsonObject();
        try {
            jsonObject2.addProperty("ProductId", ProductId);      //产品id
            jsonObject2.addProperty("WarehouseId", WarehouseId);  //仓库id
            jsonObject2.addProperty("CompanyId", companyId);   //公司id

            jsonObject.add("Data", jsonObject2);

        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * Local gates run in order before any network call. Each failing gate shows a toast and
     * returns without showing the loading dialog.
     */
    public final void tryBuy() {
        //1、是否有货
        if (!inStock) {
            ToastUtils3.show("产品已售罄，请等待");
            return;
        }
        // A null detailBean means the product detail response has not arrived or was not a
        // success.
        if (detailBean == null) {
            ToastUtils3.show("请退出当前页面，重新进入");
            return;
        }

        //2、有货是否已经抢光
        if (detailBean.getData().getPrice() == 0) {
            ToastUtils3.show("产品已抢光，请等待");
            return;
        }

        // Only source 0 adds the company selection step. Every other value, including -1 and 1,
        // calls checkCanBuy directly with a null CompanyId.
        if (source == 0) {
            showLoading();
            presenter.getSelectCompany(new JsonObject());
        } else {
            showLoading();
            presenter.checkCanBuy(buildOrderBody(productId, warehouseId, null));
        }


    }

    @Override
    public void hideLoading() {
        // Cancels only a dialog that is showing, so repeated calls do nothing extra.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    //请求的回调函数-------开始

    @Override
    public void onSelectCompany(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            // The generic result is serialised back to JSON and parsed again as SelectCompanyBean
            // to get a typed company list. The same round trip is used in each callback below.
            selectCompanyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), SelectCompanyBean.class);

            SelectCompanyDialog dialog = new SelectCompanyDialog(this);
            dialog.show();
            dialog.setTitleText("选择下单企业");
            dialog.setHintText("请选择下单企业");
            dialog.setData(selectCompanyBean.getData());
            dialog.setOnSelectListener(new SelectCompanyDialog.OnSelectListener() {
                @Override
                public void onSelected(String id, String name) {
                    // Stored in fields because onCanBuyResult reads companyId again when source is
                    // 0.
                    ProductDetailActivity.this.companyId = id;
                    ProductDetailActivity.this.companyName = name;
                    dialog.cancel();
                    showLoading();
                    presenter.checkCanBuy(buildOrderBody(productId, warehouseId, companyId));
                }

                @Override
                public void onCancel() {
                    // Only closes the dialog. No request is sent and the loading dialog is not
                    // shown.
                    dialog.cancel();
                }
            });

        } else {
            ToastUtils3.show(baseResultData.getMessage());
        }
    }

    @Override
    public void onNewsDetail(BaseResultData baseResultData) {//公告详情

        if (ApiEndpoints.successCode == baseResultData.getState()) {
            NewDetailBean newDetailBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), NewDetailBean.class);
            // The fields change only when both the bean and its data are non-null. On failure they
            // keep their old values, empty at first, so the pay click skips the notice dialog.
            if (newDetailBean != null && newDetailBean.getData() != null) {
                newsTitle = newDetailBean.getData().getTitle();
                newsContent = newDetailBean.getData().getContent();
            }


        }
    }

    @Override
    public void onPagingNews(BaseResultData baseResultData) {//分页查询新闻通知
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            PagingNewsBean pagingNewsBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), PagingNewsBean.class);
            if (pagingNewsBean != null && pagingNewsBean.getData() != null && pagingNewsBean.getData().size() > 0) {

                for (PagingNewsBean.DataBean dataBean : pagingNewsBean.getData()) {
                    // Only the first type 10 entry is used. The return ends the loop, so at most
                    // one detail request is sent.
                    if (10 == dataBean.getType()) {
                        presenter.getNewsDetail(buildDataBody(dataBean.getId()));
                        return;
                    }
                }
            }

        }
    }

    @Override
    public void onDetailLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState() || ApiEndpoints.successCode == baseResultData.getState()) {
            detailBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), ProductDeatailBean.class);
            // Banner pages come from the product's image list, with two indicator icons for the
            // unselected and selected states.
            banner.setPages(() -> new BannerViewHolderCreator(), detailBean.getData().getImages())
                    .setPageIndicator(new int[]{R.mipmap.iconhomegarden, R.mipmap.iconhomefillet});
            nameText.setText(detailBean.getData().getName());
            priceText.setText("¥ " + detailBean.getData().getPrice());

            // Deposit mode also shows a second amount taken from getT_Price.
            if (source == 1) {
                moneyLayout.setVisibility(View.VISIBLE);
                moneyText.setText("¥ " + detailBean.getData().getT_Price());
            }

            companyText.setText(detailBean.getData().getEnterpriseName());

            // Matches tryBuy's zero-price check and greys the button the same way as the
            // out-of-stock case in initData.
            if (detailBean.getData().getPrice() == 0) {
                payText.setText("已抢光");
                payText.setTextColor(getResources().getColor(R.color.color_333333));
                payText.setBackground(getResources().getDrawable(R.drawable.bottom_navigation_tab_shade_bg));
            }

            // This local variable shadows the field of the same name, so the notice content used
            // by the pay click stays unchanged. It wraps the product's getNewsShow HTML in a
            // minimal UTF-8 page.
            String newsContent = "<html>\n" +
                    "\t<head>\n" +
                    "\t\t<meta charset=\"UTF-8\">\n" +
                    "\t</head>\n" +
                    "\t\n" +
                    "\t<body>" +
                    detailBean.getData().getNewsShow() +
                    "</body></html>";
            contentWebView.loadDataWithBaseURL(null, scaleHtmlImages(newsContent), "text/html", "utf-8", null);


            if (detailBean.getData() != null &&
                    detailBean.getData().getImages().size() >= 1) {
                // Auto-turning starts only when there is more than one image, advancing every 3000
                // ms. A single image stays still.
                if (detailBean.getData().getImages().size() > 1) {
                    banner.startTurning(3000);
                }//设置3秒自动轮播
            }

        } else {
            ToastUtils3.show(baseResultData.getMessage());
        }
    }

    @Override
    public void onCanBuyResult(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            CanBuyProductBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), CanBuyProductBean.class);
            //0 立即下单、1 限定产品提示、其他 提示需上传的资质

            switch (bean.getData().getBuyQualification()) {
                case 0://立即下单
                    Intent intent = new Intent(this, CreateOrderActivity.class);
                    intent.putExtra("ProductId", productId);
                    intent.putExtra("WarehouseId", warehouseId);
                    // Dereferences detailBean without a check. This callback follows a checkCanBuy
                    // call, and the only calls shown are reached after tryBuy has confirmed
                    // detailBean is set.
                    intent.putExtra("IsOffline", detailBean.getData().getIsOffline());
                    intent.putExtra("ProductName", detailBean.getData().getName());
                    intent.putExtra("SalesUserId", bean.getData().getSalesUserId());

                    // The CompanyId extra is sent only in company-selection mode. Otherwise
                    // CreateOrderActivity gets no company.
                    if (source == 0) {
                        intent.putExtra("CompanyId", companyId);
                    }
                    // Uses request code 100, but onActivityResult checks the result code, not this
                    // request code.
                    startActivityForResult(intent, 100);
                    break;
                case 1:
                    ToastUtils3.show("很抱歉，本产品为限定产品，如需购买，请与您的业务员进行联系，谢谢！");

                    break;
                default:
                    ToastUtils3.show("很抱歉，您需要上传资质：" + bean.getData().getQualificationName());

                    break;
            }


        } else {
            // A failure message containing the duplicate-order phrase sends the user to
            // OrderActivity and closes this page. Other failures show the server message, or a
            // fallback text when the message is null.
            if (baseResultData.getMessage() != null && baseResultData.getMessage().indexOf("不可重复下单") > -1) {
                ToastUtils3.show(baseResultData.getMessage());
                ToastUtils3.startActivity(OrderActivity.class);
                finish();
            } else if (baseResultData.getMessage() != null) {
                ToastUtils3.show(baseResultData.getMessage());
            } else {
                ToastUtils3.show("无法购买！");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a child result code of 100 closes this page. Any other result, including a cancel,
        // keeps it open so the user can try again.
        if (resultCode == 100) {
            finish();
        }
    }

    @Override
    public String getTitleText() {
        return "产品详情";
    }

    @Override
    public void bindViews() {
        // Calls super first, then assigns every view field that initData, initListener and the
        // callbacks write to.
        super.bindViews();
        banner = findViewById(R.id.banner);
        nameText = findViewById(R.id.tv_name);
        priceLabel = findViewById(R.id.tv_price_text);
        priceText = findViewById(R.id.tv_price);
        depositLayout = findViewById(R.id.ll_deposit);
        moneyLayout = findViewById(R.id.ll_money);
        moneyText = findViewById(R.id.tv_money);
        companyText = findViewById(R.id.tv_company);
        contentWebView = findViewById(R.id.webview_content);
        backImage = findViewById(R.id.iv_back_home);
        payText  = findViewById(R.id.tv_pay);
    }

    /**
     * Builds a static UTF-8 page wrapped the same way as the product description. Its paragraphs
     * state the deposit rules shown in the agreement dialog. initData still passes it through
     * scaleHtmlImages, although the markup holds no img tags.
     */
    public final String buildAgreementHtml() {
        StringBuilder builder = new StringBuilder();
        builder.append("<html>\n" +
                "\t<head>\n" +
                "\t\t<meta charset=\"UTF-8\">\n" +
                "\t</head>\n" +
                "\t\n" +
                "\t<body>");
        builder.append("<div>\n" +
                "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
                "<p class=\"pad_0\" style=\"margin: 0px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">尊敬的客户，您好！</p>\n" +
                "<p class=\"pad_0\" style=\"margin: 0px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">根据企业内部规定，为进一步规范订单执行管理，即日起在优选汇平台购买产品需缴纳一定数额保证金，规则如下：</p>\n" +
                "<p style=\"margin: 0px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1、保证金仅作为下单后的订单履约用，与货款叠加使用。即打款时不区分保证金和货款，但实际下单时要求账户余额≥（货款+保证金）</p>\n" +
                "<p style=\"margin: 0px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2、订单正常履约后保证金将全部返还，可用于再次购买产品；</p>\n" +
                "<p style=\"margin: 0px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3、订单支付超时、订单取消支付将扣除该订单的全部违约金;</p>\n" +
                "<p style=\"margin: 0px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4、订单提货量未达规定量将扣除相应部分的违约金；</p>\n" +
                "<p style=\"margin: 0px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5、由企业原因导致的违约金扣除，可通过申诉申请退还违约金；</p>\n" +
                "<p style=\"margin: 0px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\">具体定金使用细则，请咨询客户经理！</p>\n" +
                "</div>\n" +
                "</div> ");
        builder.append(
                "</body></html>");

        return builder.toString();
    }

    @Override
    public void finishActivity() {
        finish();
    }

}
