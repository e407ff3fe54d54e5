/*
 * Binds product rows, showing category and trade type, image, title, price and visit count. Each
 * row has a status label and two buttons whose text depends on isIsShow. Taps on the row and on
 * both buttons go to the ProductActionListener given to setOnProductActionListener. Each button
 * picks its callback from isIsShow at the moment it is tapped.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.account.sell.R;
import com.account.sell.mine.bean.ProductListBean;
import com.account.sell.utils.ImageViewRoundOval;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 商品列表适配器
 * 用于展示商品在售/已下架状态，以及执行编辑、下架/删除、重新上架等操作
 */
public class ProductListAdapter extends BaseQuickAdapter<ProductListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * 商品操作监听器
     * 定义点击商品各按钮后的回调方法
     */
    public interface ProductActionListener {
        /** 点击商品项时回调 */
        void onItemClick(ProductListBean.DataBean.ListBean item);
        /** 删除商品时回调（已下架状态下使用） */
        void onDelete(ProductListBean.DataBean.ListBean item);
        /** 编辑商品时回调（在售状态下使用） */
        void onEdit(ProductListBean.DataBean.ListBean item);
        /** 重新上架商品时回调（已下架状态下使用） */
        void onRelist(ProductListBean.DataBean.ListBean item);
        /** 下架商品时回调（在售状态下使用） */
        void onOffShelf(ProductListBean.DataBean.ListBean item);
    }

    /** 操作监听器 */
    public ProductActionListener listener;

    /**
     * 设置商品操作监听器
     * @param listener 监听器实例
     */
    public void setOnProductActionListener(ProductActionListener listener) {
        this.listener = listener;
    }

    public ProductListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public ProductListAdapter(@LayoutRes int layoutResId, @Nullable List<ProductListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    /**
     * 获取指定位置的商品数据
     *
     * @param position 位置索引
     * @return 商品数据项
     */
    @Override
    public ProductListBean.DataBean.ListBean getItem(int position) {
        return super.getItem(position);
    }

    /**
     * 绑定数据到视图
     * 设置商品信息，并根据在售/已下架状态显示不同的UI和操作按钮
     *
     * @param helper ViewHolder
     * @param item   商品数据
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public void convert(BaseViewHolder helper, ProductListBean.DataBean.ListBean item) {
        // 设置商品名称（分类值 - 交易类型）
        String tradeType = item.getTradeType();
        // Only the exact value "卖账号" is replaced with "成品号"; any other value, even null, is joined
        // as is, so category "A" with a null type shows "A-null".
        if ("卖账号".equals(tradeType)) {
            tradeType = "成品号";
        }
        helper.setText(R.id.tv_name, item.getCateValues() + "-" + tradeType);

        // 设置商品图片
        ImageViewRoundOval radio_img = helper.getView(R.id.radio_img);
        // Type 1 and radius 20 are applied on every bind, before Glide loads item.getImage() into
        // the same view.
        radio_img.setType(1);
        radio_img.setRoundRadius(20);
        // 商品图片URL
        Glide.with(getContext()).load(item.getImage()).into(radio_img);
        // 设置商品标题
        helper.setText(io.rong.imkit.R.id.tv_title, item.getStoreName());
        // 设置商品价格
        helper.setText(R.id.tv_price, item.getPrice());
        // 设置商品访问量
        helper.setText(R.id.tv_access, "访问量: " + item.getBrowse());

        // 根据商品上架状态显示不同UI
        if (item.isIsShow()) {
            // 在售状态 - 显示"下架"和"编辑"按钮
            helper.setText(R.id.tv_status, "在售");
            // Context.getColor(int) exists only from API level 23, so both status branches need at
            // least that level.
            helper.setTextColor(R.id.tv_status, getContext().getColor(R.color.colorFF5050));
            helper.setText(R.id.tv_button1, "下架");
            helper.setText(R.id.tv_button2, "编辑");
        } else {
            // 已下架状态 - 显示"删除"和"重新上架"按钮
            helper.setText(R.id.tv_status, "已下架");
            helper.setTextColor(R.id.tv_status, getContext().getColor(R.color.gray_B4BEC8));
            helper.setText(R.id.tv_button1, "删除");
            helper.setText(R.id.tv_button2, "重新上架");
        }
        // 点击整个列表项
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so setOnProductActionListener must be called before any
                // row is tapped.
                listener.onItemClick(item);
            }
        });

        // 左按钮点击事件 - 根据状态分发到下架或删除
        helper.getView(R.id.tv_button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isIsShow is read at tap time, not bind time, so if the flag changes without a
                // rebind the callback follows the new value while the labels still show the old
                // one; on sale goes to onOffShelf, delisted to onDelete.
                if (item.isIsShow()) {
                    listener.onOffShelf(item);
                } else {
                    listener.onDelete(item);
                }
            }
        });

        // 右按钮点击事件 - 根据状态分发到编辑或重新上架
        helper.getView(R.id.tv_button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the left button: on sale dispatches onEdit, delisted dispatches
                // onRelist.
                if (item.isIsShow()) {
                    listener.onEdit(item);
                } else {
                    listener.onRelist(item);
                }
            }
        });

    }
}
