/*
 * Binds each MeetingCalendarBean to an item_my_meeting row showing its title, applicant name, a
 * start–end time range and a coloured status badge.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.MeetingCalendarBean;
import com.alvito.oa.enterprise.view.MeetingView;

import java.util.List;

/**
 * 我的会议
 *
 */
public class MyMeetingAdapter extends BaseQuickAdapter<MeetingCalendarBean, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, which MyMeetingActivity changes in place before
     * notifying.
     */
    public MyMeetingAdapter(List<MeetingCalendarBean> list) {
        super(R.layout.item_my_meeting, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MeetingCalendarBean data) {
        viewHolder.setText(R.id.tv_title,data.title);
        // Keeps the text after the first space, so "yyyy-MM-dd HH:mm" shows as "HH:mm". With no
        // space, indexOf gives -1 and the whole string is kept.
        String startTime = data.startTime.substring(data.startTime.indexOf(" ") + 1);
        String endTime = data.endTime.substring(data.endTime.indexOf(" ") + 1);
        viewHolder.setText(R.id.tv_time, startTime + "-" + endTime);
        viewHolder.setText(R.id.tv_name,data.applicantName);
        TextView tvStatus = viewHolder.getView(R.id.tv_status);
        // Codes 0, 1, 2 and 9 each map to a label and two colour strings through
        // MeetingView.setTextView. For any other code no branch runs, and tv_status keeps what it
        // showed before.
        switch (data.meetingStatus) {
            case "0":
                MeetingView.setTextView(getContext(),tvStatus,"待召开","#FA5005","#FFEBCA");
                break;
            case "1":
                MeetingView.setTextView(getContext(),tvStatus,"进行中","#0D89F2","#DCEFFD");
                break;
            case "2":
                MeetingView.setTextView(getContext(),tvStatus,"已召开","#0E9033","#E3F3E7");
                break;
            case "9":
                MeetingView.setTextView(getContext(),tvStatus,"审批中","#8E2ED7","#EAE0F1");
                break;
        }
    }
}
