/*
 * Shows the reminders of one message definition as a list that loads a page at a time and
 * refreshes itself when other screens post changes. initView checks the intent extras and marks
 * the definition read. It then flips the refresh layout and the list vertically and loads page 1
 * through getList. Each load-more raises currentPage and prepends another page. refresh re-fetches
 * every page loaded so far in one request when an EventBus event reports a change. currentPage,
 * mList and mPosition are shared between the paging, refresh and item-click paths.
 */
package com.alvito.oa.enterprise.feature.news;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.NewsRemindBean;
import com.alvito.oa.enterprise.data.model.ScheduleBean;
import com.alvito.oa.enterprise.databinding.ActivityNewsRemindBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.IntentHelper;
import com.alvito.oa.enterprise.utils.NewsUtils;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.view.NewsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsRemindActivity extends BaseViewModelActivity<ActivityNewsRemindBinding, NewsViewModel> {

    /**
     * Definition id taken from the intent; it is sent with newsRead and as messageDefineId in
     * every list request.
     */
    private String messageId;
    private String messageType;
    private NewsRemindAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initView. It is only cleared and refilled, never
     * reassigned, so notifyDataSetChanged sees the new rows.
     */
    private List<NewsRemindBean.ListDTO> mList = new ArrayList<>();
    /**
     * One-based number of the last page requested. It also sets how many rows refresh asks for.
     */
    private int currentPage = 1;
    /**
     * Adapter position of the last item whose detail was opened; -1 until a click succeeds.
     * refresh scrolls back to it.
     */
    private int mPosition = -1;

    @Override
    protected ActivityNewsRemindBinding getViewBinding(LayoutInflater inflater) {
        return ActivityNewsRemindBinding.inflate(inflater);
    }

    @Override
    protected Class<NewsViewModel> getViewModelClass() {
        return NewsViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration happens before the early finish() returns, so onDestroy always has a
        // matching unregister.
        EventBus.getDefault().register(this);
        messageId = getIntent().getStringExtra("message_id");
        if (TextUtils.isEmpty(messageId)) {
            ToastUtils.show("消息数据有误");
            finish();
            return;
        }
        messageType = getIntent().getStringExtra("message_type");
        if (TextUtils.isEmpty(messageType)) {
            ToastUtils.show("消息类型有误");
            finish();
            return;
        }
        String title = getIntent().getStringExtra("message_title");
        if (!TextUtils.isEmpty(title)) {
            dealTitleBar(title);
        }else {
            dealTitleBar("消息");
        }
        // Marks the definition read as soon as the screen opens; the response is not used.
        mViewModel.newsRead(messageId).observe(mActivity, objectBasicResponse -> {

        });
        // The whole refresh layout is flipped below, so the footer arrow is flipped here to
        // compensate.
        mViewBinding.footer.findViewById(ClassicsFooter.ID_IMAGE_ARROW).setScaleY(-1);
        mViewBinding.rl.setEnableRefresh(false);
        mViewBinding.rl.setEnableAutoLoadMore(true);
        mViewBinding.rl.setEnableNestedScroll(false);
        mViewBinding.rl.setEnableScrollContentWhenLoaded(true);
        mViewBinding.rl.getLayout().setScaleY(-1);
        // Because the content is upside down, the edge that triggers load-more has to be decided
        // by the refresh check, as the override below does.
        mViewBinding.rl.setScrollBoundaryDecider(new ScrollBoundaryDeciderAdapter() {
            /***
             * The content is flipped vertically, so loading more uses the refresh boundary
             */
            @Override
            public boolean canLoadMore(View content) {
                return super.canRefresh(content);
            }
        });
        mViewBinding.rvNews.setLayoutManager(new LinearLayoutManager(mActivity));
        mViewBinding.rvNews.setNestedScrollingEnabled(false);
        // Built only after both extras were checked, so the adapter's switch on messageType never
        // gets null.
        mAdapter = new NewsRemindAdapter(mList, messageType);
        mAdapter.addFooterView(NewsView.getView(mActivity));
        mViewBinding.rvNews.setAdapter(mAdapter);
        mViewBinding.rvNews.setScaleY(-1);
        getList();
        initLiner();
    }

    private void initLiner() {
        // The listener set just below also handles load-more with the same page step. Refresh is
        // disabled in initView, so its onRefresh branch only runs if refresh is turned on again.
        mViewBinding.rl.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            getList();
        });

        mViewBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getList();
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The detail request goes ahead only when fastDoubleClick returns true.
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }
            // Each click observes a new LiveData, so several quick successful clicks each open the
            // target once.
            mViewModel.newsDetail(mList.get(position).id, "app", messageType).observe(NewsRemindActivity.this, newsDetailBean -> {
                if (newsDetailBean != null) {
                    // Remembered so that a later refresh can scroll back to the row the user
                    // opened.
                    mPosition = position;
                    // An openFlag of "2" selects a native screen; any other value is passed to
                    // IntentHelper as non-native.
                    boolean isNative = TextUtils.equals(newsDetailBean.openFlag, "2");
                    IntentHelper.openActivity(mActivity, newsDetailBean.appUrl, newsDetailBean.parameter, isNative);
                }
            });
        });
    }

    /**
     * Requests page currentPage with 10 rows as a JSON body and merges the result into mList. A
     * null response on page 3 sets currentPage back to 2, so the next load-more asks for page 3
     * again.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", 10);
        map.put("messageDefineId", messageId);
        map.put("enCode", messageType);
        mViewModel.messageDefineList(RequestBody.create(new Gson().toJson(map).getBytes()), true).observe(this, newsRemindBean -> {
            if (newsRemindBean != null) {
                // A first-page result replaces everything. Later pages are added to what is
                // already loaded.
                if (currentPage == 1) {
                    mList.clear();
                }
                // The new page goes to the front, then NewsUtils.getDetailByTime rebuilds the
                // order of the whole list, which is copied back into mList.
                mList.addAll(0, newsRemindBean.list);
                List<NewsRemindBean.ListDTO> temp = NewsUtils.getDetailByTime(mList);
                mList.clear();
                mList.addAll(temp);
                mAdapter.notifyDataSetChanged();
                if (currentPage == 1) {
                    // On the first page this jumps to the last row, which is the edge reached
                    // first in the flipped list.
                    mViewBinding.rvNews.scrollToPosition(mList.size() - 1);
                }
            } else if (currentPage > 1) {
                currentPage--;
            }
            // The empty view is inflated again on every response, whether or not it succeeded.
            ViewEmptyBinding binding = ViewEmptyBinding.inflate(getLayoutInflater());
            mAdapter.setEmptyView(binding.getRoot());
            // Called on success and on failure alike, so the load-more footer never stays
            // spinning.
            mViewBinding.rl.finishLoadMore();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType eventType) {
        // Events without a fieldName are ignored. Meeting events are matched on manager, and all
        // other groups on operation.
        if (TextUtils.isEmpty(eventType.fieldName)) {
            return;
        }
        if (TextUtils.equals(eventType.manager, "meeting_news")) {
            switch (eventType.fieldName) {
                case "meeting_cancel":
                case "meeting_receipt_join":
                case "meeting_return":
                case "meeting_receipt_refuse":
                case "meeting_delete":
                case "meeting_recall":
                case "meeting_agree":
                case "meeting_update":
                    refresh();
                    break;
            }
        } else if (TextUtils.equals(eventType.operation, "submission_news") || TextUtils.equals(eventType.operation, "submission_news_recommend")) {
            switch (eventType.fieldName) {
                case "submission_refresh":
                case "submission_return":
                case "submission_delete":
                case "submission_agree":
                case "submission_recall":
                case "collection_recommend":
                    refresh();
                    break;
            }
        } else if (TextUtils.equals(eventType.operation, "process_news")) {
            switch (eventType.fieldName) {
                case "process_refresh":
                    refresh();
                    break;
            }
        } else if (TextUtils.equals(eventType.operation, "car_news")) {
            switch (eventType.fieldName) {
                case "car_refresh":
                    refresh();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean<ScheduleBean> event) {
        // Schedule events trigger a refresh only for these two actions.
        if ("event.action.REFRESH_DATA".equals(event.getAction()) || "event.action.UPDATE_DATA".equals(event.getAction())) {
            refresh();
        }
    }

    /**
     * Re-fetches everything loaded so far as one page. For example, with currentPage 4 it sends
     * page 1 with pageSize 40, covering pages 1–4, and currentPage itself is left unchanged.
     */
    private void refresh() {
        // Runs only below page 101, so at most 1000 rows are requested. Beyond that, change events
        // are ignored.
        if (currentPage < 101) {
            Map<String, Object> map = new HashMap<>();
            map.put("currentPage", 1);
            map.put("pageSize", currentPage * 10);
            map.put("messageDefineId", messageId);
            map.put("enCode", messageType);
            mViewModel.messageDefineList(RequestBody.create(new Gson().toJson(map).getBytes()), true).observe(this, newsRemindBean -> {
                if (newsRemindBean != null) {
                    mList.clear();
                    mList.addAll(0, newsRemindBean.list);
                    List<NewsRemindBean.ListDTO> temp = NewsUtils.getDetailByTime(mList);
                    mList.clear();
                    mList.addAll(temp);
                    mAdapter.notifyDataSetChanged();
                    // When no item has been opened, mPosition is still -1 here.
                    mViewBinding.rvNews.scrollToPosition(mPosition);
                }
                ViewEmptyBinding binding = ViewEmptyBinding.inflate(getLayoutInflater());
                mAdapter.setEmptyView(binding.getRoot());
                mViewBinding.rl.finishLoadMore();
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
