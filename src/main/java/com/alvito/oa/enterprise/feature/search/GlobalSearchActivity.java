/*
 * Drives a tabbed search result list. Every edit of the search box runs dealSearch: an empty query
 * brings back the saved history, and any other query asks requestData for page 1. requestData
 * posts a JSON body through the view model. Its observer drops any reply whose sequence number is
 * no longer current, then flattens the reply's category lists into mList through dealData. Tab
 * selection sets the category code in currentTab, and a row's item type decides on click whether a
 * screen opens, a tab is selected or nothing happens. In this class the query is saved to the
 * "global" history only when a result row of types 1 to 5 is clicked.
 */
package com.alvito.oa.enterprise.feature.search;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.CommonListResp;
import com.alvito.oa.enterprise.data.model.GlobalSearchBean;
import com.alvito.oa.enterprise.data.model.NewsDetailBean;
import com.alvito.oa.enterprise.databinding.ActivityGlobalSearchBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.announcement.AnnouncementSearchActivity;
import com.alvito.oa.enterprise.feature.contact.ContactBaseInfoActivity;
import com.alvito.oa.enterprise.feature.contact.MyGroupActivity;
import com.alvito.oa.enterprise.feature.contact.OrganizationActivity;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;
import com.alvito.oa.enterprise.feature.meeting.MeetingSearchActivity;
import com.alvito.oa.enterprise.feature.officeclouddisk.TeamFileSearchActivity;
import com.alvito.oa.enterprise.feature.schedule.ScheduleSearchActivity;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.net.common.RetrofitHelper;
import com.alvito.oa.enterprise.net.common.RxHelper;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.IntentHelper;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.SearchUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;

/**
 * 全局搜索
 */
public class GlobalSearchActivity extends BaseViewModelActivity<ActivityGlobalSearchBinding, GlobalSearchViewModel> implements View.OnTouchListener {
    /**
     * Array order fixes tab positions 0 to 4. Position 4 (联系人) maps to category code 5 in
     * onTabSelected, not 4.
     */
    private final String[] tabTitles = {"全部", "功能", "消息", "部门", "联系人",};

    private GlobalSearchAdapter mAdapter;
    private final List<GlobalSearchBean> mList = new ArrayList<>();
    /**
     * Category code sent as categoryIdentify and used to choose the empty text and paging. Tab
     * selection sets it to 0, 1, 2, 3 or 5.
     */
    private int currentTab = 0;
    /**
     * Position of the selected tab, compared in onTabSelected to ignore selecting the position
     * that is already active.
     */
    private int index = 0;

    /**
     * 1-based page of the current query. It is reset to 1 by dealSearch and tab changes, raised by
     * load-more, and lowered again when a later page returns null.
     */
    private int page = 1;
    /**
     * Generation counter that dealSearch and requestData both increment, so a reply is used only
     * if no search or request started after it. Example: from 0, typing one letter makes it 1 then
     * 2 (seq 2); a second letter makes it 3 then 4, so the seq 2 reply is discarded.
     */
    private int requestSeq;

    /**
     * Trimmed query text shared by requestData and by the shortcut rows of type 6.
     */
    private String content;

    /**
     * Single empty view whose text is rewritten for the active category on each request.
     */
    private ViewEmptyBinding mEmptyBinding;

