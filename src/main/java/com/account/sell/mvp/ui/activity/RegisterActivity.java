/*
 * Runs the new-user registration screen: the user picks a company from a spinner, enters an
 * account name, a phone number, an image captcha answer, a code and a password twice, and must
 * accept the agreement shown in a dialog. Tapping the captcha text or image downloads a captcha
 * picture for the entered account. Tapping the code button checks the phone and, on a "true"
 * reply, sends the code request and starts a 60-second countdown; tapping register validates the
 * form and sends the registration request. Requests go through the injected presenter, and replies
 * arrive on the RegisterContract.View callbacks, which toast, reload the captcha or close the
 * screen. The chosen company index is shared through the static ApiEndpoints.companyState and
 * SpUtils before the text-button captcha fetch and before registering.
 */
package com.account.sell.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.ActivityModule;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AuctionCountDownTimer;
import unnamed.ComponentBuilder;
import unnamed.DeviceIdProvider2;
import unnamed.Logger3;
import unnamed.PermissionRequester;
import unnamed.PrivacyDialog;
import unnamed.ProgressResponseBody;
import unnamed.RegisterContract;
import unnamed.RegisterPresenter;
import unnamed.SpUtils;
import unnamed.StoreRater;
import unnamed.ToastUtils3;

/**
 * 注册
 */
public class RegisterActivity extends WEActivity<RegisterPresenter> implements RegisterContract.View, View.OnClickListener {
    /**
     * Company picker; the listener set in initListener copies its selected position into
     * selectedCompanyId.
     */
    public NiceSpinner vocationSpinner;
    /**
     * Adapter over companyNames, built in initData, so the spinner's positions follow the array's
     * order exactly.
     */
    public ArrayAdapter<String> vocationAdapter;
    /**
     * Counts the 60-second wait between code requests; injected in setupComponent, started by
     * startCountdown and given a no-op callback in onDestroy.
     */
    @Inject
    public AuctionCountDownTimer countdownTimer;
    /**
     * Spinner position of the chosen company. It is -1 until the user picks one, and position 0 is
     * the placeholder prompt, so every check treats values below 1 as no company chosen.
     */
    public int selectedCompanyId = -1;
    public EditText username;
    public EditText phone;
    /**
     * Image captcha answer typed by the user; sent as "Captcha" with the code request and cleared
     * whenever a fresh captcha image is requested after a failed registration or an image tap.
     */
    public EditText verCode;
    /**
     * Text button that fetches the first captcha image; loadCaptchaImage hides it together with
     * dividerLine once an image arrives.
     */
    public TextView verCodeButton;
    public View dividerLine;
    /**
     * Shows the decoded captcha picture; tapping it fetches a new one for the current account
     * name.
     */
    public ImageView captchaImage;
    /**
     * Sent as "Vcode" in the registration request, exactly as typed, without trimming.
     */
    public EditText code;//验证码
    public EditText passwordOne;//密码
    public EditText passwordTwo;//确认密码
    /**
     * Button that starts the phone check; onClick handles it under R.id.tv_code, and
     * setCountdownEnabled greys it out while the countdown runs.
     */
    public TextView countdownButton;

    public TextView registerButton;
    /**
     * Must be checked before submitRegistration goes any further; agreeing in the agreement dialog
     * ticks it as well.
     */
    public CheckBox agreeCheckBox;
    public TextView agreementLink;

    /**
     * Must appear verbatim inside the consent sentence built in bindViews, because its position
     * there decides which characters get coloured.
     */
    public String agreementTitle = "《用户协议与隐私政策》";
    /**
     * Full agreement page, rebuilt from privacyPolicyHtml on every showUserAgreement call.
     */
    public String pageHtml = "";

    /**
     * Filled by the component built in setupComponent.
     */
    @Inject
    public DeviceIdProvider2 passwordHelper;

    /**
     * Created in initData and handed out by getLayoutHelper; it stays null before initData runs.
     */
    public PermissionRequester layoutHelper;

    /** Shows the user agreement; made in initData. */
    public PrivacyDialog privacyDialog;

