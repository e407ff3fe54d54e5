package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

public interface SellContract3 {
    interface SellView extends BaseView {

        void showSubmitResult(BaseResultData baseData);

        void showCancelResult(BaseResultData baseData);

        void showQueryResult(BaseResultData baseData);

        void showRefundResult(BaseResultData baseData);

        void showFile(ResponseBody file);
    }

    /**
     * Order calls take a Gson JsonObject body and yield BaseResultData through mo1. Only
     * downloadFile yields a raw OkHttp ResponseBody, the type showFile accepts.
     */
    interface SellModel extends BaseModel {

        mo1<BaseResultData> postOrder(JsonObject jsonObject);

        mo1<BaseResultData> queryOrder(JsonObject jsonObject);

        mo1<BaseResultData> cancelOrder(JsonObject jsonObject);

        mo1<BaseResultData> refundOrder(JsonObject jsonObject);

        mo1<ResponseBody> downloadFile(String fileUrl, ProgressResponseBody.ProgressListener listener);
    }
}
