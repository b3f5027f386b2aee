/*
 * Binds each submission list item into an item_submission row and attaches the actions allowed in
 * its current status. convert fills the title, receiving unit, editor, category and send time,
 * highlighting searchContent, then rebuilds the ll_operate row from item.status with a set of
 * buttons and a coloured status label. Each button factory returns a TextView whose click goes
 * through a confirmation dialog and a SubmissionViewModel call. On a non-null response the adapter
 * either drops the item from its data or rewrites item.status and rebinds, so the switch in
 * convert decides which buttons the new status gets. Edit and follow-up buttons hand off to
 * SubmissionUtil.editSubmission instead.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import cn.com.alvito.template.components.utils.ViewUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.SubmissionListBean;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.SubmissionUtil;
import com.alvito.oa.enterprise.utils.TimeUtils;
import com.alvito.oa.enterprise.view.CommonView;
import com.alvito.oa.enterprise.view.CustomBubbleAttachPopup;
import com.alvito.oa.enterprise.view.LeftOtherTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Responses are observed with the adapter's context cast to LifecycleOwner, so the adapter must be
 * created with a context that is a LifecycleOwner, such as a component activity, or the cast
 * throws on the first confirmed action.
 */
public class SubmissionAdapter extends BaseQuickAdapter<SubmissionListBean.ListDTO, BaseViewHolder> {

    private SubmissionViewModel mViewModel;

    /**
     * Search term handed to the highlight helpers on every bind; the setter only stores it, so
     * rows show a new term only after the caller triggers a rebind such as notifyDataSetChanged.
     */
    private String searchContent;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public SubmissionAdapter(SubmissionViewModel mViewModel, List<SubmissionListBean.ListDTO> data) {
        // Every row inflates R.layout.item_submission, the same layout SubmissionApproveAdapter
        // uses.
        super(R.layout.item_submission, data);
        this.mViewModel = mViewModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmissionListBean.ListDTO item) {
        LeftOtherTextView id_left_text_view = helper.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(item.colour)) {
            // The second colour puts an alpha byte in front in #AARRGGBB form, e.g. "#FA5005"
            // becomes "#80FA5005", which expects item.colour to be written as "#RRGGBB".
            id_left_text_view.setLeftColor(item.colour, item.colour.replace("#", "#80"));
        } else {
            // No colour: the label's own colours, not those of the recycled row's previous item.
            id_left_text_view.resetLeftColor();
        }
        // The urgency name and the title, with "[无标题]" as getText's fallback argument, go to the
        // highlight helper together with searchContent.
        com.alvito.oa.enterprise.utils.ViewUtil.textOtherHighLight(id_left_text_view, item.urgencyName, ViewUtil.getText(item.title, "[无标题]"), searchContent);

        // The receiving unit and editor lines are built by splicingText from a fixed label and the
        // field value, then highlighted against searchContent.
        com.alvito.oa.enterprise.utils.ViewUtil.textHighLight(helper.getView(R.id.tv_company), com.alvito.oa.enterprise.utils.ViewUtil.splicingText("接收单位", item.receiverDeptName), searchContent);
        com.alvito.oa.enterprise.utils.ViewUtil.textHighLight(helper.getView(R.id.tv_editor), com.alvito.oa.enterprise.utils.ViewUtil.splicingText("责任编辑", item.editorName), searchContent);

        // The category line is never highlighted; for a missing categoryName "" is passed as the
        // fallback, leaving the label and the english_space string.
        helper.setText(R.id.tv_type, "信息类型:" + getContext().getString(R.string.english_space) + ViewUtil.getText(item.categoryName, ""));
        helper.setText(R.id.tv_submit, TimeUtils.getTimeString(item.sendTime));

