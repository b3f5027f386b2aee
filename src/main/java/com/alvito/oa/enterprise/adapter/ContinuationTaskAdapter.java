/*
 * Binds continuation-task items into item_continuation_task cards showing title, start and end
 * times, a unit line, a status badge and up to two action texts. The int tabType decides which
 * unit line and actions convert shows. Tabs 1 to 5 each get their own actions; any other value
 * leaves both action texts empty and the left one hidden. Each convert first hides the left action
 * and clears both action texts and listeners, so a recycled row never keeps another item's
 * buttons. Actions either start an activity with ids taken from the item, or hand a label and the
 * item to the OnClickListener set through setOnClickListener.
 */
package com.alvito.oa.enterprise.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import cn.com.alvito.template.components.utils.ViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.ContinuationTaskBean;
import com.alvito.oa.enterprise.feature.submission.SubmissionInfoActivity;
import com.alvito.oa.enterprise.feature.submission.continuation.ContinuationReminderActivity;
import com.alvito.oa.enterprise.feature.submission.continuation.ReminderInfoListActivity;
import com.alvito.oa.enterprise.utils.SubmissionUtil;
import com.alvito.oa.enterprise.view.LeftOtherTextView;

import java.util.List;

public class ContinuationTaskAdapter extends BaseQuickAdapter<ContinuationTaskBean.ListBean, BaseViewHolder> {

    /**
     * Read on every convert; it defaults to 0, which shows no actions. Changing it through
     * setTabType does not rebind, so rows already on screen keep their old look until they are
     * bound again.
     */
    public int tabType;

    /**
     * May stay null; the terminate and delete actions check it and do nothing when it is unset.
     */
    private OnClickListener onClickListener;

    public ContinuationTaskAdapter(List<ContinuationTaskBean.ListBean> data) {
        super(R.layout.item_continuation_task, data);
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ContinuationTaskBean.ListBean item) {
        LeftOtherTextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(item.getColour())) {
            // The second colour is the first one with "#" replaced by "#80". For example "#FF0000"
            // becomes "#80FF0000": the same colour with alpha 0x80, about half opacity.
            tvTitle.setLeftColor(item.getColour(), item.getColour().replace("#", "#80"));
        } else {
            // No colour: the label's own colours, not those of the recycled row's previous item.
            tvTitle.resetLeftColor();
        }
        tvTitle.setLeftRightTextValue(item.getUrgencyValue(), ViewUtil.getText(item.getTitle(), "[无标题]"));
        baseViewHolder.setText(R.id.tv_contract_start_time, String.format("发起时间: %s", ViewUtil.getText(item.getSubmissionTime(), "")));


        baseViewHolder.setText(R.id.tv_contract_end_time, String.format("截止时间: %s", ViewUtil.getText(item.getExpirationDate(), "")));

        // Resets the action area before the tab branches so that only the branch matching this
        // item's tab fills it in again.
        showOrHideLeft(baseViewHolder, true);
        dealText(baseViewHolder, R.id.tv_contact_left, null, getContext().getColor(R.color.ThemColor), null);
        dealText(baseViewHolder, R.id.tv_contact_right, null, getContext().getColor(R.color.ThemColor), null);

        // Tabs 1 and 2 show the sending unit and hide the sponsor line. A readFlag of "0" gets
        // right-text style 1; any other value, including null, gets style 0.
        if (tabType == 1 || tabType == 2) {
            if ("0".equals(item.getReadFlag())) {
                tvTitle.setRightTextStyle(1);
            } else {
                tvTitle.setRightTextStyle(0);
            }
            baseViewHolder.setText(R.id.tv_contract_unit, String.format("发起单位: %s", ViewUtil.getText(item.getSubmissionDeptName(), "")));
            baseViewHolder.setGone(R.id.tv_sponsor, true);

        } else {
            // Every other tab shows the receiving unit and the sponsor, and makes tv_sponsor
            // visible again because a recycled row may have hidden it.
            baseViewHolder.setText(R.id.tv_contract_unit, String.format("报送单位: %s", ViewUtil.getText(item.getReceiverDeptName(), "")));
            baseViewHolder.setText(R.id.tv_sponsor, String.format("发起人: %s", ViewUtil.getText(item.getSubmissionUserName(), "")));

            baseViewHolder.setGone(R.id.tv_sponsor, false);
        }

        CardView cvStatus = baseViewHolder.getView(R.id.cv_contract_status);

        // Status 2 is shown as warning (预警) and status 3 as overdue (逾期). Any other value,
        // including 0 or unknown codes, falls through to normal (正常) with the color_23ac4a card.
        if (item.getTaskStatus() == 2) {
            cvStatus.setCardBackgroundColor(getContext().getResources().getColor(R.color.color_f8a008));
            baseViewHolder.setText(R.id.tv_type, "预警");
        } else if (item.getTaskStatus() == 3) {
            cvStatus.setCardBackgroundColor(getContext().getResources().getColor(R.color.color_e61006));
            baseViewHolder.setText(R.id.tv_type, "逾期");
        } else {
            cvStatus.setCardBackgroundColor(getContext().getResources().getColor(R.color.color_23ac4a));
            baseViewHolder.setText(R.id.tv_type, "正常");

        }

