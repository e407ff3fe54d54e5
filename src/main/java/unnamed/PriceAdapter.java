/*
 * ListView adapter over a merchant service's price list. setPriceList swaps in the list and
 * redraws. getView fills each row with the name, price and market price of the entry at that
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.mine.bean.MerServiceDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The prices of a merchant service, one cell each: its name, price and the market price.
 */
public class PriceAdapter extends BaseAdapter {
    public final Context context;
    public List<MerServiceDetailBean.DataBean.PriceListBean> priceList = new ArrayList<>();

    public PriceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself rather than a copy. Null becomes an empty list, so getCount
     * shows nothing instead of failing.
     */
    public void setPriceList(List<MerServiceDetailBean.DataBean.PriceListBean> priceList) {
        this.priceList = priceList == null ? new ArrayList<>() : priceList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return priceList.size();
    }

    @Override
    public MerServiceDetailBean.DataBean.PriceListBean getItem(int position) {
        return priceList.get(position);
    }

    /**
     * The row id is the price entry's own id, not its position.
     */
    @Override
    public long getItemId(int position) {
        return priceList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list passes one, else inflates item_service_price
        // without attaching it to the parent. Both prices get a "¥" prefix, so a price of 99 shows
        // "¥99".
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_service_price, parent, false);
        MerServiceDetailBean.DataBean.PriceListBean item = getItem(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + item.getPrice());
        ((TextView) view.findViewById(R.id.tv_content)).setText("¥" + item.getMarketPrice());
        return view;
    }
}
