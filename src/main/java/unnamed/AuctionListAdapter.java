/*
 * Binds auction rows, showing name, bid and apply counts, start and end time, and an image. Taps
 * on a row and on its state button go to the AuctionClickListener given to
 * setOnAuctionClickListener. The state button's text, background and clickability come from the
 * item's status and join flag. The time helpers below stand alone, and each builds its own
 * SimpleDateFormat per call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.auction.bean.AuctionListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 拍卖列表适配器
 * 用于展示拍卖活动列表
 */
public class AuctionListAdapter extends BaseQuickAdapter<AuctionListBean.DataBean, BaseViewHolder> {
    /** 关键字 */
    public String keyword = "";
    /** 状态过滤值 */
    public String statusFilter;

    /**
     * 获取指定位置的拍卖数据
     *
     * @param position 位置索引
     * @return 拍卖数据项
     */
    @Override
    public AuctionListBean.DataBean getItem(int position) {
        return super.getItem(position);
    }

    /**
     * 拍卖列表点击监听器接口
     * 点击不同按钮触发对应操作
     */
    public interface AuctionClickListener {
        /** 列表项被点击时回调 */
        void onItemClick(AuctionListBean.DataBean item);

        /**
         * 状态按钮被点击时回调
         */
        public void onStateClick(AuctionListBean.DataBean item);
    }

    public List<Integer> selectedIds = new ArrayList<>();

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param layoutId 布局ID
     */
    public AuctionListAdapter(Context context, @LayoutRes int layoutId) {
        super(layoutId);
        // convert hands this context to Glide.with for every image load.
        this.context = context;
    }

    public Context context;

    /** 列表点击事件监听器 */
    public AuctionClickListener listener;

    /**
     * 设置列表点击监听器
     *
     * @param listener 监听器实例
     */
    public void setOnAuctionClickListener(AuctionClickListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定数据到视图
     * 设置拍卖活动信息及点击事件
     *
     * @param helper ViewHolder
     * @param item   拍卖数据
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder helper, AuctionListBean.DataBean item) {
        // Holders from this adapter are never reused, so a state button disabled for an ended
        // auction (status 3) cannot carry that state into another row; no branch below turns
        // clickability back on.
        helper.setIsRecyclable(false);
        // 设置各项信息： 名称，竞/申，开始时间，结束时间
        helper.setText(R.id.tv_name, item.getProductName()).setText(R.id.tv_auction_nums, "竞/申：" + item.getAutionNum() + "/" + item.getApplyNum() + "T")
                .setText(R.id.tv_time, "开始时间：" + item.getAutionStartTime())
                .setText(R.id.tv_end_time, "结束时间：" + item.getAutionEndTime());
        // 设置商品图片，使用Glide加载网络图片，如果URL为空则显示默认图
        if (item.getProductImg() == null || item.getProductImg().equals("/")) {
            Glide.with(this.context).load(R.mipmap.ic_default).into((ImageView) helper.getView(R.id.iv_head));

        } else {
            Glide.with(this.context).load(ApiEndpoints.mapiBaseUrl() + item.getProductImg()).into((ImageView) helper.getView(R.id.iv_head));

        }
        // 列表项点击事件
        helper.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from the callback, including one from a listener that was never
                // set, is printed and swallowed, so a row tap cannot crash the list.
                try {
                    listener.onItemClick(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 状态按钮点击事件
        helper.getView(R.id.tv_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the row tap this call has no guard, so setOnAuctionClickListener must run
                // before the state button can be tapped.
                listener.onStateClick(item);
            }
        });

        // 根据拍卖项状态显示不同UI
        switch (item.getStatus()) {
            case 0:
            case 1:
            case 2:
                if (item.isIsJoinIn()) {
                    helper.setText(R.id.tv_state, "已参与").setBackgroundResource(R.id.tv_state, R.drawable.my_zuke_phone_number_bg_shape);
                } else {
                    helper.setText(R.id.tv_state, "参与").setBackgroundResource(R.id.tv_state, R.drawable.my_zuke_phone_number_bg_shape);
                }

                break;
            // 已结束
            case 3:
                // 显示已结束状态，并禁用按钮
                helper.setText(R.id.tv_state, "已结束").setBackgroundResource(R.id.tv_state, R.drawable.bg_auction_90);
                // This must come after the setOnClickListener call above, because setting a click
                // listener makes a view clickable again.
                helper.getView(R.id.tv_state).setClickable(false); // 禁用按钮点击事件
                break;

        }

    }