        if (tabType == 1) {

            // Only a remindFlag of "1" reveals the left action, which opens
            // ReminderInfoListActivity with the item's seedId. Otherwise it stays hidden from the
            // reset above.
            if ("1".equals(item.getRemindFlag())) {
                showOrHideLeft(baseViewHolder, false);
                dealText(baseViewHolder, R.id.tv_contact_left, "催报信息", getContext().getColor(R.color.ThemColor), v -> {
                    Intent recommendIntent = new Intent(getContext(), ReminderInfoListActivity.class);
                    recommendIntent.putExtra("seedId", item.getSeedId());
                    getContext().startActivity(recommendIntent);
                });
            }
            dealText(baseViewHolder, R.id.tv_contact_right, "报送", getContext().getColor(R.color.ThemColor), v -> {
                SubmissionUtil.editSubmission(getContext(), item.getTitle(), item.getInfoId(), false, 0, 0,
                        item.getType(), item.getId(), "2", "404", 2);

            });
        } else if (tabType == 2) {
            dealText(baseViewHolder, R.id.tv_contact_right, "报送信息", getContext().getColor(R.color.ThemColor), v -> {
                Intent intent = new Intent(getContext(), SubmissionInfoActivity.class);
                intent.putExtra("infoId", item.getInfoId());
                intent.putExtra("submission_type", "continuation");
                getContext().startActivity(intent);
            });
        } else if (tabType == 3) {
            // Tab 3 uses both actions. Terminate goes through the listener with the label "终止".
            // The reminder action opens ContinuationReminderActivity, passing seedId under the key
            // "id" rather than "seedId".
            showOrHideLeft(baseViewHolder, false);
            dealText(baseViewHolder, R.id.tv_contact_left, "终止", getContext().getColor(R.color.color_666666), v -> {
                if (onClickListener != null) {
                    onClickListener.setClick("终止", item);
                }
            });
            dealText(baseViewHolder, R.id.tv_contact_right, "催报", getContext().getColor(R.color.ThemColor), v -> {

                Intent recommendIntent = new Intent(getContext(), ContinuationReminderActivity.class);
                recommendIntent.putExtra("id", item.getSeedId());
                getContext().startActivity(recommendIntent);
            });
        } else if (tabType == 4) {
            // Tab 4 opens the same submission-info screen as tab 2, with the same infoId and the
            // "continuation" type extra.
            dealText(baseViewHolder, R.id.tv_contact_right, "报送信息", getContext().getColor(R.color.ThemColor), v -> {
                //报送信息
                Intent intent = new Intent(getContext(), SubmissionInfoActivity.class);
                intent.putExtra("infoId", item.getInfoId());
                intent.putExtra("submission_type", "continuation");
                getContext().startActivity(intent);
            });
        } else if (tabType == 5) {
            // Tab 5 offers only delete, in delete_red_text_color, reported to the listener with
            // the label "删除".
            dealText(baseViewHolder, R.id.tv_contact_right, "删除", getContext().getColor(R.color.delete_red_text_color), v -> {
                if (onClickListener != null) {
                    onClickListener.setClick("删除", item);
                }
            });
        }

    }

    /**
     * Hides (isHide true) or shows the left action and the divider together, so the divider never
     * appears without a left action.
     */
    private void showOrHideLeft(BaseViewHolder baseViewHolder, boolean isHide) {
        if (isHide) {
            baseViewHolder.setGone(R.id.tv_contact_left, true);
            baseViewHolder.setGone(R.id.divider, true);
        } else {

            baseViewHolder.setGone(R.id.tv_contact_left, false);
            baseViewHolder.setGone(R.id.divider, false);

        }
    }

    /**
     * colorId holds a resolved colour value, not a resource id; every caller passes a getColor
     * result. A null text and null listener blank the view and drop any click handler left from an
     * earlier bind.
     */
    private void dealText(BaseViewHolder baseViewHolder, int id, String text, int colorId, View.OnClickListener onClickListener) {
        baseViewHolder.setText(id, text);
        baseViewHolder.setTextColor(id, colorId);
        baseViewHolder.getView(id).setOnClickListener(onClickListener);
    }


    public void setOnClickListener(ContinuationTaskAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * clickString is the action label shown in the row, either "终止" or "删除", so the receiver can
     * tell which action fired for the item.
     */
    public interface OnClickListener {
        void setClick(String clickString, ContinuationTaskBean.ListBean item);
    }


}
