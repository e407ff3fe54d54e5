/*
 * Drives the account tab screen: it binds the profile views, loads the user's profile and a
 * service-enabled flag through the presenter, and routes taps to other screens. Requests go out
 * through presenter.getUserInfo and presenter.getOpenServiceStatus(pageType), and the answers come
 * back into showUserInfo and onOpenServiceResult. Those fill the text views and set the shared
 * fields userPhone, userAuth, userName and isServiceOpen. onClick reads these cached values to
 * decide which screen to open and which extras to pass. Reloads happen on first load, on
 * pull-to-refresh, on three EventBus events, after a successful result message and on one activity
 * result.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.OpenServiceBean;
import com.account.sell.mine.bean.UserInfoBean;
import com.account.sell.mine.ui.activity.AccountRecycleActivity;
import com.account.sell.mine.ui.activity.AuthInfoActivity;
import com.account.sell.mine.ui.activity.CollectionListActivity;
import com.account.sell.mine.ui.activity.CompanyMemberActivity;
import com.account.sell.mine.ui.activity.FansListActivity;
import com.account.sell.mine.ui.activity.FollowListActivity;
import com.account.sell.mine.ui.activity.FootprintListActivity;
import com.account.sell.mine.ui.activity.MerchantSetActivity;
import com.account.sell.mine.ui.activity.MyCouponsActivity;
import com.account.sell.mine.ui.activity.MyReceAccountListActivity;
import com.account.sell.mine.ui.activity.MyShopActivity;
import com.account.sell.mine.ui.activity.MyWalletActivity;
import com.account.sell.mine.ui.activity.OrderActivity;
import com.account.sell.mine.ui.activity.SellingListActivity;
import com.account.sell.mine.ui.activity.SellingOrderActivity;
import com.account.sell.mine.ui.activity.SetUpActivity;
import com.account.sell.mine.ui.activity.ShelvesListActivity;
import com.account.sell.mine.ui.activity.VisitorListActivity;
import com.account.sell.sellaccount.ui.activity.SellAccountActivity;
import com.account.sell.utils.ImageViewRoundOval;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Acts both as the MVP view, receiving presenter callbacks, and as the single click listener, so
 * every view registered in initListener is dispatched by id inside onClick.
 */
public class MineFragment extends BaseFragment2<MinePresenter> implements MineContract.View, View.OnClickListener {
    public ImageView settingIcon;
    public ImageView customIcon;
    public ImageViewRoundOval headView;
    public TextView nameText;
    public TextView empNameText;
    public ImageView authIcon;
    public TextView authText;
    public TextView myShopText;
    public TextView followText;
    public TextView fansText;
    public TextView footprintText;
    public TextView collectionText;
    public TextView visitorText;
    public LinearLayout followLayout;
    public LinearLayout fansLayout;
    public LinearLayout footprintLayout;
    public LinearLayout collectionLayout;
    public LinearLayout visitorLayout;
    public RelativeLayout walletLayout;
    public TextView walletText;
    public RelativeLayout couponLayout;
    public TextView couponText;
    public LinearLayout buyLayout;
    public LinearLayout buyAfterLayout;
    public LinearLayout sellLayout;
    public LinearLayout sellAfterLayout;
    public LinearLayout sellingLayout;
    public TextView onSaleText;
    public LinearLayout shelvesLayout;
    public LinearLayout releaseLayout;
    public TextView onOffText;
    public ImageView settledIcon;
    public LinearLayout recoveryLayout;
    public LinearLayout customLayout;
    public LinearLayout authLayout;
    public LinearLayout moneyAccountLayout;
    public LinearLayout goSellLayout;
    public LinearLayout investmentLayout;
    public LinearLayout priceLayout;
    public TextView agreementText;
    public SmartRefreshLayout refreshLayout;
    /**
     * Phone number from the last successful profile load; it stays null until showUserInfo runs,
     * and is passed as the "phone" extra to the settings, wallet and receiving-account screens.
     */
    public String userPhone;
    /**
     * Personal auth flag from the profile; false until loaded, so a tap on the auth row before the
     * profile arrives opens the real-name dialog.
     */
    public boolean userAuth;
    /**
     * Nickname cached from the profile and passed to the settings screen; it is the same value
     * shown in nameText.
     */
    public String userName;
    // 上次记录的刷新时间
    public long lastRefreshTime = 0;
    /**
     * Plain factory with no arguments or bundle; all state is filled in after the views are bound.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_mine;
    }

    @Override
    public void initView() {

    }

    /**
     * Static agreement markup with inline styles; showAgreement wraps it in a full HTML page
     * before it is displayed, so this string holds only the body content.
     */
    public String agreementHtml="<div>\n" +
            "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">用户协议与隐私政策</h2>\n" +
            "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本应用名为有号卖（下面简称APP，本应用），由Example Co., Ltd.开发以及拥有所有权。本应用非常重视用户隐私政策并严格遵守相关的法律规定。本应用非常重视用户隐私政策并严格遵守相关的法律规定。<strong>请您仔细阅读《用户协议与隐私政策》后再继续使用。</strong>如果您继续使用我们的服务，表示您已经充分阅读和理解我们协议的全部内容。</p>\n" +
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

