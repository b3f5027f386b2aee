/*
 * Renders a day's schedules as a timeline. Each row draws a vertical connector whose placement
 * depends on the row's position in the list, then a duration or all-day label, a type badge tinted
 * with the ScheduleUtils type color, and the title. isSelf controls whether the owner name is
 * hidden, so the caller sets it before showing someone else's schedules. Connector visibility
 * depends on the list size at bind time, so rows bound before an item is added or removed keep
 * their old lines until they are rebound.
 */
package com.alvito.oa.enterprise.feature.schedule.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.ScheduleBean;
import com.alvito.oa.enterprise.feature.schedule.util.ScheduleUtils;

import java.util.List;

public class ScheduleCalendarAdapter extends BaseQuickAdapter<ScheduleBean, BaseViewHolder> {
    /**
     * Defaults to true, which hides owner names until setSelf(false) is called.
     */
    private boolean isSelf = true;

    public ScheduleCalendarAdapter(List<ScheduleBean> data) {
        super(R.layout.item_schedule_calendar, data);
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public boolean isSelf() {
        return isSelf;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScheduleBean bean) {
        TextView tvScheduleDuration = (TextView) baseViewHolder.getView(R.id.tv_schedule_duration);
        int textHeight = tvScheduleDuration.getLineHeight();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) baseViewHolder.getView(R.id.v_vertical_line).getLayoutParams();
        int position = getItemPosition(bean);
        // The first row's line starts half a text line down, so it begins beside the middle of the
        // duration text. Other rows reset the margin to zero because a recycled holder keeps the
        // margin from its last bind.
        if (position == 0) {
            layoutParams.topMargin = textHeight / 2;
        } else {
            layoutParams.topMargin = 0;
        }
        baseViewHolder.getView(R.id.v_vertical_line).setLayoutParams(layoutParams);
        // The main line is hidden on the last row, and the bottom segment shows only on the last
        // row of a list with more than one item. With 3 items, rows 0 and 1 show v_vertical_line
        // and row 2 shows only v_vertical_line_bottom; with a single item, neither is shown.
        baseViewHolder.setVisible(R.id.v_vertical_line, getItemPosition(bean) != getData().size() - 1);
        baseViewHolder.setVisible(R.id.v_vertical_line_bottom, getData().size() > 1 && getItemPosition(bean) == getData().size() - 1);


        // A flag of "1" shows the all-day label. Any other value, including null, shows the start
        // and end times with dashes turned into slashes, and a null endpoint becomes an empty
        // string.
        if ("1".equals(bean.allDayFalg)) {
            baseViewHolder.setText(R.id.tv_schedule_duration, "全天");
        } else {
            String startDay = "";
            String endDay = "";
            if(bean.scheduleStartTime != null){
                startDay = bean.scheduleStartTime.replace("-", "/");
            }
            if(bean.scheduleEndTime != null){
                endDay = bean.scheduleEndTime.replace("-", "/");
            }

            baseViewHolder.setText(R.id.tv_schedule_duration, String.format("%s - %s", startDay, endDay));
        }
        baseViewHolder.setText(R.id.tv_type, ScheduleUtils.getTypeName(bean.securityType));
        CardView cardView = (CardView) baseViewHolder.getView(R.id.cv_type);

        String color = ScheduleUtils.getTypeColor(bean.securityType);
        // Only colors starting with # are applied. The badge background reuses the same hex digits
        // with 26 prepended as the alpha byte, so #FF8800 becomes #26FF8800, a faint tint of the
        // text color. An eight-digit color would grow to ten digits and fail to parse; the error
        // is caught and logged, and the badge background is left as it was.
        if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
            try {
                baseViewHolder.setTextColor(R.id.tv_type, Color.parseColor(color));
                String bgColor = "#26" + color.replace("#", "");
                cardView.setCardBackgroundColor(Color.parseColor(bgColor));
            } catch (Exception e) {
                Log.e("====", "color parse error :" + color);
            }
        } else {
            cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));

        }

        // With isSelf true the owner name is removed from the layout; its text is still set on the
        // next line.
        baseViewHolder.setGone(R.id.tv_name, isSelf);
        baseViewHolder.setText(R.id.tv_schedule_title, bean.title);
        baseViewHolder.setText(R.id.tv_name, bean.belongsRealName);
    }


}
