/*
 * onViewCreated2 finds the views, initData sets up the grid and asks the presenter for the
 * recycling categories, and initListener wires the buttons and grid taps. initData and
 * initListener both use the views and adapter set up earlier, so the view lookup must come first
 * and initData must run before initListener. The presenter answers through onCategoriesLoaded,
 * which turns the generic result into a GameCategoryBean. Taps open the user's recycling list, the
 * merchant settings, the full game list, or a publish screen for one game.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.ui.activity.MerchantSetActivity;
import com.account.sell.mine.ui.activity.MyRecoveryActivity;
import com.account.sell.sellaccount.bean.GameCategoryBean;
import com.account.sell.sellaccount.ui.activity.AllRecoveryGameActivity;
import com.account.sell.sellaccount.ui.activity.RecycleAccountPublicActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Screen for recycled-account game categories, shown as a grid. The list is filled by
 * onCategoriesLoaded, and gameCategory keeps the last successful response for the sell button.
 */
public class RecoveryAccountFragment extends BaseFragment2<AuctionPresenter> implements ReleaseContract.View2{
    public AccountListAdapter adapter;
    public ImageView  addBusinessButton;
    public  RecyclerView recyclerView;
    public GameCategoryBean gameCategory;
    public TextView  recoveryButton,sellAccountButton;


    @Override
    public int getLayoutId() {
        return R.layout.layout_sellaccount;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // The grid shows four items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        adapter=new AccountListAdapter(R.layout.office_top_item,false);
        recyclerView.setAdapter(adapter);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("账号回收");
        // Nothing else asks for the games of the grid, so they are asked for here.
        presenter.search("账号回收");
    }

    @Override
    public void initListener() {
        recoveryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils3.startActivity(MyRecoveryActivity.class);
            }
        });
        addBusinessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils3.startActivity(MerchantSetActivity.class);
            }
        });
        sellAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until onCategoriesLoaded has stored a response whose data list is
                // non-null.
                if(gameCategory!=null&&gameCategory.getData()!=null) {
                    Intent intent = new Intent(getContext(), AllRecoveryGameActivity.class);
                    // The data list must really be an ArrayList of Parcelable items, or this cast
                    // throws ClassCastException.
                    intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) gameCategory.getData());
                    startActivity(intent);
                    // Called right after startActivity so the pop animations apply to this
                    // transition.
                    getActivity().overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
                }
            }
        });
        // The adapter is created in initData; if initListener ran first this call would throw
        // NullPointerException.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 类型为1的条目打开全部游戏列表
                if (adapter.getItemViewType(position) == 1) {
                    Intent intent = new Intent(getContext(), AllRecoveryGameActivity.class);
                    // Passes the adapter's current list, which onCategoriesLoaded replaced with the
                    // server categories.
                    intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) adapter.getData());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
                } else {
                    // Any view type other than 1 opens the publish screen for the tapped game,
                    // with its id converted to a String.
                    Intent intent = new Intent(getContext(), RecycleAccountPublicActivity.class);
                    // This cast requires the tapped item to be a GameCategoryBean.DataBean.
                    intent.putExtra("gameId", String.valueOf(((GameCategoryBean.DataBean) adapter.getData().get(position)).getId()));
                    intent.putExtra("gameName", ((GameCategoryBean.DataBean) adapter.getData().get(position)).getName());//传递游戏名称

                    startActivity(intent);

                }
            }
        });

    }
    @Override
    public void onViewCreated2(View view) {
        super.onViewCreated2(view);

        recoveryButton = (TextView) view.findViewById(R.id.tv_recovery);
        addBusinessButton = (ImageView) view.findViewById(R.id.iv_add_business);
        recyclerView= (RecyclerView) view.findViewById(R.id.recyclerView);
        sellAccountButton = (TextView) view.findViewById(R.id.tv_sellaccount);
    }
    @Override
    public void injectComponent(AppComponent2 appComponent2) {

         // Builds the component with this fragment in the ActivityModule and injects it, which
         // fills the presenter that initData calls.
         ComponentBuilder.builder().appComponent(appComponent2).activityModule(new ActivityModule(this)).build().inject(this);

    }

    @Override
    public void showLoading() {
            super.showLoading();
    }

    @Override
    public void hideLoading() {
          super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.checkNotNull(message);
        ToastUtils3.showToast(message);

    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.checkNotNull(intent);
        ToastUtils3.startActivity(intent);

    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void onEvent(Object object) {

    }

    /**
     * 构建包含交易类型的JSON对象
     */
    public final JsonObject buildTradeTypeJson(String tradeType) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty(" tradeType", tradeType);
            Logger2.debug("Dev", "String.valueOf(json)=" + String.valueOf(json));
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        // Reached only when the block above throws JsonIOException.
        return null;
    }


    @Override
    public void onCategoriesLoaded(BaseResultData baseResultData) {
        // Any code other than ApiEndpoints.successCode only shows the server message as a toast
        // and leaves gameCategory and the grid unchanged.
        if (ApiEndpoints.successCode == (baseResultData.getCode())) {
            // The result is serialized back to JSON and parsed as GameCategoryBean, which turns
            // the generic data into typed items. Example: a success whose data is an empty list
            // still replaces gameCategory, so the sell button then opens the full list with zero
            // games, while the grid keeps its earlier items.
            gameCategory = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), GameCategoryBean.class);
            if (gameCategory.getData() != null && gameCategory.getData().size() > 0) {
                adapter.setNewData(gameCategory.getData());
            }
        } else {
            ToastUtils3.showToast(baseResultData.getMessage());
        }
    }
    public static RecoveryAccountFragment newInstance() {
        return new RecoveryAccountFragment();
    }
}
