/*
 * Binds one receipt row: the participant name, a status label from the status code, the decline
 * reason when there is one, the update time and an avatar. HeadPortraitUtil delivers avatar data
 * through a callback, and AvatarUtil composes it into a bitmap. Tapping the avatar opens
 * ContactBaseInfoActivity for that participant.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.MeetingReceiptBean;
import com.alvito.oa.enterprise.feature.contact.ContactBaseInfoActivity;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.CustomStyleUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;
import com.alvito.oa.enterprise.utils.ScreenInfoUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MeetingLookReceiptAdapter extends BaseQuickAdapter<MeetingReceiptBean.ListDTO, BaseViewHolder> {

    public MeetingLookReceiptAdapter(@Nullable List<MeetingReceiptBean.ListDTO> data) {
        super(R.layout.item_meeting_look_receipt, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MeetingReceiptBean.ListDTO item) {
        helper.setText(R.id.tv_name,item.participantName);
        // Status "0" means no reply yet and "1" attending, and both hide the reason; "2" means
        // declining and shows the reason text.
        switch (item.status){
            case "0":
                helper.setText(R.id.tv_status,"暂未回执");
                helper.setGone(R.id.tv_reason, true);
                break;
            case "1":
                helper.setText(R.id.tv_status, "参加");
                helper.setGone(R.id.tv_reason, true);
                break;
            case "2":
                helper.setText(R.id.tv_status,"不参加");
                helper.setGone(R.id.tv_reason, false);
                helper.setText(R.id.tv_reason,item.reason);
                break;
        }
        // Background rebuilt on every bind from a 2dp size converted to pixels, the white colour
        // resource, 1 and the #DDDDDD colour string.
        helper.getView(R.id.tv_status).setBackground(CustomStyleUtil.changeColorToDrawable(getContext(), ScreenInfoUtils.dip2px(getContext(), 2), R.color.white, 1, "#DDDDDD"));
        // An empty time sets blank text so a recycled row does not keep another participant's
        // date.
        if (!TextUtils.isEmpty(item.updateTime)){
            helper.setText(R.id.tv_date,item.updateTime);
        }else {
            helper.setText(R.id.tv_date,"");
        }
        HeadPortraitUtil.getHeadPortrait(helper.getView(R.id.imv_header), item.headIcon, item.participantName, data -> {
            // An empty data list leaves the image view unchanged; otherwise a bitmap sized from
            // dp_44 with sp_14 text replaces it.
            if (data.size() > 0) {
                Bitmap bitmap = AvatarUtil.getBuilder(getContext()).setList(data).setTextSize((int) getContext().getResources().getDimension(R.dimen.sp_14)).setBitmapSize((int) getContext().getResources().getDimension(R.dimen.dp_44), (int) getContext().getResources().getDimension(R.dimen.dp_44)).create();
                helper.setImageBitmap(R.id.imv_header, bitmap);
            }
        });
        helper.getView(R.id.imv_header).setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), ContactBaseInfoActivity.class);
            // Opens the contact page with the participant id and data_type "2".
            intent.putExtra("data_id",item.participantId);
            intent.putExtra("data_type","2");
            getContext().startActivity(intent);
        });
    }
}
