/*
 * Drives a search screen over submission lists in one of two modes chosen by the "data_module"
 * extra: "task" mode with two tabs, and any other value with four tabs. Tab switches,
 * pull-to-refresh, load-more, the filter popup and every edit of the search box all end in
 * requestData. requestData builds a JSON request from page, currentTab, the trimmed keyword and
 * mFilterMap, then refills the shared mList that backs the adapter. The counter mRequestSeq makes
 * sure only the newest response is applied. initView must run before initData, because initData
 * selects a tab and the tab listener uses mAdapter.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.SubmissionListBean;
import com.alvito.oa.enterprise.data.model.SubmissionRequestBean;
import com.alvito.oa.enterprise.data.model.UserBean;
import com.alvito.oa.enterprise.databinding.ActivityCommonTabSearchBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.SearchUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 约稿管理和待办的搜索页面
 */
public class ContractSearchActivity extends BaseViewModelActivity<ActivityCommonTabSearchBinding, SubmissionViewModel> implements View.OnTouchListener {

    private static final String TAG = "ContractSearchActivity";

    private final Map<String, Object> params = new HashMap<>();
    /**
     * Storage key for search history; each mode uses its own key, so the two modes keep separate
     * histories.
     */
    private String HISTORY_KEY;
    /**
     * Trimmed text of the search box, set by dealSearch; it is sent as the keyword only when it is
     * non-empty.
     */
    private String content;
    private BasePopupView mPopupView;
    private ContractAdapter mAdapter;

    /**
     * Filter values under keys such as "key_emergency_level"; null or empty means no filter is
     * applied.
     */
    private Map<String, String> mFilterMap;
    /**
     * The adapter holds this same list, so it is changed in place and then the adapter is
     * notified.
     */
    private final List<SubmissionListBean.ListDTO> mList = new ArrayList<>();
    /**
     * index is the position of the selected tab; page is the 1-based page that the next request
     * asks for.
     */
    private int index = 0, page = 1;
    /**
     * Raised for every request and whenever the search is cleared; a response is applied only if
     * its captured value still equals this.
     */
    private int mRequestSeq;
    private String[] tabTitles;
    private String module;
    /**
     * Tab code shared with the adapter: 1–2 in task mode and 3–6 otherwise, mapped to a status
     * filter in requestData.
     */
    private int currentTab;

