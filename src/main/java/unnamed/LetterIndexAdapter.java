/*
 * Lists titled items grouped by a sort letter, showing a letter header on the first row of each
 * letter and tinting rows whose id is in linkedCounts. A section is the char code of an item's
 * sort letter, and getPositionForSection finds the first row with that code; getView compares the
 * two to decide on the header. setData and setLinkedCounts replace content and redraw.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.telvalia.filtertab.R;

import java.util.ArrayList;
import java.util.List;

public class LetterIndexAdapter extends BaseAdapter implements SectionIndexer {
    public OnLetterChangedListener listener;
    public Context context;
    public List<LetterItem> items;
    public List<Integer> linkedCounts;

    public LetterIndexAdapter(Context mContext, List<LetterItem> items, List<Integer> linkedCount) {
        this.context = mContext;
        this.items = items;
        // The adapter keeps its own copy of the ids, so later changes to the caller's list don't
        // show until setData or setLinkedCounts.
        linkedCounts = new ArrayList<>();
        linkedCounts.clear();
        linkedCounts.addAll(linkedCount);
        Log.e("SelectionindexMUSELE",linkedCounts+"联动个数");
    }

    public final String toSectionLetter(String letter) {
        // Takes the first non-space character upper-cased: "  apple" gives "A", "9lives" gives
        // "#"; an empty or all-space string makes substring throw.
        String letterTmp = letter.trim().substring(0, 1).toUpperCase();
        if (letterTmp.matches("[A-Z]")) {
            return letterTmp;
        } else {
            return "#";
        }
    }

    public void setData(List<LetterItem> items, List<Integer> linkedCount) {
        this.items = items;
        linkedCounts.clear();
        linkedCounts.addAll(linkedCount);
        notifyDataSetChanged();
    }

    public void setLinkedCounts(List<Integer> linkedCount) {
        linkedCounts.clear();
        linkedCounts.addAll(linkedCount);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder2 hold;
        LetterItem item = items.get(position);

        // A new row inflates sort_item and caches its views in a ViewHolder2 tag; a recycled row
        // reads them back.
        if (view == null) {
            hold = new ViewHolder2();
            view = LayoutInflater.from(context).inflate(
                    R.layout.sort_item, null);
            hold.title = (TextView) view.findViewById(R.id.sort_title);
            hold.catalog = (TextView) view.findViewById(R.id.catalog);
            view.setTag(hold);
        } else {
            hold = (ViewHolder2) view.getTag();
        }

        int section = getSectionForPosition(position);
        // For items with sort letters B, B, C, row 1 maps to section 66, whose first row is 0, so
        // its header is hidden while rows 0 and 2 show one.
        if (position == this.getPositionForSection(section)) {
            hold.catalog.setVisibility(View.VISIBLE);
            hold.catalog.setText(item.getSortLetter());
        } else {
            hold.catalog.setVisibility(View.GONE);
        }

        // Rows whose id is in linkedCounts get color_5B9DFF; all others get color545252.
        if (linkedCounts.contains(items.get(position).getId())) {
            hold.title.setTextColor(context.getResources().getColor(R.color.color_5B9DFF));
        } else {
            hold.title.setTextColor(context.getResources().getColor(R.color.color545252));
        }
        hold.title.setText(items.get(position).getTitle());
        return view;
    }

    @Override
    public int getCount() {
        // A null item list counts as empty.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 据Item的位置返回分类的首字母的Char ASCII值
     */
    @Override
    public int getSectionForPosition(int position) {
        return (int) items.get(position).getSortLetter().charAt(0);
    }

    /**
     * 据首字母的Char ASCII值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Each call scans from row 0, and getView calls it for every row it binds.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = items.get(i).getSortLetter();
            if (sortStr.toUpperCase().charAt(0) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public void setOnLetterChangedListener(
            OnLetterChangedListener onLetterChangedListener) {
        this.listener = onLetterChangedListener;

    }

    public interface OnLetterChangedListener {
        void onLetterChanged(int section);
    }

    public static final class ViewHolder2 {
        public TextView catalog;
        public TextView title;
    }
}
