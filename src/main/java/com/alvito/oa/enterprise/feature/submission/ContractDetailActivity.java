/*
 * Shows the detail screen for one commissioned submission, identified by the "infoId" passed in
 * the intent. It builds four tab pages from that id, labels three of the tabs with per-department
 * counts from the view model, and builds a row of action buttons from the record's status. Tapping
 * an action either opens editing and closes this screen, or asks for confirmation in a dialog and
 * then calls the view model to delete or change the status. On success it posts an EventBus event.
 * operationList and the action row are shared by getInfo and the dialog callbacks: getInfo
 * rebuilds them from the status, and a successful complete or terminate clears them.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.databinding.ActivityContractDetailBinding;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.SubmissionUtil;
import com.alvito.oa.enterprise.utils.TabPagerUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.view.CommonView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 约稿详情界面
 */
public class ContractDetailActivity extends BaseViewModelActivity<ActivityContractDetailBinding, SubmissionViewModel> {

    //信息报送Id
    private String infoId;

    //信息报送-操作列表
    private List<String> operationList = new ArrayList<>();

    @Override
    protected ActivityContractDetailBinding getViewBinding(LayoutInflater inflater) {
        return ActivityContractDetailBinding.inflate(inflater);
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("约稿详情");
        // The id is read before any fragment is created because each fragment is built with it; a
        // missing or empty extra closes the screen before any request is made.
        infoId = getIntent().getStringExtra("infoId");
        if (TextUtils.isEmpty(infoId)) {
            ToastUtils.show("信息报送ID不存在");
            finish();
            // finish() does not end this method, so the return is what stops tabs and requests
            // from being set up with an empty id.
            return;
        }

        List<Fragment> fragments = new ArrayList<>();
        ContractBaseInfoFragment baseInfoFragment = ContractBaseInfoFragment.newInstance(infoId);
        fragments.add(baseInfoFragment);
        ContractImplementationFragment implementationFragment = ContractImplementationFragment.newInstance(infoId);
        fragments.add(implementationFragment);
        ContractSubmittedFragment submittedFragment = ContractSubmittedFragment.newInstance(infoId);
        fragments.add(submittedFragment);
        ContractPendingSubmitFragment submitFragment = ContractPendingSubmitFragment.newInstance(infoId);
        fragments.add(submitFragment);
        // The title array must stay in the same order as the fragments list, because getCount
        // later relabels the tabs by index 1, 2 and 3.
        TabPagerUtil.initTabPager(mActivity, mViewBinding.tlTab, mViewBinding.vpContent,
                new String[]{"基础信息", "执行情况", "已报送", "待报送"}, fragments);
        // Both requests start only after the tabs exist, since the count callback writes into them
        // through getTabAt.
        getCount();
        getInfo();
    }

    /**
     * 获取数量
     */
    private void getCount() {
        //查询本稿相关部门的稿件的数量统计
        mViewModel.executionCount(infoId).observe(this, bean -> {
            if (bean != null) {
                // Each label is the fixed title plus the bracketed suffix from getCount(int), so a
                // zero count shows the bare title.
                mViewBinding.tlTab.getTabAt(1).setText("执行情况" + getCount(bean.allDeptNum));

                mViewBinding.tlTab.getTabAt(2).setText("已报送" + getCount(bean.submittedNum));

                // The pending tab sums two counts: 3 not responded plus 5 not submitted gives
                // "待报送(8)".
                mViewBinding.tlTab.getTabAt(3).setText("待报送" + getCount(bean.noRespondNum + bean.notSubmittedNum));
            }
        });
    }

    /**
     * Formats a count as a tab suffix. Below 1 gives an empty string, 1 to 999 gives the exact
     * number in brackets, 1000 to 9999 gives "(999+)", up to 99999 gives "(1万+)", and anything
     * larger gives "(10万+)". For example, 1500 becomes "(999+)" and 25000 becomes "(1万+)".
     */
    private String getCount(int count) {
        String result = "";
        if (count < 1) {
            result = "";
        } else if (count < 1000) {
            result = "(" + count + ")";
        } else if (count < 10000) {
            result = "(999+)";
        } else if (count < 100000) {
            result = "(1万+)";
        } else {
            result = "(10万+)";
        }
        return result;
    }

