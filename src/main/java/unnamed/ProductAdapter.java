/*
 * RecyclerView adapter of a product list. layoutType gives every row the same view type, which
 * picks the grid or the list cell. onBindViewHolder fills the name, price, company and picture,
 * and sets a click handler that hands the listener the row's current position and the whole list.
 * setData replaces the list with a copy and addData appends to it, each followed by a full redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.ProductsListBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The products of a product list, as grid cells (layout type 0) or list rows (layout type 1).
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
    public Context context;
    /** Which list the products come from: 0 the company products, 1 the standard products. */
    public int from;
    public int layoutType;
    public List<ProductsListBean.DataBean> data = new ArrayList<>();
    public OnItemClickListener listener;

    public ProductAdapter(Context context, int from, int layoutType) {
        this.context = context;
        this.from = from;
        this.layoutType = layoutType;
    }

    /** Shows list in place of the products shown; a null list shows none. */
    public void setData(List<ProductsListBean.DataBean> list) {
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Appends to the copy held here; a null list throws NullPointerException from addAll.
     */
    public void addData(List<ProductsListBean.DataBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Changes the view type of rows created after it. It asks for no redraw itself, so shown rows
     * keep their cell until the caller notifies.
     */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutType;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the grid cell; any other value, not only 1, gives the list cell.
        int layout = viewType == 0 ? R.layout.item_product_grid : R.layout.item_product_list;
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ProductsListBean.DataBean item = data.get(position);
        holder.nameView.setText(item.getName());
        // A price of 25 shows "¥25". Glide loads the product's url into the image, tied to the
        // adapter's context.
        holder.priceView.setText("¥" + item.getPrice());
        holder.companyView.setText(item.getEnterpriseName());
        Glide.with(context).load(item.getUrl()).into(holder.imageView);
        // The listener is read when the click happens, so one set after binding still gets clicks.
        // getAdapterPosition gives the position at click time, which is RecyclerView.NO_POSITION
        // (-1) if the row was removed meanwhile.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition(), data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView, priceView, companyView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_product_img);
            nameView = itemView.findViewById(R.id.tv_product_name);
            priceView = itemView.findViewById(R.id.tv_price);
            companyView = itemView.findViewById(R.id.tv_company);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<ProductsListBean.DataBean> data);
    }
}
