/*
 * Feeds an AdapterView one cell per game from a list given at construction. Count, item and id are
 * read straight from that list. getView inflates a cell or reuses one, then fills in the game's
 * name and logo. The list reference is held as given, so changes made to it appear after
 * notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.GameCategoryBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of games, each shown with its logo and name.
 */
public class GameCategoryAdapter extends BaseAdapter {
    public final Context context;
    public final List<GameCategoryBean.DataBean> games;

    public GameCategoryAdapter(Context context, List<GameCategoryBean.DataBean> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is shown. getItem, getItemId and getView still
        // index the list directly and assume it is non-null.
        return games == null ? 0 : games.size();
    }

    @Override
    public Object getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The game's own id serves as the row id.
        return games.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is refilled instead of inflated again. Inflating against the parent with
        // attachToRoot false gives the cell the parent's layout params without adding it to the
        // parent.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.cp_grid_item_layout, parent, false);
        GameCategoryBean.DataBean game = games.get(position);
        ((TextView) view.findViewById(R.id.cp_gird_item_name)).setText(game.getName());
        Glide.with(context).load(game.getLogo()).into((ImageView) view.findViewById(R.id.im_msg));
        return view;
    }
}
