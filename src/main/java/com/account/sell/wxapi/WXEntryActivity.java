/*
 * Receives WeChat authorization callbacks and logs the returned openId when login succeeds. Both
 * the launch intent and any later intent delivered to the running activity go through
 * handleIntent. handleIntent rebuilds a SendAuth.Resp from the intent's extras.
 */
package com.account.sell.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import unnamed.Logger2;

public class WXEntryActivity extends Activity {

    private void handleIntent(Intent intent) {
        SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());
        // Only ERR_OK produces output. Every other error code falls through the switch without any
        // action.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                System.out.println("登陆成功测试qq" + resp.openId);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.log("WXEntryActivity", "onCreate");
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.log("WXEntryActivity", "onNewIntent");
        System.out.println("登陆成功测试");
        // Uses the new intent directly. setIntent is not called here, so getIntent would still
        // return the first launch intent.
        handleIntent(intent);

    }



}
