/*
 * Backs a profile page titled 我的 as an MVP view. onViewCreated2 caches every widget. initData sets
 * visibility from ApiEndpoints.companyState and asks the presenter for user info. initListener
 * wires clicks, pull-to-refresh and asset-banner callbacks. The presenter's user-info answer
 * reaches showUserInfo, which fills the name, phone and company texts and keeps name and phone for
 * the settings screen. Company states "5" and "6" hide the banner, the divider and the tesco row,
 * and they make the synthetic asset entries inert. initListener registers on assetAdapter, which
 * initData creates, so initData must run first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.MineAssetBean;
import com.account.sell.mine.bean.UserInfoBean;
import com.account.sell.mine.ui.activity.AssetActivity;
import com.account.sell.mine.ui.activity.AssetsListActivity;
import com.account.sell.mine.ui.activity.CarsActivity;
import com.account.sell.mine.ui.activity.ChildrenAccountActivity;
import com.account.sell.mine.ui.activity.CompanyMemberActivity;
import com.account.sell.mine.ui.activity.CompanyViolateActivity;
import com.account.sell.mine.ui.activity.HelpsActivity;
import com.account.sell.mine.ui.activity.LongContractActivity;
import com.account.sell.mine.ui.activity.MyDepositActivity;
import com.account.sell.mine.ui.activity.NewsActivity;
import com.account.sell.mine.ui.activity.OrderActivity;
import com.account.sell.mine.ui.activity.RanksActivity;
import com.account.sell.mine.ui.activity.SetUpActivity;
import com.account.sell.mine.ui.activity.TescoMemberActivity;
import com.account.sell.utils.ImageViewRoundOval;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The generic argument ties the base fragment to MinePresenter. The two interfaces make this
 * fragment both the MineView the presenter reports to and the single click handler for every
 * tappable row.
 */
public class MineOldFragment extends BaseFragment2<MinePresenter> implements MineContract.MineView, View.OnClickListener {
    
    /**
     * View references start null and are assigned in onViewCreated2. initData, initListener and
     * every callback that touches a view rely on that having run first.
     */
    public ImageViewRoundOval headView;
    public TextView nameView;
    public TextView empNameView;
    public TextView phoneView;
    public TextView companyView;
    public ImageView settingView;
    public TextView rankView;
    public TextView integralView;
    public LinearLayout rankLayout;
    public ConvenientBanner bannerView;

    public TextView bindCompanyView;

    public LinearLayout carsLayout;
    public TextView authView;
    public TextView bindCompanyPointView;

    public LinearLayout loadingPayLayout;
    public LinearLayout takeDeliveryLayout;
    public LinearLayout defaultOrderLayout;
    public LinearLayout takeEndLayout;
    public LinearLayout allOrderLayout;
    public LinearLayout contractLayout;

    public View lineView;
    public LinearLayout tescoLayout;


    public LinearLayout companyLayout;
    public LinearLayout subAccountLayout;
    public LinearLayout assetsLayout;
    public LinearLayout violateLayout;
    public LinearLayout depositLayout;
    public LinearLayout newsLayout;
    public LinearLayout helpLayout;
    public TextView agreementView;

    public SmartRefreshLayout refreshLayout;
    public int pageIndex = 0;
    /**
     * Rebuilt from scratch on each buildAssetList call and handed whole to AssetsListActivity. It
     * stays null until that method has run.
     */
    public ArrayList<MineAssetBean.DataBean.CompanyLstBean> assetList;
    /**
     * Created in initData, so initListener must come after it, because it registers the banner
     * callbacks on this object.
     */
    public MineAssetBanner assetAdapter;
    public ArrayList<MineAssetBean.DataBean.CompanyLstBean> pendingCompanies;
    public String contractsEmail;
    /**
     * Filled by a successful showUserInfo and forwarded to SetUpActivity. Both are null until such
     * an answer has arrived.
     */
    public String userName,userPhone;
    /**
     * Forwarded as the RealNameState extra to both asset screens and to AssetsListActivity.
     */
    public int realNameState=0;

    /**
     * Epoch milliseconds of the last refresh that passed the seconds threshold. Starting at 0
     * means the first check measures elapsed time from 1970, so it passes for any realistic
     * threshold.
     */
    public long lastRefreshTime = 0L;

