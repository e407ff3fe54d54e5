package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The listing attribute form: the attribute fields that one trade type of a game asks for.
 */
public interface ManageContract {

    interface ManageView extends BaseView {
        void renderAttributes(BaseResultData data);

        void showExitDialog();

        /** The form closes only through the exit dialog, so edits are not dropped unasked. */
        @Override
        default void finishActivity() {
            showExitDialog();
        }
    }

    interface ManageModel extends BaseModel {
        /** The attribute configuration of the trade type named by "tradeId". */
        Observable<BaseResultData> requestData(Map<String, Object> map);
    }
}
