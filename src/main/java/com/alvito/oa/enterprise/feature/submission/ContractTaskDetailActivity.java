/*
 * Loads one invitation-submission record by the "infoId" extra and fills the detail screen:
 * coloured title with urgency, category, publisher line, HTML body, contact and date fields,
 * recipient departments and attachments. Once the record arrives, initOperation builds a row of
 * action buttons from remindFlag and submissionInfoStatus. Each button routes through operation to
 * expediting, adding or editing a submission, or viewing it. mBean keeps the loaded record so
 * those handlers can read seedId and submissionInfoId.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.alvito.template.components.utils.ViewUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.data.model.SubmissionInfoBean;
import com.alvito.oa.enterprise.databinding.ActivityContractTaskDetailBinding;
import com.alvito.oa.enterprise.feature.meeting.MeetingEnclosureAdapter;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.HtmlFormat;
import com.alvito.oa.enterprise.utils.IntentHelper;
import com.alvito.oa.enterprise.utils.RecycleUtil;
import com.alvito.oa.enterprise.utils.SubmissionUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.view.CommonView;

import java.util.ArrayList;
import java.util.List;

public class ContractTaskDetailActivity extends BaseViewModelActivity<ActivityContractTaskDetailBinding, SubmissionViewModel> {

    /**
     * Replaced in getInfo when attachments parse; the click handler reads this field, so positions
     * line up with the list later passed to the adapter through setList.
     */
    private List<FileBean> mFileList = new ArrayList<>();
    private MeetingEnclosureAdapter mFileAdapter;
    /**
     * Null until the response arrives; action buttons exist only after it is set, so operation can
     * read it.
     */
    private SubmissionInfoBean mBean;
    private String infoId;
    /**
     * Labels of the action buttons; cleared on every initOperation so they are not duplicated.
     */
    private List<String> operationList = new ArrayList<>();

    @Override
    protected ActivityContractTaskDetailBinding getViewBinding(LayoutInflater inflater) {
        return ActivityContractTaskDetailBinding.inflate(inflater);
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("约稿详情");

        infoId = getIntent().getStringExtra("infoId");
        // Without an id the screen closes before any request is made.
        if (TextUtils.isEmpty(infoId)) {
            ToastUtils.show("信息报送ID不存在");
            finish();
            return;
        }

        mFileAdapter = new MeetingEnclosureAdapter(mFileList, false);
        RecycleUtil.initRecycle(mActivity, mViewBinding.rvFile, mFileAdapter, new RecycleUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Attachment url values are relative and are prefixed with ApiService.DOWLOAD_URL
                // for preview.
                IntentHelper.toOnlinePreviewActivity(mActivity, ApiService.DOWLOAD_URL + mFileList.get(position).url);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        getInfo();
    }

    private void getInfo() {
        mViewModel.getInfoById(infoId, 1).observe(this, bean -> {
            if (bean != null) {
                mBean = bean;
                if (!TextUtils.isEmpty(bean.colour))
                    mViewBinding.tvTitle.setLeftColor(bean.colour, bean.colour.replace("#", "#80"));
                mViewBinding.tvTitle.setLeftRightTextValue(bean.urgencyName, ViewUtil.getText(bean.title, "[无标题]"));
                // The category label is hidden when there is no category.
                if (TextUtils.isEmpty(bean.categoryName)) {
                    mViewBinding.tvType.setVisibility(View.GONE);
                } else {
                    mViewBinding.tvType.setText(bean.categoryName);
                }
                mViewBinding.tvSubmit.setText(ViewUtil.getText(bean.editorName, "") + getString(R.string.english_space) +
                        ViewUtil.getText(bean.sendTime, "") + getString(R.string.english_space) + "发布");

                if (!TextUtils.isEmpty(bean.content)) {
                    HtmlFormat.initWeb(mViewBinding.webView, bean.content);
                } else {
                    mViewBinding.webView.setVisibility(View.GONE);
                }

                // Each label is always shown; the value is appended after a space only when
                // present, leaving just the label otherwise.
                if (!TextUtils.isEmpty(bean.contactName)) {
                    mViewBinding.tvContact.setText("联系人:" + getString(R.string.english_space) + bean.contactName);
                } else {
                    mViewBinding.tvContact.setText("联系人:");
                }

                if (!TextUtils.isEmpty(bean.contactPhone)) {
                    mViewBinding.tvPhone.setText("联系电话:" + getString(R.string.english_space) + bean.contactPhone);
                } else {
                    mViewBinding.tvPhone.setText("联系电话:");
                }

                if (!TextUtils.isEmpty(bean.startDate)) {
                    mViewBinding.tvStartDate.setText("开始时间:" + getString(R.string.english_space) + bean.startDate);
                } else {
                    mViewBinding.tvStartDate.setText("开始时间:");
                }

                if (!TextUtils.isEmpty(bean.expirationDate)) {
                    mViewBinding.tvAbortDate.setText("截止时间:" + getString(R.string.english_space) + bean.expirationDate);
                } else {
                    mViewBinding.tvAbortDate.setText("截止时间:");
                }

                if (!TextUtils.isEmpty(bean.submissionDeptName)) {
                    mViewBinding.tvCompany.setText("发起单位:" + getString(R.string.english_space) + bean.submissionDeptName);
                } else {
                    mViewBinding.tvCompany.setText("发起单位:");
                }

                if (bean.receiverDeptIdList != null && bean.receiverDeptIdList.size() > 0) {
                    // Names are joined with a trailing comma that substring then cuts: departments
                    // A and B give "A,B," and then "A,B". The non-empty check guarantees there is
                    // a comma to remove.
                    String deptStr = "";
                    for (SubmissionInfoBean.ReceiverDeptIdListDTO deptIdListDTO : bean.receiverDeptIdList) {
                        deptStr = deptStr + deptIdListDTO.receiverDeptName + ",";
                    }
                    deptStr = deptStr.substring(0, deptStr.length() - 1);
                    mViewBinding.tvScope.setText("约稿范围:" + getString(R.string.english_space) + deptStr);
                } else {
                    mViewBinding.tvScope.setText("约稿范围:");
                }

                if (!TextUtils.isEmpty(bean.attr)) {
                    // attr holds a JSON array of FileBean; the parsed list replaces mFileList, and
                    // the section is hidden when parsing yields null or nothing.
                    mFileList = new Gson().fromJson(bean.attr, new TypeToken<ArrayList<FileBean>>() {
                    }.getType());
                    if (mFileList != null && mFileList.size() > 0) {
                        mFileAdapter.setList(mFileList);
                        mViewBinding.llFile.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.llFile.setVisibility(View.GONE);
                    }
                } else {
                    mViewBinding.llFile.setVisibility(View.GONE);
                }
                initOperation(bean);
            }
        });

    }

    private void initOperation(SubmissionInfoBean bean) {
        operationList.clear();
        // Only remindFlag "1" adds the expedite button.
        if (TextUtils.equals(bean.remindFlag, "1")) {
            operationList.add("催报信息");
        }
        if (!TextUtils.isEmpty(bean.submissionInfoStatus)) {
            // Status 1, 3, 4 or 5 offers viewing the submission, any other non-empty status offers
            // submitting, and an empty status adds no button.
            if (bean.submissionInfoStatus.equals("1") || bean.submissionInfoStatus.equals("3") ||
                    bean.submissionInfoStatus.equals("4") || bean.submissionInfoStatus.equals("5")) {
                operationList.add("报送信息");
            } else {
                operationList.add("报送");
            }
        }
        if (operationList.size() > 0) {
            mViewBinding.llInfoOperation.setVisibility(View.VISIBLE);
            mViewBinding.viewSplit.setVisibility(View.VISIBLE);
            // Old buttons are removed before rebuilding; a divider goes between buttons but not
            // after the last.
            mViewBinding.llInfoOperation.removeAllViews();
            for (int i = 0; i < operationList.size(); i++) {
                mViewBinding.llInfoOperation.addView(infoOperation(operationList.get(i)));
                if (i != operationList.size() - 1) {
                    mViewBinding.llInfoOperation.addView(CommonView.getSplitWidth(mActivity));
                }
            }

        } else {
            mViewBinding.llInfoOperation.setVisibility(View.GONE);
            mViewBinding.viewSplit.setVisibility(View.GONE);
        }
    }

    private TextView infoOperation(String keyword) {
        TextView tvPrompt = CommonView.getOperationBorderView(mActivity, keyword, "#0D89F2");
        // The click dispatches on the label text, so labels must match the cases in operation
        // exactly.
        tvPrompt.setOnClickListener(v -> {
            operation(keyword);
        });
        return tvPrompt;
    }

    private void operation(String keyword) {
        switch (keyword) {
            case "催报信息":
                startActivity(new Intent(mActivity, ExpeditingInformationActivity.class)
                        .putExtra("data_id", mBean.seedId));
                break;
            case "报送":
                // With no submissionInfoId a new submission is added, otherwise the existing one
                // is edited. Both pass seedId and the "contract_task" tag that
                // ContractTaskActivity's onEvent checks.
                if (TextUtils.isEmpty(mBean.submissionInfoId)) {
                    SubmissionUtil.addSubmission(mActivity, 1, 0, mBean.seedId, "contract_task");
                } else {
                    SubmissionUtil.editSubmission(mActivity, "编辑报送", mBean.submissionInfoId, mBean.seedId,
                            false, 1, 0, "contract_task");
                }
                break;
            case "报送信息":
                // Opens the existing submission by its submissionInfoId, tagged with the same
                // "contract_task" type.
                Intent recommendIntent = new Intent(mActivity, SubmissionInfoActivity.class);
                recommendIntent.putExtra("infoId", mBean.submissionInfoId);
                recommendIntent.putExtra("submission_type", "contract_task");
                startActivity(recommendIntent);
                break;
        }
    }

}