    @Override
    public int getLayoutId() {
        // The inflated layout must contain every id that onViewCreated2 looks up. Otherwise the
        // later setVisibility or setOnClickListener calls on those fields would throw.
        return R.layout.layout_mine_old;
    }

    @Override
    public void injectComponent(AppComponent2 appComponent) {
        // Builds a Dagger component on top of the shared app component, with a MineModule wrapping
        // this fragment as its view, and injects this fragment's fields.
        DaggerAltAppComponent
                .builder()
                .component(appComponent)
                .module(new MineModule(this))
                .build()
                .injectMineOldFragment(this);
    }

    @Override
    public void onViewCreated2(View view) {
        // The base runs first, then each widget is cached. The title is found with an id from the
        // io.rong.imkit R class, so the layout needs a view with that id. The back arrow is hidden
        // and the title fixed to 我的.
        super.onViewCreated2(view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        TextView mainTitle = view.findViewById(io.rong.imkit.R.id.tv_title);
        ImageView mainBack = view.findViewById(R.id.iv_back);
        mainBack.setVisibility(View.GONE);
        mainTitle.setText("我的");
        headView=view.findViewById(R.id.iv_head);
        nameView=view.findViewById(R.id.tv_name);
        empNameView=view.findViewById(R.id.tv_emp_name);
        phoneView = view.findViewById(R.id.tv_phone);
        companyView=view.findViewById(R.id.tv_company);
        settingView=view.findViewById(R.id.iv_setting);

        bindCompanyView=view.findViewById(R.id.tv_bind_company);
        rankView=view.findViewById(R.id.tv_rank);
        integralView=view.findViewById(R.id.tv_integral);
        rankLayout=view.findViewById(R.id.ll_rank);
        bannerView=view.findViewById(R.id.banner);
        carsLayout=view.findViewById(R.id.ll_cars);
        authView=view.findViewById(R.id.tv_isauth);
        bindCompanyPointView=view.findViewById(R.id.tv_bind_company_point);

        loadingPayLayout=view.findViewById(R.id.ll_loading_pay);
        takeDeliveryLayout=view.findViewById(R.id.ll_take_de);
        defaultOrderLayout=view.findViewById(R.id.ll_default_order);
        takeEndLayout=view.findViewById(R.id.ll_take_end);
        allOrderLayout=view.findViewById(R.id.ll_all_order);
        contractLayout=view.findViewById(R.id.ll_contract);

        lineView=view.findViewById(R.id.view_line);

        tescoLayout=view.findViewById(R.id.ll_tesco);

        companyLayout=view.findViewById(R.id.ll_company);
        subAccountLayout=view.findViewById(R.id.ll_sub_account);
        assetsLayout=view.findViewById(R.id.ll_assets);
        violateLayout=view.findViewById(R.id.ll_violate);
        depositLayout=view.findViewById(R.id.ll_deposit);
        newsLayout=view.findViewById(R.id.ll_news);
        helpLayout = view.findViewById(R.id.ll_help);
        agreementView = view.findViewById(R.id.tv_agreement);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Only logs the incoming intent and passes it to ToastUtils3.startIntent. No field of this
        // fragment is read or changed.
        Logger3.i(intent);
        ToastUtils3.startIntent(intent);
    }

    // 状态不是5或6时，在资产列表前加入易购货款和定金券两项
    public final void buildAssetList(MineAssetBean assetBean, ArrayList<MineAssetBean.DataBean.CompanyLstBean> assetBeanList) {

        // Copies into a fresh list so the later inserts never change the caller's list. add(j,
        // ...) appends in order, because j always equals the current size.
        assetList = new ArrayList<>();
        for (int j = 0; j < assetBeanList.size(); j++) {
            assetList.add(j, assetBeanList.get(j));
        }
        // Each insert goes to index 0, so the entry added second ends up first. Example: input [A,
        // B] in state "2" becomes [定金券, 易购货款, A, B], and in state "5" it stays [A, B]. A null
        // state equals neither string and gets both entries. assetBean.getData() must be non-null
        // here.
        if(!"5".equals(ApiEndpoints.companyState)&&!"6".equals(ApiEndpoints.companyState)){
            // setYIGou(true) routes this entry to the status 0 and 1 branches of the banner
            // listener. Its amount and auth flag come from the top-level data, not from a company.
            MineAssetBean.DataBean.CompanyLstBean depositBean= new MineAssetBean.DataBean.CompanyLstBean();
            depositBean.setYIGou(true);
            depositBean.setCompanyPaymentMoney(assetBean.getData().getCustomPaymentMoney());
            depositBean.setCompanyName("易购货款");
            depositBean.setIsAuth(assetBean.getData().getIsAuth());
            assetList.add(0, depositBean);
            MineAssetBean.DataBean.CompanyLstBean mCashBean= new MineAssetBean.DataBean.CompanyLstBean();
            mCashBean.setYIGou(true);
            mCashBean.setCompanyPaymentMoney(assetBean.getData().getCustomMoney());
            mCashBean.setCompanyName("定金券");
            mCashBean.setIsAuth(assetBean.getData().getIsAuth());
            assetList.add(0, mCashBean);
        }
    }

    public final String getOilCompanyName(){
        // States "2", "3" and "4" map to fixed display names, and any other state gives an empty
        // string. A switch on a String throws NullPointerException when companyState is null.
        String companyName="";
        switch (ApiEndpoints.companyState){
            case "2":
                companyName="示例炼厂甲";
                break;
            case "3":
                companyName="示例炼厂乙";
                break;
            case "4":
                companyName="示例炼厂丙";
                break;
            default:break;
        }
        return companyName;
    }



    public final JsonObject wrapData(String Data) {

        // Produces a one-property object {"Data": value}, and Gson stores a null argument as JSON
        // null. If a JsonIOException is caught, the trace is printed and null returned, so callers
        // must check for null.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("Data", Data);
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void loadData() {
        // Needs the injected presenter. It also runs from onText2Click to reload after the second
        // action on a real company entry.
        presenter.getUserInfo();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void initView() {

    }

    @Override
    public void finishActivity() {
    }

    @Override
    public void showMessage(String msg) {
        // Presenter messages only go to the log and are never shown to the user.
        Logger3.i(msg);
    }

    /**
     * Sets no arguments; all state comes from initData and from presenter callbacks.
     */
    public static MineOldFragment newInstance() { return new MineOldFragment(); }

    @Override
    public void initData() {

        // Visibility is decided once from companyState and is not re-evaluated later. equals is
        // called on companyState itself, so unlike the "5".equals checks elsewhere it must be
        // non-null here.
        if(ApiEndpoints.companyState.equals("5") || ApiEndpoints.companyState.equals("6"))
            bannerView.setVisibility(View.GONE);
        headView.setType(0);
        // Only pull-down refresh is used on this page.
        refreshLayout.setEnableLoadMore(false);
        assetAdapter = new MineAssetBanner();
        loadData();

        // The nickname comes from the yhm_register preferences under yhm_nickname, with an empty
        // default. The refresh listener repeats this same read.
        empNameView.setText(String.valueOf(SpUtils.get(getContext(),"yhm_register","yhm_nickname","")));
        if ("5".equals(ApiEndpoints.companyState) || "6".equals(ApiEndpoints.companyState)) {
            lineView.setVisibility(View.GONE);
            tescoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // Every row shares this fragment as its listener, and onClick tells them apart by view id.
        // A new row needs both a registration here and a case there.
        settingView.setOnClickListener(this);
        rankLayout.setOnClickListener(this);
        carsLayout.setOnClickListener(this);

        loadingPayLayout.setOnClickListener(this);
        takeDeliveryLayout.setOnClickListener(this);
        defaultOrderLayout.setOnClickListener(this);
        takeEndLayout.setOnClickListener(this);
        allOrderLayout.setOnClickListener(this);
        contractLayout.setOnClickListener(this);

        tescoLayout.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        subAccountLayout.setOnClickListener(this);
        assetsLayout.setOnClickListener(this);
        violateLayout.setOnClickListener(this);
        depositLayout.setOnClickListener(this);
        newsLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        agreementView.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(800) ends the pull-to-refresh spinner after an 800 ms delay,
                // whether or not the nickname is reread. No presenter call is made on refresh.
                getRefreshLayout(MineOldFragment.this).finishRefresh(800);
                // 距上次刷新超过配置的秒数才重新读取昵称
                long time = Long.parseLong((String) SpUtils.get(getContext(),"yhm_register","yhm_is_my_time","0"));
                // Integer division truncates. With a threshold of 30, a gap of 30.9 s gives 30 and
                // is skipped, while 31 s passes. A threshold of 0 lets through any refresh at
                // least one full second after the last accepted one.
                if ( (System.currentTimeMillis() - lastRefreshTime) / 1000  > time){
                    // The timestamp moves only when the check passes, so skipped refreshes do not
                    // restart the wait.
                    lastRefreshTime = System.currentTimeMillis();
                    empNameView.setText(String.valueOf(SpUtils.get(getContext(),"yhm_register","yhm_nickname","")));
                }
            }
        });

        assetAdapter.setListener(new MineAssetBanner.AssetClickListener() {
            @Override
            public void onTextClick(MineAssetBean.DataBean.CompanyLstBean assetBean , int position) {

                // Synthetic entries from buildAssetList open AssetActivity with status 0 and their
                // name. In state "5" or "6" the tap does nothing.
                if(assetBean.isYIGou()){
                    if ("5".equals(ApiEndpoints.companyState) || "6".equals(ApiEndpoints.companyState)) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), AssetActivity.class);
                    intent.putExtra("status", 0);
                    intent.putExtra("name", assetBean.getCompanyName());
                    intent.putExtra("id", assetBean.getCompanyId());
                    intent.putExtra("RealNameState",realNameState);
                    startActivity(intent);
                }
                else{
                    // Real company entries open the same screen with status 2 and also pass
                    // companyCode, which the synthetic entries are never given.
                    Intent intent = new Intent(getContext(), AssetActivity.class);
                    intent.putExtra("status", 2);
                    intent.putExtra("name", assetBean.getCompanyName());
                    intent.putExtra("id", assetBean.getCompanyId());
                    intent.putExtra("companyCode",assetBean.getCompanyCode());
                    intent.putExtra("RealNameState",realNameState);
                    startActivity(intent);
                }
            }
            @Override
            public void onText2Click(MineAssetBean.DataBean.CompanyLstBean assetBean , int position) {

                // The second action on a synthetic entry opens status 1, with the same "5"/"6"
                // guard. On a real company it only reloads user info.
                if(assetBean.isYIGou()){
                    if ("5".equals(ApiEndpoints.companyState) || "6".equals(ApiEndpoints.companyState)) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), AssetActivity.class);
                    intent.putExtra("status", 1);
                    intent.putExtra("name", assetBean.getCompanyName());
                    intent.putExtra("id", assetBean.getCompanyId());
                    intent.putExtra("RealNameState",realNameState);
                    startActivity(intent);
                }
                else{
                    loadData();
                }
            }

