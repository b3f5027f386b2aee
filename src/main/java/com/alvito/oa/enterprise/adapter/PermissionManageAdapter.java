/*
 * Lists permission entries as item_permission_manage_unitorpeople rows with a name, a permission
 * label, a header image and a SetMaster_ll area. Type 1 rows show the owner label and hide
 * More_iv. Other types show More_iv and a label taken from permissionFlag, and type 2 also marks
 * the name as inherited. The header is a generated avatar for scopeType 1 and a fixed drawable for
 * 2 to 6.
 */
package com.alvito.oa.enterprise.adapter;

import android.graphics.Bitmap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.OfficecloudddiskPermissionBean;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;

import java.util.List;

public class PermissionManageAdapter extends BaseQuickAdapter<OfficecloudddiskPermissionBean.ListBean, BaseViewHolder> {

    public PermissionManageAdapter(List<OfficecloudddiskPermissionBean.ListBean> data) {
        super(R.layout.item_permission_manage_unitorpeople, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OfficecloudddiskPermissionBean.ListBean item) {
        baseViewHolder.setText(R.id.Name_tv, item.getObjectName());
        if (1 == item.getType()) {//owner
            baseViewHolder.setGone(R.id.More_iv, true);
            baseViewHolder.setText(R.id.PermissionName_tv, "所有者");
        } else {
            baseViewHolder.setGone(R.id.More_iv, false);
            // Flags 1 to 4 map from manage down to view only, matching the titles
            // DialogPermissionManagerAdapter compares against.
            switch (item.getPermissionFlag()) {
                case 4:
                    baseViewHolder.setText(R.id.PermissionName_tv, "仅可查看");
                    break;
                case 3:
                    baseViewHolder.setText(R.id.PermissionName_tv, "可查看/下载");
                    break;
                case 2:
                    baseViewHolder.setText(R.id.PermissionName_tv, "可编辑");
                    break;
                case 1:
                    baseViewHolder.setText(R.id.PermissionName_tv, "可管理");
                    break;
            }
            // Overwrites the name set at the top of convert, appending "（继承）" for type 2 entries.
            if (2 == item.getType()) {
                baseViewHolder.setText(R.id.Name_tv, item.getObjectName() + "（继承）");
            }
        }

        // The item is stored as the view's tag before the avatar request, so the callback can tell
        // whether this view still belongs to the same item.
        baseViewHolder.getView(R.id.Header_iv).setTag(item);
        switch (item.getScopeType()) {
            case 1:
                HeadPortraitUtil.getHeadPortrait(item.getHeadIcon(), item.getObjectName(), list -> {
                    // The bitmap is drawn only for a non-empty result while the tag is still this
                    // exact item (reference comparison). If the row was rebound to another item
                    // before the callback ran, the result is dropped instead of showing the wrong
                    // person.
                    if (list.size() > 0 && baseViewHolder.getView(R.id.Header_iv).getTag() == item) {
                        Bitmap getAvatar = AvatarUtil.getBuilder(getContext())
                                .setList(list)// 设置集合
                                .setTextSize((int) getContext().getResources().getDimension(R.dimen.sp_16))//字体大小
                                .setBitmapSize((int) getContext().getResources().getDimension(R.dimen.dp_40), (int) getContext().getResources().getDimension(R.dimen.dp_40))//设置宽高
                                .create();
                        baseViewHolder.setImageBitmap(R.id.Header_iv, getAvatar);

                    }
                });
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.Header_iv, R.drawable.yp_permission_bm);
                break;
            case 3:
                baseViewHolder.setImageResource(R.id.Header_iv, R.drawable.yp_permission_gw);
                break;
            case 4:
                baseViewHolder.setImageResource(R.id.Header_iv, R.drawable.yp_permission_zw);
                break;
            case 5:
                baseViewHolder.setImageResource(R.id.Header_iv, R.drawable.yp_permission_js);
                break;
            case 6:
                baseViewHolder.setImageResource(R.id.Header_iv, R.drawable.yp_permission_qz);
                break;
        }

        // A changeFlag of 1 shows SetMaster_ll; any other value hides it.
        if (1 == item.getChangeFlag()) {
            baseViewHolder.setGone(R.id.SetMaster_ll, false);
        } else {
            baseViewHolder.setGone(R.id.SetMaster_ll, true);
        }

    }

}
