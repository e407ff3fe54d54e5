/*
 * Presenter for a search screen. It runs searches through the model on an IO thread, delivers the
 * results to the view on the main thread, and reads or clears saved search records in the app
 * database. Each search subscription is registered through addSubscription, and onDestroy drops
 * the injected helpers after the base teardown.
 */
package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.DataSearchRecordBean;

import common.WEApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @描述： 搜索历史Presenter
 */

@ActivityScope
public class SearchHistoryPresenter extends BasePresenter2<SearchContract.Callback2, SearchContract.View> {

    public DataManager searchRepository;
    public Application application;
    public AppConfig3 dataHelper;
    public AppExitHandler cacheHelper;


    @Inject
    public SearchHistoryPresenter(SearchContract.Callback2 model,
                                  SearchContract.View rootView,
                                  DataManager searchRepository,
                                  Application application,
                                  AppConfig3 dataHelper,
                                  AppExitHandler cacheHelper) {
        super(model, rootView);
        this.searchRepository = searchRepository;
        this.application = application;
        this.dataHelper = dataHelper;
        this.cacheHelper = cacheHelper;
    }

    /**
     * On success the result goes to the view. Failure, error and the finally step each hide the
     * loading indicator, and the no-network case shows a toast using text from the resources.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> requestSearch(Map<String, Object> map) {

        return model.querySearch(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        SearchHistoryPresenter.this.view.onGameCategoryLoaded(result);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        SearchHistoryPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(SearchHistoryPresenter.this.application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doError(Throwable throwable) {
                        SearchHistoryPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        SearchHistoryPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 刷新搜索历史记录
     */
    public void refreshHistory() {
        // History is loaded only once PermissionHelper reports the permission as granted; the
        // view's search helper, the view and the repository are passed along.
        PermissionHelper.request(new PermissionHelper.Listener() {
            @Override
            public void onGranted() {
                loadSearchHistory();
            }

        }, view.getSearchHelper(), this.view, this.searchRepository);

    }

    /**
     * 清空搜索历史记录
     */
    public void clearSearchHistory() {
        try {
            // deleteByWhere is called with a null condition. The view reloads only if that call
            // did not throw, and database errors are only printed.
            WEApplication.createDatabase().deleteByWhere(DataSearchRecordBean.class, null);
            view.reloadData();

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载历史数据
     */
    public void loadSearchHistory() {
        // Tags hold at most the first 8 names, and history holds every name in stored order; for
        // example, 10 records give 8 tags and 10 history entries. An empty table shows two empty
        // lists, while a null result from the database shows nothing.
        List<String> tagList = new ArrayList<>();
        List<String> historyList = new ArrayList<>();

        try {
            List<DataSearchRecordBean> dataList = WEApplication.createDatabase().findList(DataSearchRecordBean.class);
            if (dataList != null) {
                if (dataList.size() > 0) {
                    for (int i = 0; i < 8; i++) {
                        if (i < dataList.size()) {
                            tagList.add(dataList.get(i).getName());
                        }
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        historyList.add(dataList.get(i).getName());
                    }
                    view.showSearchLabels(tagList, historyList);
                } else {
                    view.showSearchLabels(tagList, historyList);
                }

            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.searchRepository = null;
        this.cacheHelper = null;
        this.dataHelper = null;
        this.application = null;
    }


    /**
     * Registers the returned subscriber through the base presenter's addSubscription.
     */
    public void search(Map<String, Object> params) {

        addSubscription(requestSearch(params));
    }

}
