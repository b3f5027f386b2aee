/*
 * Binds each reminder row with the sender's name, content and time, plus an avatar drawn from icon
 * or name through a callback. Tapping the avatar opens that sender's contact page.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.RemindBean;
import com.alvito.oa.enterprise.feature.contact.ContactBaseInfoActivity;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;

import java.util.List;

public class ExpeditingInformationAdapter extends BaseQuickAdapter<RemindBean.ListDTO, BaseViewHolder> {

    public ExpeditingInformationAdapter(List<RemindBean.ListDTO> data) {
        super(R.layout.item_expediting_information, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RemindBean.ListDTO item) {
        holder.setText(R.id.tv_name, item.createUname);
        holder.setText(R.id.tv_reason, item.content);
        // An empty time is set to "" explicitly, so a recycled row does not keep the previous
        // item's date.
        if (!TextUtils.isEmpty(item.createTime)) {
            holder.setText(R.id.tv_date, item.createTime);
        } else {
            holder.setText(R.id.tv_date, "");
        }
        HeadPortraitUtil.getHeadPortrait(holder.getView(R.id.imv_header), item.headIcon, item.createUname, result -> {
            // The avatar is drawn only when the callback returns at least one item; otherwise the
            // header image is left unchanged.
            if (result.size() > 0) {
                Bitmap bitmap = AvatarUtil.getBuilder(getContext())
                        .setList(result)
                        .setTextSize((int) getContext().getResources().getDimension(R.dimen.sp_14))
                        .setBitmapSize((int) getContext().getResources().getDimension(R.dimen.dp_44), (int) getContext().getResources().getDimension(R.dimen.dp_44))
                        .create();
                holder.setImageBitmap(R.id.imv_header, bitmap);
            }
        });
        // Passes the sender's userId as "data_id" along with a "data_type" of "2" to the contact
        // screen.
        holder.getView(R.id.imv_header).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ContactBaseInfoActivity.class);
            intent.putExtra("data_id", item.userId);
            intent.putExtra("data_type", "2");
            getContext().startActivity(intent);
        });
    }
}