            @Override
            public void onAssetAction(MineAssetBean.DataBean.CompanyLstBean companyLstBean ,int position) {
                // Only asks the banner to redraw its pages from the data it already holds.
                bannerView.notifyDataSetChanged();
            }
        });

    }

    /**
     * Uses the same seconds threshold as the refresh listener but only advances lastRefreshTime.
     * It does not reread the nickname or call the presenter, so calling it delays the next
     * nickname reread by a pull-to-refresh. The presenter check skips everything before injection.
     */
    public void refreshIfDue() {

        if (presenter != null) {
            long time = Long.parseLong((String) SpUtils.get(getContext(),"yhm_register","yhm_is_my_time","0"));
            if ( (System.currentTimeMillis() - lastRefreshTime) / 1000  > time){
                lastRefreshTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void showResultMessage(BaseResultData data) {

    }

    @Override
    public void onOpenServiceResult(BaseResultData data) {
    }

    @Override
    public void showUserInfo(BaseResultData data) {
        // As on the new Mine page; the answer names no company, so that of the company state shows.
        if (ApiEndpoints.successCode == data.getCode()) {
            // Serialising the generic result and parsing it back as UserInfoBean turns its untyped
            // data into typed fields. A non-success code leaves the views and the stored name and
            // phone unchanged.
            UserInfoBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), UserInfoBean.class);
            // A success answer without data also changes nothing. Otherwise name and phone are
            // both shown and kept for the settings intent.
            if (bean.getData() != null) {
                userName = bean.getData().getNickname();
                userPhone = bean.getData().getPhone();
                nameView.setText(userName);
                phoneView.setText(userPhone);
                companyView.setText(getOilCompanyName());
            }
        }
    }

    public static SmartRefreshLayout getRefreshLayout(MineOldFragment fragment) {
        // Static accessor through which the anonymous refresh listener reaches refreshLayout via
        // MineOldFragment.this.
        return fragment.refreshLayout;
    }

    /**
     * HTML body fragment for the agreement dialog. showAgreement wraps it at each call, so a
     * change to this public field shows on the next tap.
     */
    public String agreementHtml = "<div>\n" +
            "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">用户协议与隐私政策</h2>\n" +
            "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本应用名为有号卖（下面简称APP，本应用），由示例开发商开发以及拥有所有权。本应用非常重视用户隐私政策并严格遵守相关的法律规定。本应用非常重视用户隐私政策并严格遵守相关的法律规定。<strong>请您仔细阅读《用户协议与隐私政策》后再继续使用。</strong>如果您继续使用我们的服务，表示您已经充分阅读和理解我们协议的全部内容。</p>\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本app尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更优质的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>1. 适用范围</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)在您注册本应用app帐号时，您根据app要求提供的个人注册信息，本应用会使用第三方SDK：七牛云（上传图片），微信（第三方登录使用），腾讯Bugly(用于收集报错信息)，com.tencent.smtt（用于h5网页展示），会收集用户的信息（包括但不限于IMEI、IMSI、设备MAC地址、软件列表、设备序列号、android ID，手机号）用于注册，登录使用，，若您不同意，请不要使用有号卖APP提供的服务；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)本应用通过合法途径从商业伙伴处取得的用户个人数据。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)本应用严禁用户发布不良信息，如裸露、色情和亵渎内容，发布的内容我们会进行审核，一经发现不良信息，会禁用该用户的所有权限，予以封号处理。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>2. 信息使用</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人登录信息。如果我们存储发生维修或升级，我们会事先发出推送消息来通知您，请您提前允许本应用消息通知。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>3. 信息披露</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)未经您事先同意，我们不会向第三方披露；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>4. 信息存储和交换</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>5. Cookie的使用</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的本应用平台服务或功能。本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3) 通过本应用所设cookies所取得的有关信息，将适用本政策。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>6.本用户协议与隐私政策的更改</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)如果决定更改用户协议与隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2) 本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。</p>\n" +
            "</div>\n" +
            "</div> ";

    // 让 html 中的图片宽度铺满、高度自适应
    public static String fitImages(String htmlStr) {
        // Jsoup.parse adds html, head and body elements if they are missing, and toString
        // re-serialises the whole document. The output can therefore differ from the input even
        // with no images. Each img element gets width 100% and height auto, replacing any values
        // it had. On any exception the input string is returned unchanged.
        try {

            Document document = Jsoup.parse(htmlStr);
            Elements imgs = document.getElementsByTag("img");
            for(Element element : imgs) {
                element.attr("width", "100%").attr("height", "auto");
            }
            htmlStr = document.toString();
        } catch (Exception e) {}
        return htmlStr;
    }
    public final void showAgreement() {

        // Builds a full page that declares UTF-8, so the Chinese text renders correctly. It then
        // passes through fitImages before loading.
        String showHtml = "<html>\n" +
                "\t<head>\n" +
                "\t\t<meta charset=\"UTF-8\">\n" +
                "\t</head>\n" +
                "\t\n" +
                "\t<body>" + agreementHtml +
                "</body></html>";
        // tipDialog is an inherited field. It is shown before its title and web view are set. A
        // null base URL makes the WebView treat the page as about:blank, so relative links have no
        // base.
        tipDialog.show();
        tipDialog.titleText.setText("用户协议与隐私政策");
        tipDialog.webView.loadDataWithBaseURL(null, fitImages(showHtml), "text/html", "utf-8", null);
        // Agree and disagree both only cancel the dialog, and nothing is stored. The listener is
        // replaced on every call.
        tipDialog.setListener(new PrivacyDialog.Listener() {
            @Override
            public void onAgree() {
                tipDialog.cancel();
            }

            @Override
            public void onDisagree() {
                tipDialog.cancel();
            }
        });
    }
    @Override
    public void onClick(View v) {

        // Rows without extras start their screen through ToastUtils3.startActivity. Rows that need
        // extras build an Intent here and use startActivity.
        switch (v.getId()) {

            case R.id.ll_violate://公司违规
                ToastUtils3.startActivity(CompanyViolateActivity.class);
                break;

            case R.id.iv_setting://设置
                Intent setIntent = new Intent(getContext(), SetUpActivity.class);
                // Name and phone are those from the last successful showUserInfo and may still be
                // null.
                setIntent.putExtra("phone",userPhone);
                setIntent.putExtra("userName",userName);
                setIntent.putExtra("contractsEmail",contractsEmail);

                startActivity(setIntent);
                break;

            case R.id.ll_rank://排行
                ToastUtils3.startActivity(RanksActivity.class);
                break;

            case R.id.ll_cars://车辆
                ToastUtils3.startActivity(CarsActivity.class);
                break;

            case R.id.ll_loading_pay://点击代付货款跳转相应的订单列表界面
                Intent loadingPayIntent = new Intent(getContext(), OrderActivity.class);
                // The order screen receives its tab under the key "stutas", spelled this way, so
                // any reader must use the same key. Values are 1 pending payment, 2 awaiting
                // pickup, 3 defaulted, 4 finished and 0 all.
                loadingPayIntent.putExtra("stutas",1);
                startActivity(loadingPayIntent);
                break;

            case R.id.ll_take_de://点击待提货跳转相应的订单列表界面
                Intent takeDeIntent = new Intent(getContext(), OrderActivity.class);
                takeDeIntent.putExtra("stutas",2);
                startActivity(takeDeIntent);
                break;

            case R.id.ll_default_order://点击违约订单跳转相应的订单列表界面
                Intent defaultIntent = new Intent(getContext(),OrderActivity.class);
                defaultIntent.putExtra("stutas",3);
                startActivity(defaultIntent);
                break;

            case R.id.ll_take_end://点击已完成跳转相应的订单列表界面
                Intent takeEndIntent = new Intent(getContext(),OrderActivity.class);
                takeEndIntent.putExtra("stutas",4);
                startActivity(takeEndIntent);
                break;

            case R.id.ll_all_order://点击全部订单跳转相应的订单列表界面
                Intent allOrderIntent = new Intent(getContext(),OrderActivity.class);
                allOrderIntent.putExtra("stutas",0);
                startActivity(allOrderIntent);
                break;

            case R.id.ll_contract://点击长单跳转长单列表界面
                ToastUtils3.startActivity(LongContractActivity.class);
                break;

            case R.id.ll_tesco:
                ToastUtils3.startActivity(TescoMemberActivity.class);
                break;

            case R.id.ll_company://成员管理
                ToastUtils3.startActivity(CompanyMemberActivity.class);
                break;

            case R.id.ll_sub_account://点击子账户跳转到相应的界面
                ToastUtils3.startActivity(ChildrenAccountActivity.class);
                break;

            case R.id.ll_assets://点击资产跳转到相应的界面
                Intent assetsListIntent = new Intent(getContext(),AssetsListActivity.class);
                // Sends the list last built by buildAssetList, including any synthetic entries at
                // its head, or null if that method has not run.
                assetsListIntent.putExtra("assetsLst",assetList);
                assetsListIntent.putExtra("RealNameState",realNameState);

                startActivity(assetsListIntent);
                break;

            case R.id.ll_deposit:
                ToastUtils3.startActivity(MyDepositActivity.class);
                break;

            case R.id.ll_news:
                ToastUtils3.startActivity(HelpsActivity.class);
                break;
            case R.id.ll_help:
                ToastUtils3.startActivity(NewsActivity.class);
                break;
            // Opens the agreement as an in-page dialog instead of starting a new screen.
            case R.id.tv_agreement:
                showAgreement();
                break;

            default:break;

        }
    }
}