    // 调整HTML中图片的宽高
    public static String resizeImages(String html) {
        // The whole parse is inside the try, so any Jsoup failure returns the input unchanged
        // rather than showing nothing.
        try {
            Document js_html = Jsoup.parse(html); // 解析HTML字符串返回一个Document实现
            // Collects every img element at any depth; with no images the loop does nothing, but
            // the document is still re-serialized.
            Elements elements = js_html.getElementsByTag("img");
            for (Iterator<Element> iterator = elements.iterator(); iterator.hasNext(); ) {
                Element element = iterator.next();
                // 图片宽度铺满，高度自适应
                element.attr("width", "100%").attr("height", "auto");
            }
            // Jsoup serializes the whole document, so an input that was only a fragment comes back
            // wrapped in html, head and body elements.
            return js_html.toString();
        } catch (Exception e) {
            return html;
        }
    }

    @Override
    public void initData() {
        // initData dereferences views bound in onViewCreated2, so that binding has to happen
        // first.
        headView.setType(0);
        // The screen is a single page with no list paging, so only pull-down refresh stays
        // enabled.
        refreshLayout.setEnableLoadMore(false);
        // Shows the loading indicator before both requests are sent; the two requests run
        // independently, and neither result handler in this class hides the indicator.
        showLoading5();
        presenter.getUserInfo();
        presenter.getOpenServiceStatus(pageType);
    }

