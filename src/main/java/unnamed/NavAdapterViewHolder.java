package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.account.sell.R;
import com.account.sell.bean.NavBean;
import com.bumptech.glide.Glide;
import com.zaaach.transformerslayout.holder.Holder;

import java.util.List;

/**
 * One cell of the home screen's game grid: the game's picture and name.
 */
public class NavAdapterViewHolder extends Holder<NavBean> {
    public ImageView iconView;
    public TextView nameView;

    public NavAdapterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        iconView = itemView.findViewById(R.id.iv_img);
        nameView = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void onBind(Context context, List<NavBean> list, @Nullable NavBean data, int position) {
        nameView.setText(data.getText());
        // A relative picture path is joined to the API base URL, as the banner does.
        String pic = data.getUrl() == null ? "" : data.getUrl();
        Glide.with(context).load(pic.contains("http") ? pic : ApiEndpoints.getBaseUrl() + pic).into(iconView);
    }
}