    @Override
    protected ActivityCommonTabSearchBinding getViewBinding(LayoutInflater inflater) {
        return ActivityCommonTabSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();

        mViewBinding.imvBack.setOnClickListener(v -> finish());
        module = getIntent().getStringExtra("data_module");
        if("task".equals(module)){
            mViewBinding.cevSearch.setInputHintText("搜索标题、约稿单位");
            HISTORY_KEY = "contract_task_submission_search";
            tabTitles = new String[]{"待办", "已办"};
            // Code 1 matches tab 0, the tab that is selected first.
            currentTab = 1;
            //添加监听事件
            mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getText() != null) {
                        String name = tab.getText().toString();
                        int size = tabTitles.length;
                        // Finds the tab's position by matching its text against tabTitles; for
                        // example, "已办" gives i = 1 and so currentTab = 2.
                        for (int i = 0; i < size; i++) {
                            if (tabTitles[i].equals(name)) {
                                // Because index starts at 0, selecting tab 0 does nothing until
                                // another tab has been chosen; this also keeps the listener from
                                // touching mAdapter before it exists.
                                if (index != i) {
                                    index = i;
                                    if (i == 0) {
                                        currentTab = 1;
                                    } else if (i == 1) {
                                        currentTab = 2;
                                    }
                                    mAdapter.setTabType(currentTab);
                                    // A tab change always restarts from the first page, so
                                    // requestData replaces the list instead of appending to it.
                                    page = 1;
                                    requestData(true);
                                }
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
        }else{
            mViewBinding.cevSearch.setInputHintText("搜索标题、发起人");
            HISTORY_KEY = "contract_manage_submission_search";
            tabTitles = new String[]{"待完成", "已完成", "已关闭", "草稿"};
            // Code 3 matches tab 0 here; positions 0–3 map to codes 3–6, so for example "已关闭" (i =
            // 2) gives 5.
            currentTab = 3;
            //添加监听事件
            mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getText() != null) {
                        String name = tab.getText().toString();
                        int size = tabTitles.length;
                        for (int i = 0; i < size; i++) {
                            if (tabTitles[i].equals(name)) {
                                if (index != i) {
                                    index = i;
                                    if (i == 0) {
                                        currentTab = 3;
                                    } else if (i == 1) {
                                        currentTab = 4;
                                    } else if (i == 2) {
                                        currentTab = 5;
                                    } else if (i == 3) {
                                        currentTab = 6;
                                    }
                                    mAdapter.setTabType(currentTab);
                                    page = 1;
                                    requestData(true);
                                }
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
        }

        // Tabs are added after the listener is registered, so automatic selection of the first tab
        // reaches the index guard and is ignored.
        for (String title : tabTitles) {
            TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
            tab.setText(title);
            mViewBinding.tabLayout.addTab(tab);
        }

        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the response comes back null,
                // requestData steps it back so the same page is asked for again.
                page++;
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Refresh and load-more pass false for isShow, while tab and filter changes pass
                // true.
                requestData(false);
            }
        });

        // Reads the incoming filter before the adapter is built, so the first request already
        // includes it.
        initPopup();

        mAdapter = new ContractAdapter(mActivity, mViewModel, mList);
        mAdapter.setTabType(currentTab);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mViewBinding.recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Goes on only when the utility returns true for this view; otherwise the click is
            // dropped.
            if (!DoubleClickUtil.fastDoubleClick(view)) return;
            // Opening a result stores the current query in this mode's history.
            SearchUtil.saveSearchValue(HISTORY_KEY, mViewBinding.cevSearch.getInputText());

            // Only the management mode opens a detail screen; in task mode a click only saves the
            // history entry.
            if(!"task".equals(module)){
                startActivity(new Intent(mActivity, ContractDetailActivity.class)
                        .putExtra("infoId", mList.get(position).infoId));
            }
        });


