/*
 * Lists reminder records as item_remindinfo_list rows with the creator's name, the time, the
 * content, and an avatar that HeadPortraitUtil and AvatarUtil build from the head icon and creator
 * name. The header view is tagged with its item so a result reaching a recycled row is ignored.
 */
package com.alvito.oa.enterprise.adapter;

import android.graphics.Bitmap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.ReminderInfoListBean;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;

import java.util.List;

/**
 *  @des:催报信息
 */
public class ReminderInfoListAdapter extends BaseQuickAdapter<ReminderInfoListBean.ListBean, BaseViewHolder> {

    public ReminderInfoListAdapter(List<ReminderInfoListBean.ListBean> data) {
        super(R.layout.item_remindinfo_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReminderInfoListBean.ListBean item) {
        baseViewHolder.setText(R.id.UserName_tv,item.getCreateUname());
        baseViewHolder.setText(R.id.Time_tv,item.getCreateTime());
        baseViewHolder.setText(R.id.Content_tv,item.getContent());
        // Set before the avatar request so the callback can check by reference that the view still
        // shows this item.
        baseViewHolder.getView(R.id.Header_iv).setTag(item);
        HeadPortraitUtil.getHeadPortrait(item.getHeadIcon(), item.getCreateUname(), list -> {
            // Draws only when the list is non-empty and the tag is still this item. A result for a
            // row since rebound to another record is discarded. The bitmap is dp_42 square.
            if (list.size() > 0 && baseViewHolder.getView(R.id.Header_iv).getTag() == item) {
                Bitmap getAvatar = AvatarUtil.getBuilder(getContext())
                        .setList(list)// 设置集合
                        .setTextSize((int) getContext().getResources().getDimension(R.dimen.sp_16))//字体大小
                        .setBitmapSize((int) getContext().getResources().getDimension(R.dimen.dp_42), (int) getContext().getResources().getDimension(R.dimen.dp_42))//设置宽高
                        .create();
                baseViewHolder.setImageBitmap(R.id.Header_iv, getAvatar);
            }
        });
    }

}