        TextView statusTv = helper.getView(R.id.tv_status);
        LinearLayout operateLl = helper.getView(R.id.ll_operate);
        // Rows are recycled, so the previous item's buttons are removed before this item's set is
        // added; without this, buttons would pile up on each rebind.
        operateLl.removeAllViews();
        // An empty status, or one outside "0" to "8", adds no buttons.
        if (!TextUtils.isEmpty(item.status)) {
            switch (item.status) {
                // Each case pairs a button set with a status label; where two buttons are shown, a
                // split view from CommonView sits between them.
                case "0":
                    //草稿箱：删除、编辑
                    operateLl.addView(getDeleteTextView(item));
                    operateLl.addView(CommonView.getSplit(getContext()));
                    operateLl.addView(getUpdateTextView(item));
                    CommonView.setTextView(getContext(), statusTv, "草稿", "#FA5005", "#FFEBCA");
                    break;
                case "1":
                    //审批中：收回
                    operateLl.addView(getBackTextView(item));
                    CommonView.setTextView(getContext(), statusTv, "审批中", "#8E2ED7", "#EAE0F1");
                    break;
                case "2":
                    //审批未通过：更多、查看原因
                    operateLl.addView(getMoreTextView(item));
                    operateLl.addView(CommonView.getSplit(getContext()));
                    operateLl.addView(getReturnTextView(item));
                    CommonView.setTextView(getContext(), statusTv, "审批未通过", "#E61006", "#FFD3D1");

                    break;
                case "3":
                    //待签收：追报，撤回
                    operateLl.addView(getQuoteTextView(item));
                    operateLl.addView(CommonView.getSplit(getContext()));
                    operateLl.addView(getRecallTextView(item));
                    CommonView.setTextView(getContext(), statusTv, "待签收", "#FA5005", "#FFEBCA");
                    break;
                case "4":
                    //已签收：追报，撤回
                    operateLl.addView(getQuoteTextView(item));
                    operateLl.addView(CommonView.getSplit(getContext()));
                    operateLl.addView(getRecallTextView(item));
                    CommonView.setTextView(getContext(), statusTv, "已签收", "#0E9033", "#E3F3E7");
                    break;
                // A row reaches this state locally after getRecallTextView succeeds and sets
                // status "5".
                case "5":
                    //待撤回：无
                    CommonView.setTextView(getContext(), statusTv, "待撤回", "#FA5005", "#FFEBCA");
                    break;
                case "6":
                    //已撤回: 删除、编辑
                    operateLl.addView(getDeleteTextView(item));
                    operateLl.addView(CommonView.getSplit(getContext()));
                    operateLl.addView(getUpdateTextView(item));
                    CommonView.setTextView(getContext(), statusTv, "已撤回", "#BB9251", "#F3EDE2");
                    break;
                case "7":
                    //已退回：更多、查看原因
                    operateLl.addView(getMoreTextView(item));
                    operateLl.addView(CommonView.getSplit(getContext()));
                    operateLl.addView(getReturnTextView(item));
                    CommonView.setTextView(getContext(), statusTv, "已退回", "#E61006", "#FFD3D1");

                    break;
                // Status "8" is also set locally by getBackTextView after a successful take-back,
                // so that row turns into this delete/edit state on the rebind.
                case "8":
                    //已收回：删除、编辑
                    operateLl.addView(getDeleteTextView(item));
                    operateLl.addView(CommonView.getSplit(getContext()));
                    operateLl.addView(getUpdateTextView(item));
                    CommonView.setTextView(getContext(), statusTv, "已收回", "#666666", "#EFEDED");
                    break;
            }
        }
    }

    /**
     * Used for statuses "2" and "7": tapping opens a bubble popup anchored on the button, offering
     * edit at position 0 and delete at any other position.
     */
    private TextView getMoreTextView(SubmissionListBean.ListDTO item) {
        TextView operateExitTv = CommonView.getOperationView(this.getContext(), "更多", Color.parseColor("#666666"));
        operateExitTv.setOnClickListener(v -> {
            // The status is read at click time, not bind time, so the popup opens only while the
            // item is still in state "2" or "7".
            if (item.status.equals("2") || item.status.equals("7")) {
                List<String> data = new ArrayList<>();
                data.add("编辑");
                data.add("删除");

                CustomBubbleAttachPopup attachPopup = new CustomBubbleAttachPopup(getContext(), data, position -> {
                    // The edit branch picks its title the same way getUpdateTextView does.
                    if (position == 0) {
                        String title = "报送编辑";
                        if (TextUtils.equals(item.status, "0")) {
                            title = "新建编辑";
                        } else if (item.infoType == 3) {
                            title = "追报编辑";
                        }

                        SubmissionUtil.editSubmission(getContext(), title, item.infoId, item.infoType == 3, 0, 0, "submission");
                    } else {
                        // The delete branch repeats getDeleteTextView's flow: confirm, call
                        // submissionDelete(infoId, 0), then drop the item on a non-null response.
                        MaterialDialog failedDialog = new MaterialDialog.Builder(getContext())
                                .content("确认删除报送信息?")
                                .positiveText("确认")
                                .negativeText("取消")
                                .onPositive((dialog, which) -> mViewModel.submissionDelete(item.infoId, 0).observe((LifecycleOwner) getContext(), stringBasicResponse -> {
                                    if (stringBasicResponse != null) {
                                        getData().remove(item);
                                        notifyDataSetChanged();
                                    }
                                })).build();

                        MaterialDialogUtils.restyle(getContext(), failedDialog);
                        failedDialog.show();
                    }
                });

                new XPopup.Builder(getContext())
                        .atView(operateExitTv)
                        .isCenterHorizontal(true)
                        .hasShadowBg(false)
                        .asCustom(attachPopup.setBg())
                        .show();
            }

        });

        return operateExitTv;
    }

    /**
     * Delete button for draft ("0"), withdrawn ("6") and taken-back ("8") rows.
     */
    private TextView getDeleteTextView(SubmissionListBean.ListDTO item) {
        TextView operateExitTv = CommonView.getOperationView(this.getContext(), "删除", Color.parseColor("#E77070"));

        operateExitTv.setOnClickListener(v -> {
            // Nothing is sent until the user confirms; each confirmation starts a new observation
            // of submissionDelete(infoId, 0) tied to the context's lifecycle.
            MaterialDialog failedDialog = new MaterialDialog.Builder(getContext())
                    .content("确认删除报送信息?")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> mViewModel.submissionDelete(item.infoId, 0).observe((LifecycleOwner) getContext(), stringBasicResponse -> {
                        if (stringBasicResponse != null) {
                            // A null response leaves the list unchanged; otherwise the item is
                            // removed from getData() and the whole list is redrawn, not a single
                            // position.
                            getData().remove(item);
                            notifyDataSetChanged();
                        }
                    })).build();

            MaterialDialogUtils.restyle(getContext(), failedDialog);
            failedDialog.show();
        });

        return operateExitTv;
    }

    /**
     * Title choice: status "0" gives "新建编辑", otherwise infoType 3 gives "追报编辑", else "报送编辑"; e.g.
     * a withdrawn row ("6") with infoType 3 opens as "追报编辑". The same infoType 3 test is passed on
     * as the boolean argument.
     */
    private TextView getUpdateTextView(SubmissionListBean.ListDTO item) {
        TextView operateExitTv = CommonView.getOperationView(this.getContext(), "编辑", Color.parseColor("#0D89F2"));

        operateExitTv.setOnClickListener(v -> {
            String title = "报送编辑";
            if (TextUtils.equals(item.status, "0")) {
                title = "新建编辑";
            } else if (item.infoType == 3) {
                title = "追报编辑";
            }

            SubmissionUtil.editSubmission(getContext(), title, item.infoId, item.infoType == 3, 0, 0, "submission");
        });

        return operateExitTv;
    }

    /**
     * Take-back button for rows under approval ("1"): after confirmation it asks the view model to
     * set status 8.
     */
    private TextView getBackTextView(SubmissionListBean.ListDTO item) {
        TextView operateExitTv = CommonView.getOperationView(this.getContext(), "收回", Color.parseColor("#0D89F2"));

        operateExitTv.setOnClickListener(v -> {

            MaterialDialog failedDialog = new MaterialDialog.Builder(getContext())
                    .content("确认收回信息?")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> mViewModel.submissionUpdateStatus(item.infoId, 8).observe((LifecycleOwner) getContext(), stringBasicResponse -> {
                        if (stringBasicResponse != null) {
                            //通过才会走下面的逻辑
                            item.status = "8";
                            notifyDataSetChanged();
                        }
                    })).build();

            MaterialDialogUtils.restyle(getContext(), failedDialog);
            failedDialog.show();
        });

        return operateExitTv;
    }

    /**
     * Opens the editor titled "追报" for this infoId, passing false for the boolean and 3 as the
     * sixth argument, where getUpdateTextView passes the infoType test and 0.
     */
    private TextView getQuoteTextView(SubmissionListBean.ListDTO item) {
        TextView operateExitTv = CommonView.getOperationView(this.getContext(), "追报", Color.parseColor("#0D89F2"));

        operateExitTv.setOnClickListener(v -> SubmissionUtil.editSubmission(getContext(), "追报", item.infoId, false, 0, 3, "submission"));

        return operateExitTv;
    }

    /**
     * Recall button for pending-receipt ("3") and received ("4") rows; on a non-null response the
     * item becomes "5" locally, which rebinds to the 待撤回 label with no buttons.
     */
    private TextView getRecallTextView(SubmissionListBean.ListDTO item) {
        TextView operateExitTv = CommonView.getOperationView(this.getContext(), "撤回", Color.parseColor("#0D89F2"));

        operateExitTv.setOnClickListener(v -> {
            MaterialDialog failedDialog = new MaterialDialog.Builder(getContext())
                    .content("确认撤回信息?")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> mViewModel.submissionUpdateStatus(item.infoId, 5).observe((LifecycleOwner) getContext(), stringBasicResponse -> {
                        if (stringBasicResponse != null) {
                            item.status = "5";
                            notifyDataSetChanged();
                        }
                    })).build();

            MaterialDialogUtils.restyle(getContext(), failedDialog);
            failedDialog.show();
        });

        return operateExitTv;
    }

    /**
     * Shows the approver's opinion in a single-button dialog for rejected ("2") and returned ("7")
     * rows.
     */
    private TextView getReturnTextView(SubmissionListBean.ListDTO item) {
        TextView operateExitTv = CommonView.getOperationView(this.getContext(), "查看原因", Color.parseColor("#0D89F2"));

        // The opinion is captured when the button is built, with null replaced by an empty string,
        // so the dialog shows the value from the last bind.
        String txt = item.approveOpinion == null ? "" : item.approveOpinion;
        operateExitTv.setOnClickListener(v -> {
            MaterialDialog failedDialog = new MaterialDialog.Builder(getContext())
                    .title("原因")
                    .content(txt)
                    .positiveText("确定")
                    .build();

            MaterialDialogUtils.restyle(getContext(), failedDialog);
            failedDialog.show();
        });

        return operateExitTv;
    }


}