    /**
     * Parses the HTML with Jsoup and sets width="100%" and height="auto" on every img, so pictures
     * scale to the width of the page. For example, <img src="a.png"> becomes <img src="a.png"
     * width="100%" height="auto">. Jsoup builds a full document, so the result always has html,
     * head and body elements around the content. Any exception while parsing or serialising
     * returns the input unchanged.
     */
    public static String scaleImages(String html) {
        try {
            Element doc = Jsoup.parse(html);
            Elements imgs = doc.getElementsByTag("img");
            for (Element img : imgs) {
                img.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return html;
        }
    }


    /**
     * Spinner entries. The index of the chosen entry is what gets stored as the company state, so
     * reordering this array changes the value saved for each company. Entry 0 is the prompt and
     * fails the < 1 checks; picking the third entry stores "2".
     */
    public static final String[] companyNames = {
            "请选择所属的公司",
            "测试服务器",
            "甲公司",
            "乙公司",
            "丙公司",
            "销售公司"
    };

    @Override
    public String getTitleText() {
        return "新用户注册";
    }

    /**
     * Timer callback, where elapsed is the number of seconds counted so far out of 60. While the
     * flag is false, the button shows the remaining seconds and stays disabled; for example,
     * elapsed 15 shows 倒计时45. Once the flag is true, the button shows the query_again text and is
     * enabled again.
     */
    private void updateCountdown(Integer elapsed, Boolean fetching) {
        if (!fetching) {
            countdownButton.setText("倒计时" + String.valueOf(60 - elapsed));
            setCountdownEnabled(false);
        } else {
            countdownButton.setText(R.string.query_again);
            setCountdownEnabled(true);
        }
    }


    /**
     * Replaces each escape made of a backslash, the letter u and four hex digits with that UTF-16
     * char. For example, the text backslash, u, 0, 0, 4, 1, B becomes AB. Only four-digit escapes
     * are matched; all other text is left as it is.
     */
    public static String decodeUnicodeEscapes(String input) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(input);

        // The matcher keeps scanning the original string while input is rewritten. String.replace
        // swaps every copy of an escape at once, so when a repeated escape is found again later,
        // the replace simply changes nothing.
        while (matcher.find()) {
            String unicodeStr = matcher.group(1);
            int unicodeChar = Integer.parseInt(matcher.group(2), 16);
            input = input.replace(unicodeStr, "" + (char) unicodeChar);
        }

        return input;
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        ComponentBuilder.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    /**
     * Logs and toasts the message and, if the loading dialog is up, dismisses it, so any failure
     * reported through here also ends a pending spinner.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Logger3.info(message);
        ToastUtils3.showToast(message);
        if (loadingDialog.isShowing()) loadingDialog.cancel();
    }

    /**
     * Logs the intent and passes it to ToastUtils3.startActivity.
     */
    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.info(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public PermissionRequester getLayoutHelper() {
        return layoutHelper;
    }


    /**
     * Joins the map into key=value pairs, each followed by '&', with values URL-encoded as UTF-8;
     * null or empty values give just key=. The flag only decides whether a leading '?' is added,
     * because encoding happens either way. For {a=x y, b=""}, it yields a=x+y&b=& (pair order
     * follows the map's iteration), or ?a=x+y&b=& with the flag set. An empty map gives an empty
     * string or a lone ?.
     */
    public String buildQueryString(Map<String, String> requestParams, boolean encode) {
        StringBuffer b = new StringBuffer();
        if (requestParams.size() > 0) {
            for (String k :  requestParams.keySet()) {
                b.append(k + "=");
                if (StringUtils.isEmpty(requestParams.get(k))) {
                    b.append("&");
                    continue;
                }
                String value = requestParams.get(k);
                // UTF-8 is a charset every Java platform must support, so the catch, which keeps
                // the raw value, is not reached in practice.
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                b.append(value + "&");
            }
        }
        if (encode) {
            return "?" + b.toString();
        } else {
            return b.toString();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: agreement box, company, account
     * name, password length, password rules, then matching passwords. The loading dialog is shown
     * and the request sent only when all of them pass, so an early return never leaves the dialog
     * open.
     */
    @Override
    public void submitRegistration() {
        if (!agreeCheckBox.isChecked()) {
            showMessage("请先同意隐私权限");
            return;
        }

        if(selectedCompanyId < 1) {
            showMessage("请选择所属的公司");
            return;
        }
        // The company is stored globally and persisted before the remaining checks, so it stays
        // saved even when a later check rejects the form.
        ApiEndpoints.companyState = String.valueOf(selectedCompanyId);
        SpUtils.put(this, "yhm_register", "yhm_company_state", String.valueOf(selectedCompanyId));
        // Both passwords are trimmed, so leading or trailing spaces neither count toward the
        // six-character minimum nor get sent.
        String pwd1 = passwordOne.getText().toString().trim();
        String pwd2 = passwordTwo.getText().toString().trim();
        // The name is tested untrimmed, so a name made only of spaces passes this check.
        if(TextUtils.isEmpty(username.getText().toString())){
            ToastUtils3.showToast("账号不能为空");
            return;
        }
        // Length alone is checked first, giving the shorter message. StoreRater.isValidPassword
        // then applies its own rules to the first password only, and the equality test afterwards
        // covers the second.
        if (pwd1.length() < 6 || pwd2.length() < 6) {
            ToastUtils3.showToast("密码不能少于6位");
            return;
        }
        if (!StoreRater.isValidPassword(pwd1)) {
            ToastUtils3.showToast("密码必须6-20位且必须包含大小字母和数字");
            return;
        }

        if (!pwd1.equals(pwd2)) {
            ToastUtils3.showToast("密码不一致");
            return;
        }
        // The phone and password are sent trimmed, while the code and name go in exactly as typed.
        showLoading();
        presenter.register(buildRegisterRequest(
                phone.getText().toString().trim(),
                code.getText().toString(),
                username.getText().toString(),
                passwordOne.getText().toString().trim()
        ));
    }

    /**
     * Wraps one value as {"Data": mobile}, the body used for the phone check. On JsonIOException
     * it prints the trace and returns null, so the caller may receive null.
     */
    public final JsonObject buildDataRequest(String mobile) {
        JsonObject param = new JsonObject();
        try {
            param.addProperty("Data", mobile);
            return param;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Disabling also dims the button to half opacity, so the disabled state is visible as well as
     * enforced; enabling restores full opacity.
     */
    public final void setCountdownEnabled(boolean state) {
        countdownButton.setEnabled(state);
        countdownButton.setClickable(state);
        countdownButton.setAlpha(state ? 1f : 0.5f);
    }

    /**
     * Starts a 60-second run of the injected timer, with updateCountdown as its per-tick callback;
     * the 60 here must match the constant that updateCountdown subtracts from.
     */
    @SuppressLint("StringFormatInvalid")
    public final void startCountdown() {
        countdownTimer.start(60, this::updateCountdown);
    }


    /**
     * Needs bindViews to have run first, because it sets the adapter on vocationSpinner, which is
     * only assigned there. It also creates the permission helper used by getLayoutHelper.
     */
    @Override
    public void initData() {
        layoutHelper = new PermissionRequester(this);
        privacyDialog = new PrivacyDialog(this);
        vocationAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, companyNames);
        vocationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vocationSpinner.setAdapter(vocationAdapter);
    }

    /**
     * Handles the registration reply. A state equal to either ApiEndpoints.successCode or
     * ApiEndpoints.retryCount counts as success and closes the screen. Any other state shows the
     * server message, requests a new captcha image for the trimmed account name and clears the
     * typed answer, so the next attempt uses a fresh image.
     */
    @Override
    public void onRegisterResult(BaseResultData s) {

        if (ApiEndpoints.successCode == s.getState() || ApiEndpoints.retryCount == s.getState()) {
            ToastUtils3.showToast("注册成功");
            finish();
        } else {
            ToastUtils3.showToast(s.getMessage());
            // The t parameter carries the current time in milliseconds, which gives each captcha
            // request a distinct URL; the account name is percent-encoded with Uri.encode.
            this.presenter.fetchCaptchaImage(
                    ApiEndpoints.mapiBaseUrl() + "api/Authen/GetCaptchaForPhoneNew?username=" + Uri.encode(username.getText().toString().trim()) + "&t=" + new Date().getTime(),
                    new ProgressResponseBody.ProgressListener() {
                        @Override
                        public void onProgress(long progress, long total, boolean done) {
                        }
                    }
            );
            verCode.setText("");
        }
    }

    /**
     * Hands the captcha image body to loadCaptchaImage, which decodes it off the main thread.
     */
    @Override
    public void onCaptchaResponse(ResponseBody s) {
        loadCaptchaImage(s);
    }

    /**
     * Toasts the server's message exactly as received.
     */
    @Override
    public void showResultMessage(BaseResultData data) {
        ToastUtils3.showToast(data.getMessage());
    }

    /**
     * Reads the whole reply body as text, and only the exact string "true" lets the code request
     * go on. In that case it sends the account name, trimmed phone and typed captcha, then starts
     * the countdown. Any other body, including "True" or one with surrounding whitespace, is
     * reported as an already registered phone and closes the loading dialog. A read failure
     * reports a failed request, which also closes the dialog through showMessage.
     */
    @Override
    public void onPhoneCheckResult(ResponseBody s) {
        try {
            if ("true".equals(s.string())) {
                presenter.sendCaptcha(buildCaptchaRequest(username.getText().toString(), phone.getText().toString().trim(), verCode.getText().toString()));
                startCountdown();
            } else {
                ToastUtils3.showToast("手机号已注册");
                hideLoading();
            }
        } catch (IOException e) {
            e.printStackTrace();
            showMessage("请求失败，请重试");
        }
    }
    /**
     * No-op timer callback that onDestroy swaps in, so later ticks no longer reach this activity's
     * views.
     */
    public static void emptyCountdownCallback(Integer p, Boolean q) {}


    /**
     * Reads the body on a new thread, since ResponseBody.bytes() pulls the whole stream and may
     * block, then decodes it with BitmapFactory. The text button and divider are hidden and the
     * image shown, so after the first image only the image remains as the refresh control. A read
     * error is only printed and leaves the views unchanged. Bytes that BitmapFactory cannot decode
     * give a null bitmap, which clears the image.
     */
    public final void loadCaptchaImage(ResponseBody s){
        new Thread(new Runnable(){
            public void run() {
                try {
                    byte[] bts = s.bytes();
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bts, 0, bts.length);
                    // Views may only be changed on the main thread, so this hops back before
                    // setting visibility and the bitmap.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            verCodeButton.setVisibility(View.GONE);
                            dividerLine.setVisibility(View.GONE);
                            captchaImage.setVisibility(View.VISIBLE);
                            captchaImage.setImageBitmap(bitmap);
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Body for the code request: the account name, phone and typed captcha, plus a fixed Template
     * value of 2. It returns null only if JsonIOException is thrown, after printing the trace.
     */
    public final JsonObject buildCaptchaRequest(String username, String phone, String verCode) {
        int Template = 2;
        JsonObject param = new JsonObject();
        try {
            param.addProperty("UserName", username);
            param.addProperty("Phone", phone);
            param.addProperty("Captcha", verCode);
            param.addProperty("Template", Template);
            return param;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds {"Data": {Phone, Vcode, UserName, Name, Password}}. The account name fills both
     * UserName and Name, and the password goes through DeviceIdProvider2.encrypt before it is
     * added. It returns null only on JsonIOException.
     */
    public final JsonObject buildRegisterRequest(String phone, String vcode, String username, String password) {
        JsonObject request = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("Phone", phone);
            data.addProperty("Vcode", vcode);
            data.addProperty("UserName", username);
            data.addProperty("Name", username);
            data.addProperty("Password", DeviceIdProvider2.encrypt(password));
            request.add("Data", data);

            return request;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Routes taps by view id. The agreement check box also has this listener but no case, so its
     * taps pass through the switch doing nothing here while the box still toggles on its own.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                submitRegistration();
                break;
            case R.id.tv_code :
                String mobile = phone.getText().toString();
                // Spaces are removed only for this emptiness test; the text with its ends trimmed is
                // what gets sent.
                if (TextUtils.isEmpty(mobile.replace(" ", ""))) {
                    showMessage(getString(R.string.prompt_null_phone));
                    return;
                }
                // The image captcha answer must be filled in too, because it travels with the code
                // request that follows a successful phone check.
                if (TextUtils.isEmpty(verCode.getText().toString())) {
                    showMessage("验证码不能为空！");
                    return;
                }
                // Only the length of the trimmed text is tested, not its characters, so any
                // 11-character entry passes.
                if (mobile.trim().length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }

                // The loading dialog opened here is closed by hideLoading or showMessage when the
                // phone check fails or cannot be read.
                showLoading();
                presenter.checkPhoneRegistered(buildDataRequest(mobile.trim()));

                break;
            // The text captcha button requires a chosen company, which it stores and persists just
            // as submitRegistration does. It also requires an account name, because the captcha
            // URL is keyed by the trimmed name.
            case R.id.tv_ver_code:
                if(selectedCompanyId < 1) {
                    showMessage("请选择所属的公司");
                    return;
                }
                ApiEndpoints.companyState = String.valueOf(selectedCompanyId);
                SpUtils.put(this, "yhm_register", "yhm_company_state", String.valueOf(selectedCompanyId));
                if(TextUtils.isEmpty(username.getText().toString())){
                    ToastUtils3.showToast("账号不能为空");
                    return;
                }
                this.presenter.fetchCaptchaImage(
                        ApiEndpoints.mapiBaseUrl() + "api/Authen/GetCaptchaForPhoneNew?username=" + Uri.encode(username.getText().toString().trim()) + "&t=" + new Date().getTime(),
                        new ProgressResponseBody.ProgressListener() {
                            @Override
                            public void onProgress(long progress, long total, boolean done) {
                            }
                        }
                );
                break;
            case R.id.tv_agreement:
                showUserAgreement();
                break;
            // Tapping the image refreshes it and clears the old answer; unlike the text button, it
            // skips the company check. Because this is the last case, the missing break has no
            // effect.
            case R.id.iv_ver_code:
                if(TextUtils.isEmpty(username.getText().toString())){
                    ToastUtils3.showToast("账号不能为空");
                    return;
                }
                this.presenter.fetchCaptchaImage(
                        ApiEndpoints.mapiBaseUrl() + "api/Authen/GetCaptchaForPhoneNew?username=" + Uri.encode(username.getText().toString().trim()) + "&t=" + new Date().getTime(),
                        new ProgressResponseBody.ProgressListener() {
                            @Override
                            public void onProgress(long progress, long total, boolean done) {
                            }
                        }
                );
                verCode.setText("");
        }
    }

    /**
     * Wraps privacyPolicyHtml in a minimal page with a UTF-8 meta tag, shows the dialog, sets its
     * title and loads the page into its web view after scaleImages has resized the pictures.
     */
    public final void showUserAgreement() {
        pageHtml = "<html>\n" +
                "\t<head>\n" +
                "\t\t<meta charset=\"UTF-8\">\n" +
                "\t</head>\n" +
                "\t\n" +
                "\t<body>" + privacyPolicyHtml + "</body></html>";
        privacyDialog.show();
        privacyDialog.titleText.setText("用户协议与隐私政策");
        privacyDialog.webView.loadDataWithBaseURL(null, scaleImages(pageHtml), "text/html", "utf-8", null);
        // Agreeing closes the dialog and ticks agreeCheckBox, which is the only way the dialog
        // changes the form; disagreeing just closes it and leaves the box as it was.
        privacyDialog.setListener(new PrivacyDialog.Listener() {
            @Override
            public void onAgree() {
                privacyDialog.cancel();
                agreeCheckBox.setChecked(true);
            }
            @Override
            public void onDisagree() {
                privacyDialog.cancel();
            }
        });
    }

    /**
     * After the base teardown, points the timer at the empty callback instead of stopping it, so
     * any tick that still arrives no longer updates a view of this destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AuctionCountDownTimer countdownTimer = this.countdownTimer;
        if (countdownTimer != null) {
            countdownTimer.setCallback(RegisterActivity::emptyCountdownCallback);
        }
    }

    /**
     * Views are looked up in bindViews, so nothing is needed here.
     */
    @Override
    public void initView() {

    }

    /**
     * Layout whose ids bindViews looks up; every id used there must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.registeractivity;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Needs bindViews to have run first, because every view used here is assigned there. All the
     * buttons share onClick as their handler.
     */
    @Override
    public void initListener() {
        verCodeButton.setOnClickListener(this);
        captchaImage.setOnClickListener(this);
        countdownButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        agreementLink.setOnClickListener(this);
        agreeCheckBox.setOnClickListener(this);
        // Stores the raw position, so choosing the placeholder at 0 records 0, which still fails
        // the < 1 checks.
        vocationSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener(){
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                selectedCompanyId = position;
            }
        });
    }


    /**
     * Calls the base binding first, then looks up each view, then colours the agreement title
     * inside the consent sentence.
     */
    @Override
    public void bindViews() {
        super.bindViews();

        vocationSpinner = findViewById(R.id.vocationSpinner);
        username = findViewById(R.id.et_uesrname);
        phone = findViewById(R.id.et_phone);
        verCode = findViewById(R.id.et_ver_code);
        verCodeButton = findViewById(R.id.tv_ver_code);
        dividerLine = findViewById(R.id.view_line1);
        captchaImage = findViewById(R.id.iv_ver_code);
        code = findViewById(R.id.et_code);
        passwordOne = findViewById(R.id.et_passwordOne);
        passwordTwo = findViewById(R.id.et_passwordTwo);
        countdownButton = findViewById(R.id.tv_code);
        registerButton = findViewById(R.id.tv_register);
        agreeCheckBox = findViewById(R.id.ck_agree);
        agreementLink = findViewById(R.id.tv_agreement);
        String registerText = "注册代表你已阅读并接受《用户协议与隐私政策》";
        // The title starts right after the 11 characters of 注册代表你已阅读并接受 and is itself 11
        // characters long, so the span covers indexes 11 to 22. If agreementTitle stopped matching
        // the text, indexOf would give -1 and setSpan would reject the range.
        int startIndex = registerText.indexOf(agreementTitle);
        int endIndex = startIndex + agreementTitle.length();
        SpannableStringBuilder builder1 = new SpannableStringBuilder(registerText);
        // SPAN_EXCLUSIVE_INCLUSIVE stretches the colour over text inserted at the span's end,
        // which only matters if this text is ever edited.
        builder1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_5B9DFF)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        agreementLink.setText(builder1);
    }


    /**
     * Cancels the loading dialog only when it is showing, so calling this twice is harmless.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) loadingDialog.cancel();
    }

    /**
     * Skips showing when the base class has not created a loading dialog.
     */
    @Override
    public void showLoading() {
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
    }





    /**
     * Agreement body loaded by showUserAgreement; it holds only the inner content and gets its
     * html, head and body tags there.
     */
    public String privacyPolicyHtml = "<div>\n" +
            "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">用户协议与隐私政策</h2>\n" +
            "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本应用名为有号卖（下面简称APP，本应用），由示例开发者开发以及拥有所有权。本应用非常重视用户隐私政策并严格遵守相关的法律规定。本应用非常重视用户隐私政策并严格遵守相关的法律规定。<strong>请您仔细阅读《用户协议与隐私政策》后再继续使用。</strong>如果您继续使用我们的服务，表示您已经充分阅读和理解我们协议的全部内容。</p>\n" +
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
    public String entryAgreementHtml = "<div>\n" +
            "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">入市协议</h2>\n" +
            "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本版《入市协议》（以下简称&ldquo;本协议&rdquo;）是用户与注册成为有号卖平台（以下简称&ldquo;系统平台&rdquo;、&ldquo;本平台&rdquo;）的用户所订立的契约，<strong>请用户仔细阅读本协议。用户点击&ldquo;注册&rdquo;按钮后，本协议即构成对双方有约束力的法律文件。</strong>如用户不同意本协议的条件，则不能使用本平台提供的服务以及注册成为本平台用户，同时请立即停止使用本平台的服务。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>一　注册与账户</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)为保证本平台按照&ldquo;公开、公正、公平、诚实守信&rdquo;的原则进行，为规范交易的组织与行为，维护与保障交易各方的合法权益，根据《中华人民共和国民法通则》、《中华人民共和国合同法》、《互联网信息服务管理办法》及有关规定，特制定本平台入市协议（下称&ldquo;本协议&ldquo;）</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)用户应当在使用平台服务之前认真阅读全部协议内容。如对协议有任何疑问，应向平台咨询。用户在同意所有协议条款并完成注册程序，才能成为本站的正式用户，用户需选中&ldquo;我已经阅读并同意遵守《入市协议》并提交注册后，本协议即生效，对双方产生约束力。只要用户使用平台服务，则本协议即对用户产生约束，届时用户不应以未阅读本协议的内容或者未获得平台对用户问询的解答等理由，主张本协议无效，或要求撤销本协议。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)非平台注册用户可以游客身份浏览权限允许内的信息，不能使用平台功能；平台注册用户可以浏览平台全部信息，能够使用平台全部功能。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)注册资格：平台注册用户审核通过后拥有买家资格.买家应为依据中华人民共和国大陆法律成立的企业法人或其他组织，能够独立承担法律责任，具备从事相应产品采购的相关资质，并完善营业执照、组织机构代码证、税务登记证等信息。用户完成注册程序或其他平台同意的方式实际使用本平台服务时，即视为用户确认自己具备主体资格，能够独立承担法律责任。若因用户不具备主体资格，而导致的一切后果，由用户自行承担。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)注册资料： 用户应自行诚信向本站提供注册资料，用户同意其提供的注册资料真实、准确、完整、合法有效，用户注册资料如有变动的，应及时更新其注册资料。如果用户提供的注册资料不合法、不真实、不准确、不详尽的，用户需承担因此引起的相应责任及后果，并且平台保留终止用户使用本平台各项服务的权利。用户在本站进行浏览、下单购物等活动时，涉及用户真实姓名/名称、通信地址、联系电话、电子邮箱等隐私信息的，本站将予以严格保密，除非得到用户的授权或法律另有规定，本站不会向外界披露用户隐私信息。用户亦可向企业提供注册资料代提交注册资料，同时遵循上述规定。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">6)账号：用户注册成功后，将产生用户名和密码等账户信息，用户可以根据平台规定改变用户密码。用户应谨慎合理的保存、使用其用户名和密码。用户不得将在平台注册获得的账户借给他人使用，否则用户应承担由此产生的全部责任，并与实际使用人承担连带责任。如果发现任何人不当使用用户的账户或有任何其他可能危及用户的账户安全的情形时，用户应当立即以有效方式通知平台，要求平台暂停相关服务。为方便用户使用平台服务及公司其他组织的服务（以下称其他服务），用户同意并授权平台将在用户注册、使用平台服务过程中提供、形成的信息传递给向用户提供其他服务的关联公司或其他组织，或从提供其他服务的本公司关联公司或其他组织获取用户在注册、使用其他服务期间提供、形成的信息。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">7)用户信息的合理使用： 用户同意本协议等同于同意，平台拥有通过邮件、短信电话等形式，向在本站注册、购物用户、收货人发送订单信息、促销活动等告知信息的权利。用户了解并同意，平台有权应国家司法、行政等主管部门的要求，向其提供用户在平台填写的注册信息和交易记录等必要信息。如用户涉嫌侵犯他人知识产权，则本公司亦有权在初步判断涉嫌侵权行为存在的情况下，向权利人提供用户必要的身份信息。用户同意，平台有权使用用户的注册信息、用户名、密码等信息，登陆进入用户的注册账户，进行证据保全，包括但不限于公证、见证等。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">平台有权根据需要不时地制订、修改本协议及平台各项规则，制订、修改完成后，用户第一次登陆平台/第一次使用平台服务时，制订、修改的协议和规则将自动弹出并提示用户。如用户不同意相关变更，应当立即停止使用平台服务。用户继续使用平台服务的，即表示用户接受经修订的协议和规则。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>二 平台使用规范</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">在本公司平台上使用服务过程中，用户承诺遵守以下约定：</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)在使用平台服务过程中实施的所有行为均遵守国家法律、法规等规范性文件及平台各项规则的规定和要求，不违背社会公共利益或公共道德，不损害他人的合法权益，不违反本协议及相关规则。用户如果违反前述承诺，产生任何法律后果的，用户应以自身主体或自己的名义独立承担所有的法律责任，并确保本公司免于因此产生任何损失。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)对于在平台注册、发布信息的第三方成员，应当保证所提供信息的真实性且符合国家法律法规要求，平台不对承运商所发布的信息的真实及合法性进行审核；对于使用第三方所发布信息的客户，应保证确认第三方信息满足服务需求，藉此引发的事故或纠纷平台概不负责。[添加第三方信息免责事宜]</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)在交易过程中，遵守诚实信用原则，不采取不正当竞争行为，不扰乱网上交易的正常秩序，不从事与网上交易无关的行为。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)不得传输或发表损害国家、社会公共利益和涉及国家安全的信息资料或言论；不利用本站从事窃取商业秘密、窃取个人信息等违法犯罪活动；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)不对平台上的任何数据作商业性利用，包括但不限于在未经本公司事先书面同意的情况下，以复制、传播等任何方式使用本平台网站上展示的资料。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">6)不使用任何装置、软件或例行程序干预或试图干预平台的正常运作或正在平台上进行的任何交易、活动。用户不得采取任何将导致不合理的庞大数据负载加诸本平台网络设备的行动。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\"><strong>用户了解并同意：</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)本公司有权对用户是否违反上述承诺做出单方认定，并根据单方认定结果适用规则予以处理或终止向用户提供服务，且无须征得用户同意或提前通知。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)基于维护平台交易秩序及交易安全的需要，本公司有权在发生恶意购买等扰乱市场正常交易秩序的情形下，执行关闭相应交易订单等操作。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)经国家行政或司法机关的生效法律文书确认用户存在违法或侵权行为，或者本公司根据自身的判断，认为用户的行为涉嫌违反本协议和/或规则的条款或涉嫌违反法律法规规定的，则本公司有权在平台上公示该用户涉嫌违法或违约行为及本公司及平台已对用户采取的措施。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)对于用户在本公司平台上实施的行为，包括用户未在平台上实施但已经对平台及其用户产生影响的行为，公司及平台有权单方认定用户行为的性质及是否构成对本协议和/或规则的违反，并据此作出相应处罚。用户应自行保存与用户行为有关的全部证据，并应对无法提供充要证据而承担的不利后果。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)对于用户涉嫌违反承诺的行为对任意第三方造成损害的，用户均应当以自己的名义独立承担所有的法律责任，并应确保本公司免于因此产生损失或增加费用。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">6)如用户涉嫌违反有关法律或者本协议之规定，使公司遭受任何损失，或受到任何第三方的索赔，或受到任何行政管理部门的处罚，用户应当赔偿我公司因此造成的损失及（或）发生的费用，包括合理的律师费用。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">7)本站上的商品价格、数量、是否有货等商品信息随时都有可能发生变动，本站不作特别通知。由于网站上商品信息的数量极其庞大，虽然本站会尽最大努力保用户所浏览商品信息的准确性，但由于众所周知的互联网技术因素等客观原因存在，本站网页显示的信息可能会有一定的滞后性或差错，对此情形用户同意本协议即视为知悉并理解。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>三 协议终止</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">用户同意，本公司有权自行全权决定以任何理由中止、终止向用户提供部分或全部本公司平台服务，暂时冻结或永久冻结（注销）用户账户，且无须为此向用户承担任何责任。出现以下情况时，我公司有权直接以注销账户的方式终止本协议:</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)我公司终止向用户提供服务后，涉嫌再一次直接或间接或以他人名义注册为我公司平台用户；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)注册信息中的主要内容不真实或不准确或不及时或不完整；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)本协议变更时，用户明示并通知我公司不愿接受新的服务协议的；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)其它本公司认为应当终止服务的情况。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">用户有权向本公司要求注销账户，经公司审核同意的，本公司注销其账户，届时，用户与我公司基于本协议的合同关系即终止。用户账户被注销后，本公司没有义务为其保留或向用户披露用户账户中的任何信息。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">用户同意，用户与本公司的合同关系终止后，我公司仍享有下列权利：</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)继续保存用户的注册信息及用户使用我公司平台服务期间的所有交易信息。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)用户在使用我公司平台服务期间存在违法行为或违反本协议和/或规则的行为的，我公司仍可依据本协议向用户主张权利。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)我公司中止或终止向用户提供我公司平台服务后，对于用户在服务中止或终止之前的交易行为依下列原则处理，用户应独力处理并完全承担进行以下处理所产生的任何争议、损失或增加的任何费用，并应确保我公司免于因此产生任何损失或承担任何费用：</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)用户在服务中止或终止之前已经上传至我公司平台的物品尚未交易的，平台有权在中止或终止服务的同时删除此项物品的相关信息；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)用户在服务中止或终止之前已经达成买卖合同，但合同尚未实际履行的，平台有权删除该买卖合同及其交易物品的相关信息。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>四 责任范围和责任限制</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">用户了解并同意，本公司本平台不对因下述任一情况而导致用户的任何损害承担赔偿责任，包括但不限于利润、商誉、使用、数据等方面的损失或其它无形损失的损害赔偿：</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)第三方未经批准的使用用户账户或更改用户数据。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)用户对平台服务的误解。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)任何非因本公司本平台的原因而引起的与平台服务有关的其它损失。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">由于法律规定的不可抗力，信息网络正常的设备维护，信息网络连接故障，电脑、通讯或其他系统的故障，电力故障，劳动争议，生产力或生产资料不足，司法行政机关的命令或第三方的不作为及其他本平台无法控制的原因造成的本平台不能服务或延迟服务、丢失数据信息、记录的，平台不承担责任，但我公司将协助处理相关事宜。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>五 其他约定</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本规则的订立、解释、履行及效力均受中华人民共和国大陆地区法律管辖。如发生本规则条款与适用之法律相抵触时，则这些条款将完全按法律规定重新解释，而其他有效条款继续有效。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1) 电子签名(章)委托认证协议：</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">凡在平台开通使用电子签章服务的商家，应遵守以下协定：同意授权并委托电子商务平台申请&ldquo;CA数字证书&rdquo;和&ldquo;电子签章&rdquo;（以下统称&ldquo;电子签章&rdquo;），并在确认签署的电子合同上（如适用）使用其的电子签章。电商平台承诺对申请材料履行数据保密义务；除数据泄露外引发一切其他后果，平台不承担相应责任；此协议即刻生效。</p>\n" +
            "</div>\n" +
            "</div> ";
}
