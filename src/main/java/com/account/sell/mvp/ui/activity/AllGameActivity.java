/*
 * A searchable game picker grouped into lettered sections with a side index bar. initData asks the
 * presenter for the game list. onResult gives each game its pinyin, adds a placeholder "热门游戏"
 * entry, and groups the games by getSection into citiesMap. It copies them into results and builds
 * the section decoration and CityListAdapter over results. Typing filters gameList by name and
 * regroups into results. Touching the side bar scrolls the adapter to a section. Choosing a game
 * opens SearchDetailActivity and closes this screen. results, the decoration and the adapter hold
 * the same map, so every change to results goes through setData and updateData.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.selectpicker.City;
import com.account.sell.selectpicker.CityListAdapter;
import com.account.sell.selectpicker.InnerListener;
import com.account.sell.selectpicker.LocatedCity;
import com.account.sell.selectpicker.SectionItemDecoration;
import com.account.sell.selectpicker.SideIndexBar;
import com.account.sell.sellaccount.bean.GameCategoryBean;

import common.WEActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import unnamed.AllGameModule;
import unnamed.ApiContract;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.DaggerAppComponent;
import unnamed.DataPresenter;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.PinyinConverter;
import unnamed.ScreenUtils;
import unnamed.ToastUtils3;

public class AllGameActivity extends WEActivity<DataPresenter> implements ApiContract.ResultCallback, TextWatcher, View.OnClickListener, SideIndexBar.OnIndexTouchedChangedListener, InnerListener {
     public TextView overlayTextView;
    public SideIndexBar sideIndexBar;
    public EditText searchBox;
    public ImageView cancelButton;
    public ImageView clearAllButton;
    public View emptyView;
    public View contentView;
    public RecyclerView cityRecyclerView;
    public LinearLayoutManager layoutManager;
    public CityListAdapter adapter;
    /**
     * Stays null until a successful, non-empty response arrives. afterTextChanged does nothing
     * until then.
     */
    public List<GameCategoryBean.DataBean> gameList;
    public LocatedCity locatedCity;
    public int scrollOffset = 0;
    public int lastIndex;
    public int selectedIndex;
    public boolean searchMode = false;
    /**
     * Compares only the first character, and keys starting with "#" sort last. Two keys with the
     * same first character count as equal and would share one entry. An empty key would make
     * substring(0,1) throw. onResult replaces this map with a natural-order TreeMap.
     */
    public TreeMap<String, List<GameCategoryBean.DataBean>> citiesMap = new TreeMap<String,List<GameCategoryBean.DataBean>>(new Comparator<String>(){

        /*
         * int compare(Object o1, Object o2) 返回一个基本类型的整型，
         * 返回负数表示：o1 小于o2，
         * 返回0 表示：o1和o2相等，
         * 返回正数表示：o1大于o2。
         */
        public int compare(String o1, String o2) {
            String p1 = o1.substring(0,1);
            String p2 = o2.substring(0,1);
            if(p1.equals("#")){
                return 1;
            }
            if(p2.equals("#")){
                return -1;
            }

            return p1.compareTo(p2);
        }});
    /**
     * results is never reassigned, so this comparator keeps "#" after the letters. In natural
     * order '#' would sort before 'A'.
     */
    public Map<String, List<GameCategoryBean.DataBean>> results = new TreeMap<>(new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            String p1 = o1.substring(0,1);
            String p2 = o2.substring(0,1);
            if(p1.equals("#")){
                return 1;
            }
            if(p2.equals("#")){
                return -1;
            }
            return p1.compareTo(p2);
        }});
    @Override
    public void setupComponent(AppComponent2 appComponent) {

        // Injects the DataPresenter through AllGameModule, with this activity as its callback.
        DaggerAppComponent
                .builder()
                .appComponent(appComponent)
                .module(new AllGameModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.log(message);
        ToastUtils3.showText(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.log(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void showLoading() {
        if(loadingDialog != null) loadingDialog.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        // Text typed before the list loads is ignored, since there is nothing to filter yet.
        if (gameList == null || adapter == null) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            clearAllButton.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            // results only ever holds sections taken from citiesMap, so putAll restores every
            // section even after a filtered search.
            results.putAll(citiesMap);
            ((SectionItemDecoration)cityRecyclerView.getItemDecorationAt(0)).setData(results);
            adapter.updateData(results);
        } else {
            clearAllButton.setVisibility(View.VISIBLE);
            results.clear();

            // 遍历gameList,把游戏名称包含字符的游戏添加到新的集合中
            List<GameCategoryBean.DataBean> filteredList = new ArrayList();
            for (GameCategoryBean.DataBean dataBean : gameList) {
                if(dataBean.getName().contains(keyword)){
                    filteredList.add(dataBean);
                }
            }

            // Groups the matches into a natural-order TreeMap by section, then copies them into
            // results, whose own comparator sets the final order.
            results.putAll(filteredList.stream().collect(Collectors.groupingBy(GameCategoryBean.DataBean::getSection, AllGameActivity::createSectionMap, Collectors.toList())));
            ((SectionItemDecoration)cityRecyclerView.getItemDecorationAt(0)).setData(results);

            // When nothing matches, only the empty view is shown and updateData is not called.
            if (results == null || results.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                adapter.updateData(results);
            }
        }
        // Each change of the text jumps back to the top of the list.
        cityRecyclerView.scrollToPosition(0);
    }

    /**
     * A factory for groupingBy that keeps the filtered sections in natural key order.
     */
    public static TreeMap<String, List<GameCategoryBean.DataBean>> createSectionMap() {
        return new TreeMap<>(Comparator.naturalOrder());
    }
    /**
     * Orders cities by the first character of their pinyin only, so cities with the same first
     * letter compare as equal.
     */
    public class PinyinComparator implements Comparator<City> {
        @Override
        public int compare(City lhs, City rhs) {
            return lhs.getPinyin().substring(0, 1).compareTo(rhs.getPinyin().substring(0, 1));
        }
    }
    public static TreeMap<String, List<GameCategoryBean.DataBean>> createCityMap() {
        return new TreeMap<>(Comparator.naturalOrder());
    }
    @Override
    public void locate() {
    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        cityRecyclerView.setLayoutManager(layoutManager);
        cityRecyclerView.setHasFixedSize(true);
        // An empty string is sent as the argument, and the reply arrives in onResult.
        presenter.requestGameList("");
    }

    @Override
    public void onIndexChanged(String index, int position) {
        // Maps a side-bar letter to its section in the list.
        adapter.scrollToSection(index);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.account.sell.R.id.cp_cancel) {
            finish();

        } else if (id == com.account.sell.R.id.cp_clear_all) {
            // Setting empty text fires afterTextChanged, which restores the full list.
            searchBox.setText("");

        }
    }

    @Override
    public void dismiss(int addressCode, GameCategoryBean.DataBean gameCategoryBean) {
        // type 1 is sent along with the name, the id as a string and the logo. finish() then takes
        // the picker off the back stack.
        Intent intent = new Intent(new Intent(this,SearchDetailActivity.class));
        intent.putExtra("type",1);
        intent.putExtra("gameName",gameCategoryBean.getName());
        intent.putExtra("gameId",String.valueOf(gameCategoryBean.getId()));
        intent.putExtra("gameUrl",gameCategoryBean.getLogo());
        startActivity(intent);
        finish();
    }

    @Override
    public void onResult(BaseResultData t) {
        if(ApiEndpoints.successCode == t.getCode()){
            // Round-trips the generic result through JSON to read it as a GameCategoryBean.
            GameCategoryBean gameCategoryBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(t), GameCategoryBean.class);
            // A null or empty list leaves the screen without an adapter.
            if(gameCategoryBean.getData() != null && gameCategoryBean.getData().size() > 0){
                gameList = gameCategoryBean.getData();

                List<GameCategoryBean.DataBean> hotGameList = new ArrayList<>();
                for (GameCategoryBean.DataBean dataBean : gameList) {
                    // Each game's pinyin is set here, before the grouping below runs.
                    dataBean.setPinyin(new PinyinConverter().toPinyin(dataBean.getName(),""));
                    Logger2.debug("DevTag1","设置拼音="+GsonUtils.getGson().toJson(dataBean));
                    if(dataBean.isIsHot()){
                        hotGameList.add(dataBean);
                    }
                }
                //为热门游戏添加假数据
                GameCategoryBean.DataBean hotGame = new GameCategoryBean.DataBean();
                hotGame.setName("热门游戏");
                hotGame.setPinyin("&热门游戏");
                gameList.add(0,hotGame);
                //转化成为map数据格式 key相同的数据会放到一个组里面（例如A,B,C)

                citiesMap = gameList.stream().collect(Collectors.groupingBy(GameCategoryBean.DataBean::getSection, AllGameActivity::createCityMap, Collectors.toList()));
                results.putAll(citiesMap);
                Logger2.debug("DevTag231","citysMap="+citiesMap);
                Logger2.debug("DevTag231","mResults="+results);
                Logger2.debug("DevTag231","mResults.get#="+results.get("#"));

                // groupingBy never creates an empty list, so get(0) always has an element.
                for (Map.Entry<String, List<GameCategoryBean.DataBean>> entry : results.entrySet()) {
                    System.out.println("Key: " + entry.getKey() + ", Value: " + entry.getValue().get(0).getName());
                }

                SectionItemDecoration sectionItemDecoration =
                        new SectionItemDecoration(AllGameActivity.this, results);
                // Inserted at index 0 so afterTextChanged can find it with getItemDecorationAt(0).
                cityRecyclerView.addItemDecoration(sectionItemDecoration, 0);
                adapter = new CityListAdapter(AllGameActivity.this, results,hotGameList);
                adapter.setInnerListener(this);
                adapter.setLayoutManager(layoutManager);
                cityRecyclerView.setAdapter(adapter);
            }

        }else{
            ToastUtils3.showText(t.getMessage());
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindViews() {
        super.bindViews();

        cityRecyclerView = (RecyclerView)findViewById(com.account.sell.R.id.cp_city_recyclerview);
        emptyView = findViewById(com.account.sell.R.id.cp_empty_view);
        overlayTextView = (TextView)findViewById(com.account.sell.R.id.cp_overlay);
        sideIndexBar = (SideIndexBar)findViewById(com.account.sell.R.id.cp_side_index_bar);
        // Passes the navigation bar height to the side index bar.
        sideIndexBar.setNavigationBarHeight(ScreenUtils.getNavigationBarHeight(this));
        sideIndexBar.setOverlayTextView(overlayTextView)
                .setOnIndexChangedListener(this);
        searchBox = (EditText)findViewById(com.account.sell.R.id.cp_search_box);
        // Registers this activity as the search box's TextWatcher, which drives the filtering in
        // afterTextChanged.
        searchBox.addTextChangedListener(this);
        cancelButton = (ImageView)findViewById(com.account.sell.R.id.cp_cancel);
        clearAllButton = (ImageView)findViewById(com.account.sell.R.id.cp_clear_all);

        cancelButton.setOnClickListener(this);
        clearAllButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return com.account.sell.R.layout.cp_dialog_city_picker;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }
}
