/*
 * Shows one tab of the information-pool submission list, ten items per page, filtered by the
 * receiving department of the stored user, by the manager type passed in the arguments and by the
 * filter map held on the hosting InformationPoolActivity. newInstance stores the type, onCreate
 * reads it, and initView hands it to the adapter, loads the first page and wires pull-to-refresh
 * and load-more. Each request goes through SubmissionViewModel, and its observer either replaces
 * the list or appends to it. EventBus events whose operation equals this tab's type patch, toggle
 * or remove single items in place, so the list stays current without a reload.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelFragment;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.SubmissionListBean;
import com.alvito.oa.enterprise.data.model.SubmissionRequestBean;
import com.alvito.oa.enterprise.data.model.UserBean;
import com.alvito.oa.enterprise.databinding.FragmentListBinding;
import com.alvito.oa.enterprise.utils.DataUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.RecycleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationPoolFragment extends BaseViewModelFragment<FragmentListBinding, SubmissionViewModel> {
    private InformationPoolAdapter mAdapter;
    /**
     * The adapter receives this same instance, so the list is cleared and refilled rather than
     * reassigned, and each change only needs notifyDataSetChanged.
     */
    private List<SubmissionListBean.ListDTO> mList = new ArrayList<>();
    /**
     * getList reassigns this from the host activity's mFilterMap on every call, so a request
     * always uses the activity's filters as they stand at that moment.
     */
    private Map<String, String> mScreenParams = new HashMap<>();
    /**
     * One-based page index. It is reset to 1 by refresh, screenData and becoming visible, advanced
     * by load-more, and stepped back when a later page comes back null.
     */
    private int currentPage = 1;
    /**
     * Lets setUserVisibleHint, which can run before the view exists, skip loading until initView
     * has created the binding and the adapter.
     */
    private boolean isViewCreated = false;
    private static final String SUBMISSION_MANAGER = "submission_manager";
    private String submissionType;

    /**
     * The type is stored under SUBMISSION_MANAGER so onCreate can read it back after the fragment
     * is recreated from its arguments.
     */
    public static InformationPoolFragment newInstance(String managerType) {
        InformationPoolFragment fragment = new InformationPoolFragment();
        Bundle args = new Bundle();
        args.putString(SUBMISSION_MANAGER, managerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This is read before initView, because both the adapter and the unread or collection
            // filter in getList depend on it. Without arguments it stays null and no read or
            // collect filter is sent.
            submissionType = getArguments().getString(SUBMISSION_MANAGER);
        }
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected FragmentListBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentListBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        super.initView();
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAdapter = new InformationPoolAdapter(mViewModel, mList, submissionType);
        RecycleUtil.initRecycleDivider(getActivity(), mBinding.rv, mAdapter, new RecycleUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), SubmissionInfoActivity.class);
                // position indexes mList directly, because it is the same list the adapter
                // displays.
                intent.putExtra("infoId", mList.get(position).infoId);
                intent.putExtra("submission_type", submissionType);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        getList();
        initLiner();
        // This is set last, so a visibility change can trigger a reload only once the adapter and
        // listeners exist.
        isViewCreated = true;
    }

    private void initLiner() {
        mBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and the observer steps it back if the
                // response is null, so the next load-more asks for the same page again.
                currentPage++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                getList();
                // Every pull-to-refresh also posts an EventType for other subscribers, separate
                // from reloading this list.
                EventBus.getDefault().post(new EventType("information_pool","submission_collection"));
            }
        });
    }

    private void getList() {
        SubmissionRequestBean submissionRequestBean = new SubmissionRequestBean();
        submissionRequestBean.currentPage = currentPage;
        submissionRequestBean.pageSize = 10;
        submissionRequestBean.infoType = 0;
        // Precondition: the host must be an InformationPoolActivity, or this cast throws.
        mScreenParams = ((InformationPoolActivity) getActivity()).mFilterMap;
        SubmissionRequestBean.SubmissionQueryDTO submissionQueryDTO = new SubmissionRequestBean.SubmissionQueryDTO();
        // The user is parsed from the JSON stored in MMKV under "userInfo", and its main duty's
        // department limits results to submissions received by that department.
        UserBean userBean = new Gson().fromJson(MMKVUtil.getInstance().decodeString("userInfo"), UserBean.class);
        submissionQueryDTO.receiverDeptId = userBean.mainDeptDuty.deptId;
        // "unread" sends readStatus "0" and "collection" sends collectStatus "1". Any other type
        // sends neither field.
        if (!TextUtils.isEmpty(submissionType)) {
            switch (submissionType) {
                case "unread":
                    submissionQueryDTO.readStatus = "0";
                    break;
                case "collection":
                    submissionQueryDTO.collectStatus = "1";
                    break;
            }
        }
        submissionQueryDTO.categoryId = DataUtil.getStringByMap(mScreenParams, "key_info");
        submissionQueryDTO.urgencyId = DataUtil.getStringByMap(mScreenParams, "key_emergency_level");
        // The report time is expected as "start,end". For example, "a,b" sets start to a and end
        // to b, while "a," splits to a single element because Java drops trailing empty strings,
        // so both bounds stay unset.
        String sendTime = DataUtil.getStringByMap(mScreenParams, "key_report_time");
        if (!TextUtils.isEmpty(sendTime)) {
            String[] send_times = sendTime.split(",");
            if (send_times != null && send_times.length == 2) {
                submissionQueryDTO.startSendTime = send_times[0];
                submissionQueryDTO.endSendTime = send_times[1];
            }
        }
        submissionQueryDTO.status = DataUtil.getStringByMap(mScreenParams, "key_status");
        submissionRequestBean.submissionQueryDTO = submissionQueryDTO;
        // Each call makes a fresh request and adds an observer tied to this fragment's lifecycle.
        mViewModel.submissionList(RequestBody.create(new Gson().toJson(submissionRequestBean).getBytes())).observe(this, new Observer<SubmissionListBean>() {
            @Override
            public void onChanged(SubmissionListBean listBeanBasicResponse) {
                if (listBeanBasicResponse != null) {
                    // Page 1 replaces the current contents, and any later page is appended. For
                    // example, after pages 1 and 2 the list holds up to 20 items.
                    if (currentPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(listBeanBasicResponse.list);
                    mAdapter.notifyDataSetChanged();
                } else if (currentPage > 1) {
                    // A null result on page 1 leaves both the list and the page unchanged.
                    currentPage--;
                }
                // Both indicators are finished, because the observer does not know whether a
                // refresh or a load-more started the request.
                mBinding.rl.finishRefresh();
                mBinding.rl.finishLoadMore();
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType eventType) {
        if (TextUtils.isEmpty(eventType.operation) || TextUtils.isEmpty(eventType.fieldName) || TextUtils.isEmpty(eventType.value))
            return;
        String id = eventType.value;
        if ((eventType.operation).equals(submissionType)) {
            switch (eventType.fieldName) {
                case "submission_delete":
                    // Removing and then breaking at once means the for-each iterator is never
                    // advanced after the list changes, which avoids
                    // ConcurrentModificationException.
                    for (SubmissionListBean.ListDTO bean : mList) {
                        if (TextUtils.equals(bean.infoId, id)) {
                            mList.remove(bean);
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                case "submission_return":
                    // In the collection tab a returned item is removed. Other tabs keep the item
                    // and set its status to "7".
                    if (eventType.operation.equals("collection")){
                        for (SubmissionListBean.ListDTO bean : mList) {
                            if (TextUtils.equals(bean.infoId, id)) {
                                mList.remove(bean);
                                mAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }else{
                        for (SubmissionListBean.ListDTO bean : mList) {
                            if (TextUtils.equals(bean.infoId, id)) {
                                bean.status = "7";
                                mAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    break;
                case "submission_agree":
                    // In the collection tab an agreed item is removed. Other tabs set its status
                    // to "6".
                    if (eventType.operation.equals("collection")){
                        for (SubmissionListBean.ListDTO bean : mList) {
                            if (TextUtils.equals(bean.infoId, id)) {
                                mList.remove(bean);
                                mAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }else{
                        for (SubmissionListBean.ListDTO bean : mList) {
                            if (TextUtils.equals(bean.infoId, id)) {
                                bean.status = "6";
                                mAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    break;
                case "submission_refuse":
                    for (SubmissionListBean.ListDTO bean : mList) {
                        if (TextUtils.equals(bean.infoId, id)) {
                            // A refusal restores the status the item held before, taken from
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
                            // This return leaves onEvent entirely, not just the switch, as soon as
                            // the item is updated.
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
                    // In the collection tab a collect toggle means the item was un-collected, so
                    // it is removed. Other tabs flip collectStatus, where "0" becomes "1" and any
                    // other value, null included, becomes "0".
                    if (eventType.operation.equals("collection")){
                        for (SubmissionListBean.ListDTO bean : mList) {
                            if (TextUtils.equals(bean.infoId, id)) {
                                mList.remove(bean);
                                mAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }else{
                        for (SubmissionListBean.ListDTO bean : mList) {
                            if (TextUtils.equals(bean.infoId, id)) {
                                if (TextUtils.equals(bean.collectStatus, "0")) {
                                    bean.collectStatus = "1";
                                } else {
                                    bean.collectStatus = "0";
                                }
                                mAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }
    /**
     * Applies new filters and reloads from page 1. Note that getList then reassigns mScreenParams
     * from the host activity.
     */
    public void screenData(Map<String, String> map) {
        mScreenParams = map;
        currentPage = 1;
        getList();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {
            currentPage = 1;
            getList();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. Without it the bus would keep a reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
