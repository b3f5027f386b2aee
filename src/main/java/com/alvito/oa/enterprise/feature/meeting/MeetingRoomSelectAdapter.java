/*
 * Shows each meeting room as one row of the item_key_value layout, with only the room name filled
 * into tv_content; the adapter keeps no selection state of its own.
 */
package com.alvito.oa.enterprise.feature.meeting;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.MeetingRoomBean;

import java.util.List;

public class MeetingRoomSelectAdapter extends BaseQuickAdapter<MeetingRoomBean, BaseViewHolder> {

    public MeetingRoomSelectAdapter(List<MeetingRoomBean> data) {
        super(R.layout.item_key_value, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MeetingRoomBean meetingRoomBean) {

        holder.setText(R.id.tv_content, meetingRoomBean.roomName);
    }
}
