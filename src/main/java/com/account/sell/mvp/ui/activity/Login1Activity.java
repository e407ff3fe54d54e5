/*
 * Drives the login screen for account-and-password sign-in with an image captcha, and it also
 * carries static helpers for files, HTML image sizing and dp-to-pixel conversion. A company index
 * picked on the spinner gates both the captcha request and the login button, and it is persisted
 * through SpUtils so it comes back on the next launch. Clicks are routed through onClick to the
 * injected presenter. The presenter reports back through the LoginContract.View callbacks:
 * onResponseBody for captcha images and onLoginResult for the login outcome. A successful login
 * stores the token, the account details and a deduplicated account record, then either opens
 * HomeActivityActivity or just finishes. Preferences live in two SpUtils groups: "yhm_register"
 * holds account and session data, and "yhm_time" holds the two checkbox flags.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.bean.AccountRecordBean;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.LoginCallBackBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;
import common.WEApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.AccountRecordAdapter;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AppExitHandler;
import unnamed.DaggerLoginComponent;
import unnamed.DbException;
import unnamed.DeviceIdProvider2;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.LoginByCodePresenter;
import unnamed.LoginContract;
import unnamed.LoginModule;
import unnamed.PrivacyDialog;
import unnamed.ProgressResponseBody;
import unnamed.SpUtils;
import unnamed.ToastUtils3;
import unnamed.WhereCondition;

/**
 * 登录页面
 */
public class Login1Activity extends WEActivity<LoginByCodePresenter> implements LoginContract.View, View.OnClickListener {
    /**
     * True while the password field is masked and the closed-eye icon shows. The iv_close_eye
     * branch of onClick reads this flag to decide which input type and icon to apply next, then
     * flips it. The flag must stay in step with the field's actual input type, or the first tap
     * after a mismatch will appear to do nothing.
     */
    public boolean isShowPwd = true;
    /**
     * Built in initData over array with the platform's simple spinner layouts, then handed to
     * companySpinner. It keeps a reference to the same array, so spinner positions and array
     * indexes always match.
     */
    public ArrayAdapter<String> spAdapter;

    /**
     * Company choices shown in the spinner. A spinner position doubles as the company value that
     * is stored in preferences, written to ApiEndpoints.companyState and saved in account records.
     * Entry 0 is a prompt rather than a company, which is why onClick rejects company values below
     * 1. Reordering or inserting entries would change which company an already-stored index refers
     * to.
     */
    public static final String[] array = {"请选择所属的公司", "测试服务器", "示例企业一", "示例企业二", "示例企业三", "销售公司"};

    /**
     * Removes the file if it is present and then makes sure its parent directory exists. After the
     * call, the location is ready for a fresh write even when the file or its folders were
     * missing. A null argument does nothing.
     */
    public static void deleteFile(File file) {
        if (file != null) {
            if (file.exists()) {
                file.delete();
            }

            // Uses the path of the parent directory, not the file itself. The directory is
            // recreated here even though only the file was removed.
            String dirPath = file.getParent();
            ensureDir(dirPath);
        }
    }

