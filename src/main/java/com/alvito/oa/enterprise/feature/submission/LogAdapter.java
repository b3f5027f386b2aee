/*
 * Binds each MeetingReceiptBean.ListDTO into an item_meeting_look_receipt row. A row shows the
 * participant name, a status label chosen from the status code, and the reason only for status
 * "2". It also shows an outlined background on the status, the update time, and an avatar. The
 * avatar is resolved by HeadPortraitUtil, and its callback draws a composite bitmap with
 * AvatarUtil.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.MeetingReceiptBean;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.CustomStyleUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;
import com.alvito.oa.enterprise.utils.ScreenInfoUtils;

import java.util.List;

public class LogAdapter extends BaseQuickAdapter<MeetingReceiptBean.ListDTO, BaseViewHolder> {

    private String managerType;

    /**
     * managerType is kept in a field; convert does not read it.
     */
    public LogAdapter(List<MeetingReceiptBean.ListDTO> data, String managerType) {
        super(R.layout.item_meeting_look_receipt, data);
        this.managerType = managerType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MeetingReceiptBean.ListDTO dto) {
        helper.setText(R.id.tv_name, dto.participantName);
        // A null status throws NullPointerException in a String switch. Any code other than "0",
        // "1" or "2" leaves the status and reason views as they were, so a recycled row keeps its
        // earlier values.
        switch (dto.status) {
            case "0":
                helper.setText(R.id.tv_status, "暂未回执");
                helper.setGone(R.id.tv_reason, true);
                break;
            case "1":
                helper.setText(R.id.tv_status, "参加");
                helper.setGone(R.id.tv_reason, true);
                break;
            case "2":
                helper.setText(R.id.tv_status, "不参加");
                helper.setGone(R.id.tv_reason, false);
                helper.setText(R.id.tv_reason, dto.reason);
                break;
            default:
                break;
        }
        // Recomputed for every bind from a 2dp value converted to pixels, the white color
        // resource, 1, and the #DDDDDD color.
        helper.getView(R.id.tv_status).setBackground(CustomStyleUtil.changeColorToDrawable(getContext(), ScreenInfoUtils.dip2px(getContext(), 2.0F), R.color.white, 1,
                "#DDDDDD"));
        // Null or empty times set empty text, so a recycled row never shows the previous item's
        // date.
        if (!TextUtils.isEmpty(dto.updateTime))
            helper.setText(R.id.tv_date, dto.updateTime);
        else
            helper.setText(R.id.tv_date, "");

        // If the callback delivers an empty list, the header image is left unchanged; otherwise a
        // 44dp square bitmap with 14sp text replaces it.
        HeadPortraitUtil.getHeadPortrait((ImageView) helper.getView(R.id.imv_header), dto.headIcon, dto.participantName, imgList -> {
            if (imgList.size() > 0) {
                Bitmap bitmap = AvatarUtil.getBuilder(getContext())
                        .setList(imgList)
                        .setTextSize((int) getContext().getResources().getDimension(R.dimen.sp_14))
                        .setBitmapSize((int) getContext().getResources().getDimension(R.dimen.dp_44), (int) getContext().getResources().getDimension(R.dimen.dp_44))
                        .create();
                helper.setImageBitmap(R.id.imv_header, bitmap);
            }
        });
    }
}
