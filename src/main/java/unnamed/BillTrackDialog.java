/*
 * Shows the track of one lading bill in a dialog. onCreate inflates the layout, wires the close
 * icon, writes the bill's summary into one text view, and adds one text row per recorded change.
 * With no bill or no data it shows a fixed message instead.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.mine.bean.BillTrackBean;

/**
 * The track of one bill: its state, car and driver, and each change of it in order.
 */
public class BillTrackDialog extends Dialog {
    public BillTrackBean bean;

    public BillTrackDialog(Context context, BillTrackBean bean) {
        super(context, R.style.CustomDialog);
        this.bean = bean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bill_track);
        TextView stateText = findViewById(R.id.tv_state);
        LinearLayout changesLayout = findViewById(R.id.ll_changes);
        ImageView closeView = findViewById(R.id.iv_close);
        // This is wired before the empty check so the dialog can still be closed when onCreate
        // returns early.
        closeView.setOnClickListener(v -> dismiss());
        BillTrackBean.DataBean data = bean == null ? null : bean.getData();
        if (data == null) {
            stateText.setText("暂无提货单信息");
            return;
        }
        // Only the driver name is replaced by "" when null; the other values are concatenated as
        // they stand.
        stateText.setText("提货单:" + data.getId() + "\n状态:" + data.getStatusStr() + "\n车牌号:" + data.getCarNumber()
                + "\n司机:" + (data.getDriverName() == null ? "" : data.getDriverName()) + "\n提货量:" + data.getLadingAmount() + "吨");
        if (data.getOrderLadingChange() != null) {
            for (BillTrackBean.DataBean.OrderLadingChangeBean change : data.getOrderLadingChange()) {
                TextView item = new TextView(getContext());
                item.setText(change.getCreateTime() + "  " + change.getDescription());
                // Each row gets 12px of padding above and below. Rows are added in the list's
                // order, and none are added when the list is null.
                item.setPadding(0, 12, 0, 12);
                changesLayout.addView(item);
            }
        }
    }
}
