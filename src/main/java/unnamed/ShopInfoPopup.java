/*
 * Shows a merchant's profile as a bottom PopupWindow filled from a ShopInfoBean.DataBean and dims
 * the host activity while it is open. showShopInfoPopup inflates the layout, maps name,
 * description, sex code, verification and badge flags onto its TextViews, and wires the close icon
 * and cancel text to dismiss. setWindowAlpha drops the window alpha to 0.5 after showing, and the
 * dismiss listener sets it back to 1.0.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.bean.ShopInfoBean;

/**
 * 描述：商家信息弹框
 */
public class ShopInfoPopup {
    public final void setWindowAlpha(Context mContext,float alpha){
        // The cast requires mContext to be an Activity; any other Context throws
        // ClassCastException.
        Activity activity= (Activity) mContext;
        WindowManager.LayoutParams layoutParams =activity.getWindow().getAttributes();
        layoutParams.alpha=alpha;
        activity.getWindow().setAttributes(layoutParams);
    }
        public void showShopInfoPopup(int layoutId ,int mainLayoutId, Context mContext, String type, ShopInfoBean.DataBean shopInfoData){
            // layoutId must contain each view looked up below, since a missing id yields null and
            // the following setText or listener calls would throw.
            View popupView = LayoutInflater.from(mContext).inflate(layoutId, null);
            // 创建弹框
            PopupWindow popupWindow  = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            // The popup built above is focusable (third constructor argument), so it takes key
            // input such as Back while shown.
            popupWindow.setAnimationStyle(R.style.AnimBottom); // 设置动画
            popupWindow.setContentView(popupView);
            TextView tvTitle=popupView.findViewById(io.rong.imkit.R.id.tv_title);
            ImageView ivClose=popupView.findViewById(R.id.iv_close);
            TextView tvName=popupView.findViewById(R.id.tv_name);
            TextView tvDescribe =popupView.findViewById(R.id.tv_describe);
            TextView tvSex =popupView.findViewById(R.id.tv_sex);
            TextView tvAuth =popupView.findViewById(R.id.tv_auth);
            TextView tvStatus =popupView.findViewById(R.id.tv_status);
            TextView tvStatusDefault =popupView.findViewById(R.id.tv_status_default);
            TextView tvStatusContent =popupView.findViewById(R.id.tv_status_content);
            TextView tvCancel =popupView.findViewById(io.rong.callkit.R.id.tv_cancel);
            tvName.setText(shopInfoData.getMerchantName());
            // A null or empty description is replaced by a fixed placeholder text.
            if (TextUtils.isEmpty(shopInfoData.getDescription())){
                tvDescribe.setText("本人比较懒，暂无介绍哦\uD83D\uDE0A");
            }else {
                tvDescribe.setText(shopInfoData.getDescription());
            }
            // Codes 0 to 3 each set a label; any other value leaves tv_sex with whatever text the
            // layout gives it.
            switch (shopInfoData.getSex()){
                case 0:
                    tvSex.setText("未知");
                    break;
                case 1:
                    tvSex.setText("男");
                    break;
                case 2:
                    tvSex.setText("女");
                    break;
                case 3:
                    tvSex.setText("**");
                    break;
            }
            // Only the value 1 counts as verified; 0 or any other number shows the unverified
            // label.
            if (shopInfoData.getIsAuth()==1){
                tvAuth.setText("已实名认证");
            }else {
                tvAuth.setText("未认证");
            }
            // Either flag shows the badge line instead of the default prompt: both true gives the
            // combined badge, only official gives the official one, only safe-protect gives the
            // compensation one.
            if (shopInfoData.isOfficialAuth()||shopInfoData.isOpenSafeProtect()){
                tvStatusDefault.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                if (shopInfoData.isOfficialAuth()){
                    if (shopInfoData.isOpenSafeProtect()){
                        tvStatus.setText("官方认证商家•账号包赔商家");
                    }else {
                        tvStatus.setText("官方认证商家");
                    }
                }else if (shopInfoData.isOpenSafeProtect()){
                    tvStatus.setText("账号包赔商家");
                }
            }else {
                tvStatusDefault.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                tvStatusContent.setText("成为官方严选认证成品号店铺，可提高购买率哦！");
            }
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // Restoring alpha in the dismiss listener rather than in the click handlers covers
            // every dismissal, including ones not started by these two views.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(mContext,1.0f);
                }
            });
            // 显示弹框
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View parentView = inflater.inflate(mainLayoutId, null);
            popupWindow.showAtLocation(parentView, Gravity.BOTTOM,0,0);
            // Dimming is applied only after the popup is shown.
            setWindowAlpha(mContext,0.5f);
    }
}
