/*
 * Runs the app's startup screen. It chooses between a privacy-consent dialog, a first-launch
 * permission request and a timed splash with a countdown, then opens the login or home screen and
 * finishes itself. initView makes the choice from SharedPreferences flags ("yhm_privacy",
 * "isFristDownLoad", "token"). When consent is missing it fetches the policy HTML over HTTP and
 * falls back to the built-in text if the request fails. The splash path runs showSplashAd →
 * startCountdown → routeByToken → cancelCountdown, all posted to one shared Handler, so cancelling
 * or destroying the activity drops any pending step. initView relies on bindViews having already
 * created the views, the dialog and the preference objects it uses.
 */
package com.account.sell.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.ArticleDetailBean;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.GetSplashImgBean;
import com.mob.MobSDK;

import common.WEActivity;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.DaggerLauncherComponent;
import unnamed.GsonUtils;
import unnamed.HttpClient;
import unnamed.LauncherContract;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.ModelModule;
import unnamed.PermissionRequester;
import unnamed.PrivacyDialog;
import unnamed.SellPresenter7;
import unnamed.SpUtils;
import unnamed.ThrowingConsumer;
import unnamed.ToastUtils3;

/**
 * Handles taps on the skip label and the splash image through onClick; the presenter type comes
 * from the component built in setupComponent.
 */
