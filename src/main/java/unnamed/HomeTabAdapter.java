/*
 * Backs an Android list widget with one row per HomeTabBean.DataBean entry, each showing the
 * item's name and a rounded image that Glide loads from the item's image URL.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.bean.HomeTabBean;
import com.account.sell.utils.ImageViewRoundOval;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeTabAdapter  extends BaseAdapter {
    public Context context;
    public List<HomeTabBean.DataBean> items;
    public ImageViewRoundOval roundImageView;
    public RequestOptions requestOptions;
    public TextView itemView;

    public HomeTabAdapter(Context context, List<HomeTabBean.DataBean> items) {
        this.context = context;
        this.items = items;
        // The launcher icon serves all three cases: placeholder while loading, fallback when the
        // URL is null, and error when loading fails.
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)// 正在加载中的图片
                .fallback(R.mipmap.ic_launcher) // url为空的时候,显示的图片
                .error(R.mipmap.ic_launcher);// 加载失败显示的图片

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and ignores convertView, so rows are not reused, and the
        // roundImageView and itemView fields only point at the most recently built row.
        View view = View.inflate(context, R.layout.hometabtotal, null);
        roundImageView = view.findViewById(R.id.im_msg);
        // This id comes from the io.rong.imkit resource class, so the hometabtotal layout must
        // contain a view with that id.
        itemView = view.findViewById(io.rong.imkit.R.id.tv_title);
        roundImageView.setType(1);
        roundImageView.setRoundRadius(20);
        //设置点击事件：

        roundImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        Glide.with(context)
                .load(items.get(position).getImg_url())
                .apply(requestOptions)
                .into(roundImageView);

        itemView.setText(items.get(position).getName());


        return view;
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position) ;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift whenever items is reordered.
        return position;
    }
}