    /**
     * 获取信息
     */
    private void getInfo() {
        // A null result changes nothing on screen, leaving the row as it was before.
        mViewModel.getInfoById(infoId, 1).observe(this, bean -> {
            if (bean != null) {
                // The list is cleared first so that a repeated emission rebuilds the actions
                // rather than appending duplicates.
                operationList.clear();
                if (!TextUtils.isEmpty(bean.status)) {
                    // Status "0" offers edit and delete, and "10" offers terminate and complete.
                    // "12" offers delete only when submittedDeptNum is neither empty nor "0". Any
                    // other status, or an empty one, leaves the list empty and hides the row.
                    switch (bean.status) {
                        case "0":
                            operationList.add("编辑");
                            operationList.add("删除");
                            break;
                        case "10":
                            operationList.add("终止");
                            operationList.add("完成");
                            break;
                        case "12":
                            if (!TextUtils.isEmpty(bean.submittedDeptNum) && !TextUtils.equals(bean.submittedDeptNum, "0")) {
                                operationList.add("删除");
                            }
                            break;
                    }
                }

                if (operationList.size() > 0) {
                    mViewBinding.llInfoOperation.setVisibility(View.VISIBLE);
                    mViewBinding.viewSplit.setVisibility(View.VISIBLE);
                    // Old buttons are removed before adding so that a rebuilt row does not stack
                    // on the previous one.
                    mViewBinding.llInfoOperation.removeAllViews();

                    for (int i = 0; i < operationList.size(); i++) {
                        mViewBinding.llInfoOperation.addView(infoOperation(operationList.get(i)));
                        // A divider goes only between buttons: two operations give button,
                        // divider, button.
                        if (i != operationList.size() - 1) {
                            mViewBinding.llInfoOperation.addView(CommonView.getSplitWidth(mActivity));
                        }
                    }
                } else {
                    mViewBinding.llInfoOperation.setVisibility(View.GONE);
                    mViewBinding.viewSplit.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 信息操作
     */
    private TextView infoOperation(String operation) {
        // The label text is also the key that operation() switches on, so the click passes the
        // same string back.
        TextView textView = CommonView.getOperationBorderView(mActivity, operation, "#0D89F2");
        textView.setOnClickListener(v -> {
            //编辑|删除|终止|完成
            operation(operation);
        });
        return textView;
    }

    /**
     * 操作
     */
    private void operation(String operation) {
        // These case strings must match exactly the labels added in getInfo; an unmatched label
        // does nothing when tapped.
        switch (operation) {
            case "编辑":
                SubmissionUtil.editContract(mActivity, infoId);
                // The screen closes right after editing is opened, so the user does not come back
                // to this detail view.
                finish();
                break;
            case "删除":
                // The delete request runs only on the positive button. A non-null result posts
                // "submission_delete" with the id and closes the screen; a null result leaves the
                // screen open.
                MaterialDialog deleteDialog = new MaterialDialog.Builder(mActivity)
                        .content("确认删除约稿任务?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> mViewModel.submissionDelete(infoId, 1)
                                .observe(mActivity, emptyData -> {
                                    if (emptyData != null) {
                                        EventBus.getDefault().post(new EventType("contract", "submission_delete", infoId));
                                        finish();
                                    }
                                }))
                        .build();
                // Restyling is applied after build and before show, for each of the three dialogs.
                MaterialDialogUtils.restyle(mActivity, deleteDialog);
                deleteDialog.show();
                break;

            case "完成":
                // Confirming sends status 11. On success the actions are cleared and the row
                // hidden without refetching, and "submission_complete" is posted.
                MaterialDialog completeDialog = new MaterialDialog.Builder(mActivity)
                        .content("确认完成报送信息?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> mViewModel.submissionUpdateStatus(infoId, 11)
                                .observe(mActivity, objectBasicResponse -> {
                                    if (objectBasicResponse != null) {
                                        operationList.clear();
                                        mViewBinding.llInfoOperation.setVisibility(View.GONE);
                                        mViewBinding.viewSplit.setVisibility(View.GONE);
                                        //发送事件
                                        EventBus.getDefault().post(new EventType("contract", "submission_complete", infoId));
                                    }
                                }))
                        .build();
                MaterialDialogUtils.restyle(mActivity, completeDialog);
                completeDialog.show();
                break;
            case "终止":
                // Confirming sends status 12, with the same success handling as completion, but
                // the event posted is "submission_close".
                MaterialDialog closeDialog = new MaterialDialog.Builder(mActivity)
                        .content("确认终止报送信息?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> mViewModel.submissionUpdateStatus(infoId, 12)
                                .observe(mActivity, objectBasicResponse -> {
                                    if (objectBasicResponse != null) {
                                        operationList.clear();
                                        mViewBinding.llInfoOperation.setVisibility(View.GONE);
                                        mViewBinding.viewSplit.setVisibility(View.GONE);
                                        //发送事件
                                        EventBus.getDefault().post(new EventType("contract", "submission_close", infoId));
                                    }
                                }))
                        .build();
                MaterialDialogUtils.restyle(mActivity, closeDialog);
                closeDialog.show();
                break;
        }
    }
}
