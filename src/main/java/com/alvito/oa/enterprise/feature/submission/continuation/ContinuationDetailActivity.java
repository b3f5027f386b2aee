/*
 * Shows a continuation report as read-only fields with a bottom button bar whose actions depend on
 * how the screen was opened. When the "type" extra is 1 the caller passes the list item as a
 * parcelable, and the "currentTab" extra picks the buttons. Any other type loads the detail by
 * "id" through ContinuationViewModel, and the server's status and remind flag pick the buttons.
 * The activity registers with EventBus in initView and unregisters in onDestroy, and it closes
 * itself when a matching event arrives. Actions either observe LiveData returned by the view model
 * or start another activity.
 */
package com.alvito.oa.enterprise.feature.submission.continuation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.ContinuationDetailBean;
import com.alvito.oa.enterprise.data.model.ContinuationTaskBean;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.databinding.ActivityContinuationDetailBinding;
import com.alvito.oa.enterprise.feature.submission.SubmissionInfoActivity;
import com.alvito.oa.enterprise.utils.HtmlFormat;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.SubmissionUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContinuationDetailActivity extends BaseViewModelActivity<ActivityContinuationDetailBinding, ContinuationViewModel> {


    /**
     * 1 means the caller passed the bean directly. Any other value, including the default 0 when
     * the extra is missing, takes the path that fetches by id.
     */
    private int type;
    /**
     * Set to "" when the extra is missing, so onEvent and the editSubmission call never receive
     * null. With "" the screen is never closed by an event.
     */
    private String submission_type;

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("续报详情");
        // The check avoids a second register call on the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mViewBinding.fivTitle.getEditText().setMinLines(1);
        type = getIntent().getIntExtra("type", 0);
        submission_type = getIntent().getStringExtra("submission_type");
        if (TextUtils.isEmpty(submission_type)) {
            submission_type = "";
        }
        if (type == 1) {
            mViewBinding.fivCompany.setTitleText("发起单位");
            // May be null. That case is handled at the end of this branch, which shows a toast and
            // finishes.
            ContinuationTaskBean.ListBean bean = getIntent().getParcelableExtra("bean");
            int currentTab = getIntent().getIntExtra("currentTab", 0);
            mViewBinding.ButtonLl.setVisibility(View.VISIBLE);
            // Tab 3 shows terminate plus remind, tab 4 shows only the submitted-info link, and any
            // other tab shows delete alone. In the last two cases the left button and divider are
            // hidden.
            if (currentTab == 3) {
                mViewBinding.LeftTv.setText("终止");
                mViewBinding.LeftTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.LeftTv.setOnClickListener(v -> {
                    // Termination runs only after the user confirms in the dialog.
                    MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                            .content("确认终止该续报信息?")
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive((dialogOK, which) -> mViewModel.continuationClose(true, bean.getSeedId()).observe(mActivity, objectBasicResponse -> {
                                if (objectBasicResponse != null) {
                                    ToastUtils.show("终止成功");
                                    finish();
                                }
                            }))
                            .build();
                    // The dialog is restyled after build and before show, so the custom styling is
                    // already applied when it appears.
                    MaterialDialogUtils.restyle(mActivity, materialDialog);
                    materialDialog.show();
                });
                mViewBinding.RightTv.setText("催报");
                mViewBinding.RightTv.setTextColor(getResources().getColor(R.color.ThemColor));
                mViewBinding.RightTv.setOnClickListener(v -> {
                    // The reminder screen receives the seed id under the key "id". The
                    // reminder-list screen below uses the key "seedId".
                    Intent recommendIntent = new Intent(mActivity, ContinuationReminderActivity.class);
                    recommendIntent.putExtra("id", bean.getSeedId());
                    startActivity(recommendIntent);
                });
            } else if (currentTab == 4) {
                mViewBinding.LeftTv.setVisibility(View.GONE);
                mViewBinding.divider.setVisibility(View.GONE);
                mViewBinding.RightTv.setText("报送信息");
                mViewBinding.RightTv.setTextColor(getResources().getColor(R.color.ThemColor));
                mViewBinding.RightTv.setOnClickListener(v -> {
                    Intent intent = new Intent(mActivity, SubmissionInfoActivity.class);
                    intent.putExtra("infoId", bean.getInfoId());
                    // The constant "continuation" tells SubmissionInfoActivity where the request
                    // came from. It is separate from this screen's own submission_type extra.
                    intent.putExtra("submission_type", "continuation");
                    startActivity(intent);
                });
            } else {
                mViewBinding.LeftTv.setVisibility(View.GONE);
                mViewBinding.divider.setVisibility(View.GONE);
                mViewBinding.RightTv.setText("删除");
                mViewBinding.RightTv.setTextColor(getResources().getColor(R.color.delete_red_text_color));
                mViewBinding.RightTv.setOnClickListener(v -> {
                    MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                            .content("确认删除该续报信息?")
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive((dialogOK, which) -> mViewModel.continuationDelete(true, bean.getSeedId(), 2).observe(mActivity, objectBasicResponse -> {
                                if (objectBasicResponse != null) {
                                    ToastUtils.show("删除成功");
                                    finish();
                                }
                            }))
                            .build();
                    MaterialDialogUtils.restyle(mActivity, materialDialog);
                    materialDialog.show();
                });
            }
            // Fills each field from the bean and locks it against editing. HTML content is
            // rendered in the web view, and empty content hides the web view.
            if (bean != null) {
                mViewBinding.fivTitle.setInputText(bean.getTitle());
                mViewBinding.fivTitle.setEditable(false);
                mViewBinding.fivCompany.setInputText(bean.getSubmissionDeptName());
                mViewBinding.fivCompany.setEditable(false);
                mViewBinding.fsvUrgency.setSelectText(bean.getUrgencyValue());
                mViewBinding.fsvUrgency.setEditable(false);
                mViewBinding.fsvStartDate.setSelectText(bean.getSubmissionTime());
                mViewBinding.fsvStartDate.setEditable(false);
                mViewBinding.fsvEndDate.setSelectText(bean.getExpirationDate());
                mViewBinding.fsvEndDate.setEditable(false);
                mViewBinding.fivReason.setEditable(false);
                if (!TextUtils.isEmpty(bean.getContent())) {
                    HtmlFormat.initWeb(mViewBinding.webView, bean.getContent());
                } else {
                    mViewBinding.webView.setVisibility(View.GONE);
                }
            } else {
                // Without a bean there is nothing to show, so the user gets an error toast and the
                // activity closes.
                ToastUtils.show("传递信息错误");
                finish();
            }
        } else {
            // If the extra is missing, id is null and is passed on unchanged to the request.
            String id = getIntent().getStringExtra("id");
            mViewBinding.fivCompany.setTitleText("发起单位");
            // The button bar stays hidden until a non-null detail arrives, so a failed load leaves
            // no actions. Each later emission fills the fields again and rebinds the click
            // listeners.
            mViewModel.getContinuationDetailInfo(true, id, 2).observe(mActivity, new Observer<ContinuationDetailBean>() {
                @Override
                public void onChanged(ContinuationDetailBean bean) {
                    if (bean != null) {
                        mViewBinding.ButtonLl.setVisibility(View.VISIBLE);
                        mViewBinding.fivTitle.setInputText(bean.getTitle());
                        mViewBinding.fivTitle.setEditable(false);
                        mViewBinding.fivCompany.setInputText(bean.getSubmissionDeptName());
                        mViewBinding.fivCompany.setEditable(false);
                        mViewBinding.fsvUrgency.setSelectText(bean.getUrgencyValue());
                        mViewBinding.fsvUrgency.setEditable(false);
                        mViewBinding.fsvStartDate.setSelectText(bean.getSubmissionTime());
                        mViewBinding.fsvStartDate.setEditable(false);
                        mViewBinding.fsvEndDate.setSelectText(bean.getExpirationDate());
                        mViewBinding.fsvEndDate.setEditable(false);
                        mViewBinding.fivReason.setEditable(false);
                        if (!TextUtils.isEmpty(bean.getContent())) {
                            HtmlFormat.initWeb(mViewBinding.webView, bean.getContent());
                        } else {
                            mViewBinding.webView.setVisibility(View.GONE);
                        }
                        // Statuses are compared as strings. For example, status "0" with
                        // remindFlag "1" gives "催报信息" on the left and "报送" on the right. Status
                        // "0" with any other flag gives only "报送". Any other status gives only
                        // "报送信息".
                        if ("0".equals(bean.getSeedSubmissionStatus())) {//没有创建信息
                            if ("1".equals(bean.getRemindFlag())) {
                                mViewBinding.LeftTv.setVisibility(View.VISIBLE);
                                mViewBinding.divider.setVisibility(View.VISIBLE);
                                mViewBinding.LeftTv.setText("催报信息");
                                mViewBinding.LeftTv.setTextColor(getResources().getColor(R.color.ThemColor));
                                mViewBinding.LeftTv.setOnClickListener(v -> {
                                    Intent recommendIntent = new Intent(mActivity, ReminderInfoListActivity.class);
                                    recommendIntent.putExtra("seedId", bean.getSeedId());
                                    startActivity(recommendIntent);
                                });
                            } else {
                                mViewBinding.LeftTv.setVisibility(View.GONE);
                                mViewBinding.divider.setVisibility(View.GONE);
                            }
                            mViewBinding.RightTv.setText("报送");
                            mViewBinding.RightTv.setTextColor(getResources().getColor(R.color.ThemColor));
                            // Starts editing through SubmissionUtil, passing the bean's title,
                            // infoId, type and id along with the normalized submission_type. The
                            // report is sent from that flow, not from this screen.
                            mViewBinding.RightTv.setOnClickListener(v -> SubmissionUtil.editSubmission(mActivity, bean.getTitle(), bean.getInfoId(), false, 0, 0, bean.getType(), bean.getId(), "2", submission_type, 2));

                        } else {
                            mViewBinding.LeftTv.setVisibility(View.GONE);
                            mViewBinding.divider.setVisibility(View.GONE);
                            mViewBinding.RightTv.setText("报送信息");
                            mViewBinding.RightTv.setTextColor(getResources().getColor(R.color.ThemColor));
                            // Opens the existing submission, the same way the tab 4 branch does.
                            mViewBinding.RightTv.setOnClickListener(v -> {
                                Intent intent = new Intent(mActivity, SubmissionInfoActivity.class);
                                intent.putExtra("infoId", bean.getInfoId());
                                intent.putExtra("submission_type", "continuation");
                                startActivity(intent);
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Called by EventBus. Events missing an operation, field name or value are ignored. Otherwise
     * the screen closes when the event's operation equals submission_type. For example,
     * submission_type "x" with an event of operation "x", fieldName "a" and value "b" finishes the
     * activity, while an event with operation "y" does nothing.
     */
    @Subscribe
    public void onEvent(EventType eventType) {
        if (TextUtils.isEmpty(eventType.operation)
                || TextUtils.isEmpty(eventType.fieldName)
                || TextUtils.isEmpty(eventType.value)) {
            return;
        }

        // The empty check means a screen opened without a submission_type extra never closes from
        // an event.
        if (!TextUtils.isEmpty(submission_type) && submission_type.equals(eventType.operation)) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so EventBus drops its reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected Class<ContinuationViewModel> getViewModelClass() {
        // BaseViewModelActivity uses this class to create mViewModel, which both entry paths call.
        return ContinuationViewModel.class;
    }

    @Override
    protected ActivityContinuationDetailBinding getViewBinding(LayoutInflater inflater) {
        // Supplies the mViewBinding that initView uses for every field and button.
        return ActivityContinuationDetailBinding.inflate(inflater);
    }
}
