/*
 * Binds each collection entry to a row showing its title, its price with a yuan prefix, a rounded
 * image loaded through Glide, keyword labels split on commas, and click handlers. The type given
 * at construction decides on every bind whether the delete button and collection icon are shown
 * (1) or hidden (2). Any other value leaves their visibility as the layout or a recycled row left
 * it. Row and delete clicks go to the listener passed to setListener, which must be set before the
 * first click because the handlers call it directly.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.account.sell.mine.bean.CollectionListBean;
import com.account.sell.mine.ui.view.LineBreakLayout;
import com.account.sell.utils.ImageViewRoundOval;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.rong.imkit.R;

import java.util.Arrays;

public class CollectionAdapter extends BaseQuickAdapter<CollectionListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Read on every bind: 1 shows the delete button and collection icon, 2 hides both.
     */
    public int type;

    public CollectionClickListener listener;

    /**
     * adapterId is handed to the base adapter as the row layout resource.
     */
    public CollectionAdapter(int adapterId, int type) {
        super(adapterId);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder holder, CollectionListBean.DataBean.ListBean item) {
        holder.setText(io.rong.imkit.R.id.tv_title, item.getStoreName());
        holder.setText(com.account.sell.R.id.tv_price, "¥ " + item.getPrice());
        ImageViewRoundOval radioImg = holder.getView(com.account.sell.R.id.radio_img);
        //圆角类型
        radioImg.setType(1);
        //圆角值
        radioImg.setRoundRadius(20);
        Glide.with(getContext()).load(item.getImage()).into(radioImg);
        LineBreakLayout l = holder.getView(com.account.sell.R.id.ll_hero);
        if (!TextUtils.isEmpty(item.getKeyword())) {
            // Keywords are comma separated and replace the labels of the row's previous item. A
            // null or empty keyword string clears the keyword layout.
            String[] temp = item.getKeyword().split(",");
            l.setLabels(Arrays.asList(temp), false);
        } else {
            l.setLabels(Arrays.<String>asList(), false);
        }

        switch (type) {
            case 1:
                holder.setGone(com.account.sell.R.id.tv_delete, false);
                holder.setGone(com.account.sell.R.id.iv_collection_img, false);
                break;
            case 2:
                holder.setGone(com.account.sell.R.id.tv_delete, true);
                holder.setGone(com.account.sell.R.id.iv_collection_img, true);
                break;
        }


        // Handlers are reattached on every bind, so a recycled row always reports the item it
        // currently shows.
        holder.getView(com.account.sell.R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });

        //删除
        holder.getView(com.account.sell.R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(item);
            }
        });


    }

    /**
     * One callback for the row itself and one for its delete button; both receive the bound item.
     */
    public interface CollectionClickListener {
        void onItemClick(CollectionListBean.DataBean.ListBean item);
        void onDelete(CollectionListBean.DataBean.ListBean item);
    }

    public void setListener(CollectionClickListener listener) {
        this.listener = listener;
    }


}