    /**
     * Creates the directory together with any missing ancestors through mkdirs. When the path
     * already exists, nothing is touched. For example, "a/b/c" with only "a" present creates both
     * "b" and "c".
     */
    public static void ensureDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 处理html标签中的图片，让他们的宽度变为100%，高度自适应
     */
    public static String wrapImages(String html) {
        // Makes every img tag span the full width and scale its height in proportion, for display
        // inside the agreement WebView. Jsoup parses even a fragment into a complete document, so
        // the returned string always has html, head and body wrappers. If anything throws during
        // parsing or rewriting, the input string comes back unchanged, so callers always get
        // something loadable.
        try {
            // Jsoup.parse is lenient. Malformed markup is repaired instead of being rejected, so
            // the catch below mostly guards against unexpected runtime failures.
            Document doc = Jsoup.parse(html);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                // Overwrites any existing width and height attributes. For example, <img
                // src="x.png" width="640"> becomes <img src="x.png" width="100%" height="auto">.
                element.attr("width", "100%").attr("height", "auto");
            }
            // Serialises the whole parsed document, including head content such as the charset
            // meta tag that showAgreement adds.
            return doc.toString();
        } catch (Exception e) {
            // Falls back to the original markup so the dialog still shows the text, only without
            // the image resizing.
            return html;
        }
    }

    //协议1
    public String info = "<div>\n" +
            "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; font-family: 'Microsoft YaHei', \u5fae\u8f6f\u96c5\u9ed1, \u5b8b\u4f53; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\u5165\u5e02\u534f\u8bae</h2>\n" +
            "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', \u5fae\u8f6f\u96c5\u9ed1, \u5b8b\u4f53; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u672c\u7248\u300a\u5165\u5e02\u534f\u8bae\u300b\uff08\u4ee5\u4e0b\u7b80\u79f0&ldquo;\u672c\u534f\u8bae&rdquo;\uff09\u662f\u7528\u6237\u4e0e\u6ce8\u518c\u6210\u4e3a\u6709\u53f7\u5356\u5e73\u53f0\uff08\u4ee5\u4e0b\u7b80\u79f0&ldquo;\u7cfb\u7edf\u5e73\u53f0&rdquo;\u3001&ldquo;\u672c\u5e73\u53f0&rdquo;\uff09\u7684\u7528\u6237\u6240\u8ba2\u7acb\u7684\u5951\u7ea6\uff0c<strong>\u8bf7\u7528\u6237\u4ed4\u7ec6\u9605\u8bfb\u672c\u534f\u8bae\u3002\u7528\u6237\u70b9\u51fb&ldquo;\u6ce8\u518c&rdquo;\u6309\u94ae\u540e\uff0c\u672c\u534f\u8bae\u5373\u6784\u6210\u5bf9\u53cc\u65b9\u6709\u7ea6\u675f\u529b\u7684\u6cd5\u5f8b\u6587\u4ef6\u3002</strong>\u5982\u7528\u6237\u4e0d\u540c\u610f\u672c\u534f\u8bae\u7684\u6761\u4ef6\uff0c\u5219\u4e0d\u80fd\u4f7f\u7528\u672c\u5e73\u53f0\u63d0\u4f9b\u7684\u670d\u52a1\u4ee5\u53ca\u6ce8\u518c\u6210\u4e3a\u672c\u5e73\u53f0\u7528\u6237\uff0c\u540c\u65f6\u8bf7\u7acb\u5373\u505c\u6b62\u4f7f\u7528\u672c\u5e73\u53f0\u7684\u670d\u52a1\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>\u4e00\u3000\u6ce8\u518c\u4e0e\u8d26\u6237</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u4e3a\u4fdd\u8bc1\u672c\u5e73\u53f0\u6309\u7167&ldquo;\u516c\u5f00\u3001\u516c\u6b63\u3001\u516c\u5e73\u3001\u8bda\u5b9e\u5b88\u4fe1&rdquo;\u7684\u539f\u5219\u8fdb\u884c\uff0c\u4e3a\u89c4\u8303\u4ea4\u6613\u7684\u7ec4\u7ec7\u4e0e\u884c\u4e3a\uff0c\u7ef4\u62a4\u4e0e\u4fdd\u969c\u4ea4\u6613\u5404\u65b9\u7684\u5408\u6cd5\u6743\u76ca\uff0c\u6839\u636e\u300a\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u6c11\u6cd5\u901a\u5219\u300b\u3001\u300a\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u5408\u540c\u6cd5\u300b\u3001\u300a\u4e92\u8054\u7f51\u4fe1\u606f\u670d\u52a1\u7ba1\u7406\u529e\u6cd5\u300b\u53ca\u6709\u5173\u89c4\u5b9a\uff0c\u7279\u5236\u5b9a\u672c\u5e73\u53f0\u5165\u5e02\u534f\u8bae\uff08\u4e0b\u79f0&ldquo;\u672c\u534f\u8bae&ldquo;\uff09</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u7528\u6237\u5e94\u5f53\u5728\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u4e4b\u524d\u8ba4\u771f\u9605\u8bfb\u5168\u90e8\u534f\u8bae\u5185\u5bb9\u3002\u5982\u5bf9\u534f\u8bae\u6709\u4efb\u4f55\u7591\u95ee\uff0c\u5e94\u5411\u5e73\u53f0\u54a8\u8be2\u3002\u7528\u6237\u5728\u540c\u610f\u6240\u6709\u534f\u8bae\u6761\u6b3e\u5e76\u5b8c\u6210\u6ce8\u518c\u7a0b\u5e8f\uff0c\u624d\u80fd\u6210\u4e3a\u672c\u7ad9\u7684\u6b63\u5f0f\u7528\u6237\uff0c\u7528\u6237\u9700\u9009\u4e2d&ldquo;\u6211\u5df2\u7ecf\u9605\u8bfb\u5e76\u540c\u610f\u9075\u5b88\u300a\u5165\u5e02\u534f\u8bae\u300b\u5e76\u63d0\u4ea4\u6ce8\u518c\u540e\uff0c\u672c\u534f\u8bae\u5373\u751f\u6548\uff0c\u5bf9\u53cc\u65b9\u4ea7\u751f\u7ea6\u675f\u529b\u3002\u53ea\u8981\u7528\u6237\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\uff0c\u5219\u672c\u534f\u8bae\u5373\u5bf9\u7528\u6237\u4ea7\u751f\u7ea6\u675f\uff0c\u5c4a\u65f6\u7528\u6237\u4e0d\u5e94\u4ee5\u672a\u9605\u8bfb\u672c\u534f\u8bae\u7684\u5185\u5bb9\u6216\u8005\u672a\u83b7\u5f97\u5e73\u53f0\u5bf9\u7528\u6237\u95ee\u8be2\u7684\u89e3\u7b54\u7b49\u7406\u7531\uff0c\u4e3b\u5f20\u672c\u534f\u8bae\u65e0\u6548\uff0c\u6216\u8981\u6c42\u64a4\u9500\u672c\u534f\u8bae\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u975e\u5e73\u53f0\u6ce8\u518c\u7528\u6237\u53ef\u4ee5\u6e38\u5ba2\u8eab\u4efd\u6d4f\u89c8\u6743\u9650\u5141\u8bb8\u5185\u7684\u4fe1\u606f\uff0c\u4e0d\u80fd\u4f7f\u7528\u5e73\u53f0\u529f\u80fd\uff1b\u5e73\u53f0\u6ce8\u518c\u7528\u6237\u53ef\u4ee5\u6d4f\u89c8\u5e73\u53f0\u5168\u90e8\u4fe1\u606f\uff0c\u80fd\u591f\u4f7f\u7528\u5e73\u53f0\u5168\u90e8\u529f\u80fd\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u6ce8\u518c\u8d44\u683c\uff1a\u5e73\u53f0\u6ce8\u518c\u7528\u6237\u5ba1\u6838\u901a\u8fc7\u540e\u62e5\u6709\u4e70\u5bb6\u8d44\u683c.\u4e70\u5bb6\u5e94\u4e3a\u4f9d\u636e\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u5927\u9646\u6cd5\u5f8b\u6210\u7acb\u7684\u4f01\u4e1a\u6cd5\u4eba\u6216\u5176\u4ed6\u7ec4\u7ec7\uff0c\u80fd\u591f\u72ec\u7acb\u627f\u62c5\u6cd5\u5f8b\u8d23\u4efb\uff0c\u5177\u5907\u4ece\u4e8b\u76f8\u5e94\u4ea7\u54c1\u91c7\u8d2d\u7684\u76f8\u5173\u8d44\u8d28\uff0c\u5e76\u5b8c\u5584\u8425\u4e1a\u6267\u7167\u3001\u7ec4\u7ec7\u673a\u6784\u4ee3\u7801\u8bc1\u3001\u7a0e\u52a1\u767b\u8bb0\u8bc1\u7b49\u4fe1\u606f\u3002\u7528\u6237\u5b8c\u6210\u6ce8\u518c\u7a0b\u5e8f\u6216\u5176\u4ed6\u5e73\u53f0\u540c\u610f\u7684\u65b9\u5f0f\u5b9e\u9645\u4f7f\u7528\u672c\u5e73\u53f0\u670d\u52a1\u65f6\uff0c\u5373\u89c6\u4e3a\u7528\u6237\u786e\u8ba4\u81ea\u5df1\u5177\u5907\u4e3b\u4f53\u8d44\u683c\uff0c\u80fd\u591f\u72ec\u7acb\u627f\u62c5\u6cd5\u5f8b\u8d23\u4efb\u3002\u82e5\u56e0\u7528\u6237\u4e0d\u5177\u5907\u4e3b\u4f53\u8d44\u683c\uff0c\u800c\u5bfc\u81f4\u7684\u4e00\u5207\u540e\u679c\uff0c\u7531\u7528\u6237\u81ea\u884c\u627f\u62c5\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)\u6ce8\u518c\u8d44\u6599\uff1a \u7528\u6237\u5e94\u81ea\u884c\u8bda\u4fe1\u5411\u672c\u7ad9\u63d0\u4f9b\u6ce8\u518c\u8d44\u6599\uff0c\u7528\u6237\u540c\u610f\u5176\u63d0\u4f9b\u7684\u6ce8\u518c\u8d44\u6599\u771f\u5b9e\u3001\u51c6\u786e\u3001\u5b8c\u6574\u3001\u5408\u6cd5\u6709\u6548\uff0c\u7528\u6237\u6ce8\u518c\u8d44\u6599\u5982\u6709\u53d8\u52a8\u7684\uff0c\u5e94\u53ca\u65f6\u66f4\u65b0\u5176\u6ce8\u518c\u8d44\u6599\u3002\u5982\u679c\u7528\u6237\u63d0\u4f9b\u7684\u6ce8\u518c\u8d44\u6599\u4e0d\u5408\u6cd5\u3001\u4e0d\u771f\u5b9e\u3001\u4e0d\u51c6\u786e\u3001\u4e0d\u8be6\u5c3d\u7684\uff0c\u7528\u6237\u9700\u627f\u62c5\u56e0\u6b64\u5f15\u8d77\u7684\u76f8\u5e94\u8d23\u4efb\u53ca\u540e\u679c\uff0c\u5e76\u4e14\u5e73\u53f0\u4fdd\u7559\u7ec8\u6b62\u7528\u6237\u4f7f\u7528\u672c\u5e73\u53f0\u5404\u9879\u670d\u52a1\u7684\u6743\u5229\u3002\u7528\u6237\u5728\u672c\u7ad9\u8fdb\u884c\u6d4f\u89c8\u3001\u4e0b\u5355\u8d2d\u7269\u7b49\u6d3b\u52a8\u65f6\uff0c\u6d89\u53ca\u7528\u6237\u771f\u5b9e\u59d3\u540d/\u540d\u79f0\u3001\u901a\u4fe1\u5730\u5740\u3001\u8054\u7cfb\u7535\u8bdd\u3001\u7535\u5b50\u90ae\u7bb1\u7b49\u9690\u79c1\u4fe1\u606f\u7684\uff0c\u672c\u7ad9\u5c06\u4e88\u4ee5\u4e25\u683c\u4fdd\u5bc6\uff0c\u9664\u975e\u5f97\u5230\u7528\u6237\u7684\u6388\u6743\u6216\u6cd5\u5f8b\u53e6\u6709\u89c4\u5b9a\uff0c\u672c\u7ad9\u4e0d\u4f1a\u5411\u5916\u754c\u62ab\u9732\u7528\u6237\u9690\u79c1\u4fe1\u606f\u3002\u7528\u6237\u4ea6\u53ef\u5411\u4f01\u4e1a\u63d0\u4f9b\u6ce8\u518c\u8d44\u6599\u4ee3\u63d0\u4ea4\u6ce8\u518c\u8d44\u6599\uff0c\u540c\u65f6\u9075\u5faa\u4e0a\u8ff0\u89c4\u5b9a\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">6)\u8d26\u53f7\uff1a\u7528\u6237\u6ce8\u518c\u6210\u529f\u540e\uff0c\u5c06\u4ea7\u751f\u7528\u6237\u540d\u548c\u5bc6\u7801\u7b49\u8d26\u6237\u4fe1\u606f\uff0c\u7528\u6237\u53ef\u4ee5\u6839\u636e\u5e73\u53f0\u89c4\u5b9a\u6539\u53d8\u7528\u6237\u5bc6\u7801\u3002\u7528\u6237\u5e94\u8c28\u614e\u5408\u7406\u7684\u4fdd\u5b58\u3001\u4f7f\u7528\u5176\u7528\u6237\u540d\u548c\u5bc6\u7801\u3002\u7528\u6237\u4e0d\u5f97\u5c06\u5728\u5e73\u53f0\u6ce8\u518c\u83b7\u5f97\u7684\u8d26\u6237\u501f\u7ed9\u4ed6\u4eba\u4f7f\u7528\uff0c\u5426\u5219\u7528\u6237\u5e94\u627f\u62c5\u7531\u6b64\u4ea7\u751f\u7684\u5168\u90e8\u8d23\u4efb\uff0c\u5e76\u4e0e\u5b9e\u9645\u4f7f\u7528\u4eba\u627f\u62c5\u8fde\u5e26\u8d23\u4efb\u3002\u5982\u679c\u53d1\u73b0\u4efb\u4f55\u4eba\u4e0d\u5f53\u4f7f\u7528\u7528\u6237\u7684\u8d26\u6237\u6216\u6709\u4efb\u4f55\u5176\u4ed6\u53ef\u80fd\u5371\u53ca\u7528\u6237\u7684\u8d26\u6237\u5b89\u5168\u7684\u60c5\u5f62\u65f6\uff0c\u7528\u6237\u5e94\u5f53\u7acb\u5373\u4ee5\u6709\u6548\u65b9\u5f0f\u901a\u77e5\u5e73\u53f0\uff0c\u8981\u6c42\u5e73\u53f0\u6682\u505c\u76f8\u5173\u670d\u52a1\u3002\u4e3a\u65b9\u4fbf\u7528\u6237\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u53ca\u516c\u53f8\u5176\u4ed6\u7ec4\u7ec7\u7684\u670d\u52a1\uff08\u4ee5\u4e0b\u79f0\u5176\u4ed6\u670d\u52a1\uff09\uff0c\u7528\u6237\u540c\u610f\u5e76\u6388\u6743\u5e73\u53f0\u5c06\u5728\u7528\u6237\u6ce8\u518c\u3001\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u8fc7\u7a0b\u4e2d\u63d0\u4f9b\u3001\u5f62\u6210\u7684\u4fe1\u606f\u4f20\u9012\u7ed9\u5411\u7528\u6237\u63d0\u4f9b\u5176\u4ed6\u670d\u52a1\u7684\u5173\u8054\u516c\u53f8\u6216\u5176\u4ed6\u7ec4\u7ec7\uff0c\u6216\u4ece\u63d0\u4f9b\u5176\u4ed6\u670d\u52a1\u7684\u672c\u516c\u53f8\u5173\u8054\u516c\u53f8\u6216\u5176\u4ed6\u7ec4\u7ec7\u83b7\u53d6\u7528\u6237\u5728\u6ce8\u518c\u3001\u4f7f\u7528\u5176\u4ed6\u670d\u52a1\u671f\u95f4\u63d0\u4f9b\u3001\u5f62\u6210\u7684\u4fe1\u606f\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">7)\u7528\u6237\u4fe1\u606f\u7684\u5408\u7406\u4f7f\u7528\uff1a \u7528\u6237\u540c\u610f\u672c\u534f\u8bae\u7b49\u540c\u4e8e\u540c\u610f\uff0c\u5e73\u53f0\u62e5\u6709\u901a\u8fc7\u90ae\u4ef6\u3001\u77ed\u4fe1\u7535\u8bdd\u7b49\u5f62\u5f0f\uff0c\u5411\u5728\u672c\u7ad9\u6ce8\u518c\u3001\u8d2d\u7269\u7528\u6237\u3001\u6536\u8d27\u4eba\u53d1\u9001\u8ba2\u5355\u4fe1\u606f\u3001\u4fc3\u9500\u6d3b\u52a8\u7b49\u544a\u77e5\u4fe1\u606f\u7684\u6743\u5229\u3002\u7528\u6237\u4e86\u89e3\u5e76\u540c\u610f\uff0c\u5e73\u53f0\u6709\u6743\u5e94\u56fd\u5bb6\u53f8\u6cd5\u3001\u884c\u653f\u7b49\u4e3b\u7ba1\u90e8\u95e8\u7684\u8981\u6c42\uff0c\u5411\u5176\u63d0\u4f9b\u7528\u6237\u5728\u5e73\u53f0\u586b\u5199\u7684\u6ce8\u518c\u4fe1\u606f\u548c\u4ea4\u6613\u8bb0\u5f55\u7b49\u5fc5\u8981\u4fe1\u606f\u3002\u5982\u7528\u6237\u6d89\u5acc\u4fb5\u72af\u4ed6\u4eba\u77e5\u8bc6\u4ea7\u6743\uff0c\u5219\u672c\u516c\u53f8\u4ea6\u6709\u6743\u5728\u521d\u6b65\u5224\u65ad\u6d89\u5acc\u4fb5\u6743\u884c\u4e3a\u5b58\u5728\u7684\u60c5\u51b5\u4e0b\uff0c\u5411\u6743\u5229\u4eba\u63d0\u4f9b\u7528\u6237\u5fc5\u8981\u7684\u8eab\u4efd\u4fe1\u606f\u3002\u7528\u6237\u540c\u610f\uff0c\u5e73\u53f0\u6709\u6743\u4f7f\u7528\u7528\u6237\u7684\u6ce8\u518c\u4fe1\u606f\u3001\u7528\u6237\u540d\u3001\u5bc6\u7801\u7b49\u4fe1\u606f\uff0c\u767b\u9646\u8fdb\u5165\u7528\u6237\u7684\u6ce8\u518c\u8d26\u6237\uff0c\u8fdb\u884c\u8bc1\u636e\u4fdd\u5168\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u516c\u8bc1\u3001\u89c1\u8bc1\u7b49\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u5e73\u53f0\u6709\u6743\u6839\u636e\u9700\u8981\u4e0d\u65f6\u5730\u5236\u8ba2\u3001\u4fee\u6539\u672c\u534f\u8bae\u53ca\u5e73\u53f0\u5404\u9879\u89c4\u5219\uff0c\u5236\u8ba2\u3001\u4fee\u6539\u5b8c\u6210\u540e\uff0c\u7528\u6237\u7b2c\u4e00\u6b21\u767b\u9646\u5e73\u53f0/\u7b2c\u4e00\u6b21\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u65f6\uff0c\u5236\u8ba2\u3001\u4fee\u6539\u7684\u534f\u8bae\u548c\u89c4\u5219\u5c06\u81ea\u52a8\u5f39\u51fa\u5e76\u63d0\u793a\u7528\u6237\u3002\u5982\u7528\u6237\u4e0d\u540c\u610f\u76f8\u5173\u53d8\u66f4\uff0c\u5e94\u5f53\u7acb\u5373\u505c\u6b62\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u3002\u7528\u6237\u7ee7\u7eed\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u7684\uff0c\u5373\u8868\u793a\u7528\u6237\u63a5\u53d7\u7ecf\u4fee\u8ba2\u7684\u534f\u8bae\u548c\u89c4\u5219\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>\u4e8c \u5e73\u53f0\u4f7f\u7528\u89c4\u8303</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u5728\u672c\u516c\u53f8\u5e73\u53f0\u4e0a\u4f7f\u7528\u670d\u52a1\u8fc7\u7a0b\u4e2d\uff0c\u7528\u6237\u627f\u8bfa\u9075\u5b88\u4ee5\u4e0b\u7ea6\u5b9a\uff1a</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u5728\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u8fc7\u7a0b\u4e2d\u5b9e\u65bd\u7684\u6240\u6709\u884c\u4e3a\u5747\u9075\u5b88\u56fd\u5bb6\u6cd5\u5f8b\u3001\u6cd5\u89c4\u7b49\u89c4\u8303\u6027\u6587\u4ef6\u53ca\u5e73\u53f0\u5404\u9879\u89c4\u5219\u7684\u89c4\u5b9a\u548c\u8981\u6c42\uff0c\u4e0d\u8fdd\u80cc\u793e\u4f1a\u516c\u5171\u5229\u76ca\u6216\u516c\u5171\u9053\u5fb7\uff0c\u4e0d\u635f\u5bb3\u4ed6\u4eba\u7684\u5408\u6cd5\u6743\u76ca\uff0c\u4e0d\u8fdd\u53cd\u672c\u534f\u8bae\u53ca\u76f8\u5173\u89c4\u5219\u3002\u7528\u6237\u5982\u679c\u8fdd\u53cd\u524d\u8ff0\u627f\u8bfa\uff0c\u4ea7\u751f\u4efb\u4f55\u6cd5\u5f8b\u540e\u679c\u7684\uff0c\u7528\u6237\u5e94\u4ee5\u81ea\u8eab\u4e3b\u4f53\u6216\u81ea\u5df1\u7684\u540d\u4e49\u72ec\u7acb\u627f\u62c5\u6240\u6709\u7684\u6cd5\u5f8b\u8d23\u4efb\uff0c\u5e76\u786e\u4fdd\u672c\u516c\u53f8\u514d\u4e8e\u56e0\u6b64\u4ea7\u751f\u4efb\u4f55\u635f\u5931\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u5bf9\u4e8e\u5728\u5e73\u53f0\u6ce8\u518c\u3001\u53d1\u5e03\u4fe1\u606f\u7684\u7b2c\u4e09\u65b9\u6210\u5458\uff0c\u5e94\u5f53\u4fdd\u8bc1\u6240\u63d0\u4f9b\u4fe1\u606f\u7684\u771f\u5b9e\u6027\u4e14\u7b26\u5408\u56fd\u5bb6\u6cd5\u5f8b\u6cd5\u89c4\u8981\u6c42\uff0c\u5e73\u53f0\u4e0d\u5bf9\u627f\u8fd0\u5546\u6240\u53d1\u5e03\u7684\u4fe1\u606f\u7684\u771f\u5b9e\u53ca\u5408\u6cd5\u6027\u8fdb\u884c\u5ba1\u6838\uff1b\u5bf9\u4e8e\u4f7f\u7528\u7b2c\u4e09\u65b9\u6240\u53d1\u5e03\u4fe1\u606f\u7684\u5ba2\u6237\uff0c\u5e94\u4fdd\u8bc1\u786e\u8ba4\u7b2c\u4e09\u65b9\u4fe1\u606f\u6ee1\u8db3\u670d\u52a1\u9700\u6c42\uff0c\u85c9\u6b64\u5f15\u53d1\u7684\u4e8b\u6545\u6216\u7ea0\u7eb7\u5e73\u53f0\u6982\u4e0d\u8d1f\u8d23\u3002[\u6dfb\u52a0\u7b2c\u4e09\u65b9\u4fe1\u606f\u514d\u8d23\u4e8b\u5b9c]</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u5728\u4ea4\u6613\u8fc7\u7a0b\u4e2d\uff0c\u9075\u5b88\u8bda\u5b9e\u4fe1\u7528\u539f\u5219\uff0c\u4e0d\u91c7\u53d6\u4e0d\u6b63\u5f53\u7ade\u4e89\u884c\u4e3a\uff0c\u4e0d\u6270\u4e71\u7f51\u4e0a\u4ea4\u6613\u7684\u6b63\u5e38\u79e9\u5e8f\uff0c\u4e0d\u4ece\u4e8b\u4e0e\u7f51\u4e0a\u4ea4\u6613\u65e0\u5173\u7684\u884c\u4e3a\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u4e0d\u5f97\u4f20\u8f93\u6216\u53d1\u8868\u635f\u5bb3\u56fd\u5bb6\u3001\u793e\u4f1a\u516c\u5171\u5229\u76ca\u548c\u6d89\u53ca\u56fd\u5bb6\u5b89\u5168\u7684\u4fe1\u606f\u8d44\u6599\u6216\u8a00\u8bba\uff1b\u4e0d\u5229\u7528\u672c\u7ad9\u4ece\u4e8b\u7a83\u53d6\u5546\u4e1a\u79d8\u5bc6\u3001\u7a83\u53d6\u4e2a\u4eba\u4fe1\u606f\u7b49\u8fdd\u6cd5\u72af\u7f6a\u6d3b\u52a8\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)\u4e0d\u5bf9\u5e73\u53f0\u4e0a\u7684\u4efb\u4f55\u6570\u636e\u4f5c\u5546\u4e1a\u6027\u5229\u7528\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u5728\u672a\u7ecf\u672c\u516c\u53f8\u4e8b\u5148\u4e66\u9762\u540c\u610f\u7684\u60c5\u51b5\u4e0b\uff0c\u4ee5\u590d\u5236\u3001\u4f20\u64ad\u7b49\u4efb\u4f55\u65b9\u5f0f\u4f7f\u7528\u672c\u5e73\u53f0\u7f51\u7ad9\u4e0a\u5c55\u793a\u7684\u8d44\u6599\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">6)\u4e0d\u4f7f\u7528\u4efb\u4f55\u88c5\u7f6e\u3001\u8f6f\u4ef6\u6216\u4f8b\u884c\u7a0b\u5e8f\u5e72\u9884\u6216\u8bd5\u56fe\u5e72\u9884\u5e73\u53f0\u7684\u6b63\u5e38\u8fd0\u4f5c\u6216\u6b63\u5728\u5e73\u53f0\u4e0a\u8fdb\u884c\u7684\u4efb\u4f55\u4ea4\u6613\u3001\u6d3b\u52a8\u3002\u7528\u6237\u4e0d\u5f97\u91c7\u53d6\u4efb\u4f55\u5c06\u5bfc\u81f4\u4e0d\u5408\u7406\u7684\u5e9e\u5927\u6570\u636e\u8d1f\u8f7d\u52a0\u8bf8\u672c\u5e73\u53f0\u7f51\u7edc\u8bbe\u5907\u7684\u884c\u52a8\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\"><strong>\u7528\u6237\u4e86\u89e3\u5e76\u540c\u610f\uff1a</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u672c\u516c\u53f8\u6709\u6743\u5bf9\u7528\u6237\u662f\u5426\u8fdd\u53cd\u4e0a\u8ff0\u627f\u8bfa\u505a\u51fa\u5355\u65b9\u8ba4\u5b9a\uff0c\u5e76\u6839\u636e\u5355\u65b9\u8ba4\u5b9a\u7ed3\u679c\u9002\u7528\u89c4\u5219\u4e88\u4ee5\u5904\u7406\u6216\u7ec8\u6b62\u5411\u7528\u6237\u63d0\u4f9b\u670d\u52a1\uff0c\u4e14\u65e0\u987b\u5f81\u5f97\u7528\u6237\u540c\u610f\u6216\u63d0\u524d\u901a\u77e5\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u57fa\u4e8e\u7ef4\u62a4\u5e73\u53f0\u4ea4\u6613\u79e9\u5e8f\u53ca\u4ea4\u6613\u5b89\u5168\u7684\u9700\u8981\uff0c\u672c\u516c\u53f8\u6709\u6743\u5728\u53d1\u751f\u6076\u610f\u8d2d\u4e70\u7b49\u6270\u4e71\u5e02\u573a\u6b63\u5e38\u4ea4\u6613\u79e9\u5e8f\u7684\u60c5\u5f62\u4e0b\uff0c\u6267\u884c\u5173\u95ed\u76f8\u5e94\u4ea4\u6613\u8ba2\u5355\u7b49\u64cd\u4f5c\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u7ecf\u56fd\u5bb6\u884c\u653f\u6216\u53f8\u6cd5\u673a\u5173\u7684\u751f\u6548\u6cd5\u5f8b\u6587\u4e66\u786e\u8ba4\u7528\u6237\u5b58\u5728\u8fdd\u6cd5\u6216\u4fb5\u6743\u884c\u4e3a\uff0c\u6216\u8005\u672c\u516c\u53f8\u6839\u636e\u81ea\u8eab\u7684\u5224\u65ad\uff0c\u8ba4\u4e3a\u7528\u6237\u7684\u884c\u4e3a\u6d89\u5acc\u8fdd\u53cd\u672c\u534f\u8bae\u548c/\u6216\u89c4\u5219\u7684\u6761\u6b3e\u6216\u6d89\u5acc\u8fdd\u53cd\u6cd5\u5f8b\u6cd5\u89c4\u89c4\u5b9a\u7684\uff0c\u5219\u672c\u516c\u53f8\u6709\u6743\u5728\u5e73\u53f0\u4e0a\u516c\u793a\u8be5\u7528\u6237\u6d89\u5acc\u8fdd\u6cd5\u6216\u8fdd\u7ea6\u884c\u4e3a\u53ca\u672c\u516c\u53f8\u53ca\u5e73\u53f0\u5df2\u5bf9\u7528\u6237\u91c7\u53d6\u7684\u63aa\u65bd\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u5bf9\u4e8e\u7528\u6237\u5728\u672c\u516c\u53f8\u5e73\u53f0\u4e0a\u5b9e\u65bd\u7684\u884c\u4e3a\uff0c\u5305\u62ec\u7528\u6237\u672a\u5728\u5e73\u53f0\u4e0a\u5b9e\u65bd\u4f46\u5df2\u7ecf\u5bf9\u5e73\u53f0\u53ca\u5176\u7528\u6237\u4ea7\u751f\u5f71\u54cd\u7684\u884c\u4e3a\uff0c\u516c\u53f8\u53ca\u5e73\u53f0\u6709\u6743\u5355\u65b9\u8ba4\u5b9a\u7528\u6237\u884c\u4e3a\u7684\u6027\u8d28\u53ca\u662f\u5426\u6784\u6210\u5bf9\u672c\u534f\u8bae\u548c/\u6216\u89c4\u5219\u7684\u8fdd\u53cd\uff0c\u5e76\u636e\u6b64\u4f5c\u51fa\u76f8\u5e94\u5904\u7f5a\u3002\u7528\u6237\u5e94\u81ea\u884c\u4fdd\u5b58\u4e0e\u7528\u6237\u884c\u4e3a\u6709\u5173\u7684\u5168\u90e8\u8bc1\u636e\uff0c\u5e76\u5e94\u5bf9\u65e0\u6cd5\u63d0\u4f9b\u5145\u8981\u8bc1\u636e\u800c\u627f\u62c5\u7684\u4e0d\u5229\u540e\u679c\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)\u5bf9\u4e8e\u7528\u6237\u6d89\u5acc\u8fdd\u53cd\u627f\u8bfa\u7684\u884c\u4e3a\u5bf9\u4efb\u610f\u7b2c\u4e09\u65b9\u9020\u6210\u635f\u5bb3\u7684\uff0c\u7528\u6237\u5747\u5e94\u5f53\u4ee5\u81ea\u5df1\u7684\u540d\u4e49\u72ec\u7acb\u627f\u62c5\u6240\u6709\u7684\u6cd5\u5f8b\u8d23\u4efb\uff0c\u5e76\u5e94\u786e\u4fdd\u672c\u516c\u53f8\u514d\u4e8e\u56e0\u6b64\u4ea7\u751f\u635f\u5931\u6216\u589e\u52a0\u8d39\u7528\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">6)\u5982\u7528\u6237\u6d89\u5acc\u8fdd\u53cd\u6709\u5173\u6cd5\u5f8b\u6216\u8005\u672c\u534f\u8bae\u4e4b\u89c4\u5b9a\uff0c\u4f7f\u516c\u53f8\u906d\u53d7\u4efb\u4f55\u635f\u5931\uff0c\u6216\u53d7\u5230\u4efb\u4f55\u7b2c\u4e09\u65b9\u7684\u7d22\u8d54\uff0c\u6216\u53d7\u5230\u4efb\u4f55\u884c\u653f\u7ba1\u7406\u90e8\u95e8\u7684\u5904\u7f5a\uff0c\u7528\u6237\u5e94\u5f53\u8d54\u507f\u6211\u516c\u53f8\u56e0\u6b64\u9020\u6210\u7684\u635f\u5931\u53ca\uff08\u6216\uff09\u53d1\u751f\u7684\u8d39\u7528\uff0c\u5305\u62ec\u5408\u7406\u7684\u5f8b\u5e08\u8d39\u7528\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">7)\u672c\u7ad9\u4e0a\u7684\u5546\u54c1\u4ef7\u683c\u3001\u6570\u91cf\u3001\u662f\u5426\u6709\u8d27\u7b49\u5546\u54c1\u4fe1\u606f\u968f\u65f6\u90fd\u6709\u53ef\u80fd\u53d1\u751f\u53d8\u52a8\uff0c\u672c\u7ad9\u4e0d\u4f5c\u7279\u522b\u901a\u77e5\u3002\u7531\u4e8e\u7f51\u7ad9\u4e0a\u5546\u54c1\u4fe1\u606f\u7684\u6570\u91cf\u6781\u5176\u5e9e\u5927\uff0c\u867d\u7136\u672c\u7ad9\u4f1a\u5c3d\u6700\u5927\u52aa\u529b\u4fdd\u7528\u6237\u6240\u6d4f\u89c8\u5546\u54c1\u4fe1\u606f\u7684\u51c6\u786e\u6027\uff0c\u4f46\u7531\u4e8e\u4f17\u6240\u5468\u77e5\u7684\u4e92\u8054\u7f51\u6280\u672f\u56e0\u7d20\u7b49\u5ba2\u89c2\u539f\u56e0\u5b58\u5728\uff0c\u672c\u7ad9\u7f51\u9875\u663e\u793a\u7684\u4fe1\u606f\u53ef\u80fd\u4f1a\u6709\u4e00\u5b9a\u7684\u6ede\u540e\u6027\u6216\u5dee\u9519\uff0c\u5bf9\u6b64\u60c5\u5f62\u7528\u6237\u540c\u610f\u672c\u534f\u8bae\u5373\u89c6\u4e3a\u77e5\u6089\u5e76\u7406\u89e3\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>\u4e09 \u534f\u8bae\u7ec8\u6b62</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u7528\u6237\u540c\u610f\uff0c\u672c\u516c\u53f8\u6709\u6743\u81ea\u884c\u5168\u6743\u51b3\u5b9a\u4ee5\u4efb\u4f55\u7406\u7531\u4e2d\u6b62\u3001\u7ec8\u6b62\u5411\u7528\u6237\u63d0\u4f9b\u90e8\u5206\u6216\u5168\u90e8\u672c\u516c\u53f8\u5e73\u53f0\u670d\u52a1\uff0c\u6682\u65f6\u51bb\u7ed3\u6216\u6c38\u4e45\u51bb\u7ed3\uff08\u6ce8\u9500\uff09\u7528\u6237\u8d26\u6237\uff0c\u4e14\u65e0\u987b\u4e3a\u6b64\u5411\u7528\u6237\u627f\u62c5\u4efb\u4f55\u8d23\u4efb\u3002\u51fa\u73b0\u4ee5\u4e0b\u60c5\u51b5\u65f6\uff0c\u6211\u516c\u53f8\u6709\u6743\u76f4\u63a5\u4ee5\u6ce8\u9500\u8d26\u6237\u7684\u65b9\u5f0f\u7ec8\u6b62\u672c\u534f\u8bae:</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u6211\u516c\u53f8\u7ec8\u6b62\u5411\u7528\u6237\u63d0\u4f9b\u670d\u52a1\u540e\uff0c\u6d89\u5acc\u518d\u4e00\u6b21\u76f4\u63a5\u6216\u95f4\u63a5\u6216\u4ee5\u4ed6\u4eba\u540d\u4e49\u6ce8\u518c\u4e3a\u6211\u516c\u53f8\u5e73\u53f0\u7528\u6237\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u6ce8\u518c\u4fe1\u606f\u4e2d\u7684\u4e3b\u8981\u5185\u5bb9\u4e0d\u771f\u5b9e\u6216\u4e0d\u51c6\u786e\u6216\u4e0d\u53ca\u65f6\u6216\u4e0d\u5b8c\u6574\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u672c\u534f\u8bae\u53d8\u66f4\u65f6\uff0c\u7528\u6237\u660e\u793a\u5e76\u901a\u77e5\u6211\u516c\u53f8\u4e0d\u613f\u63a5\u53d7\u65b0\u7684\u670d\u52a1\u534f\u8bae\u7684\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u5176\u5b83\u672c\u516c\u53f8\u8ba4\u4e3a\u5e94\u5f53\u7ec8\u6b62\u670d\u52a1\u7684\u60c5\u51b5\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u7528\u6237\u6709\u6743\u5411\u672c\u516c\u53f8\u8981\u6c42\u6ce8\u9500\u8d26\u6237\uff0c\u7ecf\u516c\u53f8\u5ba1\u6838\u540c\u610f\u7684\uff0c\u672c\u516c\u53f8\u6ce8\u9500\u5176\u8d26\u6237\uff0c\u5c4a\u65f6\uff0c\u7528\u6237\u4e0e\u6211\u516c\u53f8\u57fa\u4e8e\u672c\u534f\u8bae\u7684\u5408\u540c\u5173\u7cfb\u5373\u7ec8\u6b62\u3002\u7528\u6237\u8d26\u6237\u88ab\u6ce8\u9500\u540e\uff0c\u672c\u516c\u53f8\u6ca1\u6709\u4e49\u52a1\u4e3a\u5176\u4fdd\u7559\u6216\u5411\u7528\u6237\u62ab\u9732\u7528\u6237\u8d26\u6237\u4e2d\u7684\u4efb\u4f55\u4fe1\u606f\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u7528\u6237\u540c\u610f\uff0c\u7528\u6237\u4e0e\u672c\u516c\u53f8\u7684\u5408\u540c\u5173\u7cfb\u7ec8\u6b62\u540e\uff0c\u6211\u516c\u53f8\u4ecd\u4eab\u6709\u4e0b\u5217\u6743\u5229\uff1a</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u7ee7\u7eed\u4fdd\u5b58\u7528\u6237\u7684\u6ce8\u518c\u4fe1\u606f\u53ca\u7528\u6237\u4f7f\u7528\u6211\u516c\u53f8\u5e73\u53f0\u670d\u52a1\u671f\u95f4\u7684\u6240\u6709\u4ea4\u6613\u4fe1\u606f\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u7528\u6237\u5728\u4f7f\u7528\u6211\u516c\u53f8\u5e73\u53f0\u670d\u52a1\u671f\u95f4\u5b58\u5728\u8fdd\u6cd5\u884c\u4e3a\u6216\u8fdd\u53cd\u672c\u534f\u8bae\u548c/\u6216\u89c4\u5219\u7684\u884c\u4e3a\u7684\uff0c\u6211\u516c\u53f8\u4ecd\u53ef\u4f9d\u636e\u672c\u534f\u8bae\u5411\u7528\u6237\u4e3b\u5f20\u6743\u5229\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u6211\u516c\u53f8\u4e2d\u6b62\u6216\u7ec8\u6b62\u5411\u7528\u6237\u63d0\u4f9b\u6211\u516c\u53f8\u5e73\u53f0\u670d\u52a1\u540e\uff0c\u5bf9\u4e8e\u7528\u6237\u5728\u670d\u52a1\u4e2d\u6b62\u6216\u7ec8\u6b62\u4e4b\u524d\u7684\u4ea4\u6613\u884c\u4e3a\u4f9d\u4e0b\u5217\u539f\u5219\u5904\u7406\uff0c\u7528\u6237\u5e94\u72ec\u529b\u5904\u7406\u5e76\u5b8c\u5168\u627f\u62c5\u8fdb\u884c\u4ee5\u4e0b\u5904\u7406\u6240\u4ea7\u751f\u7684\u4efb\u4f55\u4e89\u8bae\u3001\u635f\u5931\u6216\u589e\u52a0\u7684\u4efb\u4f55\u8d39\u7528\uff0c\u5e76\u5e94\u786e\u4fdd\u6211\u516c\u53f8\u514d\u4e8e\u56e0\u6b64\u4ea7\u751f\u4efb\u4f55\u635f\u5931\u6216\u627f\u62c5\u4efb\u4f55\u8d39\u7528\uff1a</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u7528\u6237\u5728\u670d\u52a1\u4e2d\u6b62\u6216\u7ec8\u6b62\u4e4b\u524d\u5df2\u7ecf\u4e0a\u4f20\u81f3\u6211\u516c\u53f8\u5e73\u53f0\u7684\u7269\u54c1\u5c1a\u672a\u4ea4\u6613\u7684\uff0c\u5e73\u53f0\u6709\u6743\u5728\u4e2d\u6b62\u6216\u7ec8\u6b62\u670d\u52a1\u7684\u540c\u65f6\u5220\u9664\u6b64\u9879\u7269\u54c1\u7684\u76f8\u5173\u4fe1\u606f\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)\u7528\u6237\u5728\u670d\u52a1\u4e2d\u6b62\u6216\u7ec8\u6b62\u4e4b\u524d\u5df2\u7ecf\u8fbe\u6210\u4e70\u5356\u5408\u540c\uff0c\u4f46\u5408\u540c\u5c1a\u672a\u5b9e\u9645\u5c65\u884c\u7684\uff0c\u5e73\u53f0\u6709\u6743\u5220\u9664\u8be5\u4e70\u5356\u5408\u540c\u53ca\u5176\u4ea4\u6613\u7269\u54c1\u7684\u76f8\u5173\u4fe1\u606f\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>\u56db \u8d23\u4efb\u8303\u56f4\u548c\u8d23\u4efb\u9650\u5236</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u7528\u6237\u4e86\u89e3\u5e76\u540c\u610f\uff0c\u672c\u516c\u53f8\u672c\u5e73\u53f0\u4e0d\u5bf9\u56e0\u4e0b\u8ff0\u4efb\u4e00\u60c5\u51b5\u800c\u5bfc\u81f4\u7528\u6237\u7684\u4efb\u4f55\u635f\u5bb3\u627f\u62c5\u8d54\u507f\u8d23\u4efb\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u5229\u6da6\u3001\u5546\u8a89\u3001\u4f7f\u7528\u3001\u6570\u636e\u7b49\u65b9\u9762\u7684\u635f\u5931\u6216\u5176\u5b83\u65e0\u5f62\u635f\u5931\u7684\u635f\u5bb3\u8d54\u507f\uff1a</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u7b2c\u4e09\u65b9\u672a\u7ecf\u6279\u51c6\u7684\u4f7f\u7528\u7528\u6237\u8d26\u6237\u6216\u66f4\u6539\u7528\u6237\u6570\u636e\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u7528\u6237\u5bf9\u5e73\u53f0\u670d\u52a1\u7684\u8bef\u89e3\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u4efb\u4f55\u975e\u56e0\u672c\u516c\u53f8\u672c\u5e73\u53f0\u7684\u539f\u56e0\u800c\u5f15\u8d77\u7684\u4e0e\u5e73\u53f0\u670d\u52a1\u6709\u5173\u7684\u5176\u5b83\u635f\u5931\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u7531\u4e8e\u6cd5\u5f8b\u89c4\u5b9a\u7684\u4e0d\u53ef\u6297\u529b\uff0c\u4fe1\u606f\u7f51\u7edc\u6b63\u5e38\u7684\u8bbe\u5907\u7ef4\u62a4\uff0c\u4fe1\u606f\u7f51\u7edc\u8fde\u63a5\u6545\u969c\uff0c\u7535\u8111\u3001\u901a\u8baf\u6216\u5176\u4ed6\u7cfb\u7edf\u7684\u6545\u969c\uff0c\u7535\u529b\u6545\u969c\uff0c\u52b3\u52a8\u4e89\u8bae\uff0c\u751f\u4ea7\u529b\u6216\u751f\u4ea7\u8d44\u6599\u4e0d\u8db3\uff0c\u53f8\u6cd5\u884c\u653f\u673a\u5173\u7684\u547d\u4ee4\u6216\u7b2c\u4e09\u65b9\u7684\u4e0d\u4f5c\u4e3a\u53ca\u5176\u4ed6\u672c\u5e73\u53f0\u65e0\u6cd5\u63a7\u5236\u7684\u539f\u56e0\u9020\u6210\u7684\u672c\u5e73\u53f0\u4e0d\u80fd\u670d\u52a1\u6216\u5ef6\u8fdf\u670d\u52a1\u3001\u4e22\u5931\u6570\u636e\u4fe1\u606f\u3001\u8bb0\u5f55\u7684\uff0c\u5e73\u53f0\u4e0d\u627f\u62c5\u8d23\u4efb\uff0c\u4f46\u6211\u516c\u53f8\u5c06\u534f\u52a9\u5904\u7406\u76f8\u5173\u4e8b\u5b9c\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>\u4e94 \u5176\u4ed6\u7ea6\u5b9a</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u672c\u89c4\u5219\u7684\u8ba2\u7acb\u3001\u89e3\u91ca\u3001\u5c65\u884c\u53ca\u6548\u529b\u5747\u53d7\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u5927\u9646\u5730\u533a\u6cd5\u5f8b\u7ba1\u8f96\u3002\u5982\u53d1\u751f\u672c\u89c4\u5219\u6761\u6b3e\u4e0e\u9002\u7528\u4e4b\u6cd5\u5f8b\u76f8\u62b5\u89e6\u65f6\uff0c\u5219\u8fd9\u4e9b\u6761\u6b3e\u5c06\u5b8c\u5168\u6309\u6cd5\u5f8b\u89c4\u5b9a\u91cd\u65b0\u89e3\u91ca\uff0c\u800c\u5176\u4ed6\u6709\u6548\u6761\u6b3e\u7ee7\u7eed\u6709\u6548\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1) \u7535\u5b50\u7b7e\u540d(\u7ae0)\u59d4\u6258\u8ba4\u8bc1\u534f\u8bae\uff1a</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u51e1\u5728\u5e73\u53f0\u5f00\u901a\u4f7f\u7528\u7535\u5b50\u7b7e\u7ae0\u670d\u52a1\u7684\u5546\u5bb6\uff0c\u5e94\u9075\u5b88\u4ee5\u4e0b\u534f\u5b9a\uff1a\u540c\u610f\u6388\u6743\u5e76\u59d4\u6258\u7535\u5b50\u5546\u52a1\u5e73\u53f0\u7533\u8bf7&ldquo;CA\u6570\u5b57\u8bc1\u4e66&rdquo;\u548c&ldquo;\u7535\u5b50\u7b7e\u7ae0&rdquo;\uff08\u4ee5\u4e0b\u7edf\u79f0&ldquo;\u7535\u5b50\u7b7e\u7ae0&rdquo;\uff09\uff0c\u5e76\u5728\u786e\u8ba4\u7b7e\u7f72\u7684\u7535\u5b50\u5408\u540c\u4e0a\uff08\u5982\u9002\u7528\uff09\u4f7f\u7528\u5176\u7684\u7535\u5b50\u7b7e\u7ae0\u3002\u7535\u5546\u5e73\u53f0\u627f\u8bfa\u5bf9\u7533\u8bf7\u6750\u6599\u5c65\u884c\u6570\u636e\u4fdd\u5bc6\u4e49\u52a1\uff1b\u9664\u6570\u636e\u6cc4\u9732\u5916\u5f15\u53d1\u4e00\u5207\u5176\u4ed6\u540e\u679c\uff0c\u5e73\u53f0\u4e0d\u627f\u62c5\u76f8\u5e94\u8d23\u4efb\uff1b\u6b64\u534f\u8bae\u5373\u523b\u751f\u6548\u3002</p>\n" +
            "</div>\n" +
            "</div> ";
    //协议2
    public String agreementTitle = "《用户协议与隐私政策》";
    /**
     * HTML body of the agreement and privacy policy that showAgreement wraps in a full page and
     * loads into the dialog's WebView. The inline styles use rpx units along with px. A WebView
     * does not recognise rpx, so declarations written with it are ignored and the px values and
     * defaults apply instead.
     */
    public String info_hml = "<div>\n" +
            "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; font-family: 'Microsoft YaHei', \u5fae\u8f6f\u96c5\u9ed1, \u5b8b\u4f53; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\u7528\u6237\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56</h2>\n" +
            "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', \u5fae\u8f6f\u96c5\u9ed1, \u5b8b\u4f53; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u672c\u5e94\u7528\u540d\u4e3a\u6709\u53f7\u5356\uff08\u4e0b\u9762\u7b80\u79f0APP\uff0c\u672c\u5e94\u7528\uff09\uff0c\u7531\u793a\u4f8b\u5f00\u53d1\u5546\u5f00\u53d1\u4ee5\u53ca\u62e5\u6709\u6240\u6709\u6743\u3002\u672c\u5e94\u7528\u975e\u5e38\u91cd\u89c6\u7528\u6237\u9690\u79c1\u653f\u7b56\u5e76\u4e25\u683c\u9075\u5b88\u76f8\u5173\u7684\u6cd5\u5f8b\u89c4\u5b9a\u3002\u672c\u5e94\u7528\u975e\u5e38\u91cd\u89c6\u7528\u6237\u9690\u79c1\u653f\u7b56\u5e76\u4e25\u683c\u9075\u5b88\u76f8\u5173\u7684\u6cd5\u5f8b\u89c4\u5b9a\u3002<strong>\u8bf7\u60a8\u4ed4\u7ec6\u9605\u8bfb\u300a\u7528\u6237\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56\u300b\u540e\u518d\u7ee7\u7eed\u4f7f\u7528\u3002</strong>\u5982\u679c\u60a8\u7ee7\u7eed\u4f7f\u7528\u6211\u4eec\u7684\u670d\u52a1\uff0c\u8868\u793a\u60a8\u5df2\u7ecf\u5145\u5206\u9605\u8bfb\u548c\u7406\u89e3\u6211\u4eec\u534f\u8bae\u7684\u5168\u90e8\u5185\u5bb9\u3002</p>\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u672capp\u5c0a\u91cd\u5e76\u4fdd\u62a4\u6240\u6709\u4f7f\u7528\u670d\u52a1\u7528\u6237\u7684\u4e2a\u4eba\u9690\u79c1\u6743\u3002\u4e3a\u4e86\u7ed9\u60a8\u63d0\u4f9b\u66f4\u51c6\u786e\u3001\u66f4\u4f18\u8d28\u7684\u670d\u52a1\uff0c\u672c\u5e94\u7528\u4f1a\u6309\u7167\u672c\u9690\u79c1\u6743\u653f\u7b56\u7684\u89c4\u5b9a\u4f7f\u7528\u548c\u62ab\u9732\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u3002\u9664\u672c\u9690\u79c1\u6743\u653f\u7b56\u53e6\u6709\u89c4\u5b9a\u5916\uff0c\u5728\u672a\u5f81\u5f97\u60a8\u4e8b\u5148\u8bb8\u53ef\u7684\u60c5\u51b5\u4e0b\uff0c\u672c\u5e94\u7528\u4e0d\u4f1a\u5c06\u8fd9\u4e9b\u4fe1\u606f\u5bf9\u5916\u62ab\u9732\u6216\u5411\u7b2c\u4e09\u65b9\u63d0\u4f9b\u3002\u672c\u5e94\u7528\u4f1a\u4e0d\u65f6\u66f4\u65b0\u672c\u9690\u79c1\u6743\u653f\u7b56\u3002 \u60a8\u5728\u540c\u610f\u672c\u5e94\u7528\u670d\u52a1\u4f7f\u7528\u534f\u8bae\u4e4b\u65f6\uff0c\u5373\u89c6\u4e3a\u60a8\u5df2\u7ecf\u540c\u610f\u672c\u9690\u79c1\u6743\u653f\u7b56\u5168\u90e8\u5185\u5bb9\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>1. \u9002\u7528\u8303\u56f4</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u5728\u60a8\u6ce8\u518c\u672c\u5e94\u7528app\u5e10\u53f7\u65f6\uff0c\u60a8\u6839\u636eapp\u8981\u6c42\u63d0\u4f9b\u7684\u4e2a\u4eba\u6ce8\u518c\u4fe1\u606f\uff0c\u672c\u5e94\u7528\u4f1a\u4f7f\u7528\u7b2c\u4e09\u65b9SDK\uff1a\u4e03\u725b\u4e91\uff08\u4e0a\u4f20\u56fe\u7247\uff09\uff0c\u5fae\u4fe1\uff08\u7b2c\u4e09\u65b9\u767b\u5f55\u4f7f\u7528\uff09\uff0c\u817e\u8bafBugly(\u7528\u4e8e\u6536\u96c6\u62a5\u9519\u4fe1\u606f)\uff0ccom.tencent.smtt\uff08\u7528\u4e8eh5\u7f51\u9875\u5c55\u793a\uff09\uff0c\u4f1a\u6536\u96c6\u7528\u6237\u7684\u4fe1\u606f\uff08\u5305\u62ec\u4f46\u4e0d\u9650\u4e8eIMEI\u3001IMSI\u3001\u8bbe\u5907MAC\u5730\u5740\u3001\u8f6f\u4ef6\u5217\u8868\u3001\u8bbe\u5907\u5e8f\u5217\u53f7\u3001android ID\uff0c\u624b\u673a\u53f7\uff09\u7528\u4e8e\u6ce8\u518c\uff0c\u767b\u5f55\u4f7f\u7528\uff0c\uff0c\u82e5\u60a8\u4e0d\u540c\u610f\uff0c\u8bf7\u4e0d\u8981\u4f7f\u7528\u6709\u53f7\u5356APP\u63d0\u4f9b\u7684\u670d\u52a1\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u5728\u60a8\u4f7f\u7528\u672c\u5e94\u7528\u7f51\u7edc\u670d\u52a1\uff0c\u6216\u8bbf\u95ee\u672c\u5e94\u7528\u5e73\u53f0\u7f51\u9875\u65f6\uff0c\u672c\u5e94\u7528\u81ea\u52a8\u63a5\u6536\u5e76\u8bb0\u5f55\u7684\u60a8\u7684\u6d4f\u89c8\u5668\u548c\u8ba1\u7b97\u673a\u4e0a\u7684\u4fe1\u606f\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u60a8\u7684IP\u5730\u5740\u3001\u6d4f\u89c8\u5668\u7684\u7c7b\u578b\u3001\u4f7f\u7528\u7684\u8bed\u8a00\u3001\u8bbf\u95ee\u65e5\u671f\u548c\u65f6\u95f4\u3001\u8f6f\u786c\u4ef6\u7279\u5f81\u4fe1\u606f\u53ca\u60a8\u9700\u6c42\u7684\u7f51\u9875\u8bb0\u5f55\u7b49\u6570\u636e\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u672c\u5e94\u7528\u901a\u8fc7\u5408\u6cd5\u9014\u5f84\u4ece\u5546\u4e1a\u4f19\u4f34\u5904\u53d6\u5f97\u7684\u7528\u6237\u4e2a\u4eba\u6570\u636e\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u672c\u5e94\u7528\u4e25\u7981\u7528\u6237\u53d1\u5e03\u4e0d\u826f\u4fe1\u606f\uff0c\u5982\u88f8\u9732\u3001\u8272\u60c5\u548c\u4eb5\u6e0e\u5185\u5bb9\uff0c\u53d1\u5e03\u7684\u5185\u5bb9\u6211\u4eec\u4f1a\u8fdb\u884c\u5ba1\u6838\uff0c\u4e00\u7ecf\u53d1\u73b0\u4e0d\u826f\u4fe1\u606f\uff0c\u4f1a\u7981\u7528\u8be5\u7528\u6237\u7684\u6240\u6709\u6743\u9650\uff0c\u4e88\u4ee5\u5c01\u53f7\u5904\u7406\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>2. \u4fe1\u606f\u4f7f\u7528</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u672c\u5e94\u7528\u4e0d\u4f1a\u5411\u4efb\u4f55\u65e0\u5173\u7b2c\u4e09\u65b9\u63d0\u4f9b\u3001\u51fa\u552e\u3001\u51fa\u79df\u3001\u5206\u4eab\u6216\u4ea4\u6613\u60a8\u7684\u4e2a\u4eba\u767b\u5f55\u4fe1\u606f\u3002\u5982\u679c\u6211\u4eec\u5b58\u50a8\u53d1\u751f\u7ef4\u4fee\u6216\u5347\u7ea7\uff0c\u6211\u4eec\u4f1a\u4e8b\u5148\u53d1\u51fa\u63a8\u9001\u6d88\u606f\u6765\u901a\u77e5\u60a8\uff0c\u8bf7\u60a8\u63d0\u524d\u5141\u8bb8\u672c\u5e94\u7528\u6d88\u606f\u901a\u77e5\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u672c\u5e94\u7528\u4ea6\u4e0d\u5141\u8bb8\u4efb\u4f55\u7b2c\u4e09\u65b9\u4ee5\u4efb\u4f55\u624b\u6bb5\u6536\u96c6\u3001\u7f16\u8f91\u3001\u51fa\u552e\u6216\u8005\u65e0\u507f\u4f20\u64ad\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u3002\u4efb\u4f55\u672c\u5e94\u7528\u5e73\u53f0\u7528\u6237\u5982\u4ece\u4e8b\u4e0a\u8ff0\u6d3b\u52a8\uff0c\u4e00\u7ecf\u53d1\u73b0\uff0c\u672c\u5e94\u7528\u6709\u6743\u7acb\u5373\u7ec8\u6b62\u4e0e\u8be5\u7528\u6237\u7684\u670d\u52a1\u534f\u8bae\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u4e3a\u670d\u52a1\u7528\u6237\u7684\u76ee\u7684\uff0c\u672c\u5e94\u7528\u53ef\u80fd\u901a\u8fc7\u4f7f\u7528\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u5411\u60a8\u63d0\u4f9b\u60a8\u611f\u5174\u8da3\u7684\u4fe1\u606f\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u5411\u60a8\u53d1\u51fa\u4ea7\u54c1\u548c\u670d\u52a1\u4fe1\u606f\uff0c\u6216\u8005\u4e0e\u672c\u5e94\u7528\u5408\u4f5c\u4f19\u4f34\u5171\u4eab\u4fe1\u606f\u4ee5\u4fbf\u4ed6\u4eec\u5411\u60a8\u53d1\u9001\u6709\u5173\u5176\u4ea7\u54c1\u548c\u670d\u52a1\u7684\u4fe1\u606f\uff08\u540e\u8005\u9700\u8981\u60a8\u7684\u4e8b\u5148\u540c\u610f\uff09\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>3. \u4fe1\u606f\u62ab\u9732</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u5728\u5982\u4e0b\u60c5\u51b5\u4e0b\uff0c\u672c\u5e94\u7528\u5c06\u4f9d\u636e\u60a8\u7684\u4e2a\u4eba\u610f\u613f\u6216\u6cd5\u5f8b\u7684\u89c4\u5b9a\u5168\u90e8\u6216\u90e8\u5206\u7684\u62ab\u9732\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff1a</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u672a\u7ecf\u60a8\u4e8b\u5148\u540c\u610f\uff0c\u6211\u4eec\u4e0d\u4f1a\u5411\u7b2c\u4e09\u65b9\u62ab\u9732\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u4e3a\u63d0\u4f9b\u60a8\u6240\u8981\u6c42\u7684\u4ea7\u54c1\u548c\u670d\u52a1\uff0c\u800c\u5fc5\u987b\u548c\u7b2c\u4e09\u65b9\u5206\u4eab\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u6839\u636e\u6cd5\u5f8b\u7684\u6709\u5173\u89c4\u5b9a\uff0c\u6216\u8005\u884c\u653f\u6216\u53f8\u6cd5\u673a\u6784\u7684\u8981\u6c42\uff0c\u5411\u7b2c\u4e09\u65b9\u6216\u8005\u884c\u653f\u3001\u53f8\u6cd5\u673a\u6784\u62ab\u9732\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4) \u5982\u60a8\u51fa\u73b0\u8fdd\u53cd\u4e2d\u56fd\u6709\u5173\u6cd5\u5f8b\u3001\u6cd5\u89c4\u6216\u8005\u672c\u5e94\u7528\u670d\u52a1\u534f\u8bae\u6216\u76f8\u5173\u89c4\u5219\u7684\u60c5\u51b5\uff0c\u9700\u8981\u5411\u7b2c\u4e09\u65b9\u62ab\u9732\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)\u5982\u60a8\u662f\u9002\u683c\u7684\u77e5\u8bc6\u4ea7\u6743\u6295\u8bc9\u4eba\u5e76\u5df2\u63d0\u8d77\u6295\u8bc9\uff0c\u5e94\u88ab\u6295\u8bc9\u4eba\u8981\u6c42\uff0c\u5411\u88ab\u6295\u8bc9\u4eba\u62ab\u9732\uff0c\u4ee5\u4fbf\u53cc\u65b9\u5904\u7406\u53ef\u80fd\u7684\u6743\u5229\u7ea0\u7eb7\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>4. \u4fe1\u606f\u5b58\u50a8\u548c\u4ea4\u6362</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u672c\u5e94\u7528\u6536\u96c6\u7684\u6709\u5173\u60a8\u7684\u4fe1\u606f\u548c\u8d44\u6599\u5c06\u4fdd\u5b58\u5728\u672c\u5e94\u7528\u53ca\uff08\u6216\uff09\u5176\u5173\u8054\u516c\u53f8\u7684\u670d\u52a1\u5668\u4e0a\uff0c\u8fd9\u4e9b\u4fe1\u606f\u548c\u8d44\u6599\u53ef\u80fd\u4f20\u9001\u81f3\u60a8\u6240\u5728\u56fd\u5bb6\u3001\u5730\u533a\u6216\u672c\u5e94\u7528\u6536\u96c6\u4fe1\u606f\u548c\u8d44\u6599\u6240\u5728\u5730\u7684\u5883\u5916\u5e76\u5728\u5883\u5916\u88ab\u8bbf\u95ee\u3001\u5b58\u50a8\u548c\u5c55\u793a\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>5. Cookie\u7684\u4f7f\u7528</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1) \u5728\u60a8\u672a\u62d2\u7edd\u63a5\u53d7cookies\u7684\u60c5\u51b5\u4e0b\uff0c\u672c\u5e94\u7528\u4f1a\u5728\u60a8\u7684\u8ba1\u7b97\u673a\u4e0a\u8bbe\u5b9a\u6216\u53d6\u7528cookies \uff0c\u4ee5\u4fbf\u60a8\u80fd\u767b\u5f55\u6216\u4f7f\u7528\u4f9d\u8d56\u4e8ecookies\u7684\u672c\u5e94\u7528\u5e73\u53f0\u670d\u52a1\u6216\u529f\u80fd\u3002\u672c\u5e94\u7528\u4f7f\u7528cookies\u53ef\u4e3a\u60a8\u63d0\u4f9b\u66f4\u52a0\u5468\u5230\u7684\u4e2a\u6027\u5316\u670d\u52a1\uff0c\u5305\u62ec\u63a8\u5e7f\u670d\u52a1\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2) \u60a8\u6709\u6743\u9009\u62e9\u63a5\u53d7\u6216\u62d2\u7edd\u63a5\u53d7cookies\u3002\u60a8\u53ef\u4ee5\u901a\u8fc7\u4fee\u6539\u6d4f\u89c8\u5668\u8bbe\u7f6e\u7684\u65b9\u5f0f\u62d2\u7edd\u63a5\u53d7cookies\u3002\u4f46\u5982\u679c\u60a8\u9009\u62e9\u62d2\u7edd\u63a5\u53d7cookies\uff0c\u5219\u60a8\u53ef\u80fd\u65e0\u6cd5\u767b\u5f55\u6216\u4f7f\u7528\u4f9d\u8d56\u4e8ecookies\u7684\u672c\u5e94\u7528\u7f51\u7edc\u670d\u52a1\u6216\u529f\u80fd\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3) \u901a\u8fc7\u672c\u5e94\u7528\u6240\u8bbecookies\u6240\u53d6\u5f97\u7684\u6709\u5173\u4fe1\u606f\uff0c\u5c06\u9002\u7528\u672c\u653f\u7b56\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>6.\u672c\u7528\u6237\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56\u7684\u66f4\u6539</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u5982\u679c\u51b3\u5b9a\u66f4\u6539\u7528\u6237\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56\uff0c\u6211\u4eec\u4f1a\u5728\u672c\u653f\u7b56\u4e2d\u3001\u672c\u516c\u53f8\u7f51\u7ad9\u4e2d\u4ee5\u53ca\u6211\u4eec\u8ba4\u4e3a\u9002\u5f53\u7684\u4f4d\u7f6e\u53d1\u5e03\u8fd9\u4e9b\u66f4\u6539\uff0c\u4ee5\u4fbf\u60a8\u4e86\u89e3\u6211\u4eec\u5982\u4f55\u6536\u96c6\u3001\u4f7f\u7528\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u54ea\u4e9b\u4eba\u53ef\u4ee5\u8bbf\u95ee\u8fd9\u4e9b\u4fe1\u606f\uff0c\u4ee5\u53ca\u5728\u4ec0\u4e48\u60c5\u51b5\u4e0b\u6211\u4eec\u4f1a\u900f\u9732\u8fd9\u4e9b\u4fe1\u606f\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2) \u672c\u516c\u53f8\u4fdd\u7559\u968f\u65f6\u4fee\u6539\u672c\u653f\u7b56\u7684\u6743\u5229\uff0c\u56e0\u6b64\u8bf7\u7ecf\u5e38\u67e5\u770b\u3002\u5982\u5bf9\u672c\u653f\u7b56\u4f5c\u51fa\u91cd\u5927\u66f4\u6539\uff0c\u672c\u516c\u53f8\u4f1a\u901a\u8fc7\u7f51\u7ad9\u901a\u77e5\u7684\u5f62\u5f0f\u544a\u77e5\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u65b9\u62ab\u9732\u81ea\u5df1\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u5982\u8054\u7edc\u65b9\u5f0f\u6216\u8005\u90ae\u653f\u5730\u5740\u3002\u8bf7\u60a8\u59a5\u5584\u4fdd\u62a4\u81ea\u5df1\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u4ec5\u5728\u5fc5\u8981\u7684\u60c5\u5f62\u4e0b\u5411\u4ed6\u4eba\u63d0\u4f9b\u3002\u5982\u60a8\u53d1\u73b0\u81ea\u5df1\u7684\u4e2a\u4eba\u4fe1\u606f\u6cc4\u5bc6\uff0c\u5c24\u5176\u662f\u672c\u5e94\u7528\u7528\u6237\u540d\u53ca\u5bc6\u7801\u53d1\u751f\u6cc4\u9732\uff0c\u8bf7\u60a8\u7acb\u5373\u8054\u7edc\u672c\u5e94\u7528\u5ba2\u670d\uff0c\u4ee5\u4fbf\u672c\u5e94\u7528\u91c7\u53d6\u76f8\u5e94\u63aa\u65bd\u3002</p>\n" +
            "</div>\n" +
            "</div> ";

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).loginModule(new LoginModule(this)).build().inject(this);
    }

    /**
     * 保存验证码图片
     */
    public void saveCaptchaImage(Bitmap bitmap, String path) throws IOException {
        // Treats path as a directory and creates it, along with any missing parents, before the
        // file stream is opened. Without that step, the FileOutputStream would throw
        // FileNotFoundException when the folder is absent.
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The file name is fixed, so each call replaces the previous captcha image in the same
        // directory rather than adding a new file.
        File file = new File(dir + "/vercode.jpg");

        // FileOutputStream truncates an existing file, and the buffered wrapper batches the many
        // small writes that compress makes.
        BufferedOutputStream outputStream = new BufferedOutputStream((new FileOutputStream(file)));
        // Encodes as JPEG at quality 80 on a 0–100 scale. This trades some fidelity for a smaller
        // file, which is adequate for a captcha image.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        // Flushing before close pushes the buffered bytes to disk. Any IOException from either
        // call propagates to the caller through the throws clause.
        outputStream.flush();
        outputStream.close();
    }

    /**
     * Holds the last full HTML page assembled by showAgreement, which is the agreement body
     * wrapped in html, head and body tags.
     */
    public String html = "";

    /**
     * Created in bindViews and reused on every tap of tvAgreement. showAgreement reaches into its
     * titleText and webView fields and replaces its listener each time.
     */
    public PrivacyDialog mAgreementDialog;

    /**
     * Turns a downloaded captcha response into an image on screen. Reading the body blocks on
     * network I/O, so it runs on a new worker thread, and only the view updates are posted back to
     * the main thread, because Android views may only be touched there. Each call starts its own
     * thread, so rapid refresh taps can overlap, and whichever decode finishes last wins.
     */
    public final void loadCaptchaImage(final ResponseBody responseBody) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // bytes() reads the entire body into memory and closes it. That is acceptable
                    // here because a captcha image is small.
                    byte[] data = responseBody.bytes();
                    // BitmapFactory returns null when the bytes are not a decodable image, such as
                    // an error page. In that case the ImageView below is simply cleared.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    // Hands the finished bitmap to the main thread. The bitmap is final, so the
                    // inner Runnable can capture it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Swaps the tap-to-load text for the image view. Once an image has
                            // loaded, later refreshes come through ivVerCode's own click handler
                            // instead.
                            tvVerCode.setVisibility(View.GONE);
                            ivVerCode.setVisibility(View.VISIBLE);

                            ivVerCode.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        // An IOException from the read is only printed, so the captcha text stays visible and the
        // user can tap again to retry.
        new Thread(runnable).start();
    }


    @Override
    public void hideLoading() {
        // Cancels the inherited loadingDialog only while it is showing, so repeated calls are
        // harmless.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * Guards against a null dialog before showing it. onClick calls this just before
     * presenter.loginByCode, so the spinner covers the whole network round trip.
     */
    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void showMessage(String message) {
        Logger3.i(message);
        // Dismissing the loading dialog here means every validation message and presenter error
        // also ends the spinner. Without it, a failure reported through this path would leave the
        // screen blocked.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        ToastUtils3.show(message);
    }

    @Override
    public void finishActivity() {
        // Lets the presenter close the screen through the view contract.
        finish();
    }

    @Override
    public void handleIntent(Intent intent) {
        // Logs the intent and then delegates the navigation to ToastUtils3.launchIntent, so the
        // presenter can request a screen change without holding the activity.
        Logger3.i(intent);
        ToastUtils3.launchIntent(intent);
    }

    @Override
    public void onResponseBody(ResponseBody body) {
        // The presenter delivers the downloaded captcha body here after each downloadFile request
        // from onClick or onLoginResult. Decoding then happens off the main thread in
        // loadCaptchaImage.
        loadCaptchaImage(body);
    }

    @Override
    public void onRequestError(BaseResultData data) {
    }

    /**
     * Handles the login reply. A state equal to ApiEndpoints.successCode counts as success, and
     * any other value counts as failure. On success it records the credentials locally, stores the
     * session and leaves the screen. On failure it shows the server message and fetches a fresh
     * captcha, because the user must enter a new code before the next attempt.
     */
    @Override
    public void onLoginResult(BaseResultData resultData) {
        if (ApiEndpoints.successCode == resultData.getState()) {
            //登录成功
            ToastUtils3.show("登录成功");

            //保存登陆记录
            AccountRecordBean model = new AccountRecordBean();
            // The record captures the spinner index that was current when login succeeded,
            // together with the typed account and password. These values are what the iv_pull
            // popup later offers for refilling the fields.
            model.setCompany(company);
            model.setAccount(etPhone.getText().toString());
            model.setPwd(etPassword.getText().toString());
            try {
                //检查是否有重复的数据，如果有就过滤掉
                WhereCondition param = WhereCondition.create();
                // All three fields must match for a row to count as a duplicate. For example, the
                // same account logging in with a changed password adds a second row rather than
                // replacing the first.
                param.and("company", "=", company).and("account", "=", etPhone.getText().toString()).and("pwd", "=", etPassword.getText().toString());
                // Saves only when no matching row exists. A DbException from either the count or
                // the save is printed and skipped, so the login still completes.
                if (WEApplication.createDatabase().selectBuilder(AccountRecordBean.class).where(param).count() == 0L) {
                    //保存一条记录到数据库
                    WEApplication.createDatabase().save(model);
                }
            } catch (DbException e1) {
                e1.printStackTrace();
            }
            // Round-trips the generic result through Gson, serialising it and then parsing it as
            // LoginCallBackBean. This turns the untyped data payload into the typed bean that
            // exposes the token, phone and nickname.
            LoginCallBackBean loginCallBackBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), LoginCallBackBean.class);
            // The catch-all means a missing data object or any failure while storing the session
            // is only printed, and the screen still proceeds to finish. The expiry written just
            // below is the current time plus 2 × 3600 × 1000 = 7,200,000 ms. For example, a login
            // at epoch millisecond 1,000,000 stores 8,200,000.
            try {
                //配置登录状态信息
                ApiEndpoints.authToken = loginCallBackBean.getData().getToken();
                //2小时过期
                SpUtils.put(this, "yhm_register", "yhm_tokenendtime", System.currentTimeMillis() + 2 * 3600 * 1000);
                // The token is kept in preferences as well as in ApiEndpoints.authToken, so it can
                // be restored after the process restarts. The in-memory copy set above is what
                // current requests use.
                SpUtils.put(this, "yhm_register", "token", loginCallBackBean.getData().getToken());
                // The account and password are stored on every successful login. initView always
                // refills the account, but it refills the password only when the save-password
                // flag is set.
                SpUtils.put(this, "yhm_register", "yhm_account", etPhone.getText().toString());
                SpUtils.put(this, "yhm_register", "yhm_pwd", etPassword.getText().toString());
                // Skips the phone number when the server sends none, so a phone stored earlier is
                // not overwritten with null. The nickname is written without a check.
                if (loginCallBackBean.getData().getPhone() != null)
                    SpUtils.put(this, "yhm_register", "yhm_phone", loginCallBackBean.getData().getPhone());
                SpUtils.put(this, "yhm_register", "yhm_nickname", loginCallBackBean.getData().getNikeName());
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            //关闭页面
            if (!isClose) {
                // isClose comes from the launching intent. When it is true, this screen was opened
                // over an existing flow, and finishing simply returns to that flow instead of
                // starting HomeActivityActivity.
                Intent intent = new Intent(this, HomeActivityActivity.class);
                startActivity(intent);
            }
            // Runs in both branches, so the login screen never stays on the back stack after a
            // successful login.
            finish();
        } else {
            ToastUtils3.show(resultData.getMessage());
            // The trimmed account is URL-encoded into the captcha request. The current millisecond
            // time is appended as t, so every request for the same user has a distinct URL. The
            // resulting image arrives through onResponseBody.
            String path = ApiEndpoints.getBaseUrl() + "api/Authen/GetCaptchaForPhoneNew?username=" + Uri.encode(etPhone.getText().toString().trim()) + "&t=" + new Date().getTime();
            // The progress callback is left empty because the captcha is small. The presenter
            // delivers the response body to onResponseBody when it completes.
            presenter.downloadFile(path, new ProgressResponseBody.ProgressListener() {
                @Override
                public void onProgress(long bytesRead, long contentLength, boolean isDone) {

                }
            });
            // Clears the stale code so the user must type the one from the new image.
            etVerCode.setText("");
        }

    }

    /**
     * 登录参数
     *
     * @param username 用户名
     * @param password 密码
     * @param yzm      验证码
     * @return JsonObject
     */
    public final JsonObject setLoginParams(String username, String password, String yzm) {
        // Builds the JSON login request: the username and captcha as entered, the password after
        // passing through DeviceIdProvider2.encrypt, a fixed LoginTerminal value and the device
        // MAC from DeviceIdProvider2.getMac. The method returns null only when a JsonIOException
        // escapes the try block.
        JsonObject params = new JsonObject();

        try {
            params.addProperty("username", username);
            params.addProperty("password", DeviceIdProvider2.encrypt(password));
            params.addProperty("captcha", yzm);
            // Sent as a JSON number because addProperty is given an int here.
            params.addProperty("LoginTerminal", 4);
            params.addProperty("TerminalMAC", DeviceIdProvider2.getMac(this));
            return params;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        // Reached only through the catch above. The caller in onClick passes the result straight
        // to presenter.loginByCode.
        return null;
    }

    /**
     * Converts density-independent pixels to whole pixels, adding 0.5 before the int cast so
     * positive results round to nearest instead of truncating. For example, 2 dp at density 2.625
     * gives 5.25 + 0.5 = 5.75, which becomes 5. At density 3.0 it gives 6.5, which becomes 6.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void initData() {
        // Restores both checkboxes from the "yhm_time" group, defaulting to unchecked. These are
        // the same flags that the ck_pwd and ck_agree clicks write in onClick.
        if ((Boolean) SpUtils.get(this, "yhm_time", "yhm_save_pwd", false)) {
            ckPwd.setChecked(true);
        } else {
            ckPwd.setChecked(false);
        }
        if ((Boolean) SpUtils.get(this, "yhm_time", "yhm_privacy", false)) {
            ckAgree.setChecked(true);
        } else {
            ckAgree.setChecked(false);
        }

        // Defaults to false, so a normal launch goes to HomeActivityActivity after login. Only
        // callers that pass isClose = true get a plain finish back to themselves.
        isClose = getIntent().getBooleanExtra("isClose", false);

        // The adapter is attached before setSelectedIndex below, so the restored index selects a
        // real entry of array.
        spAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, array);
        spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        companySpinner.setAdapter(spAdapter);


        // Reads the last chosen spinner index, defaulting to 0, which is the prompt entry. The
        // spinner listener writes it under the same "yhm_register" key. This replaces the field's
        // initial -1, so the company < 1 checks in onClick keep blocking until a real company is
        // picked.
        company = (int) SpUtils.get(this, "yhm_register", "yhm_company", 0);
        companySpinner.setSelectedIndex(company);
    }

    /**
     * Current spinner index, with -1 meaning not yet loaded. The value is used as the company
     * filter for saved accounts, as the value copied into ApiEndpoints.companyState, and as the
     * gate that rejects anything below 1.
     */
    public int company = -1;

    /**
     * Set from the launching intent in initData. onLoginResult reads it to decide whether to open
     * HomeActivityActivity.
     */
    public boolean isClose = false;

    /**
     * Filled by the inject call in setupComponent. Back presses rely on it being present.
     */
    @Inject
    public AppExitHandler loginFactory;


    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour. Instead of popping this activity, back exits
        // through AppExitHandler, so the user cannot step back past the login screen into earlier
        // screens.
        loginFactory.exitApp();
    }

    @Override
    public int getLayoutId() {
        // Layout whose view ids bindViews looks up. A renamed id in that layout would leave the
        // matching field null.
        return R.layout.layout_logins;
    }

    @Override
    public void initView() {
        // String.valueOf turns whatever the store returns into text, and the default "" keeps the
        // field untouched on first launch.
        if (!TextUtils.isEmpty(String.valueOf(SpUtils.get(this, "yhm_register", "yhm_account", "")))) {
            etPhone.setText(String.valueOf(SpUtils.get(this, "yhm_register", "yhm_account", "")));
        }
        // The password is refilled only when the user opted to remember it. onLoginResult writes
        // the password on every success, but this flag controls whether it is shown again.
        if ((Boolean) SpUtils.get(this, "yhm_time", "yhm_save_pwd", false)) {
            if (!TextUtils.isEmpty(String.valueOf(SpUtils.get(this, "yhm_register", "yhm_pwd", "")))) {
                etPassword.setText(String.valueOf(SpUtils.get(this, "yhm_register", "yhm_pwd", "")));
            }
        }
    }

    @Override
    public void initListener() {
        // Every clickable view shares this activity as its listener, so all taps go through
        // onClick and are told apart by view id.
        ivPull.setOnClickListener(this);
        ivCloseEye.setOnClickListener(this);
        llSwitchLogin.setOnClickListener(this);
        tvVerCode.setOnClickListener(this);
        ivVerCode.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        ckPwd.setOnClickListener(this);
        ckAgree.setOnClickListener(this);

        // The spinner uses its own listener type rather than onClick.
        companySpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Updates the field immediately and persists it under "yhm_register", so the
                // choice survives restarts and initData restores it.
                company = position;
                SpUtils.put(Login1Activity.this, "yhm_register", "yhm_company", position);

            }
        });
    }

    @Override
    public void bindViews() {
        // The base class binds first. After that, every field that the listeners, initView and
        // initData touch is assigned here. Any of those methods running before this one would hit
        // null views.
        super.bindViews();
        // Creates the dialog once and reuses it each time showAgreement runs.
        mAgreementDialog = new PrivacyDialog(this);
        companySpinner = this.findViewById(R.id.vocationSpinner);
        etPhone = this.findViewById(R.id.et_phone);
        ivPull = this.findViewById(R.id.iv_pull);
        viewLine = this.findViewById(R.id.view_line);
        rlPassword = this.findViewById(R.id.rl_password);
        etPassword = this.findViewById(R.id.et_password);
        ivCloseEye = this.findViewById(R.id.iv_close_eye);
        viewLine1 = this.findViewById(R.id.view_line1);
        rlVerCode = this.findViewById(R.id.rl_ver_code);
        etVerCode = this.findViewById(R.id.et_ver_code);
        tvVerCode = this.findViewById(R.id.tv_ver_code);
        ivVerCode = this.findViewById(R.id.iv_ver_code);
        viewLine2 = this.findViewById(R.id.view_line2);
        rlMsgCode = this.findViewById(R.id.rl_msg_code);
        etMsgCode = this.findViewById(R.id.et_msg_code);
        tvCode = this.findViewById(R.id.tv_code);
        ckPwd = this.findViewById(R.id.ck_pwd);
        tvLogin = this.findViewById(R.id.tv_login);
        tvRegister = this.findViewById(R.id.tv_register);
        llSwitchLogin = this.findViewById(R.id.ll_switch_login);
        tvSwitchLogin = this.findViewById(R.id.tv_switch_login);
        ivSwitchImg = this.findViewById(R.id.iv_switch_img);
        ckAgree = this.findViewById(R.id.ck_agree);
        tvAgreement = this.findViewById(R.id.tv_agreement);

        // 高亮协议标题
        int sta = "登录代表你已阅读并接受《用户协议与隐私政策》".indexOf(agreementTitle);
        // Finds where the title starts inside the sentence so only the title is coloured. Each of
        // the two parts is 11 characters long, so sta = 11 and end = 22, the full length of the
        // sentence. If agreementTitle stopped appearing in the sentence, indexOf would return -1,
        // and setSpan would throw for the resulting out-of-range span.
        int end = sta + agreementTitle.length();
        SpannableStringBuilder builder = new SpannableStringBuilder("登录代表你已阅读并接受《用户协议与隐私政策》");
        // SPAN_EXCLUSIVE_INCLUSIVE extends the colour to any text inserted right after the title,
        // but not to text inserted before it.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_5B9DFF)), sta, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAgreement.setText(builder);
    }

    //是否同意隐私协议
    public CheckBox ckAgree;
    //是否记住密码
    public CheckBox ckPwd;
    //获取验证码
    public TextView tvVerCode;
    //获取短信验证码
    public TextView tvCode;
    //登录按钮
    public TextView tvLogin;
    //切换登录方式按钮
    public TextView tvSwitchLogin;
    //跳转到注册界面
    public TextView tvRegister;
    //下拉按钮
    public ImageView ivPull;
    /**
     * Clickable container for the login-mode toggle. Its tap swaps the password row and the
     * SMS-code row.
     */
    public LinearLayout llSwitchLogin;
    //获取图片验证码
    public ImageView ivVerCode;
    //切换登录方式按钮图标
    public ImageView ivSwitchImg;
    //打开关闭密码明文
    public ImageView ivCloseEye;
    /**
     * Row that holds the SMS code input. It is hidden in password mode and shown in phone mode by
     * the ll_switch_login branch.
     */
    public RelativeLayout rlMsgCode;
    public RelativeLayout rlPassword;
    public RelativeLayout rlVerCode;

    /**
     * Divider lines. viewLine anchors the saved-account popup, while viewLine1 and viewLine2 are
     * shown and hidden together with the password row and the SMS row.
     */
    public View viewLine, viewLine1, viewLine2;
    //手机号，密码，验证码，短信验证码
    public EditText etPhone, etPassword, etVerCode, etMsgCode;

    //控制登录方式：true-密码登录，false-手机号登录，用来切换UI
    public boolean isPwdLogin = true;

    //公司选择
    public NiceSpinner companySpinner;

    //隐私政策
    public TextView tvAgreement;

    @Override
    public void onClick(View view) {
        // Views are told apart by their resource id. An id that is not listed here falls through
        // without action.
        switch (view.getId()) {
            case R.id.iv_pull:
                // Stays null if the query throws. showAccountPopup treats null the same as an
                // empty list and shows a toast.
                List<AccountRecordBean> listbean = null;
                try {
                    // Only records saved under the currently selected company index appear, so
                    // switching companies changes the list. Records are ordered by their id
                    // column.
                    listbean = WEApplication.createDatabase().selectBuilder(AccountRecordBean.class).where("company", "=", company).orderBy("id", true).findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // Anchors the popup to the divider under the account field.
                showAccountPopup(viewLine, listbean);
                break;
            case R.id.tv_ver_code:
                // Rejects both the -1 start value and the prompt at index 0, because both are
                // below 1.
                if (company < 1) {
                    showMessage("请选择所属的公司");
                    return;
                }
                // The company is published to ApiEndpoints and preferences before the captcha URL
                // is built. It is stored as a string, for example "2" for index 2.
                ApiEndpoints.companyState = String.valueOf(company);
                SpUtils.put(this, "yhm_register", "yhm_company_state", String.valueOf(company));
                // The emptiness check uses the raw text, while the URL uses the trimmed text. An
                // account made only of spaces passes this check and sends an empty username.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils3.show("账号不能为空");
                    return;
                }
                // The first captcha fetch. It only needs the account, because the server issues a
                // captcha for that username. The t parameter keeps each request URL distinct.
                String codePath = ApiEndpoints.getBaseUrl() + "api/Authen/GetCaptchaForPhoneNew?username=" + Uri.encode(etPhone.getText().toString().trim()) + "&t=" + new Date().getTime();
                presenter.downloadFile(codePath, new ProgressResponseBody.ProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength, boolean isDone) {

                    }
                });
                break;
            case R.id.iv_ver_code:
                // Tapping the image fetches a new captcha. Unlike tv_ver_code, this path does not
                // check or republish the company selection.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils3.show("账号不能为空");
                    return;
                }
                String path = ApiEndpoints.getBaseUrl() + "api/Authen/GetCaptchaForPhoneNew?username=" + Uri.encode(etPhone.getText().toString().trim()) + "&t=" + new Date().getTime();
                presenter.downloadFile(path, new ProgressResponseBody.ProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength, boolean isDone) {

                    }
                });
                // Clears any code typed for the old image so it is not submitted against the new
                // one.
                etVerCode.setText("");
                break;
            case R.id.tv_login:
                // Checks run in a fixed order: agreement, company, account, password, captcha.
                // Only the first failure is reported, through showMessage, which also dismisses
                // any loading dialog.
                if (!ckAgree.isChecked()) {
                    showMessage("请先同意隐私权限");
                    return;
                }
                if (company < 1) {
                    showMessage("请选择所属的公司");
                    return;
                }
                // Republishes the selected company right before the request, so
                // ApiEndpoints.companyState matches the spinner even if the captcha was refreshed
                // after a company change.
                ApiEndpoints.companyState = String.valueOf(company);
                SpUtils.put(this, "yhm_register", "yhm_company_state", String.valueOf(company));
                // Removing spaces before the check rejects an account such as "   ". The value
                // actually sent is the untrimmed text.
                if (TextUtils.isEmpty(etPhone.getText().toString().replace(" ", ""))) {
                    showMessage("账号不能为空");

                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    showMessage("密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etVerCode.getText().toString())) {
                    showMessage("验证码不能为空");
                    return;
                }
                // The loading dialog shown here is dismissed by hideLoading or showMessage from
                // the presenter. onLoginResult itself does not dismiss it, and on success the
                // activity finishes.
                showLoading();
                // Sends the text exactly as typed. The stored credentials in onLoginResult are
                // read from the same fields, so they match what was submitted.
                JsonObject params = setLoginParams(etPhone.getText().toString(), etPassword.getText().toString(), etVerCode.getText().toString());
                presenter.loginByCode(params);
                break;
            case R.id.tv_register:
                // Opens registration without finishing this screen, so back from registration
                // returns here.
                ToastUtils3.launchActivity(RegisterActivity.class);
                break;
            case R.id.iv_close_eye:
                // Switches the field between its two input types and swaps the eye icon, so the
                // password shows as plain text or as dots. Setting the input type may move the
                // cursor, which is acceptable here.
                if (isShowPwd) {
                    ivCloseEye.setImageResource(R.mipmap.icon_open_eyes);
                    etPassword.setInputType(0x91);
                    isShowPwd = false;
                } else {
                    ivCloseEye.setImageResource(R.mipmap.icon_close_eyes);
                    etPassword.setInputType(0x81);
                    isShowPwd = true;
                }
                break;
            case R.id.ll_switch_login:
                // Only flips visibility, hints and labels, showing either the password row or the
                // SMS-code row. isPwdLogin records the mode, and no field contents are cleared.
                if (isPwdLogin) {
                    isPwdLogin = false;
                    tvSwitchLogin.setText("切换密码登录");
                    ivSwitchImg.setImageResource(R.mipmap.login_pwd_img);
                    etPhone.setHint("请输入手机号");
                    viewLine1.setVisibility(View.GONE);
                    rlPassword.setVisibility(View.GONE);
                    viewLine2.setVisibility(View.VISIBLE);
                    rlMsgCode.setVisibility(View.VISIBLE);
                } else {
                    isPwdLogin = true;
                    etPhone.setHint("登录账号");
                    tvSwitchLogin.setText("切换手机号登录");
                    ivSwitchImg.setImageResource(R.mipmap.login_phone_img);
                    viewLine1.setVisibility(View.VISIBLE);
                    rlPassword.setVisibility(View.VISIBLE);
                    viewLine2.setVisibility(View.GONE);
                    rlMsgCode.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_agreement:
                showAgreement();
                break;
            case R.id.ck_agree:
                // Persists the checkbox state at click time, so initData restores it on the next
                // launch. The same "yhm_time" group holds the save-password flag.
                if (ckAgree.isChecked()) {
                    SpUtils.put(this, "yhm_time", "yhm_privacy", true);
                } else {
                    SpUtils.put(this, "yhm_time", "yhm_privacy", false);
                }
                break;
            case R.id.ck_pwd:
                // Stores only the preference. The password itself is written by onLoginResult on
                // each success, and initView shows it only when this flag is true.
                if (ckPwd.isChecked()) {
                    SpUtils.put(this, "yhm_time", "yhm_save_pwd", true);
                } else {
                    SpUtils.put(this, "yhm_time", "yhm_save_pwd", false);
                }
                break;
        }
    }


    public final void showAgreement() {
        // Wraps the agreement body in a full page with a UTF-8 meta tag, so the Chinese text
        // decodes correctly in the WebView.
        html = "<html>\n" +
                "\t<head>\n" +
                "\t\t<meta charset=\"UTF-8\">\n" +
                "\t</head>\n" +
                "\t\n" +
                "\t<body>" + info_hml + "</body></html>";
        // The dialog is shown first, and its title view and WebView are set afterwards on the same
        // instance.
        mAgreementDialog.show();
        mAgreementDialog.titleText.setText("用户协议与隐私政策");
        WebView wv = mAgreementDialog.webView;
        // A null base URL loads the markup with no site origin. Passing "utf-8" as the encoding
        // matches the meta tag. wrapImages keeps images within the view width.
        wv.loadDataWithBaseURL(null, wrapImages(html), "text/html", "utf-8", null);
        // A new listener replaces any earlier one on each call, so exactly one pair of handlers is
        // active.
        mAgreementDialog.setListener(new PrivacyDialog.Listener() {
            @Override
            public void onDisagree() {//不同意
                // Declining closes the dialog and also finishes this activity, which leaves the
                // login screen.
                mAgreementDialog.cancel();
                finish();
            }

            @Override
            public void onAgree() {//同意
                // Accepting only closes the dialog. The ck_agree checkbox and its stored flag are
                // left as they were.
                mAgreementDialog.cancel();
            }
        });
    }


    //弹出账号记录列表
    public void showAccountPopup(View anchor, List<AccountRecordBean> list) {
        // A null list, from a failed query, and an empty list both end in the same toast and show
        // no popup.
        if (list == null || list.size() == 0) {
            ToastUtils3.show("暂无账号");
            return;
        }
        //展示视图
        final ListPopupWindow popup = new ListPopupWindow(this);
        // More than 7 entries caps the height at half the screen, and the list scrolls. For
        // example, on a 2400-pixel-tall screen the popup gets 1200 px. Seven or fewer entries wrap
        // their content.
        if (list.size() > 7) {
            popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setHeight(getResources().getDisplayMetrics().heightPixels / 2);
        } else {
            popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //账号记录adapter
        final AccountRecordAdapter accountAdapter = new AccountRecordAdapter(this, R.layout.item_accout_record, list);
        // The adapter wraps the same list instance that was passed in, so its positions match the
        // query order.
        popup.setAdapter(accountAdapter);
        // Picking a row copies that record's account and password into the fields and closes the
        // popup. The company spinner is not changed.
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //填入选中的账号和密码
                etPhone.setText(accountAdapter.getItem(position).getAccount());
                // Fills the password even when remembering passwords is off, because saved records
                // always include it.
                etPassword.setText(accountAdapter.getItem(position).getPwd());
                //关闭弹窗

                popup.dismiss();

            }
        });
        //删除回调
        accountAdapter.setOnDeleteListener(new AccountRecordAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position, AccountRecordBean bean) {
                //删除记录并关闭弹窗
                try {
                    // Deletes the row from the database and then closes the popup instead of
                    // refreshing it. The next tap on iv_pull runs the query again without the
                    // deleted record. If the delete throws, the popup stays open.
                    WEApplication.createDatabase().delete(bean);
                    popup.dismiss();
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });

        // Restores the down arrow however the popup closes: a row pick, a delete, a tap outside it
        // or back.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivPull.setImageResource(R.mipmap.pull_down);
            }
        });
        // Setting the anchor before show is required, because ListPopupWindow positions itself
        // relative to that view.
        popup.setAnchorView(anchor);
        // Offsets the popup 2 dp below the divider, converted by dpToPx.
        popup.setVerticalOffset(dpToPx(this, 2));
        // Modal mode lets the popup take touch and key input, so an outside tap dismisses it
        // instead of reaching the views underneath.
        popup.setModal(true);
        popup.show();
        // Switched to the up arrow only after show, so the arrow points up while the list is open.
        // The dismiss listener switches it back.
        ivPull.setImageResource(R.mipmap.pull_up);
    }
}
