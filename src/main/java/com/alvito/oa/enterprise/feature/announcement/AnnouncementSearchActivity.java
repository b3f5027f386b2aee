/*
 * Announcement search screen. Typing a non-empty query resets paging and requests the first page
 * of announcements filtered by title. An empty field hides the results and shows the saved search
 * history instead. The refresh layout drives paging through page, pageSize and total, and each
 * response is applied only if it belongs to the most recent request. Tapping a result saves the
 * current query to history and opens the announcement detail in a web view. The type list loaded
 * at startup is handed to the adapter.
 */
package com.alvito.oa.enterprise.feature.announcement;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.AnnouncementListAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.AnnouncementBean;
import com.alvito.oa.enterprise.data.model.AnnouncementTypeBean;
import com.alvito.oa.enterprise.databinding.ActivityAnnouncementSearchBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.MyLog;
import com.alvito.oa.enterprise.utils.SearchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnouncementSearchActivity extends BaseViewModelActivity<ActivityAnnouncementSearchBinding, AnnouncementViewModel> {
    /**
     * Key under which SearchUtil stores and reads the search history; the text watcher also reads
     * it through MMKVUtil for logging.
     */
    private final String SEARCH_KEY = "GGSEARCH_KEY";
    private AnnouncementListAdapter mAdapter;
    private List<AnnouncementBean.ListBean> mAdapterList = new ArrayList<>();
    private List<AnnouncementTypeBean> mTypeList = new ArrayList<>();
    private int page = 1;//默认第一页
    private int pageSize = 10;//默认每页10条

    /**
     * Total item count reported by the last response, used by onLoadMore to work out the page
     * count; its starting value of 1 with pageSize 10 gives one page, so load-more stops until a
     * response arrives.
     */
    private int total = 1;
    /**
     * Incremented for every request; a response whose captured sequence is no longer the latest is
     * dropped, so a slow reply to an earlier query cannot overwrite newer results.
     */
    private int requestSeq;

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("搜索");

        // The history view is shown only when at least one saved entry exists; otherwise it is
        // hidden.
        List<String> mList = SearchUtil.getSearchValue(SEARCH_KEY);
        if (mList != null && mList.size() > 0) {
            mViewBinding.SearchHistoryV.setContent(mList);
            mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.SearchHistoryV.setVisibility(View.GONE);
        }
        mViewBinding.SearchHistoryV.setOnSearchClickListener(new SearchHistoryView.OnSearchClickListener() {
            @Override
            public void onClearListener() {
                MaterialDialog materialDialog = new MaterialDialog.Builder(AnnouncementSearchActivity.this)
                        .content("是否确认删除所有的历史搜索?")
                        .positiveText("确认").negativeText("取消").negativeColor(getResources().getColor(R.color.color_333333))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // After deleting, the history is read back and the same
                                // show-or-hide rule as in initView decides visibility.
                                SearchUtil.deleteSearchValue(SEARCH_KEY);
                                List<String> mList = SearchUtil.getSearchValue(SEARCH_KEY);
                                if (mList != null && mList.size() > 0) {
                                    mViewBinding.SearchHistoryV.setContent(mList);
                                    mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
                                } else {
                                    mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                                }
                            }
                        }).build();
                MaterialDialogUtils.restyle(mActivity, materialDialog);
                materialDialog.show();
            }

            @Override
            public void onHistorySelectListener(String GetData) {
                // Setting the text fires afterTextChanged, which starts the search; the selection
                // puts the cursor at the end of the chosen entry.
                mViewBinding.AnnouncementSearchEt.setText(GetData);
                mViewBinding.AnnouncementSearchEt.setSelection(GetData.length());
                mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                mViewBinding.smart.setVisibility(View.VISIBLE);
            }
        });

        mViewBinding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ceiling division of total by pageSize: with total 23, 23 % 10 is 3, so mTotal is
                // 2 + 1 = 3 pages; with total 20 it is exactly 2.
                int mTotal;
                if (total % pageSize != 0) {
                    mTotal = (total / pageSize) + 1;
                } else {
                    mTotal = total / pageSize;
                }
                if (page < mTotal) {
                    // The page is advanced before the request; if the response is null, the
                    // observer steps it back so the next load-more retries the same page.
                    page++;
                    getAnnouncementList(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, and the observer clears the list when page is 1 so
                // results are replaced rather than appended.
                page = 1;
                getAnnouncementList(false);
            }
        });

        mViewBinding.AnnouncementSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MyLog.e(MMKVUtil.getInstance().decodeString(SEARCH_KEY));

                // The adapter receives the trimmed query on every edit, including when the field
                // becomes empty.
                mAdapter.setSearchContent(s.toString().trim());

                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // For a new query, the list is emptied immediately and resetNoMoreData
                    // re-enables load-more, which a previous query may have ended with
                    // finishLoadMoreWithNoMoreData.
                    page = 1;
                    mAdapterList.clear();
                    mAdapter.notifyDataSetChanged();
                    getAnnouncementList(false);
                    mViewBinding.smart.resetNoMoreData();
                    mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                    mViewBinding.smart.setVisibility(View.VISIBLE);
                } else {
                    // For an empty field, the history view is cleared and refilled from storage,
                    // and the result list is hidden.
                    List<String> mList = SearchUtil.getSearchValue(SEARCH_KEY);
                    if (mList != null && mList.size() > 0) {
                        mViewBinding.SearchHistoryV.ClearAll();
                        mViewBinding.SearchHistoryV.setContent(mList);
                        mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                    }
                    mViewBinding.smart.setVisibility(View.GONE);
                }
            }
        });

        mViewBinding.AnnouncementRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AnnouncementListAdapter(mAdapterList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                // The query is saved to history only when a result is opened, not on each
                // keystroke.
                SearchUtil.saveSearchValue(SEARCH_KEY, mViewBinding.AnnouncementSearchEt.getText().toString());
                // The detail URL is H5_Url plus the announcement id; the extras also pass the
                // status bar colour and light-mode flag to the web view.
                startActivity(new Intent(AnnouncementSearchActivity.this, CommonWebViewActivity.class)
                        .putExtra("data_url", ApiService.H5_Url + "notice/detail?id=" + mAdapter.getData().get(position).getId())
                        .putExtra("StatusBarColor", getResources().getColor(R.color.ThemColor))
                        .putExtra("isStatusBarLight", false)
                );
            }
        });
        // Shown by the adapter whenever it has no items, such as before the first search or after
        // a query with no matches.
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.AnnouncementRv.setAdapter(mAdapter);

        // Focus and the keyboard request are delayed 200 ms after the views are set up.
        new Handler().postDelayed(() -> {
            mViewBinding.AnnouncementSearchEt.requestFocus();
            showSoftInputFromWindow(mViewBinding.AnnouncementSearchEt);
        }, 200);
    }

    @Override
    protected void initData() {
        super.initData();
        // The type list is fetched without a loading indicator; a null result leaves the previous
        // list in place, otherwise the list is replaced and passed to the adapter.
        mViewModel.getAnnouncementType(false).observe(mActivity, new Observer<List<AnnouncementTypeBean>>() {
            @Override
            public void onChanged(List<AnnouncementTypeBean> announcementTypeBeans) {
                if (announcementTypeBeans != null) {
                    mTypeList.clear();
                    mTypeList.addAll(announcementTypeBeans);
                    mAdapter.setTypeList(mTypeList);
                }
            }
        });
        // A query passed in through the "data_search" extra goes into the field, and the text
        // watcher then runs the first search for it.
        String data_search = getIntent().getStringExtra("data_search");
        if (!TextUtils.isEmpty(data_search)) {
            mViewBinding.AnnouncementSearchEt.setText(data_search);
            mViewBinding.AnnouncementSearchEt.setSelection(data_search.length());
        }
    }

    /**
     * Sends currentPage, pageSize and the untrimmed field text as title; IsShow is passed through
     * to the ViewModel unchanged.
     */
    private void getAnnouncementList(boolean IsShow) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        map.put("pageSize", pageSize);
        map.put("title", mViewBinding.AnnouncementSearchEt.getText().toString());
        // The sequence number is captured per request so the observer can recognise stale
        // responses.
        final int seq = ++requestSeq;
        mViewModel.getAnnouncementList(IsShow, map).observe(this, new Observer<AnnouncementBean>() {
            @Override
            public void onChanged(AnnouncementBean announcementBeans) {
                if (seq != requestSeq) {
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    mAdapterList.clear();
                }
                if (announcementBeans != null) {
                    // Both total and the list come from the response, so the next onLoadMore
                    // computes its page count from the latest total.
                    total = announcementBeans.getPagination().getTotal();
                    mAdapterList.addAll(announcementBeans.getList());
                    mAdapter.setDiffNewData(mAdapterList);
                }
                mAdapter.notifyDataSetChanged();
                // Ends whichever gesture started the request, either refresh for page 1 or
                // load-more for later pages.
                if (page == 1) {
                    mViewBinding.smart.finishRefresh();
                } else {
                    mViewBinding.smart.finishLoadMore();
                }
                // A failed later page rolls page back so that the counter matches the pages
                // actually loaded.
                if (announcementBeans == null && page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * peekDecorView returns null if the window has no decor view yet, in which case nothing is
     * hidden.
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = this.getWindow().peekDecorView();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected Class<AnnouncementViewModel> getViewModelClass() {
        return AnnouncementViewModel.class;
    }

    @Override
    protected ActivityAnnouncementSearchBinding getViewBinding(LayoutInflater inflater) {
        return ActivityAnnouncementSearchBinding.inflate(inflater);
    }
}
