/*
 * Shows the IM conversation list in a RecyclerView with pull-to-refresh and load-more, plus a
 * notice bar and a customer-service entry. onViewCreated finds the views, binds the adapter and a
 * scroll listener, then calls initRefreshView and subscribeUi. From then on the ViewModel's
 * LiveData drives the adapter contents, the notice bar and the end of the refresh and load-more
 * animations. A list update is applied only while the list is idle (scrollState 0); otherwise
 * pendingRefresh is set, and the scroll listener applies the latest list once scrolling stops.
 * Taps and long presses go first to an app-level behavior listener, and fall back to routing or to
 * a pin/remove options dialog.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.callkit.R;
import io.rong.common.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.model.GatheredConversation;
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;
import io.rong.imkit.event.Event;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.FixedLinearLayoutManager;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imkit.widget.dialog.OptionsPopupDialog;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;
import io.rong.imkit.widget.refresh.wrapper.RongRefreshHeader;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends BaseFragment2<ConversationListPresenter> implements ConversationListContract.View, BaseAdapter.OnItemClickListener {
    /**
     * Builds the component from the app-wide component plus a module that wraps this fragment as
     * the contract view, then injects this fragment's dependencies through it.
     */
    @Override
    public void injectComponent(@NonNull AppComponent2 appComponent) {
        ArticleDetailsComponent.builder().component(appComponent).module(new ConversationListModule(this)).build().inject(this);
    }

    /**
     * Message sink for the presenter: logs the text, then shows it as a toast.
     */
    @Override
    public void showMessage(@NonNull String tips) {
        Logger3.i(tips);
        ToastUtils3.show(tips);
    }

    /**
     * Logs the intent, then launches it through ToastUtils3.startActivity rather than through the
     * fragment's own startActivity.
     */
    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    /**
     * Log tag used by every RLog call in this fragment.
     */
    public final String tag2 = ConversationListFragment.class.getSimpleName();

    /**
     * Customer-service entry, found in onViewCreated; initListener attaches its click handler.
     */
    public ConstraintLayout cl_customer;
    /**
     * Notice bar views, written only by updateNoticeContent.
     */
    public View noticeContainer;
    public TextView noticeTextView;
    public ImageView noticeIconView;
    /**
     * Created in subscribeUi. It stays null when the SDK was not initialized, which is why
     * refresh, load-more, onResume and the scroll listener check it before use.
     */
    public ConversationListViewModel viewModel;
    public RecyclerView conversationListView;
    public ConversationListAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Main-looper handler, so delayed notice updates run on the UI thread; its queue is cleared in
     * onDestroyView.
     */
    public Handler handler2;
    /**
     * Last RecyclerView scroll state. 0 is the idle state, and it is the only state in which list
     * updates reach the adapter immediately.
     */
    public int scrollState = 0;

    /**
     * Set when a list update arrives mid-scroll. It is cleared when the scroll state returns to
     * idle and the current LiveData value is applied.
     */
    public boolean pendingRefresh = false;


    /**
     * The adapter is created here, before any view exists, so setEmptyView, addHeaderView and
     * addFooterView can be called straight after construction.
     */
    public ConversationListFragment() {
        this.adapter = onResolveAdapter();
        this.handler2 = new Handler(Looper.getMainLooper());
    }

    public static ConversationListFragment newInstance() {
        return new ConversationListFragment();
    }


    /**
     * Needs refreshLayout from onViewCreated; without it the method only logs and leaves refresh
     * and load-more unwired. Header and footer both use RongRefreshHeader, and nested scrolling is
     * turned off on the layout.
     */
    public void initRefreshView() {
        if (refreshLayout == null) {
            RLog.d(tag2, "initRefreshView null");
            return;
        }
        refreshLayout.setNestedScrollingEnabled(false);
        refreshLayout.setRefreshHeader(new RongRefreshHeader(getContext()));
        refreshLayout.setRefreshFooter(new RongRefreshHeader(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onConversationListRefresh(refreshLayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onConversationListLoadMore();
            }
        });
    }

    /**
     * Requests the next page; it differs from refresh only in the first flag being true. The
     * footer stops when a LoadFinish refresh event reaches the observer in subscribeUi.
     */
    public void onConversationListLoadMore() {
        if (viewModel != null) {
            viewModel.getConversationList(true, true, 0);
        }
    }

    /**
     * Reloads the list with the first flag false; the refreshLayout argument is not used. The
     * header stops when a RefreshFinish event arrives.
     */
    public void onConversationListRefresh(RefreshLayout refreshLayout) {
        if (viewModel != null) {
            viewModel.getConversationList(false, true, 0);
        }
    }

    /**
     * Ignores positions outside the adapter data, such as a stale position for a row that has
     * gone. The app's behavior listener gets first pick, and returning true stops the default
     * handling. Otherwise a gathered entry opens the sub-conversation list for its gathered type
     * and title, and any other entry opens that conversation. An entry with no core conversation
     * is only logged.
     */
    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        BaseUiConversation uiConversation = adapter.getItem(position);
        ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getListener();
        if (listener != null && listener.onConversationClick(view.getContext(), view, uiConversation)) {
            RLog.d(tag2, "ConversationList item click event has been intercepted by App.");
        } else {
            if (uiConversation == null || uiConversation.mCore == null) {
                RLog.e(tag2, "invalid conversation.");
            } else {
                if (uiConversation instanceof GatheredConversation) {
                    RouteUtils.routeToSubConversationListActivity(
                            view.getContext(),
                            ((GatheredConversation) uiConversation).mGatheredType,
                            uiConversation.mCore.getConversationTitle());
                } else {
                    RouteUtils.routeToConversationActivity(
                            view.getContext(), uiConversation.getConversationIdentifier());
                }
            }
        }
    }

    /**
     * Returns false only for out-of-range positions. Any other long press is consumed (true),
     * whether the app listener handled it or the options dialog was shown.
     */
    @Override
    public boolean onItemLongClick(View view, ViewHolder holder, int position) {
        if (position < 0 || position >= adapter.getData().size()) {
            return false;
        }
        BaseUiConversation uiConversation = adapter.getItem(position);

        ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getListener();
        if (listener != null && listener.onConversationLongClick(view.getContext(), view, uiConversation)) {
            RLog.d(tag2, "ConversationList item click event has been intercepted by App.");
        } else {
            // Options are built per entry. A gathered entry gets only remove; any other entry gets
            // set-top or cancel-top by its current top state, followed by remove. A pinned chat
            // therefore shows [cancel top, remove].
            ArrayList<String> options = new ArrayList<>();
            String removeText = view.getContext()
                    .getResources()
                    .getString(R.string.rc_conversation_list_dialog_remove);
            String setTopText = view.getContext()
                    .getResources()
                    .getString(R.string.rc_conversation_list_dialog_set_top);
            String cancelTopText = view.getContext()
                    .getResources()
                    .getString(R.string.rc_conversation_list_dialog_cancel_top);
            if (!(uiConversation instanceof GatheredConversation)) {
                if (uiConversation.mCore.isTop()) {
                    options.add(cancelTopText);
                } else {
                    options.add(setTopText);
                }
            }
            options.add(removeText);
            final int size = options.size();
            String[] optText = options.toArray(new String[size]);
            OptionsPopupDialog.newInstance(view.getContext(), optText)
                    .setOptionsPopupDialogListener(
                            new OptionsPopupDialog.OnOptionsItemClickedListener() {
                                @Override
                                public void onOptionsItemClicked(int which) {
                                    // The clicked option is identified by its text. The pin call
                                    // passes the inverse of the current top state, so this one
                                    // branch both pins and unpins. On success the chosen option
                                    // text is shown as a toast.
                                    if (options.get(which).equals(setTopText)
                                            || options.get(which).equals(cancelTopText)) {
                                        IMCenter.getInstance()
                                                .setConversationToTop(
                                                        uiConversation.getConversationIdentifier(),
                                                        !uiConversation.mCore.isTop(),
                                                        false,
                                                        new RongIMClient.ResultCallback<Boolean>() {
                                                            @Override
                                                            public void onSuccess(Boolean success) {
                                                                ToastUtils3.show(options.get(which));
                                                            }

                                                            @Override
                                                            public void onError(
                                                                    RongIMClient.ErrorCode e) {}
                                                        });
                                    } else if (options.get(which).equals(removeText)) {
                                        // Removes by conversation type and target id, with a null
                                        // callback, so the outcome is not reported here.
                                        IMCenter.getInstance()
                                                .removeConversation(
                                                        uiConversation.mCore.getConversationType(),
                                                        uiConversation.mCore.getTargetId(),
                                                        null);
                                    }
                                }
                            })
                    .show();
        }
        return true;
    }

    /**
     * Assigns the field as well as returning it, and sets the app's empty layout as the adapter's
     * empty view.
     */
    public ConversationListAdapter onResolveAdapter() {
        adapter = new ConversationListAdapter();
        adapter.setEmptyView(com.account.sell.R.layout.layout_conversationlist_empty_view);
        return adapter;
    }

    /**
     * Clears all notifications through the ViewModel on every resume; this is skipped when the SDK
     * was not initialized.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.clearAllNotification();
        }
    }

    /**
     * Drops queued delayed notice updates before the view goes away, so a posted
     * updateNoticeContent does not run after the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        handler2.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an initialized IM SDK the method returns before any wiring: no view lookups, no
        // adapter binding, no refresh setup and no subscriptions, so viewModel stays null.
        if (!IMCenter.getInstance().isInitialized()) {
            RLog.e(tag2, "Please init SDK first!");
            return;
        }

        // The views are looked up before initRefreshView and subscribeUi run, because both use
        // these fields.
        cl_customer = view.findViewById(com.account.sell.R.id.cl_customer);
        conversationListView = view.findViewById(R.id.rc_conversation_list);
        refreshLayout = view.findViewById(R.id.rc_refresh);

        adapter.setItemClickListener(this);
        FixedLinearLayoutManager layoutManager = new FixedLinearLayoutManager(getActivity());
        conversationListView.setLayoutManager(layoutManager);
        conversationListView.setAdapter(adapter);
        //滚动 适配器数据不刷新
        conversationListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Records the state for the list observer. When scrolling returns to idle (0) and
                // an update was held back, the current LiveData list is applied and the flag is
                // cleared.
                scrollState = newState;
                if (newState == 0 && pendingRefresh) {
                    if (adapter != null && viewModel != null) {
                        pendingRefresh = false;
                        adapter.setDataCollection(viewModel.getConversationListLiveData().getValue());
                    }
                }
            }
        });
        noticeContainer = view.findViewById(R.id.rc_conversationlist_notice_container);
        noticeTextView = view.findViewById(R.id.rc_conversationlist_notice_tv);
        noticeIconView = view.findViewById(R.id.rc_conversationlist_notice_icon_iv);

        initRefreshView();
        subscribeUi();
    }

    /**
     * The ViewModel is scoped to this fragment, and the first load is requested with both flags
     * false. Every observer uses the view lifecycle owner, so each is removed together with the
     * view.
     */
    public void subscribeUi() {
        viewModel = new ViewModelProvider(this).get(ConversationListViewModel.class);
        viewModel.getConversationList(false, false, 0);
        viewModel.getConversationListLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        new Observer<List<BaseUiConversation>>() {
                            @Override
                            public void onChanged(List<BaseUiConversation> uiConversations) {
                                RLog.d(tag2, "conversation list onChanged.");
                                // While scrolling, the update is only flagged. The scroll listener
                                // later reads the LiveData's current value, so any intermediate
                                // lists are skipped.
                                if (scrollState == 0) {
                                    adapter.setDataCollection(uiConversations);
                                } else {
                                    pendingRefresh = true;
                                }
                            }
                        });

        viewModel.getNoticeContentLiveData().observe(getViewLifecycleOwner(),
                new Observer<NoticeContent>() {
                    @Override
                    public void onChanged(NoticeContent noticeContent) {
                        // With the bar visible, new content is applied at once. Each change while
                        // it is hidden posts a run after refreshDelayMs (4000 ms) that reads the
                        // LiveData value at run time. Several quick changes therefore all show the
                        // newest content.
                        if (noticeContainer.getVisibility() == View.GONE) {
                            // While the notice bar is hidden, show the latest content after a delay
                            handler2.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    updateNoticeContent(viewModel.getNoticeContentLiveData().getValue());
                                }
                            }, refreshDelayMs);
                        } else {
                            updateNoticeContent(noticeContent);
                        }
                    }
                });

        viewModel.getRefreshEventLiveData().observe(getViewLifecycleOwner(), new Observer<Event.RefreshEvent>() {
            @Override
            public void onChanged(Event.RefreshEvent refreshEvent) {
                // Only LoadFinish and RefreshFinish are handled. They stop the load-more footer or
                // the refresh header respectively, and any other state is ignored.
                if (refreshEvent.state.equals(RefreshState.LoadFinish)) {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    } else {
                        RLog.d(tag2,
                                "onChanged finishLoadMore error");
                    }
                } else if (refreshEvent.state.equals(RefreshState.RefreshFinish)) {

                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    } else {
                        RLog.d(tag2,
                                "onChanged finishRefresh error");
                    }
                }
            }
        });
    }

    //延迟刷新时间
    public final long refreshDelayMs = 4000;

    /**
     * Null content leaves the bar as it is. The icon is set only for a non-zero resource id; with
     * 0 the previously shown icon remains.
     */
    public void updateNoticeContent(NoticeContent noticeContent) {
        if (noticeContent != null) {
            if (noticeContent.isShowNotice()) {
                noticeContainer.setVisibility(View.VISIBLE);
                noticeTextView.setText(noticeContent.getContent());
                if (noticeContent.getIconResId() != 0) {
                    noticeIconView.setImageResource(noticeContent.getIconResId());
                }
            } else {
                noticeContainer.setVisibility(View.GONE);
            }
        }
    }


    /**
     * set empty view.
     *
     * @param emptyView new empty view.
     */
    public void setEmptyView(View emptyView) {
        adapter.setEmptyView(emptyView);
    }

    /**
     * set empty view.
     *
     * @param layoutResId empty view res layout id.
     */
    public void setEmptyView(@LayoutRes int layoutResId) {
        adapter.setEmptyView(layoutResId);
    }

    /**
     * add a view as header.
     *
     * @param view the header.
     */
    public void addHeaderView(View view) {
        adapter.addHeaderView(view);
    }

    /**
     * add a view as footer.
     *
     * @param view the footer.
     */
    public void addFooterView(View view) {
        adapter.addFootView(view);
    }

    /**
     * Layout for this screen; onViewCreated expects it to hold the customer, list, refresh and
     * notice view ids it looks up.
     */
    @Override
    public int getLayoutId() {
        return com.account.sell.R.layout.layout_conversationlist_fragment;
    }

    /**
     * All view setup happens in onViewCreated, so nothing runs here.
     */
    @Override
    public void initView() {
    }

    /**
     * A tap on the customer entry builds a WXAPI and sends an open-customer-service-chat request
     * carrying the corp id and URL. The request goes out only when getWXAppSupportAPI reports at
     * least 0x2800073A; below that value the tap does nothing.
     */
    @Override
    public void initListener() {

        // 客服
        cl_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String corpid = "YOUR_CORP_ID";
                final String custom_url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                int WXVersion = api.getWXAppSupportAPI();
                if (WXVersion >= 0x2800073A) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = corpid;
                    req.url = custom_url;
                    api.sendReq(req);
                }
            }
        });
    }

    @Override
    public void onViewCreated2(View inflate) {
        super.onViewCreated2(inflate);
    }

    @Override
    public void finishActivity() {
    }

    /**
     * Only hides the loading indicator; list data comes from the ViewModel, not from here.
     */
    @Override
    public void loadData() {
        hideLoading();

    }

    /**
     * Only shows the loading indicator; no reload is requested here.
     */
    @Override
    public void reloadData() {
        showLoading();

    }

    public void setupListeners() {

    }

    @Override
    public void initData() {

    }

    /**
     * Events passed to this screen are ignored.
     */
    @Override
    public void onEvent(Object event) {

    }
}
