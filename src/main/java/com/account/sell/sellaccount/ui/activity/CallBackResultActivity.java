/*
 * Shows the outcome of a payment. The layout's own content is kept unless the caller passes
 * "isSuccess" as false, in which case the icon and both texts are swapped for the failure message.
 * Both buttons set result code 100 and finish. The order button also opens OrderActivity first, so
 * the calling screen cannot tell the two buttons apart from the result.
 */
package com.account.sell.sellaccount.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.mine.ui.activity.OrderActivity;

import common.WEActivity;

import unnamed.AppComponent2;
import unnamed.ToastUtils3;

public class CallBackResultActivity extends WEActivity {

    public TextView resultText;
    public TextView resultDetailText;
    public TextView gotoOrderButton;
    public TextView callHomeButton;

    public ImageView callbackIcon;

    /**
     * Read once in initData; not consulted again after the views are set.
     */
    public boolean isSuccess;
    @Override
    public String getTitleText() {
        return "订单结果";
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {


    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_result;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A missing extra counts as success, so only an explicit false shows the failure state.
        isSuccess = getIntent().getBooleanExtra("isSuccess", true);
        if (!isSuccess) {
            callbackIcon.setImageResource(R.mipmap.callback_fail);
            resultText.setText("支付失败");
            resultDetailText.setText("网络拥挤请稍后重试，或联系销售经理");
        }
    }

    @Override
    public void initListener() {
        gotoOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OrderActivity is started before finishing, so it opens on top of whatever screen
                // receives this result.
                ToastUtils3.launchActivity(OrderActivity.class);
                setResult(100);
                finish();
            }
        });
        callHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same code 100 as the order button, so the caller reacts the same way whichever
                // button was pressed.
                setResult(100);
                finish();
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        callbackIcon = findViewById(R.id.iv_callback);
        resultText = findViewById(R.id.tv_result);
        resultDetailText = findViewById(R.id.tv_result_detail);
        gotoOrderButton = findViewById(R.id.tv_goto_order);
        callHomeButton = findViewById(R.id.tv_call_home);
    }
}