    /**
     * 设置拍卖状态过滤值
     *
     * @param status 拍卖状态值
     */
    public void setStatusFilter(String status) {
        this.statusFilter = status;
    }

    /**
     * 将毫秒数格式化为时分秒
     *
     * @param duration 毫秒数
     * @return 时分秒格式的时间字符串
     */
    public final String formatDuration(long duration) {
        // 将毫秒数转换成时分秒的格式
        long hours = duration / (60 * 60 * 1000);
        // Example: 3723500 ms gives 1 hour with 123500 left, then 2 minutes with 3500 left, then 3
        // seconds, so "1时2分3秒"; hours do not wrap at 24 and leftover milliseconds are dropped.
        duration %= (60 * 60 * 1000);
        long minutes = duration / (60 * 1000);
        duration %= (60 * 1000);
        long seconds = duration / (1000);
        return hours + "时" + minutes + "分" + seconds + "秒";
    }

    /**
     * 将时间字符串格式化为时分秒
     *
     * @param timeStr 格式为yyyy/MM/dd HH:mm:ss的时间字符串
     * @return 格式为HH:mm:ss的时间字符串
     */
    public final String formatTimeOfDay(String timeStr) {
        // Only ParseException is caught: an unparsable string prints its trace and yields "",
        // while a valid string loses its date part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        try {
            // 将时间字符串解析成Date对象
            Date date = format.parse(timeStr);

            // 将Date对象转换成时分秒的格式
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            return timeFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 设置关键词
     *
     * @param keyword 关键词
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 检查给定的起始时间是否在结束时间之后
     *
     * @param startTimeStr 起始时间，格式为yyyy-MM-dd HH:mm:ss
     * @param endTimeStr   结束时间，格式为yyyy-MM-dd HH:mm:ss
     * @return true表示起始时间在结束时间之后
     */
    public final boolean isStartAfterEnd(String startTimeStr, String endTimeStr) {
        // 定义日期时间格式
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // This pattern uses dashes, unlike formatTimeOfDay's slashes. Any exception, including a
        // parse failure or null input, falls through to false, and so do equal times, since the
        // test is strictly greater.
        try {
            // 解析起始时间和结束时间
            Date startDate = formatter.parse(startTimeStr);
            Date endDate = formatter.parse(endTimeStr);

            // 检查起始时间是否在结束时间之后
            if (startDate.getTime() > endDate.getTime()) {
                return true;
            }
        } catch (Exception e) {
            // 解析日期时间格式发生异常
        }

        return false;
    }

    /**
     * 计算给定的结束时间与起始时间之间的时间差
     *
     * @param endTimeStr   结束时间，格式为yyyy-MM-dd HH:mm:ss
     * @param startTimeStr 起始时间，格式为yyyy-MM-dd HH:mm:ss
     * @return 时间差，以毫秒为单位，如果起始时间在结束时间之后，返回负数；解析失败返回0
     */
    public final long diffMillis(String endTimeStr, String startTimeStr) {
        // 定义日期时间格式
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // diff stays 0 when either string fails to parse, so a failure looks the same as equal
        // times; 10:00:00 to 10:00:05 on the same day gives 5000.
        long diff = 0;
        try {
            // 解析结束时间和起始时间
            Date endDate = formatter.parse(endTimeStr);
            Date startDate = formatter.parse(startTimeStr);

            // 计算时间差
            diff = endDate.getTime() - startDate.getTime();
        } catch (Exception e) {
            // 解析日期时间格式发生异常
        }
        // 以毫秒为单位，起始时间在结束时间之后返回负数
        return diff;
    }

}
