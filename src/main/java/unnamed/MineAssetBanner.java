/*
 * Supplies each page of a banner of company asset cards. createView inflates the card and keeps
 * references to its parts, then UpdateUI fills them for one company, so createView must run first.
 * Companies flagged isYIGou show a deposit and a payment amount; others show one available balance
 * and a refresh label. Taps on the two text areas go to the listener, which must be set through
 * setListener beforehand because the click handlers call it without a null check.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.mine.bean.MineAssetBean;
import com.bigkoo.convenientbanner.holder.Holder;

import java.text.DecimalFormat;

/**
 * 头部卡片
 */

public class MineAssetBanner implements Holder<MineAssetBean.DataBean.CompanyLstBean> {
    public TextView nameView;
    public ImageView eyeView;
    public TextView authView;
    public LinearLayout textLayout;
    public TextView moneyView;
    public TextView textView;

    public LinearLayout textLayout2;
    public TextView money2View;
    public TextView text2View;
    /**
     * Up to three decimals with no trailing zeros and no grouping. For example, 12.5 gives "12.5",
     * 3.14159 gives "3.142", and 1234567.0 gives "1234567".
     */
    public DecimalFormat moneyFormat = new DecimalFormat("#.###");

    public interface AssetClickListener {
        void onTextClick(MineAssetBean.DataBean.CompanyLstBean asset, int position);
        void onText2Click(MineAssetBean.DataBean.CompanyLstBean asset, int position);
        void onAssetAction(MineAssetBean.DataBean.CompanyLstBean asset, int position);
    }

    public AssetClickListener listener;

    public void setListener(AssetClickListener l) {
        listener = l;
    }

    @Override
    public View createView(Context context) {
        // Inflated without a parent, so the banner attaches the view itself. Every view field used
        // by UpdateUI is assigned only here.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mine_banner, null);
        nameView = view.findViewById(R.id.tv_name);
        eyeView = view.findViewById(R.id.iv_eye);
        authView = view.findViewById(R.id.tv_isauth);
        textLayout = view.findViewById(R.id.ll_text);
        moneyView = view.findViewById(R.id.tv_text_money);
        textView = view.findViewById(R.id.tv_text);

        textLayout2 = view.findViewById(R.id.ll_text2);
        money2View = view.findViewById(R.id.tv_text2_money);
        text2View = view.findViewById(R.id.tv_text2);

        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, MineAssetBean.DataBean.CompanyLstBean data) {
        // Compares against the literal "1", so a null isAuth hides the badge. INVISIBLE keeps the
        // badge's space in the layout.
        if ("1".equals(data.getIsAuth())) {
            //已认证
            authView.setVisibility(View.VISIBLE);
        }else {
            authView.setVisibility(View.INVISIBLE);
        }

        if (data.isYIGou()) {
            textView.setText("易购定金(元)");
            text2View.setText("易购货款(元)");

            textLayout2.setVisibility(View.VISIBLE);
            money2View.setVisibility(View.VISIBLE);
        } else {
            textView.setText("可用余额(元)");
            text2View.setText("刷新");

            money2View.setVisibility(View.GONE);
        }

        // When the flag is set, the icon shows eye_open and the name and both amounts are replaced
        // by four asterisks.
        if (data.isCloseEye()) {
            eyeView.setImageResource(R.mipmap.eye_open);
            nameView.setText("****");
            moneyView.setText("****");
            money2View.setText("****");
        }else {
            eyeView.setImageResource(R.mipmap.eye_close);
            nameView.setText(data.getCompanyName());

            // With isYIGou, the first amount is the company payment money and the second is the
            // SAP money. Otherwise the single amount is the SAP money.
            if (data.isYIGou()) {
                moneyView.setText(moneyFormat.format(data.getCompanyPaymentMoney()));
                money2View.setText(moneyFormat.format(data.getSAPMoney()));
            } else {
                moneyView.setText(moneyFormat.format(data.getSAPMoney()));
            }
        }

        eyeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Each UpdateUI call replaces the handler, so taps report the data and position of the
        // most recent bind.
        textLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTextClick(data, position);
            }
        });

        textLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onText2Click(data, position);
            }
        });
    }

}