    @Override
    protected ActivityGlobalSearchBinding getViewBinding(LayoutInflater inflater) {
        return ActivityGlobalSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<GlobalSearchViewModel> getViewModelClass() {
        return GlobalSearchViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar(null);

        mEmptyBinding = ViewEmptyBinding.inflate(getLayoutInflater());

        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
            tab.setText(tabTitle);
            mViewBinding.tabLayout.addTab(tab);
        }

        // The 全部 tab shows only a preview of each category, so paging starts disabled and is
        // turned on only for the other tabs.
        mViewBinding.refreshLayout.setEnableLoadMore(false);
        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Enabled first so every tab except position 0 can page; position 0 turns it off
                // again below.
                mViewBinding.refreshLayout.setEnableLoadMore(true);

                if (tab.getText() != null) {
                    String tabStr = tab.getText().toString();
                    for (int i = 0, c = tabTitles.length; i < c; i++) {
                        if (tabTitles[i].equals(tabStr)) {
                            // Selecting the position that is already active sends no duplicate
                            // request.
                            if (index == i) {
                                return;
                            }

                            index = i;
                            if (index == 0) {
                                currentTab = 0;
                                mViewBinding.refreshLayout.setEnableLoadMore(false);
                            } else if (index == 1) {
                                currentTab = 1;
                            } else if (index == 2) {
                                currentTab = 2;
                            } else if (index == 3) {
                                currentTab = 3;
                            } else if (index == 4) {
                                // The contacts tab maps to code 5, which matches the contacts
                                // branch in requestData and the pageType 5 of its more row. Code 4
                                // (groups) has no tab.
                                currentTab = 5;
                            }
                            // A new category restarts from page 1, scrolled to the top, with the
                            // loading indicator shown.
                            page = 1;
                            mViewBinding.recyclerView.smoothScrollToPosition(0);
                            requestData(true);
                            break;
                        }
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewBinding.cevSearch.setInputHintText("搜索");
        mViewBinding.cevSearch.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mViewBinding.cevSearch.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke triggers a search; requestSeq filters out replies that are out
                // of date.
                dealSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewBinding.cevSearch.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            // For the search action, returning false lets the default editor handling run as well.
            // Any other action is reported as consumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dealSearch();
                return false;//需设置成false
            }
            return true;
        });
        mViewBinding.shvLayout.setOnSearchClickListener(new SearchHistoryView.OnSearchClickListener() {
            @Override
            public void onClearListener() {
                // Confirming removes all stored history under the global key and hides the history
                // view; cancelling leaves it unchanged.
                MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity).content("是否确认删除所有的历史搜索?").positiveText("确认").negativeText("取消").onPositive((dialog, which) -> {
                    SearchUtil.deleteSearchValue("global");
                    mViewBinding.shvLayout.setVisibility(View.GONE);
                }).build();
                MaterialDialogUtils.restyle(mActivity, materialDialog);
                materialDialog.show();
            }

            @Override
            public void onHistorySelectListener(String result) {
                // Setting the text fires the TextWatcher, so choosing a history entry runs
                // dealSearch for it.
                mViewBinding.cevSearch.getEditText().setText(result);
                mViewBinding.cevSearch.getEditText().setSelection(result.length());
            }
        });

        // Touches on the root and on the list hide the keyboard through onTouch.
        mViewBinding.getRoot().setOnTouchListener(this);
        mViewBinding.recyclerView.setOnTouchListener(this);

        mViewBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request. If the reply is null, requestData steps it
            // back so the same page is requested again.
            page++;
            requestData(false);
        });

        mAdapter = new GlobalSearchAdapter(mList);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click is handled only when DoubleClickUtil.fastDoubleClick returns true for this
            // view.
            if (DoubleClickUtil.fastDoubleClick(view)) {
                GlobalSearchBean bean = mList.get(position);
                int itemType = bean.getItemType();
                // Type 1 is an application row, and the typed query is stored in history before
                // navigating.
                if (itemType == 1) {
                    SearchUtil.saveSearchValue("global", mViewBinding.cevSearch.getInputText());

                    // appMenuType "3" opens the process-center H5 page in a web view, passing
                    // enCode, id as engineId and fullName as query parameters.
                    if ("3".equals(bean.appMenuType)) {
                        startActivity(new Intent(mActivity, CommonWebViewActivity.class).putExtra("data_url", ApiService.H5_PROCESS_CENTER + "?enCode=" + bean.enCode + "&engineId=" + bean.id + "&fullName=" + bean.fullName).putExtra("StatusBarColor", getResources().getColor(R.color.white)).putExtra("isStatusBarLight", true));
                    } else {
                        if (!TextUtils.isEmpty(bean.path)) {
                            Map parameters = null;
                            // parameters holds a JSON object. If parsing throws, it stays null and
                            // the screen still opens without it.
                            if (!TextUtils.isEmpty(bean.parameters)) {
                                try {
                                    Gson gson = new Gson();
                                    parameters = gson.fromJson(bean.parameters, Map.class);
                                } catch (Exception e) {

                                }
                            }
                            // appMenuType "2" is passed to IntentHelper as its boolean flag.
                            IntentHelper.openActivity(mActivity, bean.path, parameters, "2".equals(bean.appMenuType));
                        } else {
                            ToastUtils.show("无Path地址");
                        }
                    }
                } else if (itemType == 2) {
                    SearchUtil.saveSearchValue("global", mViewBinding.cevSearch.getInputText());

                    // Type 2 is a message row. Its detail is fetched first, and the returned
                    // appUrl, parameter and openFlag decide where to go; a failed request shows
                    // the error message as a toast.
                    RetrofitHelper.getInstance()
                            .getService(false)
                            .newsDetail(bean.id, "app", "")
                            .compose(RxHelper.rxHelper(this, false))
                            .subscribe(new Observer<NewsDetailBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(NewsDetailBean newsDetail) {
                                    if (newsDetail != null) {
                                        // openFlag "2" becomes the boolean flag, just as
                                        // appMenuType does for application rows.
                                        IntentHelper.openActivity(mActivity, newsDetail.appUrl, newsDetail.parameter, TextUtils.equals(newsDetail.openFlag, "2"));
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.show(e.getMessage());
                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                } else if (itemType == 3) {
                    SearchUtil.saveSearchValue("global", mViewBinding.cevSearch.getInputText());

                    startActivity(new Intent(mActivity, OrganizationActivity.class).putExtra("data_id", bean.id).putExtra("data_name", bean.fullName).putExtra("data_json", ""));
                } else if (itemType == 4) {
                    SearchUtil.saveSearchValue("global", mViewBinding.cevSearch.getInputText());

                    startActivity(new Intent(mActivity, MyGroupActivity.class).putExtra("data_id", bean.id));
                } else if (itemType == 5) {
                    SearchUtil.saveSearchValue("global", mViewBinding.cevSearch.getInputText());

                    // A contact with dataType "1" opens with data_type "2"; any other value opens
                    // with "3".
                    startActivity(new Intent(mActivity, ContactBaseInfoActivity.class).putExtra("data_id", bean.id).putExtra("data_type", "1".equals(bean.dataType) ? "2" : "3"));
                } else if (itemType == 6) {
                    // Type 6 rows are shortcuts, keyed by enCode, into a module's own search
                    // screen and carry the current query; they are not saved to history. An
                    // unknown or null enCode leaves res at -1, so nothing opens.
                    int res = -1;
                    String enCode = mList.get(position).enCode;
                    if (enCode != null) {
                        switch (enCode) {
                            case "app_meeting":
                                //会议
                                res = 1;
                                break;
                            case "app_schedule":
                                //日程
                                res = 2;
                                break;
                            case "app_email":
                                //邮件
                                res = 3;
                                break;
                            case "app_notice":
                                //公告
                                res = 4;
                                break;
                            case "app_cloud_storage":
                                //云盘
                                res = 0;
                                break;
                        }
                    }

                    switch (res) {
                        case 0:
                            startActivity(new Intent(mActivity, TeamFileSearchActivity.class).putExtra("data_search", content));
                            break;
                        case 1:
                            startActivity(new Intent(mActivity, MeetingSearchActivity.class).putExtra("meeting_type", "myApply").putExtra("meeting_manager", "list").putExtra("data_search", content));

                            break;
                        case 2:
                            startActivity(new Intent(mActivity, ScheduleSearchActivity.class).putExtra("data_search", content));

                            break;
                        case 3:
                            Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
                            // The mail inbox is opened as a web page, with the query appended as
                            // keyword.
                            intent.putExtra("data_url", "h5/receiveBox?keyword=" + content);
                            startActivity(intent);
                            break;
                        case 4:
                            startActivity(new Intent(mActivity, AnnouncementSearchActivity.class).putExtra("data_search", content));

                            break;
                    }
                } else if (itemType == 12) {
                    // Type 12 is a more row whose pageType is the module type set in dealData. It
                    // switches to the matching tab, whose listener then reloads. Example: pageType
                    // 5 (contacts) selects tab position 4, while pageType 4 (groups) has no tab,
                    // so res stays -1.
                    int res = -1;
                    switch (mList.get(position).pageType) {
                        case 1:
                            res = 1;
                            break;
                        case 2:
                            res = 2;
                            break;
                        case 3:
                            res = 3;
                            break;
                        case 5:
                            res = 4;
                            break;
                    }

                    if (res != -1) {
                        mViewBinding.tabLayout.selectTab(mViewBinding.tabLayout.getTabAt(res));
                    }
                }
            }
        });

        //延迟显示键盘
        new Handler().postDelayed(() -> {
            mViewBinding.cevSearch.getEditText().requestFocus();
            showSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        }, 200);

    }


    @Override
    protected void initData() {
        super.initData();
        // Shows the stored history once at startup, without clearing the history view first.
        dealHistoryShow(true);
    }


    private void dealSearch() {
        // Trimmed, so a query of only spaces counts as empty.
        content = mViewBinding.cevSearch.getInputText().trim();
        mAdapter.setSearchContent(content);
        // Incremented even when the query is cleared, so replies still in flight are dropped
        // instead of refilling the list.
        requestSeq++;
        if (TextUtils.isEmpty(content)) {
            page = 1;
            // An empty query shows the history again, hides the results and clears the list.
            dealHistoryShow(false);

            mViewBinding.llResult.setVisibility(View.GONE);
            mList.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            mViewBinding.shvLayout.setVisibility(View.GONE);
            mViewBinding.llResult.setVisibility(View.VISIBLE);
            page = 1;
            // Typing searches without the loading indicator; tab changes show it.
            requestData(false);
        }
    }

    private void requestData(boolean isShowLoading) {
        // Removed while loading and set again when the reply arrives, so the empty text does not
        // appear before the results.
        mAdapter.removeEmptyView();
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", page);
        // Captured so the observer can tell whether this request is still the latest one.
        final int seq = ++requestSeq;
        String paramContent = null;
        int tabIndex = 0;
        params.put("keywords", content);
        // pageSize 10 is also the threshold used below to decide whether more pages may exist.
        params.put("pageSize", 10);
        // The category code picks the empty-view text and is sent as categoryIdentify; code 0
        // sends 0.
        if (currentTab == 0) {
            paramContent = "未搜索到相关内容";
        } else if (currentTab == 1) {
            paramContent = "未搜索到相关应用";
            tabIndex = 1;
        } else if (currentTab == 2) {
            paramContent = "未搜索到相关消息";
            tabIndex = 2;
        } else if (currentTab == 3) {
            paramContent = "未搜索到相关部门";
            tabIndex = 3;
        } else if (currentTab == 4) {
            paramContent = "未搜索到相关分组";
            tabIndex = 4;
        } else if (currentTab == 5) {
            paramContent = "未搜索到相关联系人";
            tabIndex = 5;//跟currentTab一样
        }
        mEmptyBinding.emptyText.setText(paramContent);
        params.put("categoryIdentify", tabIndex);

        mViewModel
                .globalSearch(RequestBody.create(new Gson().toJson(params).getBytes()), isShowLoading)
                .observe(this, newsTabBeanResp -> {
                    // A newer search or request has started, so this reply is ignored.
                    if (seq != requestSeq) {
                        return;
                    }
                    mAdapter.setEmptyView(mEmptyBinding.getRoot());

                    boolean isDataUpdate = false;
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        mList.clear();
                        isDataUpdate = true;
                    }

                    if (newsTabBeanResp != null) {
                        // On page 1 of the 全部 tab, a single type 20 row is added when all five
                        // category lists are null or empty. moreApplicationDetails is not part of
                        // this check, so its rows can still follow.
                        if (page == 1 && currentTab == 0) {//此条件用于全部页面
                            if (isModuleResultEmpty(getRespPageList(newsTabBeanResp.applicationDetails)) && isModuleResultEmpty(getRespPageList(newsTabBeanResp.msgDetails)) && isModuleResultEmpty(getRespPageList(newsTabBeanResp.deptDetails)) && isModuleResultEmpty(getRespPageList(newsTabBeanResp.groupDetails)) && isModuleResultEmpty(getRespPageList(newsTabBeanResp.addressBookDetails))) {
                                GlobalSearchBean bean = new GlobalSearchBean();
                                bean.id = String.valueOf(System.currentTimeMillis());
                                bean.type = 20;
                                bean.pageType = currentTab;
                                mList.add(bean);
                            }
                        }

                        // Every non-empty category is appended in this fixed order, with headers
                        // and previews only on the 全部 tab.
                        dealData(newsTabBeanResp.applicationDetails, "功能", 1);
                        dealData(newsTabBeanResp.msgDetails, "消息", 2);
                        dealData(newsTabBeanResp.deptDetails, "部门", 3);
                        dealData(newsTabBeanResp.groupDetails, "分组", 4);
                        dealData(newsTabBeanResp.addressBookDetails, "联系人", 5);
                        dealData(newsTabBeanResp.moreApplicationDetails, "更多", 6);

                        List<GlobalSearchBean> respList = null;
                        // Paging state is managed only for category tabs; the 全部 tab never pages.
                        if (currentTab != 0) {
                            if (currentTab == 1) {
                                respList = getRespPageList(newsTabBeanResp.applicationDetails);
                            } else if (currentTab == 2) {
                                respList = getRespPageList(newsTabBeanResp.msgDetails);
                            } else if (currentTab == 3) {
                                respList = getRespPageList(newsTabBeanResp.deptDetails);
                            } else if (currentTab == 4) {
                                respList = getRespPageList(newsTabBeanResp.groupDetails);
                            } else if (currentTab == 5) {
                                respList = getRespPageList(newsTabBeanResp.addressBookDetails);
                            }

                            if (respList != null && respList.size() > 0) {
                                isDataUpdate = true;
                                // mList.size() counts every row accumulated so far, not just this
                                // page. Example: a first page of 7 contacts leaves 7 rows, so
                                // loading ends, while a first page of 10 keeps loading enabled.
                                if (mList.size() < 10) {
                                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    mViewBinding.refreshLayout.setNoMoreData(false);
                                }
                            } else {
                                // An empty page means the category has no more results.
                                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                    } else if (page > 1) {
                        // A null reply for a later page undoes the load-more increment, so the
                        // same page is requested next time.
                        page--;
                    }

                    // The adapter is refreshed only if the list was cleared or received rows for
                    // the category.
                    if (isDataUpdate) {
                        mAdapter.notifyDataSetChanged();
                    }

                    // Both indicators are finished on every reply that is processed, so neither
                    // keeps spinning.
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                });
    }

    private boolean isModuleResultEmpty(List<GlobalSearchBean> list) {
        return list == null || list.isEmpty();
    }

    /**
     * A missing category yields null rather than throwing.
     */
    private List<GlobalSearchBean> getRespPageList(CommonListResp<GlobalSearchBean> resp) {
        return resp != null ? resp.list : null;
    }

    /**
     * Appends one category's rows to mList, tagging each with type. On the 全部 tab it adds a type
     * 11 header named msg, then at most three items (type 6 has no limit and no more row), then a
     * type 12 row with pageType set to type when the category has more than three. Example: 5
     * contacts give a header, 3 contacts and a more row with pageType 5. Other tabs get all items
     * without a header, and null or empty input adds nothing.
     */
    private void dealData(CommonListResp<GlobalSearchBean> resp, String msg, int type) {
        // Local counter that shadows the index field.
        int index = 0;

        if (resp == null || resp.list == null || resp.list.size() <= 0) {
            return;
        }

        if (currentTab == 0) {
            GlobalSearchBean bean2 = new GlobalSearchBean();
            bean2.id = String.valueOf(System.currentTimeMillis());
            bean2.type = 11;
            bean2.name = msg;
            mList.add(bean2);
        }

        for (GlobalSearchBean bean : resp.list) {
            // index > 2 means three items have already been added.
            if (index > 2 && currentTab == 0 && type != 6) {
                break;
            }

            bean.type = type;
            mList.add(bean);
            index++;
        }

        if (currentTab == 0 && resp.list.size() > 3 && type != 6) {
            GlobalSearchBean bean1 = new GlobalSearchBean();
            bean1.id = String.valueOf(System.currentTimeMillis());
            bean1.type = 12;
            bean1.pageType = type;
            mList.add(bean1);
        }
    }


    /**
     * Reads the history under the global key and hides the history view when it is empty or null.
     */
    private void dealHistoryShow(boolean isInit) {
        List<String> searchList = SearchUtil.getSearchValue("global");
        if (searchList != null && searchList.size() > 0) {
            // After startup the view may already hold entries, so later calls clear it before
            // loading the stored list again.
            if (!isInit) {
                mViewBinding.shvLayout.ClearAll();
            }

            mViewBinding.shvLayout.setContent(searchList);
            mViewBinding.shvLayout.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.shvLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        return false;
    }
}
