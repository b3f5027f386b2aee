/*
 * Binds contract-task rows (SubmissionListBean.ListDTO) to item_contract_task, and tabType decides
 * which action buttons each row gets. convert first puts the recycled row back to a base state:
 * left button and divider hidden, both buttons cleared of text and listener, operation bar shown.
 * It then fills in labels and click handlers in one tabType branch. Actions either open other
 * screens through mActivity or SubmissionUtil, or ask for confirmation in a MaterialDialog and
 * call SubmissionViewModel. When the returned LiveData emits non-null, the item is dropped from
 * the adapter's data and the list is redrawn.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;

import cn.com.alvito.template.components.utils.ViewUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.SubmissionListBean;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.SubmissionUtil;
import com.alvito.oa.enterprise.utils.TextHighLight;
import com.alvito.oa.enterprise.view.LeftOtherTextView;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<SubmissionListBean.ListDTO, BaseViewHolder>{
    /**
     * Selects the action set convert builds. Values 1 to 6 each have a branch; any other value
     * leaves the row in its base state with no labelled buttons. A change only shows on rows bound
     * afterwards.
     */
    public int tabType;
    private final SubmissionViewModel mViewModel;
    private final RxAppCompatActivity mActivity;
    private String searchContent;

    /**
     * Only stored here. Rows already on screen keep their old highlighting until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public ContractAdapter(RxAppCompatActivity activity, SubmissionViewModel viewModel, List<SubmissionListBean.ListDTO> data){
        super(R.layout.item_contract_task, data);
        mViewModel = viewModel;
        mActivity = activity;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SubmissionListBean.ListDTO s) {
        LeftOtherTextView tv_title = baseViewHolder.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(s.colour)){
            // The second colour is the same hex string with "80" inserted after "#". For example
            // "#E61006" becomes "#80E61006", which read as #AARRGGBB is the same colour at alpha
            // 0x80.
            tv_title.setLeftColor(s.colour, s.colour.replace("#", "#80"));
        } else {
            // No colour: the label's own colours, not those of the recycled row's previous item.
            tv_title.resetLeftColor();
        }
        if (TextUtils.isEmpty(searchContent)){
            tv_title.setLeftRightTextValue(s.urgencyName, ViewUtil.getText(s.title, "[无标题]"));
        }else {
            tv_title.setSearchHighLight(s.urgencyName, ViewUtil.getText(s.title, "[无标题]"), searchContent);
        }
        baseViewHolder.setText(R.id.tv_contract_start_time, String.format("开始时间: %s", ViewUtil.getText(s.startDate, "")));
        baseViewHolder.setText(R.id.tv_contract_end_time, String.format("截止时间: %s", ViewUtil.getText(s.expirationDate, "")));
        // Base state before the tab branches. Rows are recycled, so texts, listeners and
        // visibility set for a previous item would otherwise show on this one.
        showOrHideLeft(baseViewHolder, true);
        dealText(baseViewHolder, R.id.tv_contact_left, null, getContext().getColor(R.color.ThemColor),null);
        dealText(baseViewHolder, R.id.tv_contact_right, null, getContext().getColor(R.color.ThemColor),null);
        // setGone with false shows the operation bar; tab 4 and the empty case of tab 5 hide it
        // again.
        baseViewHolder.setGone(R.id.ll_operate, false);
        CardView cv_status = baseViewHolder.getView(R.id.cv_contract_status);
        // Status 1 is green, 2 orange and 3 red. Only the status-1 branch sets the card's
        // visibility, and a taskStatus outside 1 to 3 changes neither the card colour nor tv_type.
        if (s.taskStatus == 1){//正常
            baseViewHolder.setGone(R.id.cv_contract_status, false);
            cv_status.setCardBackgroundColor(Color.parseColor("#23AC4A"));
            baseViewHolder.setText(R.id.tv_type, "正常");
        }else if (s.taskStatus == 2){//预警
            cv_status.setCardBackgroundColor(Color.parseColor("#F8A008"));
            baseViewHolder.setText(R.id.tv_type, "预警");
        }else if (s.taskStatus == 3){//逾期
            cv_status.setCardBackgroundColor(Color.parseColor("#E61006"));
            baseViewHolder.setText(R.id.tv_type, "逾期");
        }
        // Tabs 1 and 2 show the requesting unit; every other tab shows the initiator's name
        // instead. Both go through the search highlighter.
        if (tabType == 1||tabType == 2) {
            searchContentHighLight(baseViewHolder, R.id.tv_contract_unit, String.format("约稿单位: %s", ViewUtil.getText(s.submissionDeptName, "")));
        }else {
            searchContentHighLight(baseViewHolder, R.id.tv_contract_unit, String.format("发起人: %s", ViewUtil.getText(s.editorName, "")));
        }
        if (tabType == 1){
            // remindFlag is compared as the string "1". Only then is the left button shown,
            // opening ExpeditingInformationActivity with the row's seedId.
            if (TextUtils.equals(s.remindFlag, "1")) {
                showOrHideLeft(baseViewHolder, false);
                dealText(baseViewHolder, R.id.tv_contact_left, "催报信息", getContext().getColor(R.color.ThemColor), v -> {
                    mActivity.startActivity(new Intent(mActivity, ExpeditingInformationActivity.class).putExtra("data_id", s.seedId));
                });
            }
            dealText(baseViewHolder, R.id.tv_contact_right, "报送", getContext().getColor(R.color.ThemColor), v -> {
                if (TextUtils.isEmpty(s.submissionInfoId)){//没有报送id就是添加报送,有报送id的就是编辑报送
                    SubmissionUtil.addSubmission(mActivity, 1, 0, s.seedId,"contract_task");
                }else {
                    SubmissionUtil.editSubmission(mActivity, "编辑报送", s.submissionInfoId, s.seedId, false, 1, 0,"contract_task");
                }
            });
        }else if (tabType == 2){
            // Opens the detail screen by submissionInfoId and tags it with submission_type
            // "contract_task".
            dealText(baseViewHolder, R.id.tv_contact_right, "报送信息", getContext().getColor(R.color.ThemColor), v -> {
                Intent recommendIntent = new Intent(getContext(), SubmissionInfoActivity.class);
                recommendIntent.putExtra("infoId", s.submissionInfoId);
                recommendIntent.putExtra("submission_type", "contract_task");
                getContext().startActivity(recommendIntent);
            });
        }else if (tabType == 3){
            showOrHideLeft(baseViewHolder, false);
            dealText(baseViewHolder, R.id.tv_contact_left, "终止", getContext().getColor(R.color.color_666666), v -> {
                // Terminate and complete share one flow and differ only in the status code sent:
                // 12 here, 11 for 完成. Casting getContext() to LifecycleOwner requires the
                // adapter's context to be one, such as the RxAppCompatActivity; any other context
                // type throws ClassCastException when the user confirms.
                MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                        .content("确认终止报送信息?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> mViewModel.submissionUpdateStatus(s.infoId, 12).observe((LifecycleOwner) getContext(), objectBasicResponse -> {
                            if (objectBasicResponse != null) {
                                // Drops this item from the adapter's own list and redraws every
                                // row, so the remaining rows are rebound with the current tabType.
                                getData().remove(s);
                                notifyDataSetChanged();
                            }
                        })).build();
                MaterialDialogUtils.restyle(getContext(), materialDialog);
                materialDialog.show();
            });
            dealText(baseViewHolder, R.id.tv_contact_right, "完成", getContext().getColor(R.color.ThemColor), v -> {
                MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                        .content("确认完成报送信息?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> mViewModel.submissionUpdateStatus(s.infoId, 11).observe((LifecycleOwner) getContext(), objectBasicResponse -> {
                            if (objectBasicResponse != null) {
                                getData().remove(s);
                                notifyDataSetChanged();
                            }
                        })).build();
                MaterialDialogUtils.restyle(getContext(), materialDialog);
                materialDialog.show();
            });
        }else if (tabType == 4) {
            // Tab 4 rows have no actions, so the whole operation bar is hidden.
            baseViewHolder.setGone(R.id.ll_operate, true);
        }else if (tabType == 5) {
            // Delete is offered only when submittedDeptNum is non-empty and not "0". For example
            // "3" shows 删除, while "" or "0" hides the bar.
            if (!TextUtils.isEmpty(s.submittedDeptNum) && !TextUtils.equals(s.submittedDeptNum, "0")) {
                dealText(baseViewHolder, R.id.tv_contact_right, "删除", getContext().getColor(R.color.delete_red_text_color), v -> {
                    // Returns without a dialog only if the adapter was built with a null view
                    // model or activity.
                    if (mViewModel == null || mActivity == null) return;
                    MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                            .content("确认删除报送信息?")
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                // Observed with mActivity as owner, not the cast context used by
                                // terminate and complete.
                                mViewModel.submissionDelete(s.infoId,1).observe(mActivity, unused -> {
                                    if (unused != null) {
                                        getData().remove(s);
                                        notifyDataSetChanged();
                                    }
                                });
                            })
                            .build();
                    MaterialDialogUtils.restyle(getContext(), materialDialog);
                    materialDialog.show();
                });
            }else {
                baseViewHolder.setGone(R.id.ll_operate, true);
            }
        }else if (tabType == 6){
            // Tab 6 shows both buttons: edit by infoId (tab 1 uses seedId) and delete with its own
            // confirmation text.
            showOrHideLeft(baseViewHolder, false);
            dealText(baseViewHolder, R.id.tv_contact_left, "编辑", getContext().getColor(R.color.ThemColor), v -> {
                SubmissionUtil.editContract(mActivity, s.infoId);
            });
            dealText(baseViewHolder, R.id.tv_contact_right, "删除", getContext().getColor(R.color.delete_red_text_color), v -> {
                if (mViewModel == null || mActivity == null) return;
                MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                        .content("确认删除约稿任务?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> {
                            mViewModel.submissionDelete(s.infoId,1).observe(mActivity, unused -> {
                                if (unused != null) {
                                    getData().remove(s);
                                    notifyDataSetChanged();
                                }
                            });
                        })
                        .build();
                MaterialDialogUtils.restyle(getContext(), materialDialog);
                materialDialog.show();
            });
        }
    }

    /**
     * true hides both the left button and the divider; false shows both. The divider therefore
     * appears only when a row has two buttons.
     */
    private void showOrHideLeft(BaseViewHolder baseViewHolder, boolean isHide) {
        baseViewHolder.setGone(R.id.tv_contact_left, isHide);
        baseViewHolder.setGone(R.id.divider, isHide);
    }

    /**
     * Passing null text and a null listener, as the base state does, blanks the button and removes
     * any click handler left over from a recycled row.
     */
    private void dealText(BaseViewHolder baseViewHolder, int id, String text, int color, View.OnClickListener listener){
        baseViewHolder.setText(id, text);
        baseViewHolder.setTextColor(id, color);
        baseViewHolder.getView(id).setOnClickListener(listener);
    }

    /**
     * With a search term, the whole formatted string is passed to TextHighLight, label prefix
     * included.
     */
    private void searchContentHighLight(BaseViewHolder baseViewHolder, int id, String str) {
        if (TextUtils.isEmpty(searchContent)) {
            baseViewHolder.setText(id, str);
        } else {
            baseViewHolder.setText(id, TextHighLight.matcherSearchContent(str, searchContent));
        }
    }
}
