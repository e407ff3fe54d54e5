/*
 * Shows the account and security screen: the masked phone number, the verification status, and
 * rows that open phone change, verification details, WeChat binding, receiving accounts and
 * logout. Starting values come from the launching Intent in initData. After that, a
 * PhoneChangeEvent received over EventBus replaces the phone, so later clicks pass on the new
 * number. The subscription is added in onStart and removed only in onDestroy, so events posted
 * while this screen is stopped still reach it. WeChat binding goes through ShareSDK and shows the
 * result in tvBind, and logout writes an empty token before opening LoginActivity.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mvp.ui.activity.LoginActivity;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountContract;
import unnamed.AccountModule;
import unnamed.AccountPresenter;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.CommonDialog;
import unnamed.DaggerAccountComponent;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.PhoneChangeEvent;
import unnamed.SpUtils;
import unnamed.ToastUtils3;

/**
 *账号与安全
 */
public class AccountAndSecurityActivity extends WEActivity<AccountPresenter> implements AccountContract.View, View.OnClickListener {
    public ImageView cancelIcon;
    public RelativeLayout rlPhone;
    public TextView tvPhone;
    public RelativeLayout rlAuth;
    public TextView tvAuth;
    public RelativeLayout rlBind;
    public TextView tvBind;
    public RelativeLayout rlAccount;
    public RelativeLayout rlLogout;
    /**
     * The full, unmasked number. Only tvPhone shows the masked form, and this value is what a
     * click on rl_phone forwards.
     */
    public String phone;
    /**
     * Set once from the Intent in initData, and it decides what a click on rl_auth does.
     */
    public boolean authenticated;
    @Override
    public int getLayoutId() {
        return R.layout.layout_account_security;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the Dagger component with AccountModule bound to this view, then injects this
        // activity's members.
        DaggerAccountComponent
                .builder()
                .appComponent(appComponent)
                .accountModule(new AccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.i(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }
    /**
     * Runs on the main thread because of ThreadMode.MAIN, so tvPhone can be set directly. The
     * field is overwritten before the null check, so an event with a null phone leaves tvPhone
     * unchanged but sends null to ModifyMobileActivity on the next click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPhonePage(PhoneChangeEvent event) {
        phone = event.getPhone();
        if(phone != null){
            StringBuilder builder = new StringBuilder(phone);
            // replace(3, 7, "****") swaps the four chars at indices 3 to 6 for four asterisks, so
            // "abcdefghijk" becomes "abc****hijk". A phone shorter than 3 chars throws
            // StringIndexOutOfBoundsException.
            tvPhone.setText(builder.replace(3, 7, "****"));
        }

    }
    @Override
    public void initData() {
        phone = getIntent().getStringExtra("phone");
        // A missing extra defaults to false, which leaves tvAuth showing the layout's own text.
        authenticated = getIntent().getBooleanExtra("isAuth",false);
        if(phone != null){
            StringBuilder builder = new StringBuilder(phone);
            // Applies the same four-character mask as getPhonePage.
            tvPhone.setText(builder.replace(3, 7, "****"));
        }
        if(authenticated){
            tvAuth.setText("已实名");
        }
    }

    @Override
    public void initListener() {
        cancelIcon.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        rlAuth.setOnClickListener(this);
        rlBind.setOnClickListener(this);
        rlAccount.setOnClickListener(this);
        rlLogout.setOnClickListener(this);
    }

    @Override
    public void bindViews() {
        // initData and initListener dereference these fields, so they depend on bindViews having
        // run first.
        super.bindViews();
        cancelIcon = (ImageView)findViewById(R.id.iv_cancel);
        rlPhone = (RelativeLayout)findViewById(R.id.rl_phone);
        tvPhone = (TextView)findViewById(R.id.tv_phone);
        rlAuth = (RelativeLayout)findViewById(R.id.rl_auth);
        tvAuth = (TextView)findViewById(R.id.tv_auth);
        rlBind = (RelativeLayout)findViewById(R.id.rl_bind);
        tvBind = (TextView)findViewById(R.id.tv_bind);
        rlAccount = (RelativeLayout)findViewById(R.id.rl_account);
        rlLogout = (RelativeLayout)findViewById(R.id.rl_logout);
    }

    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time this screen returns to view, and this check stops a second
        // registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.rl_phone:
                intent = new Intent(this,ModifyMobileActivity.class);
                intent.putExtra("phone",phone);
                startActivity(intent);
                break;
            case R.id.rl_auth:
                // Uses the flag read in initData. It is not refreshed here, so a verification
                // completed elsewhere is not seen until the screen is opened again.
                if(authenticated){
                    ToastUtils3.launchActivity(AuthInfoActivity.class);
                }else{
                    ToastUtils3.show("请去我的页面-常用功能进行实名认证");
                }

                break;
            case R.id.rl_bind:
                bindWechat();
                break;
            case R.id.rl_account:
                ToastUtils3.launchActivity(MyReceAccountListActivity.class);
                break;
            case R.id.rl_logout:
                final CommonDialog dialog = new CommonDialog(this);
                dialog.show();
                dialog.setContentTextStyle("确认要注销账号吗？",getResources().getColor(R.color.color141E28),17);
                dialog.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        //去掉token  跳转登录页面
                        ToastUtils3.show("注销成功");
                        // The token is cleared before LoginActivity starts and this activity
                        // finishes, and no server call is made on this path.
                        SpUtils.putString(AccountAndSecurityActivity.this,"yhm_register","token","");
                        ToastUtils3.startActivity(new Intent(ToastUtils3.getContext(), LoginActivity.class));
                        AccountAndSecurityActivity.this.finish();
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }

                });
                break;
            default:
                break;
        }

    }

    public final void bindWechat() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME); // 微信
        // removeAccount runs before the isAuthValid check below, so that check reads the state
        // after removal.
        platform.removeAccount(true);
        platform.SSOSetting(true);
        // The listener is set before authorize and showUser are called, and their results come
        // back through it.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils3.show(platform.getName() + "绑定成功");
                // The toast is shown straight from the callback, while the tvBind change goes
                // through runOnUiThread so the view update happens on the main thread whichever
                // thread calls onComplete.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger2.log("DevLog", "微信成功=" + platform.getDb().toString());
                        tvBind.setText(platform.getDb().getUserName());
                    }
                });

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils3.show("微信授权失败！");
                Logger2.log("DevLog", "微信失败=" + throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                System.out.println("微信登录返回");
            }
        });
        platform.isClientValid();

        boolean authValid = platform.isAuthValid();
        if (authValid) {
            ToastUtils3.show("已经授权过了");
        } else {
            platform.authorize();
            platform.showUser(null);
        }
    }
    public final Map<String, String> buildLoginParams(String openid, String code, String name, String image) {
        // TreeMap keeps keys sorted, so iteration order is code, img_url, nickname, openid_app,
        // token whatever the insertion order. It also accepts null values, so a missing openid is
        // stored as null.
        Map<String, String> loginParams = new TreeMap<>();
        loginParams.put("token", ApiEndpoints.authToken);
        loginParams.put("openid_app", openid);
        loginParams.put("code", code);
        loginParams.put("nickname", name);
        loginParams.put("img_url", image);
        return loginParams;
    }

    /**
     * These contract callbacks are left empty here, so results delivered to them change nothing on
     * this screen.
     */
    @Override
    public void onItemsLoaded(BaseResultData resultModel) {

    }

    @Override
    public void onTaskLoaded(BaseResultData resultModel) {

    }

    @Override
    public void onItemLoaded(BaseResultData resultModel) {

    }


}
