/*
 * Receives WeChat payment callbacks and passes their result to WeChatPayHelper. Each incoming
 * intent goes to the helper's API. Because the activity implements IWXAPIEventHandler, that API
 * calls back into onReq or onResp. onResp handles only responses of type 5: it forwards the code
 * and message to onPayResult and then closes the screen.
 */
package com.account.sell.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.account.sell.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.Logger2;
import unnamed.WeChatPayHelper;

/**
 * 微信支付返回
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_login);
        // If the helper instance or its API is null, the intent is dropped and neither onReq nor
        // onResp runs.
        if (WeChatPayHelper.getInstance(this) !=null && WeChatPayHelper.getInstance(this).getApi() !=null) {
            WeChatPayHelper.getInstance(this).getApi().handleIntent(getIntent(), this);
        }
    }



    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newer intent so that later getIntent calls return this callback rather than
        // the launch intent.
        setIntent(intent);
        if (WeChatPayHelper.getInstance(this) !=null && WeChatPayHelper.getInstance(this).getApi() !=null) {
            WeChatPayHelper.getInstance(this).getApi().handleIntent(intent, this);
        }


    }

    /**
     * 请求回调
     */
    @Override
    public void onReq(BaseReq req) {
        // The string concatenation shows a null openId as the text null.
        Toast.makeText(this, "" + req.openId, Toast.LENGTH_LONG).show();
        Logger2.log("baseReq",req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger2.log("baseReqmmmmm",resp.toString());
        // 5: pay response
        if (resp.getType() == 5) {
            if (WeChatPayHelper.getInstance(this) !=null) {
                if (resp.errStr != null) {
                    Logger2.log("weiXinPay", "errStr=" + resp.errStr);
                }
                // finish is reached only when the helper instance is non-null. Otherwise the
                // activity stays open after a pay response.
                WeChatPayHelper.getInstance(this).onPayResult(resp.errCode, resp.errStr);
                finish();
            }
        }
    }
}
