/*
 * Binds approval-list items into the shared item_submission row, highlighting searchContent in the
 * title, unit and editor lines. Rows with approveStatus "1" get 退回 and 同意 buttons and show the
 * send time; other rows show the approval time instead. 退回 hands off to SubmissionReturnActivity.
 * 同意 confirms in a dialog, posts a JSON body through SubmissionViewModel and drops the row on a
 * non-null response.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import cn.com.alvito.template.components.utils.ViewUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.SubmissionApproveBean;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.TextHighLight;
import com.alvito.oa.enterprise.utils.TimeUtils;
import com.alvito.oa.enterprise.view.CommonView;
import com.alvito.oa.enterprise.view.LeftOtherTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SubmissionApproveAdapter extends BaseQuickAdapter<SubmissionApproveBean.ListDTO, BaseViewHolder> {

    private SubmissionViewModel mViewModel;

    /**
     * Search term for highlighting; when it is empty or null, plain text is used. The setter does
     * not rebind by itself.
     */
    private String searchContent;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public SubmissionApproveAdapter(SubmissionViewModel mViewModel, List<SubmissionApproveBean.ListDTO> data) {
        super(R.layout.item_submission, data);
        this.mViewModel = mViewModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmissionApproveBean.ListDTO item) {
        LeftOtherTextView id_left_text_view = helper.getView(R.id.tv_title);
        // This uses the same alpha-prefixed second colour as SubmissionAdapter: "#RRGGBB" becomes
        // "#80RRGGBB".
        if (!TextUtils.isEmpty(item.urgencyColour)) {
            id_left_text_view.setLeftColor(item.urgencyColour, item.urgencyColour.replace("#", "#80"));
        } else {
            // No colour: the label's own colours, not those of the recycled row's previous item.
            id_left_text_view.resetLeftColor();
        }

        // Without a search term the label gets plain text; with one, the urgency name, title and
        // term go to setSearchHighLight.
        if (TextUtils.isEmpty(searchContent)) {
            id_left_text_view.setLeftRightTextValue(item.urgencyName, ViewUtil.getText(item.title, "[无标题]"));
        } else {
            id_left_text_view.setSearchHighLight(item.urgencyName, ViewUtil.getText(item.title, "[无标题]"), searchContent);
        }

        // The labels use a full-width colon and "" as the fallback for a missing name, e.g. just
        // "接收单位：".
        searchContentHighLight(helper, R.id.tv_company, String.format("接收单位：%s", ViewUtil.getText(item.receiverDeptName, "")));
        searchContentHighLight(helper, R.id.tv_editor, String.format("责任编辑：%s", ViewUtil.getText(item.editorName, "")));

        helper.setText(R.id.tv_type, "信息类型:" + getContext().getString(R.string.english_space) + ViewUtil.getText(item.categoryName, ""));
        // The status label from the shared layout is hidden for every row here.
        helper.setGone(R.id.tv_status, true);

        // Only rows with approveStatus "1" get actions; the button row is cleared first because
        // rows are recycled.
        if (TextUtils.equals(item.approveStatus, "1")) {
            LinearLayout operateLl = helper.getView(R.id.ll_operate);
            operateLl.removeAllViews();
            operateLl.addView(getReturnTextView(item));
            operateLl.addView(CommonView.getSplit(getContext()));
            operateLl.addView(getAgreeTextView(item));

            helper.setText(R.id.tv_submit, TimeUtils.getTimeString(item.sendTime));

        } else {
            // Rows that are not pending show when they were approved, not when they were sent.
            helper.setText(R.id.tv_submit, TimeUtils.getTimeString(item.approveTime));
        }
    }

    /**
     * Returning does not change this list; it opens SubmissionReturnActivity with the item's id,
     * title and the "pending" type.
     */
    private TextView getReturnTextView(SubmissionApproveBean.ListDTO item) {
        TextView operateExitTv = CommonView.getOperationView(this.getContext(), "退回", Color.parseColor("#0D89F2"));

        operateExitTv.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SubmissionReturnActivity.class);
            intent.putExtra("infoId", item.infoId);
            intent.putExtra("submission_title", item.title);
            intent.putExtra("submission_type", "pending");

            getContext().startActivity(intent);
        });

        return operateExitTv;
    }

    private TextView getAgreeTextView(SubmissionApproveBean.ListDTO item) {
        TextView operateExitTv = CommonView.getOperationView(this.getContext(), "同意", Color.parseColor("#0D89F2"));

        operateExitTv.setOnClickListener(v -> {

            MaterialDialog failedDialog = new MaterialDialog.Builder(getContext())
                    .title("确认同意")
                    .content("是否将信息审批通过?")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> {
                        // The request body carries title, approveId, infoId, approveStatus 3 and
                        // the current user's id read from MMKV under "userId", turned into JSON
                        // bytes with Gson.
                        Map<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("title", item.title);
                        paramsMap.put("approveId", item.approveId);
                        paramsMap.put("approveStatus", 3);
                        paramsMap.put("infoId", item.infoId);
                        paramsMap.put("approveUid", MMKVUtil.getInstance().decodeString("userId"));

                        mViewModel.submissionUpdateApproveStatus(RequestBody.create(new Gson().toJson(paramsMap).getBytes())).observe((LifecycleOwner) getContext(), stringBasicResponse -> {
                            // A non-null response removes the item from this tab's data and
                            // redraws the list; on null the row stays with its buttons.
                            if (stringBasicResponse != null) {
                                //通过才会走下面的逻辑
                                getData().remove(item);
                                notifyDataSetChanged();
                            }
                        });
                    }).build();

            MaterialDialogUtils.restyle(getContext(), failedDialog);
            failedDialog.show();
        });

        return operateExitTv;
    }

    /**
     * Sets the value as it is when there is no search term; otherwise it sets the result of
     * TextHighLight.matcherSearchContent.
     */
    private void searchContentHighLight(BaseViewHolder baseViewHolder, int id, String value) {
        if (TextUtils.isEmpty(searchContent)) {
            baseViewHolder.setText(id, value);
        } else {
            baseViewHolder.setText(id, TextHighLight.matcherSearchContent(value, searchContent));
        }
    }
}
