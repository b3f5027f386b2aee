/*
 * Runs a keyword search over the information-pool submissions, using filters passed in as the JSON
 * extra "data_json" and ten results per page. A search starts from the history widget's callback
 * or from refresh and load-more, and it is refused with a toast while the search field is empty.
 * Results open SubmissionInfoActivity with the type "information_pool_search". EventBus events
 * carrying that same operation update or remove single results in place.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.SubmissionListBean;
import com.alvito.oa.enterprise.data.model.SubmissionRequestBean;
import com.alvito.oa.enterprise.data.model.UserBean;
import com.alvito.oa.enterprise.databinding.ActivityInfomationPoolSearchBinding;
import com.alvito.oa.enterprise.utils.DataUtil;
import com.alvito.oa.enterprise.utils.HistoryUtil;
import com.alvito.oa.enterprise.utils.KeyboardUtils;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.RecycleUtil;
import com.alvito.oa.enterprise.utils.SearchUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InformationPoolSearchActivity extends BaseViewModelActivity<ActivityInfomationPoolSearchBinding, SubmissionViewModel> {
    /**
     * This key is given to HistoryUtil and SearchUtil to store the search history of this screen.
     */
    private String searchTag = "information_pool_submission_search";
    private int currentPage = 1;
    private List<SubmissionListBean.ListDTO> mList = new ArrayList<>();
    /**
     * It stays null when the extra is missing or cannot be parsed into a string map.
     */
    private Map<String, String> mFilterMap;
    private InformationPoolAdapter mAdapter;

    @Override
    protected ActivityInfomationPoolSearchBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityInfomationPoolSearchBinding.inflate(layoutInflater);
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        String data_json = getIntent().getStringExtra("data_json");
        try {
            // The TypeToken yields Map<String, String> as the target type. Any parse exception is
            // swallowed, leaving the search without filters.
            mFilterMap = new Gson().fromJson(data_json, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception e) {
        }

        // The history widget calls back here when a search is triggered, always starting again
        // from page 1.
        HistoryUtil.initHistory(mActivity, mViewBinding.shv, mViewBinding.rl, mViewBinding.cevSearch, searchTag, () -> {
            currentPage = 1;
            getList();
        });
        // The fixed type "information_pool_search" is what onEvent matches against, and it is also
        // passed to the detail screen.
        mAdapter = new InformationPoolAdapter(mViewModel, mList, "information_pool_search");
        RecycleUtil.initRecycleDivider(mActivity, mViewBinding.rvMeeting, mAdapter, new RecycleUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The search term is saved to history only when a result is actually opened.
                SearchUtil.saveSearchValue(searchTag, mViewBinding.cevSearch.getInputText());
                Intent intent = new Intent(mActivity, SubmissionInfoActivity.class);
                intent.putExtra("infoId", mList.get(position).infoId);
                intent.putExtra("submission_type", "information_pool_search");
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        initLiner();
        // The keyboard is opened on the search field at once, because nothing loads until a term
        // is entered.
        KeyboardUtils.showSoft(mViewBinding.cevSearch.getEditText());
    }

    private void initLiner() {
        mViewBinding.imvBack.setOnClickListener((view) -> finish());
        mViewBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                getList();
            }
        });
    }

    private void getList() {
        // With an empty term no request is sent. Any active indicator is stopped, and a pending
        // load-more has its page increment undone, so it does not skip a page.
        if (TextUtils.isEmpty(mViewBinding.cevSearch.getInputText())) {
            ToastUtils.show("请输入搜索条件");
            if (mViewBinding.rl.isRefreshing()) {
                mViewBinding.rl.finishRefresh();
            }
            if (mViewBinding.rl.isLoading()) {
                currentPage--;
                mViewBinding.rl.finishLoadMore();
            }
            return;
        }
        // The adapter is given the current term on every search.
        mAdapter.setSearchContent(mViewBinding.cevSearch.getInputText());
        SubmissionRequestBean submissionRequestBean = new SubmissionRequestBean();
        submissionRequestBean.currentPage = currentPage;
        submissionRequestBean.pageSize = 10;
        submissionRequestBean.infoType = 0;
        SubmissionRequestBean.SubmissionQueryDTO submissionQueryDTO = new SubmissionRequestBean.SubmissionQueryDTO();
        UserBean userBean = new Gson().fromJson(MMKVUtil.getInstance().decodeString("userInfo"), UserBean.class);
        submissionQueryDTO.receiverDeptId = userBean.mainDeptDuty.deptId;
        // The typed term is sent as keyWord, alongside the filters that came in with the intent.
        submissionQueryDTO.keyWord = mViewBinding.cevSearch.getInputText();
        submissionQueryDTO.categoryId = DataUtil.getStringByMap(mFilterMap, "key_info");
        submissionQueryDTO.urgencyId = DataUtil.getStringByMap(mFilterMap, "key_emergency_level");
        String sendTime = DataUtil.getStringByMap(mFilterMap, "key_report_time");
        // Only null is checked here. An empty string splits to one element, so it too leaves both
        // bounds unset. "a,b" sets them to a and b.
        if (sendTime != null) {
            String[] send_times = sendTime.split(",");
            if (send_times != null && send_times.length == 2) {
                submissionQueryDTO.startSendTime = send_times[0];
                submissionQueryDTO.endSendTime = send_times[1];
            }
        }
        submissionQueryDTO.status = DataUtil.getStringByMap(mFilterMap, "key_status");
        submissionRequestBean.submissionQueryDTO = submissionQueryDTO;
        mViewModel.submissionList(RequestBody.create(new Gson().toJson(submissionRequestBean).getBytes())).observe(this, new Observer<SubmissionListBean>() {
            @Override
            public void onChanged(SubmissionListBean listBeanBasicResponse) {
                if (listBeanBasicResponse != null) {
                    // Page 1 replaces the previous results, and later pages are appended to the
                    // same list.
                    if (currentPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(listBeanBasicResponse.list);
                    // setList receives mList itself, the same instance the adapter was built with.
                    mAdapter.setList(mList);
                } else if (currentPage > 1) {
                    // A null result on a later page steps the counter back, so the next load-more
                    // retries that page.
                    currentPage--;
                }
                mViewBinding.rl.finishRefresh();
                mViewBinding.rl.finishLoadMore();
            }
        });
    }

    /**
     * It uses EventBus's default thread mode, which delivers on the thread that posted the event.
     * Events with a missing operation, field or id are ignored.
     */
    @Subscribe
    public void onEvent(EventType eventType) {
        if (TextUtils.isEmpty(eventType.operation) || TextUtils.isEmpty(eventType.fieldName) || TextUtils.isEmpty(eventType.value))
            return;
        String id = eventType.value;
        // Only events meant for search results are handled, matching the type given to the adapter
        // and the detail screen.
        if ((eventType.operation).equals("information_pool_search")) {
            switch (eventType.fieldName) {
                case "submission_delete":
                    // Removing and breaking at once keeps the for-each iterator from advancing
                    // after the list is modified.
                    for (SubmissionListBean.ListDTO bean : mList) {
                        if (TextUtils.equals(bean.infoId, id)) {
                            mList.remove(bean);
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                case "submission_return":
                    // Unlike the collection tab in the fragment, search results are never removed
                    // on return or agree. Only their status changes, to "7" here and to "6" below.
                    for (SubmissionListBean.ListDTO bean : mList) {
                        if (TextUtils.equals(bean.infoId, id)) {
                            bean.status = "7";
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                case "submission_agree":
                    for (SubmissionListBean.ListDTO bean : mList) {
                        if (TextUtils.equals(bean.infoId, id)) {
                            bean.status = "6";
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                case "submission_refuse":
                    for (SubmissionListBean.ListDTO bean : mList) {
                        if (TextUtils.equals(bean.infoId, id)) {
                            // A refusal restores the status the item held before, from
                            // beforeStatus.
                            bean.status = bean.beforeStatus;
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                case "submission_sign":
                    for (SubmissionListBean.ListDTO bean : mList) {
                        if (TextUtils.equals(bean.infoId, id)) {
                            bean.status = "4";
                            mAdapter.notifyDataSetChanged();
                            // This return exits onEvent right after the first matching item is
                            // updated.
                            return;
                        }
                    }
                    for (SubmissionListBean.ListDTO bean : mList) {
                        if (TextUtils.equals(bean.infoId, id)) {
                            mList.remove(bean);
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                case "submission_collection":
                    for (SubmissionListBean.ListDTO bean : mList) {
                        if (TextUtils.equals(bean.infoId, id)) {
                            // This toggles the collect flag: "0" becomes "1", and any other value,
                            // null included, becomes "0".
                            if (TextUtils.equals(bean.collectStatus, "0")) {
                                bean.collectStatus = "1";
                            } else {
                                bean.collectStatus = "0";
                            }
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the register call in initView, so the bus drops its reference when the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