public class LauncherActivity extends WEActivity<SellPresenter7> implements  LauncherContract.LauncherView,
        View.OnClickListener {

	public static final String TAG = "LauncherActivity";

	public String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CALL_PHONE,Manifest.permission.CAMERA};

	/**
	 * Sets width="100%" and height="auto" on each img element so that images fit the WebView
	 * width. Jsoup's parse wraps the input in html/head/body, so the returned string is a full
	 * document. If parsing throws, the original string is returned unchanged.
	 */
	public static String fitImageWidth(String html){
		try {
			Document doc = Jsoup.parse(html);
			Elements imgs = doc.getElementsByTag("img");
			for (Element img : imgs) {
				img.attr("width", "100%").attr("height", "auto");
			}
			html = doc.toString();
		}catch (Exception e){

		}
		return html;

	}


	@Override
	public void setupComponent(AppComponent2 appMainComponent) {
		// Builds the Dagger component from the app-level component plus a ModelModule bound to
		// this activity, then injects this activity's dependencies.
		DaggerLauncherComponent.builder()
				.setAppComponent(appMainComponent)
				.setModule(new ModelModule(this))
				.build()
				.inject(this);
	}

	@Override
	public void handleIntent(@NonNull Intent intent) {
		Logger3.log(intent);
		ToastUtils3.startActivity(intent);
	}


	public RelativeLayout splashLayout;
	public TextView skipView;
	/**
	 * Most recent countdown tick. It is replaced on every tick and passed to removeCallbacks in
	 * cancelCountdown.
	 */
	public Runnable r;
	public ImageView splashImage;
	/**
	 * Tick count at which the countdown ends; run compares it with i.
	 */
	public int j;

	/**
	 * When this is null, or when its start_refresh is "0", showSplashAd skips the splash and
	 * routes straight on.
	 */
	public GetSplashImgBean splashImg = null;
	/**
	 * Saved login token, assigned only in initView's returning-user branch. routeByToken calls
	 * length() on it, so it must be set before the splash path or the skip tap reaches
	 * routeByToken.
	 */
	public String token;

	public int unusedCounter = 0;
	public boolean unusedFlag = false;

	/**
	 * Created on the thread that constructs the activity, so posted runnables run on that looper
	 * and may update views.
	 */
	public Handler handler = new Handler();


	public PermissionRequester permissionHelper;

	/**
	 * Created in bindViews and shown only while the stored privacy flag is unset.
	 */
	public PrivacyDialog privacyDialog;

	// 两个时间戳之间相差的整天数（取绝对值）
	public int daysBetween(long smdate, long bdate) {
		// Integer division truncates, and Math.abs makes argument order irrelevant. Example:
		// smdate=0, bdate=129,600,000 (1.5 days) gives 1, and swapping them also gives 1. The
		// round trip through parseInt throws NumberFormatException if the day count exceeds the
		// int range.
		long between_days = (bdate - smdate) / (1000 * 3600 * 24);
		return  Math.abs(Integer.parseInt(String.valueOf(between_days)));

	}

	/**
	 * Returns a single-entry map whose "currentTime" value is the current epoch milliseconds as a
	 * decimal string.
	 */
	public Map<String, String> buildTimeParams() {
		Map<String, String> params = new ArrayMap<>();
		String time = String.valueOf(System.currentTimeMillis());
		params.put("currentTime", time);
		return params;
	}

	/**
	 * Clearing the translucent-status flag and adding draws-system-bar-backgrounds lets the window
	 * paint the status bar itself instead of overlaying it; getLayoutId calls this during setup.
	 */
	public final void setTransparentStatusBar()
	{
		Window window = getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
	}



	/**
	 * Only writes a log line; the skin checks at the end of initView call it.
	 */
	public void downloadSkin(){
		Logger2.log("LauncherActivity", "startDownLoad: download skin");
	}



	/**
	 * An empty token opens LoginActivity. Any other value re-reads the stored token into
	 * ApiEndpoints.authToken before opening HomeActivityActivity. Both branches end in
	 * cancelCountdown, which also finishes this activity so the launcher does not stay behind the
	 * next screen.
	 */
	public final void routeByToken(String authToken)
	{
		if (authToken.length() == 0) {
			Intent intent = new Intent(LauncherActivity.this,
				LoginActivity.class);
			startActivity(intent);
		}
		else {
			ApiEndpoints.authToken = SpUtils.get(this, "yhm_register",
				"token", "").toString();
			Intent intent = new Intent(LauncherActivity.this,
				HomeActivityActivity.class);
			startActivity(intent);
		}
		cancelCountdown();
	}

	/**
	 * Each tick posts a fresh runnable one second later; i counts completed ticks and j is the
	 * target. Traced from showSplashAd with j=2: the label reads "跳过 3" at once, then "跳过 2" after
	 * one second (i becomes 1, reschedule), then "跳过 1" a second later (i becomes 2, equal to j),
	 * and routeByToken runs. i is never reset, so this assumes one countdown per activity
	 * instance.
	 */
	public void startCountdown(final int maxCountValue)
	{
		j = maxCountValue;
		r = new Runnable()
		{

			@Override
			public void run()
			{
				skipView.setText("跳过 " + (j - i));
				i++;
				if (i == j)
				{
					routeByToken(token);
				}
				else
				{
					startCountdown(j);
				}
			}


		};
		// Logs the tick count before run increments it.
		Logger2.log(this, "秒"+i);
		handler.postDelayed(r, 1000L);
	}

	/**
	 * Ticks completed so far, shared by every re-posted runnable.
	 */
	public int i = 0;


	/**
	 * Built-in policy HTML fragment; only showDefaultPrivacyDialog uses it, when the policy
	 * request fails.
	 */
	public String str = "" +
		"<div>\n" +
		"<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">用户协议与隐私政策</h2>\n" +
		"<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
		"<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本应用名为有号卖（下面简称APP，本应用），由示例开发者开发以及拥有所有权。本应用非常重视用户隐私政策并严格遵守相关的法律规定。本应用非常重视用户隐私政策并严格遵守相关的法律规定。请您仔细阅读后再继续使用。如果您继续使用我们的服务，表示您已经充分阅读和理解我们协议的全部内容。</p>\n" +
		"<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本app尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更优质的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。</p>\n" +
		"<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>1. 适用范围</strong></p>\n" +
		"<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)在您注册本应用app帐号时，您根据app要求提供的个人注册信息，本应用会使用第三方SDK：七牛云（上传图片），微信（第三方登录、分享使用），MobSDK服务(第三方分享工具)，腾讯Bugly(用于收集报错信息)，com.tencent.smtt（用于h5网页展示），会收集用户的信息（包括但不限于IMEI、IMSI、设备MAC地址、软件列表、设备序列号、android ID，手机号）用于注册，登录使用，，若您不同意，请不要使用有号卖APP提供的服务；</p>\n" +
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

	// 使用内置的协议文本显示隐私弹窗
	public final void showDefaultPrivacyDialog()
	{
		// Wraps the fragment in a minimal document with a UTF-8 charset meta so the Chinese text
		// renders correctly.
		String str2="<html>\n" +
			"\t<head>\n" +
			"\t\t<meta charset=\"UTF-8\">\n" +
			"\t</head>\n" +
			"\t\n" +
			"\t<body>"+str+"</body></html>";
		privacyDialog.show();
		privacyDialog.titleText.setText("用户协议与隐私政策");
		privacyDialog.agreeButton.setText("同意");
		privacyDialog.disagreeButton.setVisibility(View.VISIBLE);
		privacyDialog.disagreeButton.setText("暂不使用");
		// Loads with a null base URL; fitImageWidth rescales any images in the markup first.
		privacyDialog.webView.loadDataWithBaseURL(null, fitImageWidth(str2), "text/html", "utf-8", null);
		privacyDialog.setListener(new PrivacyDialog.Listener() {
			@Override
			public void onDisagree() {
				// Declining stores nothing, so the dialog appears again on the next launch.
				privacyDialog.cancel();
				finish();
			}

			@Override
			public void onAgree() {

				// Consent is saved first, so every later launch takes initView's returning-user
				// branch.
				SpUtils.put(LauncherActivity.this, "yhm_time",
						"yhm_privacy", true);
				privacyDialog.cancel();

				// Read before the flag is cleared below, and used only for the log line.
				boolean isFirst = (boolean) SpUtils.get(LauncherActivity.this, "yhm_register",
						"isFristDownLoad", true);
				// Reports the user's policy consent to MobSDK.
				MobSDK.submitPolicyGrantResult(true);
				Logger2.debug("zhangsan", "isFirst=" + isFirst);
				Intent intent = new Intent(LauncherActivity.this,
						LoginActivity.class);

				LauncherActivity.this
						.startActivity(intent);

				finish();
				// Clearing the first-download flag sends the next launch down the token and splash
				// path instead of the first-launch permission prompt.
				SpUtils.put(
						LauncherActivity.this,
						"yhm_register",
						"isFristDownLoad", false);
			}

		});
	}




	/**
	 * After one second, either routes immediately or reveals the splash and starts a two-tick
	 * countdown. It is posted on the shared handler, so cancelCountdown and onDestroy drop it if
	 * it has not run yet.
	 */
	public final void showSplashAd()
	{

		handler.postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				if (splashImg == null
					|| "0".equals(splashImg.getData().getStart_refresh()))
				{

					routeByToken(token);
				}
				else
				{
					splashLayout.setVisibility(View.VISIBLE);
					skipView.setVisibility(View.VISIBLE);
					skipView.setText("跳过 " + 3);
					startCountdown(2);


				}

			}

		}, 1000);

	}



	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsE;

	public void cancelCountdown()
	{
		// This clears every pending callback and message on this handler, including a queued
		// countdown tick, so a skip tap cannot be followed by a second routeByToken from the
		// timer, and the delayed runnable of showSplashAd, which is posted to the same handler.
		handler.removeCallbacks(r);
		handler.removeCallbacksAndMessages(null);
		handler.removeMessages(0);
		finish();
	}

	@Override
	public void initData()
	{



	}

	@Override
	public void initView()
	{
		permissionHelper = new PermissionRequester(this);
		Intent intent = getIntent();
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			// 已有任务被带到前台时直接关闭启动页
			finish();
			return;
		}
		// Kept hidden until showSplashAd decides to show it.
		splashLayout.setVisibility(View.GONE);

		// Defaults to false, so a fresh install with no stored flag starts with the privacy
		// request.
		if (!(boolean) SpUtils.get(
			this, "yhm_time", "yhm_privacy", false))
		{
			// Requests the policy article by the code in ApiEndpoints.yinsiCacheKey from the API
			// base URL.
			String url = ApiEndpoints.mapiBaseUrl()+"api/front/article/infoofcode?code="+ApiEndpoints.yinsiCacheKey;

			// These callbacks run off the UI thread, which is why all dialog work is wrapped in
			// runOnUiThread.
			HttpClient.getInstance().getAsync(url, new HttpClient.HttpCallback() {
				@Override
				public void onFailure2(Call call, IOException e) {
					// On an IOException the built-in policy text is shown instead of the fetched
					// one.
					Logger2.log("OkHttp", e.toString());
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showDefaultPrivacyDialog();
						}
					});
				}

				@Override
				public void onResponse2(Call call, Response response) throws IOException {
					// The body is parsed as generic BaseResultData, then serialized and parsed
					// again as ArticleDetailBean to get typed content. The dialog opens only when
					// the code equals successCode; on any other code nothing further happens here.
					final BaseResultData pageData = GsonUtils.getGson().fromJson(response.body().string(),
							BaseResultData.class);
					if (ApiEndpoints.successCode== pageData.getCode()){
						final ArticleDetailBean article=GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(pageData),ArticleDetailBean.class);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								String str2="<html>\n" +
										"\t<head>\n" +
										"\t\t<meta charset=\"UTF-8\">\n" +
										"\t</head>\n" +
										"\t\n" +
										"\t<body>"+article.getData().getContent()+"</body></html>";
								privacyDialog.show();
								privacyDialog.titleText.setText("用户协议与隐私政策");
								privacyDialog.agreeButton.setText("同意");
								privacyDialog.disagreeButton.setVisibility(View.VISIBLE);
								privacyDialog.disagreeButton.setText("暂不使用");
								privacyDialog.webView.loadDataWithBaseURL(null, fitImageWidth(str2), "text/html", "utf-8", null);
								privacyDialog.setListener(new PrivacyDialog.Listener() {
									@Override
									public void onDisagree() {
										privacyDialog.cancel();
										finish();
									}

									@Override
									public void onAgree() {

										SpUtils.put(LauncherActivity.this, "yhm_time",
												"yhm_privacy", true);
										privacyDialog.cancel();

										boolean isFirst = (boolean) SpUtils.get(LauncherActivity.this, "yhm_register",
												"isFristDownLoad", true);
										MobSDK.submitPolicyGrantResult(true);
										Logger2.debug("zhangsan", "isFirst=" + isFirst);
										Intent intent = new Intent(LauncherActivity.this,
												LoginActivity.class);

										LauncherActivity.this
												.startActivity(intent);

										finish();
										SpUtils.put(
												LauncherActivity.this,
												"yhm_register",
												"isFristDownLoad", false);
									}

								});

							}
						});

					}


				}
			});


		}else{

			// Consent already exists here; a missing first-download flag counts as a first launch.
			boolean isFirst = (boolean) SpUtils.get(this, "yhm_register", "isFristDownLoad",
					true);
			Logger2.debug("zhangsan", "isFirst=" + isFirst);
			if (isFirst) {
				// Both outcomes open LoginActivity, finish, and clear the first-download flag; a
				// denial only adds a toast.
				permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new ThrowingConsumer<Boolean>() {
					@Override
					public void accept(Boolean granted) throws Exception {
						if (granted) {
							Intent intent = new Intent(LauncherActivity.this, // 要跳转的Activity
									LoginActivity.class);
							LauncherActivity.this.startActivity(intent);

							finish();
							SpUtils.put(LauncherActivity.this,
									"yhm_register", "isFristDownLoad", false);
						} else {
							ToastUtils3.showToast("未授权部分权限，部分功能不能使用");
							Intent intent = new Intent(LauncherActivity.this, // 要跳转的Activity
									LoginActivity.class);
							LauncherActivity.this.startActivity(intent);
							finish();
							SpUtils.put(LauncherActivity.this,
									"yhm_register", "isFristDownLoad", false);
						}
					}
				});
			}
			else {
				// Read before the permission request, so that showSplashAd and routeByToken see
				// the stored token.
				token = SpUtils.get(this, "yhm_register", "token",
						"").toString();
				// The splash runs whether or not the permission is granted.
				permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new ThrowingConsumer<Boolean>() {
					@Override
					public void accept(Boolean granted) throws Exception {
						if (granted) {
							showSplashAd();
						} else {
							ToastUtils3.showToast("未授权部分权限，部分功能不能使用");
							showSplashAd();

						}
					}
				});

			}
		}

		// Promotes skin state 1 to 2 with a synchronous commit. This block and the one below run
		// on every path past the early return, because the HTTP and permission results arrive
		// asynchronously.
		if (1==prefs.getInt("yhmskinState2",0)) {


			prefsE.putInt("yhmskinState2", 2);
			prefsE.commit();


		}

		int counter=prefs.getInt("yhmgetTabskinTime2",-1);
		int skinVersionCounter=prefs.getInt("yhmtabskinVersion2",0);


		// Both values at their defaults means neither key has been stored, so a download is
		// triggered.
		if (-1==counter&&0==skinVersionCounter){
			downloadSkin();
		}else{
			// Otherwise the days since the saved fetch time are compared with the stored interval.
			// Example: last fetch 3 days ago with an interval of 2 gives 3 >= 2, so it downloads.
			// A missing timestamp defaults to 0, making day the number of days since the epoch.
			int day=daysBetween(prefs.getLong("yhmgetTabskinNowTime2",0),System.currentTimeMillis());
			int load=prefs.getInt("yhmgetTabskinTime2",1);

			if (day>=load){
				downloadSkin();
			}

		}
	}

	@Override
	public void onClick(View v)
	{
		// Only the skip label routes. The splash image also registers this listener, but its id
		// falls to the default case and does nothing.
		switch (v.getId())
		{
			case R.id.tv_splash_jump:
			{
				routeByToken(token);
				break;
			}
			default:
				break;
		}
	}

	@Override
	public int getLayoutId()
	{
		// Applies the status bar flags as a side effect each time the layout id is requested.
		setTransparentStatusBar();
		return R.layout.launcheractivity;
	}

	@Override
	public void initListener()
	{
		skipView.setOnClickListener(this);
		splashImage.setOnClickListener(this);
	}

	@Override
	public void bindViews()
	{
		super.bindViews();
		// The dialog, views and both preference handles are created here because initView and
		// initListener use them. prefsE is the editor for the same "yhm_other" file that prefs
		// reads.
		privacyDialog = new PrivacyDialog(this);
		splashLayout = (RelativeLayout) findViewById(R.id.ll_splash_layout);
		skipView = (TextView) findViewById(R.id.tv_splash_jump);
		splashImage = (ImageView) findViewById(R.id.iv_splash);
		prefs = getSharedPreferences("yhm_other", MODE_PRIVATE);
		prefsE = getSharedPreferences("yhm_other", MODE_PRIVATE).edit();
	}

	@Override
	public void onDestroy() {
		// Drops any queued splash or countdown runnable so it cannot route or update views after
		// the activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void finishActivity() {
		finish();
	}

	@Override
	public void showMessage(@NonNull String text) {
		// Messages from the presenter are only logged, not displayed.
		Logger3.log(text);

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showLoading() {

	}
}
