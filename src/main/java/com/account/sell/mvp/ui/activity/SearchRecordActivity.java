/*
 * Search screen: initData pre-fills the input from the keyword extra, opens the keyboard and asks
 * the presenter for stored history and for a hot search built by createHotParams. The presenter
 * answers through showSearchLabels, which fills two label views, and onGameCategoryLoaded, which
 * fills the game grid. A search from the keyboard or the search button goes through performSearch,
 * which saves a new trimmed name to the database and opens SearchDetailActivity. Label taps and
 * grid taps open the same activity with their own extras. The fold controls share the expanded
 * flag, and clearing history goes through a confirm dialog to the presenter.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.DataSearchRecordBean;
import com.account.sell.mvp.ui.view.LabelsView;
import com.account.sell.mvp.ui.view.MyGridView;
import com.account.sell.sellaccount.bean.GameCategoryBean;
import com.google.gson.JsonIOException;

import common.WEActivity;
import common.WEApplication;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.CommonDialog;
import unnamed.DbException;
import unnamed.DaggerSearchRecordComponent;
import unnamed.GameCategoryAdapter;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.PermissionRequester;
import unnamed.ProviderModule;
import unnamed.SearchContract;
import unnamed.SearchHistoryPresenter;
import unnamed.ToastUtils3;

/**
 * 搜索页面
 * 点击搜索，查询搜索历史
 */
