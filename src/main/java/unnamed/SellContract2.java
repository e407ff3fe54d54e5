package unnamed;

import com.account.sell.bean.BaseResultData;

import java.util.Map;

public interface SellContract2 {
    /**
     * View callbacks, one per operation, each receiving the raw BaseResultData.
     */
    interface SellListView extends vr {
        void showListResult(BaseResultData data);

        void showSaveResult(BaseResultData data);

        void showUpdateResult(BaseResultData data);

        void showDeleteResult(BaseResultData data);
    }

    /**
     * Operations return mo1 of BaseResultData; fetchSellDetail takes its params as a single
     * String.
     */
    interface SellListPresenter extends wh2 {

        mo1<BaseResultData> fetchSellInfo();

        mo1<BaseResultData> fetchSellListByParams(Map<String, Object> param);

        mo1<BaseResultData> fetchSellDetailByParams(String opType, Map<String, Object> params);

        mo1<BaseResultData> fetchSellDetail(String params);

    }
}