        mViewBinding.cevSearch.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mViewBinding.cevSearch.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit starts a search, so fast typing sends several requests; the sequence
                // check in requestData drops all but the latest.
                dealSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mViewBinding.cevSearch.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dealSearch();
                return false;
            }
            return true;
        });

        mViewBinding.shvLayout.setOnSearchClickListener(new SearchHistoryView.OnSearchClickListener() {
            @Override
            public void onClearListener() {
                MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                        .content("是否确认删除所有的历史搜索?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .negativeColor(getResources().getColor(R.color.color_333333))
                        .onPositive((dialog, which) -> {
                            SearchUtil.deleteSearchValue(HISTORY_KEY);
                            mViewBinding.shvLayout.setVisibility(View.GONE);
                        })
                        .build();
                MaterialDialogUtils.restyle(mActivity, materialDialog);
                materialDialog.show();
            }

            @Override
            public void onHistorySelectListener(String result) {
                page = 1;
                // Setting the text fires the TextWatcher, which runs dealSearch and requests the
                // chosen entry.
                mViewBinding.cevSearch.getEditText().setText(result);
                mViewBinding.cevSearch.getEditText().setSelection(result.length());
            }
        });

        // Touching the background or the list hides the keyboard.
        mViewBinding.getRoot().setOnTouchListener(this);
        mViewBinding.recyclerView.setOnTouchListener(this);

        //        打开键盘
        new Handler().postDelayed(() -> {
            mViewBinding.cevSearch.getEditText().requestFocus();
            showSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        },200);
    }

    private void initPopup() {
        // Gson returns null for a null extra; a parse failure is only logged, so in both cases
        // mFilterMap stays null and no filter is applied.
        String json = getIntent().getStringExtra("data_json");
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            mFilterMap = gson.fromJson(json, type);
        } catch (Exception e) {
            Log.e(TAG, "gson from json error:" + json);
        }


        // The popup is anchored below the title bar and starts from the filter values passed in
        // with the intent.
        mPopupView = new XPopup.Builder(mActivity).atView(mViewBinding.llTitle).isLightStatusBar(true).popupPosition(PopupPosition.Bottom).asCustom(new SubmissionFilterPopupView(mActivity, 3, mFilterMap, new SubmissionFilterPopupView.OnEventListener() {
            @Override
            public void onReset() {
                // Reset drops all filters and resets the filter label to the neutral colour before
                // reloading.
                mFilterMap = null;
                mViewBinding.tvFilter.setTextColor(getColor(R.color.color_333333));
                requestData(true);
            }

            @Override
            public void onConfirm(Map<String, String> params) {
                mFilterMap = params;

                // The theme colour on the filter label shows that at least one filter is active.
                if (params.size() != 0) {
                    mViewBinding.tvFilter.setTextColor(getColor(R.color.ThemColor));
                }else {
                    mViewBinding.tvFilter.setTextColor(getColor(R.color.color_333333));
                }

                requestData(true);
            }
        }));
    }

    @Override
    protected void initData() {
        super.initData();

        // The "data_type" extra picks the first tab shown, defaulting to 0; a non-zero value goes
        // through the tab listener and triggers a request.
        int type = getIntent().getIntExtra("data_type", 0);
        mViewBinding.tabLayout.selectTab(mViewBinding.tabLayout.getTabAt(type));

        params.put("currentPage", 1);
        params.put("pageSize", 10);

        // true skips ClearAll, since the history view has not been filled yet at start-up.
        dealHistoryShow(true);
    }

    private void dealSearch() {
        // Trims before the empty check, so input made only of spaces counts as empty and shows
        // history instead.
        content = mViewBinding.cevSearch.getInputText().trim();

        mAdapter.setSearchContent(content);

        page = 1;
        if (TextUtils.isEmpty(content)) {
            // Raising the counter here makes any reply still in flight fail the sequence check, so
            // old results cannot come back after the box is cleared.
            mRequestSeq++;
            dealHistoryShow(false);
            mViewBinding.llResult.setVisibility(View.GONE);
            mList.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            mViewBinding.shvLayout.setVisibility(View.GONE);
            mViewBinding.llResult.setVisibility(View.VISIBLE);
            requestData(false);
        }
    }

    private void dealHistoryShow(boolean isInit) {
        List<String> list = SearchUtil.getSearchValue(HISTORY_KEY);
        if (list != null && list.size() > 0) {
            // On later calls the history view is cleared before it is refilled.
            if (!isInit) mViewBinding.shvLayout.ClearAll();
            mViewBinding.shvLayout.setContent(list);
            mViewBinding.shvLayout.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.shvLayout.setVisibility(View.GONE);
        }

    }

    private void requestData(boolean isShow) {
        // The value captured here lets the callback tell whether a newer request or a clear has
        // happened since.
        final int seq = ++mRequestSeq;
        SubmissionRequestBean bean = new SubmissionRequestBean();
        bean.currentPage = page;
        bean.pageSize = 10;
        bean.infoType = 1;
        SubmissionRequestBean.InviteSubmissionQueryDTO inviteSubmissionQueryDTO = new SubmissionRequestBean.InviteSubmissionQueryDTO();
        // In task mode, tab code 2 asks for status "1" and code 1 asks for "0"; no department is
        // added.
        if("task".equals(module)){
            if(currentTab == 2){
                inviteSubmissionQueryDTO.seedSubmissionStatus = "1";
            }else if(currentTab == 1){
                inviteSubmissionQueryDTO.seedSubmissionStatus = "0";
            }
        }else{
            if(currentTab == 3){
                inviteSubmissionQueryDTO.status = "10";
            }else if(currentTab == 4){
                inviteSubmissionQueryDTO.status = "11";
            }else if(currentTab == 5){
                inviteSubmissionQueryDTO.status = "12";
            }else if(currentTab == 6){
                inviteSubmissionQueryDTO.status = "0";
            }
            // Management mode limits results to the main department from the cached user info; if
            // the data is missing or fails to parse, the department field is left unset.
            String userInfo = MMKVUtil.getInstance().decodeString("userInfo");
            if(!TextUtils.isEmpty(userInfo)){
                try{
                    Gson gson = new Gson();
                    UserBean userBean = gson.fromJson(userInfo, UserBean.class);
                    if(userBean != null && userBean.mainDeptDuty != null){
                        inviteSubmissionQueryDTO.submissionDeptId = userBean.mainDeptDuty.deptId;
                    }
                }catch (Exception e){
                }
            }
        }

        if (!TextUtils.isEmpty(content)) inviteSubmissionQueryDTO.keyWord = content;
        if (mFilterMap != null && mFilterMap.size() != 0) {
            inviteSubmissionQueryDTO.urgencyId = mFilterMap.get("key_emergency_level");
            String initiateTimeTemp = mFilterMap.get("key_initiate_time");
            if (initiateTimeTemp != null) {
                // Time ranges are kept as "begin,end"; a value that does not split into exactly
                // two parts is ignored.
                String[] initiateTimes = initiateTimeTemp.split(",");
                if (initiateTimes.length == 2) {
                    inviteSubmissionQueryDTO.startTimeBegin = initiateTimes[0];
                    inviteSubmissionQueryDTO.startTimeEnd = initiateTimes[1];
                }
            }
            String deadlineTimeTemp = mFilterMap.get("key_deadline_time");
            if (deadlineTimeTemp != null) {
                String[] deadlineTimes = deadlineTimeTemp.split(",");
                if (deadlineTimes.length == 2) {
                    inviteSubmissionQueryDTO.expirationStartDate = deadlineTimes[0];
                    inviteSubmissionQueryDTO.expirationEndDate = deadlineTimes[1];
                }
            }
        }

        bean.inviteSubmissionQueryDTO = inviteSubmissionQueryDTO;

        mViewModel.submissionList(RequestBody.create(new Gson().toJson(bean).getBytes()), isShow).observe(this, listBasicResponse -> {
            // Replies to older requests are dropped, and the refresh spinners stay as they are
            // until the newest reply arrives.
            if (seq != mRequestSeq)
                return;
            // The empty view is installed with the first reply, so it does not show before
            // anything has loaded.
            mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
            if (listBasicResponse != null) {
                List<SubmissionListBean.ListDTO> list = listBasicResponse.list;
                if (list != null) {
                    boolean isChange = false;
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        mList.clear();
                        isChange = true;
                    }

                    if (list.size() > 0) {
                        mList.addAll(list);
                        isChange = true;

                        // A short page ends paging: 7 items means no more data, while a full 10
                        // turns load-more back on.
                        if (list.size() < 10) {
                            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mViewBinding.refreshLayout.setNoMoreData(false);
                        }
                    } else {
                        // An empty page also ends paging; on page 1 the list has already been
                        // cleared, so it now shows as empty.
                        mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    if (isChange) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else if (page > 1) {
                page--;
            }
            // Both indicators are stopped whatever happened, so neither spinner is left running.
            mViewBinding.refreshLayout.finishRefresh();
            mViewBinding.refreshLayout.finishLoadMore();
        });
    }

    /**
     * Looks up one filter value by key and returns "" when the key or the whole map is missing.
     */
    private String dealFilterValue(String content) {
        String value = null;
        if (mFilterMap != null) {
            value = mFilterMap.get(content);
        }
        return value == null ? "" : value;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        //隐藏键盘
        hideSoftInputFromWindow(mViewBinding.cevSearch.getEditText());

        // Returning false leaves the touch to the view, so the list still scrolls after the
        // keyboard is hidden.
        return false;
    }
}
