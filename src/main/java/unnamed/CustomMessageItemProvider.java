/*
 * Chat list view provider. It claims messages whose content is a CustomizeMessage, inflates the
 * chat library's message item layout and fills its text view. When the content parses as a JSON
 * object it shows the title followed by a price, otherwise the raw content.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.account.sell.mvp.ui.view.CustomizeMessage;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Draws the app's own chat messages (CustomizeMessage): a listing card or a recycling offer,
 * shown as its title and price.
 */
public class CustomMessageItemProvider implements IViewProvider<UiMessage> {

    @Override
    public boolean isItemViewType(UiMessage item) {
        // Any other content type returns false, so this provider never binds it.
        return item.getMessage().getContent() instanceof CustomizeMessage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.rc_message_item);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage item, int position, List<UiMessage> list) {
        CustomizeMessage message = (CustomizeMessage) item.getMessage().getContent();
        // The raw content stays as the text if the JSON parse below throws.
        String text = message.content;
        try {
            JSONObject card = new JSONObject(message.content);
            // productPrice wins whenever the key is present; otherwise recoveryPrice is used.
            // Example: {"title":"A","recoveryPrice":"30"} is shown as A  ¥30.
            String price = card.has("productPrice") ? card.optString("productPrice") : card.optString("recoveryPrice");
            text = card.optString("title") + "  ¥" + price;
        } catch (JSONException e) {
            // Content that is not a card is shown as it is.
        }
        TextView content = holder.getView(R.id.rc_message_content);
        content.setText(text);
        // Your own messages sit at the end on light blue, the other side's at the start on white.
        content.setGravity(item.isSentBySelf() ? Gravity.END : Gravity.START);
        content.setBackgroundColor(item.isSentBySelf() ? Color.parseColor("#D6ECFF") : Color.WHITE);
    }
}
