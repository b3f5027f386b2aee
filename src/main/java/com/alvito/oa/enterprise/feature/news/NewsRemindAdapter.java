/*
 * Binds one reminder row. The type label and date are filled the same way for every row, then
 * messageType picks how the title is shown and which NewsUtils helper fills the rest. messageType
 * is fixed for the adapter's lifetime, so every row in a list uses the same branch. A type not
 * listed in the switch gets only the common fields.
 */
package com.alvito.oa.enterprise.feature.news;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.NewsRemindBean;
import com.alvito.oa.enterprise.utils.NewsUtils;
import com.alvito.oa.enterprise.view.LeftOtherTextView;

import java.util.List;

public class NewsRemindAdapter extends BaseQuickAdapter<NewsRemindBean.ListDTO, BaseViewHolder> {

    /**
     * Decides the binding branch for every row. It must not be null, because a switch on a null
     * String throws NullPointerException.
     */
    private String messageType;

    public NewsRemindAdapter(List<NewsRemindBean.ListDTO> data,String messageType) {
        super(R.layout.item_news_remind, data);
        this.messageType = messageType;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsRemindBean.ListDTO item) {
        holder.setText(R.id.tv_type,item.businessTitle);
        LeftOtherTextView tvTitle = holder.getView(R.id.tv_title);
        // Both branches set the date's visibility, so a recycled row that had no date shows the
        // date again when the next item has one.
        if (TextUtils.isEmpty(item.resultTime)){
            holder.setGone(R.id.tv_date,true);
        }else {
            holder.setText(R.id.tv_date,item.resultTime);
            holder.setGone(R.id.tv_date,false);
        }
        switch (messageType) {
            case "MEETING":
                // Meeting rows with cycleFlag "1" get a left-hand label before the title; all
                // other rows pass an empty label.
                if (TextUtils.equals(item.cycleFlag, "1")) {
                    tvTitle.setLeftRightTextValue("周", item.title);
                } else {
                    tvTitle.setLeftRightTextValue("", item.title);
                }
                NewsUtils.getMeeting(getContext(), holder, item);
                break;
            case "FLOW_DYNAMIC":
                tvTitle.setLeftRightTextValue("", item.title);
                holder.setText(R.id.tv_operation,item.reminderType);
                NewsUtils.getProcess(getContext(), holder, item);
                break;
            case "NOTICE":
                tvTitle.setLeftRightTextValue("", item.title);
                NewsUtils.getNotice(getContext(), holder, item);
                break;
            case "SCHEDULE":
                tvTitle.setLeftRightTextValue("", item.title);
                NewsUtils.getSchedule(getContext(), holder, item);
                break;
            case "EMAIL":
                tvTitle.setLeftRightTextValue("", item.title);
                // Email rows hide the ll_type block.
                holder.setGone(R.id.ll_type,true);
                NewsUtils.getEmail(getContext(), holder, item);
                break;
            case "INFO_SUBMISSION":
                tvTitle.setLeftRightTextValue("", item.title);
                NewsUtils.getSubmission(getContext(), holder, item);
                break;
            case "CAR":
                // Car rows hide the title entirely and leave all other content to
                // NewsUtils.getCar.
                tvTitle.setVisibility(View.GONE);
                NewsUtils.getCar(getContext(), holder, item);
                break;
        }
    }
}
