package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.account.sell.R;

/**
 * The bid of one auction: shows the lot and its current prices, and takes a price and a quantity.
 * Call {@link #show()} before {@link #setBidInfo}, which fills the views that show() creates.
 */
public class AuctionBidDialog extends Dialog implements View.OnClickListener {
    public OnBidListener listener;
    public EditText priceEdit;
    public EditText numEdit;

    public AuctionBidDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auction_bid);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        priceEdit = findViewById(R.id.et_price);
        numEdit = findViewById(R.id.et_num);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * Shows the lot: its name, start price, starting and step quantities (tons), the current
     * lowest and highest price, the quantity on offer over the quantity applied for, the price
     * step, and the quantity the account already bid for.
     */
    public void setBidInfo(String productName, double startPrice, double startWeight, double startUnit, double currentMinPrice,
                           double auctionNum, double applyQuantity, double currentMaxPrice, double addPrice, double myAuctionQuantity) {
        ((TextView) findViewById(R.id.tv_name)).setText(productName);
        ((TextView) findViewById(R.id.tv_price)).setText("起拍价：" + startPrice + "/T");
        ((TextView) findViewById(R.id.tv_unit)).setText("起拍量：" + startWeight + "吨，递增量：" + startUnit + "吨");
        ((TextView) findViewById(R.id.tv_min_price)).setText("当前最低价：" + currentMinPrice);
        ((TextView) findViewById(R.id.tv_max_price)).setText("当前最高价：" + currentMaxPrice);
        ((TextView) findViewById(R.id.tv_min_add_price)).setText("加价幅度：" + addPrice + "元/吨");
        ((TextView) findViewById(R.id.tv_auction_num)).setText("竞/申：" + auctionNum + "/" + applyQuantity + "T");
        ((TextView) findViewById(R.id.tv_current_quantity)).setText("我的出价量：" + myAuctionQuantity + "吨");
    }

    public void setOnBidListener(OnBidListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            listener.onBid(priceEdit.getText().toString().trim(), numEdit.getText().toString().trim());
        } else {
            listener.onCancel();
        }
    }

    /**
     * Told the price and quantity typed in, or that the bid was given up.
     */
    public interface OnBidListener {
        void onBid(String price, String num);

        void onCancel();
    }
}
