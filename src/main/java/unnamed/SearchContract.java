package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The search page: hot games from the server, and the search history kept on the device.
 */
public interface SearchContract {

    interface View extends BaseView {
        void onGameCategoryLoaded(BaseResultData data);

        PermissionRequester getSearchHelper();

        void reloadData();

        void showSearchLabels(List<String> insBean, List<String> snapBean);
    }

    interface Callback2 extends BaseModel {
        Observable<BaseResultData> querySearch(Map<String, Object> params);
    }
}
