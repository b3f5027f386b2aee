/*
 * Binds a room's reservation timeline, where each entry's item type (16, 32 or 48) picks one of
 * three layouts. For type 32, convert fills the title, applicant, a duration string and a coloured
 * status badge, and dims the row once its start has passed. For type 16 it fills a start–end hour
 * range. Type 48 rows only show their layout. Every time string is parsed with timeFormat, which
 * callers can replace through setTimeFormat to match the strings in the beans.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.graphics.Color;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.MeetingRoomReservationBean;
import com.alvito.oa.enterprise.utils.TimeUtils;

import java.util.List;

public class MeetingRoomReservationAdapter extends BaseMultiItemQuickAdapter<MeetingRoomReservationBean, BaseViewHolder> {

    /**
     * Pattern that every startTime and endTime string must follow. It is read on each bind, so
     * changing it only affects rows bound afterwards.
     */
    private String timeFormat = "yyyy-MM-dd HH:mm";

    public MeetingRoomReservationAdapter(List<MeetingRoomReservationBean> data) {
        super(data);

        // 16: available time, 32: meeting info, 48: expired time
        addItemType(16, R.layout.item_meeting_room_reserve);
        addItemType(32, R.layout.item_meeting_room_reserve_info);
        addItemType(48, R.layout.item_meeting_room_expired);
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    @Override
    protected void convert(BaseViewHolder holder, MeetingRoomReservationBean meetingRoomReservationBean) {


        if (meetingRoomReservationBean.getItemType() == 32) {

            holder.setText(R.id.tv_meeting_title, meetingRoomReservationBean.title);
            holder.setText(R.id.tv_meeting_applicant, meetingRoomReservationBean.applicantName);
            holder.setText(R.id.tv_duration, getDuration(meetingRoomReservationBean.startTime, meetingRoomReservationBean.endTime));

            CardView cv_type = holder.getView(R.id.cv_type);

            // Only statuses 0, 1, 2 and 9 set the badge background, text colour and label. Any
            // other value leaves the badge untouched.
            if (meetingRoomReservationBean.meetingStatus == 0) {
                cv_type.setCardBackgroundColor(Color.parseColor("#FFEBCA"));
                holder.setTextColor(R.id.tv_type, Color.parseColor("#FA5005"));
                holder.setText(R.id.tv_type, "待召开");
            } else if (1 == meetingRoomReservationBean.meetingStatus) {
                cv_type.setCardBackgroundColor(Color.parseColor("#DCEFFD"));
                holder.setTextColor(R.id.tv_type, Color.parseColor("#7136D3"));
                holder.setText(R.id.tv_type, "进行中");
            } else if (2 == meetingRoomReservationBean.meetingStatus) {
                cv_type.setCardBackgroundColor(Color.parseColor("#E3F3E7"));
                holder.setTextColor(R.id.tv_type, Color.parseColor("#0E9033"));
                holder.setText(R.id.tv_type, "已召开");
            } else if (9 == meetingRoomReservationBean.meetingStatus) {
                cv_type.setCardBackgroundColor(Color.parseColor("#FFD3D1"));
                holder.setTextColor(R.id.tv_type, Color.parseColor("#C5322B"));
                holder.setText(R.id.tv_type, "审批中");
            }

            View view = holder.getView(R.id.ll_item_root);

            // Both branches set alpha because row views are reused. A meeting whose start is
            // before the current clock, such as one that began five minutes ago, is drawn at 60
            // percent opacity; one starting later stays fully opaque.
            if (TimeUtils.getTimeMillis(meetingRoomReservationBean.startTime, timeFormat) - System.currentTimeMillis() < 0) {
                view.setAlpha(0.6f);
            } else {
                view.setAlpha(1f);
            }

        } else if (meetingRoomReservationBean.getItemType() == 16) {

            // Only hours and minutes are shown, so a morning gap reads as something like
            // 08:00-12:00, with no date.
            holder.setText(R.id.tv_available_time,
                    String.format("（ %s-%s 可预定 ）",
                            TimeUtils.getTime(meetingRoomReservationBean.startTime, timeFormat, "HH:mm"),
                            TimeUtils.getTime(meetingRoomReservationBean.endTime, timeFormat, "HH:mm")));
        }

    }


    /**
     * On the same calendar day this returns just the times: a 09:00 start and 10:30 end give
     * 09:00-10:30. Otherwise each time is preceded by its own MM/dd, so the month and day appear
     * on both sides of the dash. If the start's date is null, the longer form is always used.
     */
    private String getDuration(String startTime, String endTime) {

        final String _time1 = TimeUtils.getTime(startTime, timeFormat, "yyyy-MM-dd");
        final String _time2 = TimeUtils.getTime(endTime, timeFormat, "yyyy-MM-dd");

        if (_time1 != null && _time1.equals(_time2)) {
            return String.format("%s-%s",
                    TimeUtils.getTime(startTime, timeFormat, "HH:mm"),
                    TimeUtils.getTime(endTime, timeFormat, "HH:mm"));
        } else {
            return String.format("%s %s-%s %s",
                    TimeUtils.getTime(startTime, timeFormat, "MM/dd"),
                    TimeUtils.getTime(startTime, timeFormat, "HH:mm"),
                    TimeUtils.getTime(endTime, timeFormat, "MM/dd"),
                    TimeUtils.getTime(endTime, timeFormat, "HH:mm"));
        }
    }

}