public class SearchRecordActivity  extends WEActivity<SearchHistoryPresenter> implements SearchContract.View, View.OnClickListener {
    /**
     * expanded is shared by both fold controls in onClick and is flipped on every tap of either
     * one.
     */
    public TextView foldTwoView, foldText, searchButton;
    public LabelsView twoLabelsView, oneLabelsView;
    public ImageView backButton6, clearButton;
    public boolean expanded = true;
    public EditText searchEdit;
    /**
     * Hold the lists last passed to showSearchLabels; the label click listeners index into them by
     * position, so they stay null until the presenter has reported.
     */
    public List<String> twoLabels, oneLabels;
    /**
     * Created in initData, so getSearchHelper returns null before that call.
     */
    public PermissionRequester helper;
    public MyGridView gameGrid;
    public GameCategoryAdapter gameAdapter;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Dagger builds the component here and injects presenter, which initData and the click
        // handlers then use.
        DaggerSearchRecordComponent.builder().appComponent(appComponent).providerModule(new ProviderModule(this)).build().inject(this);
    }

    /**
     * Runs only when the result code equals ApiEndpoints.successCode. The generic result is
     * serialised back to JSON and parsed as GameCategoryBean to get typed entries; with null data
     * the grid keeps whatever adapter it had. gameAdapter is also read by the grid click listener.
     */
    @Override
    public void onGameCategoryLoaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            GameCategoryBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GameCategoryBean.class);
            if (bean.getData() != null){
                gameAdapter = new GameCategoryAdapter(this, bean.getData());
                gameGrid.setAdapter(gameAdapter);
            }
        }
    }

    /**
     * History is cleared only on confirm, by asking the presenter; cancel only closes the dialog.
     */
    public final void showClearHistoryDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.show();
        dialog.setContentTextStyle("确认清除搜索记录吗？", getResources().getColor(R.color.color151A1F), 16);
        dialog.setConfirmText("确认");
        dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
            @Override
            public void onConfirm() {
                dialog.cancel();
                presenter.clearSearchHistory();
            }

            @Override
            public void onCancel() {
                dialog.cancel();
            }
        });
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        // Logs the intent, then hands it to ToastUtils3.startActivity.
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    /**
     * TreeMap keeps keys sorted; the only entry is isHot=1, used by initData for presenter.search.
     * The catch path returns null instead of a map.
     */
    public final Map<String, Object> createHotParams() {
        Map<String, Object> params = new TreeMap<>();
        try {
            params.put("isHot", 1);
        } catch (JsonIOException e) {
            e.printStackTrace();
            params = null;
        }
        return params;
    }

    /**
     * Forces focus and an always-visible keyboard, sets the IME action to search, and routes that
     * action to performSearch.
     */
    public void setupSearchInput(EditText searchInputText) {
        // 设置可获得焦点
        searchInputText.setFocusable(true);
        searchInputText.setFocusableInTouchMode(true);
        // 请求获得焦点
        searchInputText.requestFocus(); // 键盘弹出
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        searchInputText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInputText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        searchInputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // 判断是否是“搜索”键或回车键
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {

                    // 执行操作.
                    performSearch();
                    // Returning true consumes the action so the editor does not also handle it.
                    return true;
                }
                return false;
            }
        });
    }

    public void performSearch() {
        // Blank or whitespace-only input (for example three spaces) only shows a toast: nothing is
        // saved and no screen opens.
        if (searchEdit.getText().toString().trim().length() == 0) {
            ToastUtils3.show("请输入搜索内容");
        } else {
            //查看该条名字的数据是否存在,在数据库中,如果存在不做处理,不存在保存进数据库
            DataSearchRecordBean bean = new DataSearchRecordBean();
            // The stored name is trimmed: "  abc " is saved as "abc".
            bean.setName(searchEdit.getText().toString().trim());
            try {
                // A record is saved only when no stored record has the same trimmed name, so
                // history never gets a duplicate entry. If the database call throws DbException, it is
                // logged and the search still opens.
                if (WEApplication.createDatabase().selectBuilder(DataSearchRecordBean.class).where("name", "=", searchEdit.getText().toString().trim()).count() == 0L) {
                    WEApplication.createDatabase().save(bean);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(SearchRecordActivity.this, SearchDetailActivity.class);
            // The extra gets the untrimmed text, so "  abc " is passed with its spaces while
            // history holds "abc".
            intent.putExtra("searchContent", searchEdit.getText().toString());
            startActivity(intent);
        }
    }

    @Override
    public void initData() {
        String searchText = getIntent().getStringExtra("keyword");
        // Without a keyword extra the field is empty.
        searchEdit.setText(searchText);
        setupSearchInput(searchEdit);
        // Puts the cursor after the pre-filled text; with an empty field it sits at 0.
        searchEdit.setSelection(searchEdit.getText().length());
        helper = new PermissionRequester(this);
        // History is requested before the hot search, and each result comes back through its own
        // view callback.
        presenter.refreshHistory();

        presenter.search(createHotParams());
    }

    @Override
    public void onClick(View v) {
        // In the iv_foldtwo case both branches leave twoLabelsView and foldText visible and hide
        // oneLabelsView and foldTwoView; only expanded differs.
        switch (v.getId()) {
            case R.id.iv_foldtwo:

                if (expanded) {
                    oneLabelsView.setVisibility(View.GONE);
                    twoLabelsView.setVisibility(View.VISIBLE);
                    foldTwoView.setVisibility(View.GONE);
                    foldText.setVisibility(View.VISIBLE);
                    expanded = false;
                } else {
                    expanded = true;
                    foldTwoView.setVisibility(View.GONE);
                    foldText.setVisibility(View.VISIBLE);
                    oneLabelsView.setVisibility(View.GONE);
                    twoLabelsView.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.iv_fold:
                // With expanded true, oneLabelsView and foldTwoView are shown and twoLabelsView
                // and foldText are hidden; with it false, only the label views swap back and the
                // fold controls keep their current visibility.
                if (expanded) {
                    oneLabelsView.setVisibility(View.VISIBLE);
                    twoLabelsView.setVisibility(View.GONE);
                    foldText.setVisibility(View.GONE);
                    foldTwoView.setVisibility(View.VISIBLE);
                    expanded = false;
                } else {
                    expanded = true;
                    oneLabelsView.setVisibility(View.GONE);
                    twoLabelsView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.IV_dell:
                showClearHistoryDialog();
                break;
            case R.id.tv_backET:
                finish();
                break;
            case R.id.tv_search:
                performSearch();
                break;

        }

    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // All five controls share onClick, which branches on the view id.
        foldText.setOnClickListener(this::onClick);
        foldTwoView.setOnClickListener(this::onClick);
        clearButton.setOnClickListener(this::onClick);
        backButton6.setOnClickListener(this::onClick);
        searchButton.setOnClickListener(this::onClick);

        twoLabelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                Intent intent = new Intent(SearchRecordActivity.this, SearchDetailActivity.class);
                // position maps into twoLabels because the same list was passed to
                // twoLabelsView.setLabels.
                intent.putExtra("searchContent", twoLabels.get(position));
                startActivity(intent);
            }


        });
        oneLabelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                Intent intent = new Intent(SearchRecordActivity.this, SearchDetailActivity.class);
                intent.putExtra("searchContent", oneLabels.get(position));
                startActivity(intent);
            }
        });

        gameGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid tap opens the detail screen with type 1 plus the tapped game's name, id
                // (as a string) and logo, all read from gameAdapter, so this requires
                // onGameCategoryLoaded to have set an adapter.
                Intent intent = new Intent(new Intent(SearchRecordActivity.this, SearchDetailActivity.class));
                intent.putExtra("type", 1);
                intent.putExtra("gameName", ((GameCategoryBean.DataBean) gameAdapter.getItem(position)).getName());
                intent.putExtra("gameId", String.valueOf(((GameCategoryBean.DataBean) gameAdapter.getItem(position)).getId()));
                intent.putExtra("gameUrl", ((GameCategoryBean.DataBean) gameAdapter.getItem(position)).getLogo());
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_record;
    }

    @Override
    public void showMessage(String message) {
        Logger3.i(message);
    }

    @Override
    public void bindViews() {
        // Runs the base binding first; the fields assigned here are dereferenced in initData and
        // initListener, so those must run after this method.
        super.bindViews();
        gameGrid = findViewById(R.id.tabPID);
        twoLabelsView = (LabelsView) findViewById(R.id.labelstwo);
        oneLabelsView = (LabelsView) findViewById(R.id.labelsone);
        foldText = (TextView) findViewById(R.id.iv_fold);
        foldTwoView = (TextView) findViewById(R.id.iv_foldtwo);
        clearButton = (ImageView) findViewById(R.id.IV_dell);
        backButton6 = (ImageView) findViewById(R.id.tv_backET);
        searchButton = (TextView) findViewById(R.id.tv_search);
        searchEdit = (EditText) findViewById(R.id.et_search);
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base class; showing is skipped when it is null.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }


    @Override
    public PermissionRequester getSearchHelper() {
        return this.helper;
    }

    @Override
    public void finishActivity() {
        this.finish();
    }

    /**
     * insBean goes to twoLabels and snapBean to oneLabels, each pushed to its label view.
     */
    @Override
    public void showSearchLabels(List<String> insBean, List<String> snapBean) {
        this.oneLabels = snapBean;
        this.twoLabels = insBean;
        oneLabelsView.setLabels(oneLabels);
        twoLabelsView.setLabels(twoLabels);
        // foldText is shown only when insBean has more than 6 entries (7 entries shows it); with
        // none, both fold controls are hidden, and for 1 to 6 entries their visibility is left as
        // it is.
        if (insBean.size() > 6) {
            foldText.setVisibility(View.VISIBLE);
        }
        if (insBean.size() == 0) {
            foldText.setVisibility(View.GONE);
            foldTwoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void reloadData() {
        presenter.refreshHistory();
    }
}
