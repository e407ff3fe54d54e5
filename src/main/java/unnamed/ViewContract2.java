package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The emergency contact screen: the contact as stored on the shop, and its change.
 */
public interface ViewContract2 {
    interface ViewHolder2 extends BaseView {
        void showContactInfo(BaseResultData data);

        void showSaveResult(BaseResultData data);
    }

    interface ViewInterface extends BaseModel {
        Observable<BaseResultData> getContactInfo();

        Observable<BaseResultData> saveContact(Map<String, Object> params);
    }
}
