package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

public interface SellContract3 {
  /**
   * Most requests take a JsonObject; getBanner and getCategory take one String, and uploadData
   * takes a Map. All answer with raw BaseResultData.
   */
  interface PersonalModel extends BaseApi {
    Observable<BaseResultData> getOrderList(JsonObject params);

    Observable<BaseResultData> getAddressList(JsonObject params);

    Observable<BaseResultData> saveAddress(JsonObject params);

    Observable<BaseResultData> deleteAddress(JsonObject params);

    Observable<BaseResultData> updateProfile(JsonObject params);

    Observable<BaseResultData> getBanner(String value);

    Observable<BaseResultData> getDetail(JsonObject params);

    Observable<BaseResultData> getCategory(String value);

    Observable<BaseResultData> getStatus(JsonObject params);

    Observable<BaseResultData> uploadData(Map<String, Object> params);
  }

  /**
   * Callbacks receive unparsed BaseResultData. showCart and showResult have no matching request in
   * PersonalModel.
   */
  interface PersonalView extends BaseView {
    void showOrders(BaseResultData orderList);

    void showAddresses(BaseResultData addresses);

    void showProfile(BaseResultData info);

    void showBanner(BaseResultData info);

    void showDetail(BaseResultData info);

    void showCategory(BaseResultData info);

    void showStatus(BaseResultData info);

    void showUpload(BaseResultData info);

    void showCart(BaseResultData cart);

    void showResult(BaseResultData info);
  }
}