    @Override
    public void initListener() {
        settingIcon.setOnClickListener(this);
        customIcon.setOnClickListener(this);
        headView.setOnClickListener(this);
        nameText.setOnClickListener(this);
        myShopText.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        footprintLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        visitorLayout.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        buyLayout.setOnClickListener(this);
        buyAfterLayout.setOnClickListener(this);
        sellLayout.setOnClickListener(this);
        sellAfterLayout.setOnClickListener(this);
        sellingLayout.setOnClickListener(this);
        shelvesLayout.setOnClickListener(this);
        releaseLayout.setOnClickListener(this);
        settledIcon.setOnClickListener(this);
        recoveryLayout.setOnClickListener(this);
        customLayout.setOnClickListener(this);
        authLayout.setOnClickListener(this);
        moneyAccountLayout.setOnClickListener(this);
        goSellLayout.setOnClickListener(this);
        investmentLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        // Pull-down reloads the same two requests as initData; it neither clears the views nor
        // waits for the responses.
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Closes the refresh header after 800 ms whatever the network outcome, so the
                // spinner never waits on the presenter.
                refreshLayout.finishRefresh(800);
                presenter.getUserInfo();
                presenter.getOpenServiceStatus(pageType);
                // Reads the interval in seconds as a String from shared preferences with default
                // "1"; a stored value that is not numeric makes Long.parseLong throw inside this
                // listener.
                long maxRefreshTime= Long.parseLong((String) SpUtils.get(getContext(),"yhm_register","yhm_is_my_time","1"));
                long newRefreshTime=System.currentTimeMillis();
                // 未超过间隔时不更新记录时间
                if((newRefreshTime-lastRefreshTime)/1000<= maxRefreshTime){
                    return;
                }
                // Only a pull that clears the interval moves lastRefreshTime, so rapid pulls are
                // all measured against the same earlier timestamp.
                lastRefreshTime=System.currentTimeMillis();
            }
        });
    }

    @Override
    public void onViewCreated2(View view) {
        super.onViewCreated2(view);
        // Bound first because initData and initListener configure it before any other view is
        // touched.
        refreshLayout = view.findViewById(R.id.refreshLayout);
        //标题栏
        ImageView backIcon = view.findViewById(R.id.iv_back);
        TextView titleView = view.findViewById(io.rong.imkit.R.id.tv_title);
        // The shared title bar layout includes a back arrow, which this screen hides because it is
        // a top-level tab.
        backIcon.setVisibility(View.GONE);

        settingIcon = view.findViewById(R.id.iv_setting);
        customIcon = view.findViewById(R.id.iv_custom);
        headView = view.findViewById(R.id.iv_head);
        nameText = view.findViewById(R.id.tv_name);
        empNameText = view.findViewById(R.id.tv_emp_name);
        authIcon = view.findViewById(R.id.iv_auth);
        authText = view.findViewById(R.id.tv_auth);
        myShopText = view.findViewById(R.id.tv_my_shop);
        followText = view.findViewById(R.id.tv_follow);
        fansText = view.findViewById(R.id.tv_fans);
        footprintText = view.findViewById(R.id.tv_footprint);
        collectionText = view.findViewById(R.id.tv_collection);
        visitorText = view.findViewById(R.id.tv_visitor);
        followLayout = view.findViewById(R.id.ll_follow);
        fansLayout = view.findViewById(R.id.ll_fans);
        footprintLayout = view.findViewById(R.id.ll_footprint);
        collectionLayout = view.findViewById(R.id.ll_collection);
        visitorLayout = view.findViewById(R.id.ll_visitor);
        walletLayout = view.findViewById(R.id.rl_wallet);
        walletText = view.findViewById(R.id.tv_wallet);
        couponLayout = view.findViewById(R.id.rl_coupon);
        couponText = view.findViewById(R.id.tv_coupon);
        buyLayout = view.findViewById(R.id.ll_buy);
        buyAfterLayout = view.findViewById(R.id.ll_buy_after);
        sellLayout = view.findViewById(R.id.ll_sell);
        sellAfterLayout = view.findViewById(R.id.ll_sell_after);
        sellingLayout = view.findViewById(R.id.ll_selling);
        onSaleText = view.findViewById(R.id.tv_on_sale);
        shelvesLayout = view.findViewById(R.id.ll_shelves);
        releaseLayout = view.findViewById(R.id.ll_release);
        onOffText = view.findViewById(R.id.tv_on_off);
        settledIcon = view.findViewById(R.id.iv_settled);
        recoveryLayout = view.findViewById(R.id.ll_recovery);
        customLayout = view.findViewById(R.id.ll_custom);
        authLayout = view.findViewById(R.id.ll_auth);
        moneyAccountLayout = view.findViewById(R.id.ll_money_account);
        goSellLayout = view.findViewById(R.id.ll_go_sell);
        investmentLayout = view.findViewById(R.id.ll_investment);
        priceLayout = view.findViewById(R.id.ll_price);
        agreementText = view.findViewById(R.id.tv_agreement);
    }

    @Override
    public void injectComponent(AppComponent2 appComponent) {
        // Builds a component from the shared app component plus a module that takes this fragment
        // as its view, then injects into this fragment; the presenter calls elsewhere depend on
        // this having run.
        DaggerAltAppComponent.builder()
                .component(appComponent)
                .module(new MineModule(this))
                .build()
                .injectMineFragment(this);
    }

    @Override
    public void showLoading5() {
        // The contract's loading hook simply reuses the base class indicator.
        showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter are only logged, never shown to the user.
        Logger3.i(message);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        // Intents the presenter asks for are logged and then started through the helper rather
        // than through this fragment's own startActivity.
        ToastUtils3.launchActivity(intent);
    }

    @Override
    public void finishActivity() {
    }

    public void refreshData() {
        // Guards against calls that arrive before injection, when presenter is still null; in that
        // case nothing is requested and nothing is reported.
        if (presenter != null) {
            presenter.getUserInfo();
            presenter.getOpenServiceStatus(pageType);
        }
    }

    @Override
    public void onOpenServiceResult(BaseResultData data) {
        // A non-success code leaves isServiceOpen at its previous value instead of resetting it.
        if (ApiEndpoints.successCode == data.getCode()) {
            if (data.getData() != null) {
                // Converts the loosely typed result into OpenServiceBean by writing it to JSON and
                // parsing it back with the same Gson instance.
                OpenServiceBean openServiceBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), OpenServiceBean.class);
                if (openServiceBean.getData().isValidStatus()) {
                    isServiceOpen = true;
                } else {
                    isServiceOpen = false;
                }
            } else {
                // A successful response with a null data payload is treated as the service being
                // off.
                isServiceOpen = false;
            }
        }
    }

    public final void showAgreement(){
        // Wraps the body markup in a full page with a UTF-8 meta tag so the WebView decodes the
        // Chinese text correctly.
        String html3 = "<html>\n" +
                "\t<head>\n" +
                "\t\t<meta charset=\"UTF-8\">\n" +
                "\t</head>\n" +
                "\t\n" +
                "\t<body>"
                +agreementHtml
                +"</body>"
                +"</html>";
        tipDialog.show();
        tipDialog.titleText.setText("用户协议与隐私政策");
        // A null base URL means relative links or image paths in the markup do not resolve; images
        // first get full width and automatic height from resizeImages.
        tipDialog.webView.loadDataWithBaseURL(null, resizeImages(html3), "text/html", "utf-8", null);
        // Agree and disagree both just close the dialog; this screen only displays the agreement
        // and records no consent.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshMargin(RefreshMarginEvent refresh) {
        // Only events of type 1 refresh the service flag; all other types are ignored, and the
        // profile is not reloaded.
        if(refresh.getType()==1){
            presenter.getOpenServiceStatus(pageType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPage(RefreshPageEvent event){
        // Any page refresh event reloads only the profile, not the service flag.
        presenter.getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPhonePage(PhonePageEvent event) {
        // Same reload as refreshPage, triggered by a separate event type.
        presenter.getUserInfo();
    }

    @Override
    public void showUserInfo(BaseResultData data) {
        // On a non-success code nothing is updated, so the previous values stay on screen.
        if (ApiEndpoints.successCode == data.getCode()) {
            // Same JSON round trip as onOpenServiceResult, this time into UserInfoBean.
            UserInfoBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), UserInfoBean.class);
            if (bean.getData() != null) {
                nameText.setText(bean.getData().getNickname());
                userPhone = bean.getData().getPhone();

                userAuth = bean.getData().isAuth();
                userName = bean.getData().getNickname();

                if (!TextUtils.isEmpty(bean.getData().getAvatar())) {
                    // Absolute URLs are loaded as-is; anything else is treated as a path on the
                    // server, for example "img/a.png" becomes ApiEndpoints.qijiuBaseUrl() +
                    // "img/a.png". An empty avatar leaves the current image in place.
                    if (bean.getData().getAvatar().startsWith("http")) {
                        Glide.with(getContext()).load(bean.getData().getAvatar()).into(headView);
                    } else {
                        Glide.with(getContext()).load(ApiEndpoints.qijiuBaseUrl() + bean.getData().getAvatar()).into(headView);
                    }

                }

                // Counts are converted with String.valueOf, because setText with a bare int would
                // be read as a string resource id.
                followText.setText(String.valueOf(bean.getData().getCollectMerCount()));
                fansText.setText(String.valueOf(bean.getData().getFansCount()));
                footprintText.setText(String.valueOf(bean.getData().getViewsCount()));
                collectionText.setText(String.valueOf(bean.getData().getCollectCount()));
                visitorText.setText(String.valueOf(bean.getData().getVisitorCount()));
                couponText.setText(String.valueOf(bean.getData().getCouponCount()));
                // The balance is displayed exactly as the server formats it, with no local number
                // formatting.
                walletText.setText(bean.getData().getNowMoney());
                // Each label is built by concatenation, so a count of 3 displays as "已下架 3".
                onOffText.setText("已下架 " + bean.getData().getOffProductCount());
                onSaleText.setText("在售中 " + bean.getData().getOnSaleProductCount());

                // 商家认证状态
                if (bean.getData().isMerchantIsAuth()) {
                    authIcon.setImageResource(R.mipmap.iv_my_4);
                    authText.setText("认证商家");
                } else {
                    authIcon.setImageResource(R.mipmap.iv_my_19);
                    authText.setText("未认证");
                }
            }
        }
    }

    @Override
    public void showResultMessage(BaseResultData data) {
        // The server's message is shown for any result, but the profile reloads only on success so
        // the screen reflects the new state.
        ToastUtils3.showToast(data.getMessage());
        if (ApiEndpoints.successCode == data.getCode()) {
            presenter.getUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 comes from the selling and shelves lists; only result code 101 from them
        // reloads the profile.
        if (requestCode == 100 && resultCode == 101) {
            presenter.getUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // Each case id must match one of the views registered in initListener; a view without a
        // case does nothing when tapped.
        switch (v.getId()) {
            case R.id.iv_setting:
                Intent setUp = new Intent(getContext(), SetUpActivity.class);
                setUp.putExtra("phone", userPhone);
                setUp.putExtra("userName", userName);
                setUp.putExtra("isAuth", userAuth);
                startActivity(setUp);
                break;
            case R.id.iv_custom:
            case R.id.ll_custom:
                // Creates the WeChat API handle for the app id on every tap; no registration with
                // WeChat happens here.
                IWXAPI iwxapi0 = WXAPIFactory.createWXAPI(getContext(),
                        "YOUR_WECHAT_APP_ID");
                // If the installed WeChat reports a support level below this threshold, or is
                // missing and reports less, the tap silently does nothing.
                if (iwxapi0.getWXAppSupportAPI() >= 671090490) {
                    // Opens a customer-service chat for the given corp id and service URL through
                    // WeChat's open customer service request.
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID"; // 企业ID
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
                    iwxapi0.sendReq(req);
                }
                break;
            case R.id.iv_head:
            case R.id.tv_name:
            case R.id.tv_my_shop:
                // Avatar, name and the shop link all lead to the same shop screen.
                ToastUtils3.startActivity(MyShopActivity.class);
                break;
            case R.id.ll_follow:
                ToastUtils3.startActivity(FollowListActivity.class);
                break;
            case R.id.ll_fans:
                ToastUtils3.startActivity(FansListActivity.class);
                break;
            case R.id.ll_footprint:
                ToastUtils3.startActivity(FootprintListActivity.class);
                break;
            case R.id.ll_collection:
                ToastUtils3.startActivity(CollectionListActivity.class);
                break;
            case R.id.ll_visitor:
                ToastUtils3.startActivity(VisitorListActivity.class);
                break;
            case R.id.rl_wallet:
                Intent walletIntent = new Intent(getContext(), MyWalletActivity.class);
                walletIntent.putExtra("phone", userPhone);
                startActivity(walletIntent);
                break;
            case R.id.rl_coupon:
                ToastUtils3.startActivity(MyCouponsActivity.class);
                break;
            case R.id.ll_buy:
                Intent intentSeller = new Intent(getContext(), OrderActivity.class);
                // OrderActivity and SellingOrderActivity each open with a "stutas" extra: 0 for
                // the main rows and 5 for the after-sales rows.
                intentSeller.putExtra("stutas", 0);
                startActivity(intentSeller);
                break;
            case R.id.ll_buy_after:
                Intent intentSelleAfterr = new Intent(getContext(), OrderActivity.class);
                intentSelleAfterr.putExtra("stutas", 5);
                startActivity(intentSelleAfterr);
                break;
            case R.id.ll_sell:
                Intent intentBuyer = new Intent(getContext(), SellingOrderActivity.class);
                intentBuyer.putExtra("stutas", 0);
                startActivity(intentBuyer);
                break;
            case R.id.ll_sell_after:
                Intent intentBuyerAfter = new Intent(getContext(), SellingOrderActivity.class);
                intentBuyerAfter.putExtra("stutas", 5);
                startActivity(intentBuyerAfter);
                break;
            case R.id.ll_selling:
                // Request code 100 lets onActivityResult reload the profile when the list returns
                // result 101, for example after items change.
                startActivityForResult(new Intent(getContext(), SellingListActivity.class), 100);
                break;
            case R.id.ll_shelves:
                startActivityForResult(new Intent(getContext(), ShelvesListActivity.class), 100);
                break;
            case R.id.ll_release:
                ToastUtils3.startActivity(SellAccountActivity.class);
                break;
            case R.id.iv_settled:
                ToastUtils3.startActivity(MerchantSetActivity.class);
                break;
            case R.id.ll_recovery:
                // isServiceOpen comes from the last successful onOpenServiceResult; before that
                // response it is false and the tap takes the redirect path.
                if (isServiceOpen) {
                    ToastUtils3.startActivity(AccountRecycleActivity.class);
                } else {
                    ToastUtils3.showToast("请先开通账号回收业务哦");
                    // The 1500 ms delay gives the toast time to be read before the merchant
                    // settings screen opens; the Handler is bound to the main looper because
                    // clicks arrive on the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils3.startActivity(MerchantSetActivity.class);
                        }
                    }, 1500);
                }
                break;
            case R.id.ll_auth:
                // userAuth comes from the last profile load; verified users see their auth info,
                // others get the real-name form.
                if (userAuth) {
                    ToastUtils3.startActivity(AuthInfoActivity.class);
                } else {
                    RealNameAuthDialog realNameDialog=new RealNameAuthDialog(getContext());
                    realNameDialog.show();
                    realNameDialog.closeView.setVisibility(View.GONE);
                    realNameDialog.setListener(new RealNameAuthDialog.RealNameAuthListener() {
                        @Override
                        public void onConfirm(String name, String card) {
                            // The loading indicator is shown before the submit call and stays up
                            // until something hides it.
                            showLoading5();
                            // The server expects the keys "realName" and "idcard"; the values are
                            // passed exactly as typed in the dialog.
                            JsonObject body = new JsonObject();
                            body.addProperty("realName", name);
                            body.addProperty("idcard", card);
                            presenter.submitRealNameAuth(body);
                            // The dialog closes right after submission, without waiting for the
                            // server's answer; showResultMessage then toasts the message and
                            // reloads on success.
                            realNameDialog.cancel();
                        }

                        @Override
                        public void onCancel() {
                            realNameDialog.cancel();
                        }
                    });

                }
                break;
            case R.id.ll_money_account:
                Intent accountIntent = new Intent(getContext(), MyReceAccountListActivity.class);
                accountIntent.putExtra("phone", userPhone);
                startActivity(accountIntent);
                break;
            case R.id.ll_go_sell:
                ToastUtils3.startActivity(SellAccountActivity.class);
                break;
            case R.id.ll_investment:
                ToastUtils3.startActivity(MerchantSetActivity.class);
                break;
            case R.id.ll_price:
                // Shows a short label toast and then opens the member screen in the same tap.
                ToastUtils3.showToast("出价管理");
                ToastUtils3.startActivity(CompanyMemberActivity.class);
                break;
            case R.id.tv_agreement:
                // Builds and shows the agreement dialog fresh on each tap.
                showAgreement();
                break;

        }
    }

    @Override
    public void onDestroy() {
        // The isRegistered check keeps unregister from being called when onStart never registered
        // this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment becomes visible again, and EventBus throws if the
        // same subscriber registers twice, so registration is skipped when already active.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // The subscription is kept through onStop, so events still trigger reloads while the tab
        // is hidden, until onDestroy.
        super.onStop();
    }

    /**
     * Sent unchanged with every open-service status request, from initData, refresh, refreshData
     * and the margin event.
     */
    public String pageType = "3";
    /**
     * Starts false and changes only on a success-code response; onClick reads it to choose between
     * the recycling screen and the merchant settings redirect.
     */
    public boolean isServiceOpen = false;
}
