package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.GameChoiceAttributeBean;

import java.util.HashMap;
import java.util.List;

/**
 * The drop-down filters above a listing list. Type 1 lists the servers, type 2 the sort orders
 * (both answer "label" and "value" of the option tapped); type 3 asks for a price range and
 * answers "type" ("sure" or "reset"), "min_price" and "max_price".
 */
public class FilterPopupHelper {
    public final Activity activity;

    public OnSelectListener listener;

    public EditText minPriceEdit;

    public EditText maxPriceEdit;

    public final HashMap<PopupWindow, Integer> yOffsets = new HashMap<>();

    public FilterPopupHelper(Activity activity) {
        this.activity = activity;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the popup of the given type; options are the entries of types 1 and 2 (null for type 3).
     * yOffset is how far below its anchor the popup shows.
     */
    public PopupWindow createPopup(List<GameChoiceAttributeBean.DataBean.OptionsBean> options, final int type, int yOffset) {
        View view;
        final PopupWindow popup;
        if (type == 3) {
            view = LayoutInflater.from(activity).inflate(R.layout.popup_filter_price, null);
            popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            minPriceEdit = view.findViewById(R.id.tv_min_price);
            maxPriceEdit = view.findViewById(R.id.tv_max_price);
            view.findViewById(R.id.tv_reset).setOnClickListener(v -> {
                minPriceEdit.setText("");
                maxPriceEdit.setText("");
                select(type, priceAnswer("reset", "", ""));
                popup.dismiss();
            });
            view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                select(type, priceAnswer("sure", minPriceEdit.getText().toString().trim(), maxPriceEdit.getText().toString().trim()));
                popup.dismiss();
            });
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.popup_filter_list, null);
            popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            final OptionAdapter adapter = new OptionAdapter(R.layout.item_filter_option);
            recyclerView.setAdapter(adapter);
            adapter.setList(options);
            if (options != null && options.size() > 0) {
                adapter.setSelectedLabel(options.get(0).getLabel());
            }
            adapter.setOnItemClickListener((a, v, position) -> {
                GameChoiceAttributeBean.DataBean.OptionsBean option = adapter.getItem(position);
                adapter.setSelectedLabel(option.getLabel());
                HashMap<String, String> answer = new HashMap<>();
                answer.put("label", option.getLabel());
                answer.put("value", option.getValue());
                select(type, answer);
                popup.dismiss();
            });
        }
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        yOffsets.put(popup, yOffset);
        return popup;
    }

    /**
     * Shows popup below anchor and turns the arrow up.
     */
    public void showPopup(PopupWindow popup, int type, TextView label, ImageView arrow, View anchor) {
        arrow.setImageResource(R.mipmap.pull_up);
        Integer yOffset = yOffsets.get(popup);
        popup.showAsDropDown(anchor, 0, yOffset == null ? 0 : yOffset);
    }

    public void dismissPopup(PopupWindow popup) {
        popup.dismiss();
    }

    /**
     * Fills the price popup with the range in force.
     */
    public void setPriceRange(String minPrice, String maxPrice) {
        if (minPriceEdit != null) {
            minPriceEdit.setText(minPrice);
            maxPriceEdit.setText(maxPrice);
        }
    }

    private HashMap<String, String> priceAnswer(String type, String minPrice, String maxPrice) {
        HashMap<String, String> answer = new HashMap<>();
        answer.put("type", type);
        answer.put("min_price", minPrice);
        answer.put("max_price", maxPrice);
        return answer;
    }

    private void select(int type, HashMap<String, String> answer) {
        if (listener != null) {
            listener.onSelect(type, answer);
        }
    }

    /**
     * Told of the option picked (or the price range) and of each popup closing.
     */
    public interface OnSelectListener {
        void onSelect(int type, HashMap<String, String> data);

        void onDismiss();
    }
}
