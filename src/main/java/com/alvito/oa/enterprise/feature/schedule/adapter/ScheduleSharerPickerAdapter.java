/*
 * Renders selectable sharer rows, each with a highlighted name, permission scope, department, a
 * checkbox image taken from isChecked, and an avatar built asynchronously. The header image is
 * tagged with its bean and registered as a child-click view, so the host can read the bean when
 * the header is tapped. When HeadPortraitUtil returns its result, the avatar is drawn only if the
 * view still carries the same bean.
 */
package com.alvito.oa.enterprise.feature.schedule.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.ScheduleSharerBean;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;
import com.alvito.oa.enterprise.utils.TextHighLight;

import java.util.List;

public class ScheduleSharerPickerAdapter extends BaseQuickAdapter<ScheduleSharerBean, BaseViewHolder> {

    private String searchContent;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public ScheduleSharerPickerAdapter(List<ScheduleSharerBean> data) {
        super(R.layout.item_schedule_sharer_picker, data);

        // Header taps go to the host's child click listener rather than the row click.
        addChildClickViewIds(R.id.iv_header);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScheduleSharerBean bean) {
        searchContentHighLight(baseViewHolder,R.id.tv_sharer_name,bean.sharePowerRealName);
        baseViewHolder.setText(R.id.tv_sharer_scope, 1 == bean.power ? "仅查看" : "创建和编辑");
        baseViewHolder.setText(R.id.tv_department, bean.sharePowerDeptName);
        // The checkbox image only mirrors isChecked, so toggling a selection means changing the
        // bean and rebinding the row.
        baseViewHolder.setImageResource(R.id.iv_check_status, bean.isChecked ? R.drawable.checkbox_square_checked : R.drawable.checkbox_square_normal);
        // The tag records which bean the recycled view shows now, and the avatar callback compares
        // against it.
        baseViewHolder.getView(R.id.iv_header).setTag(bean);
        HeadPortraitUtil.getHeadPortrait(bean.sharePowerHeadIcon, bean.sharePowerRealName, result -> {
            // Skips empty results, and results for a row that has since been rebound to another
            // bean, which would otherwise paint the wrong avatar. The bitmap is a square dp_40 on
            // each side, with text at sp_13.
            if (result.size() > 0 && baseViewHolder.getView(R.id.iv_header).getTag() == bean) {
                int minSize = (int) getContext().getResources().getDimension(R.dimen.dp_40);
                Bitmap bitmap =
                        AvatarUtil.getBuilder(getContext())
                                .setList(result)
                                .setTextSize((int) getContext().getResources().getDimension(R.dimen.sp_13))
                                .setBitmapSize(minSize,minSize)
                                .create();
                ImageView ivHeader = baseViewHolder.getView(R.id.iv_header);
                ivHeader.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * With no search term the name is set as it is; otherwise TextHighLight highlights the
     * matching part.
     */
    private void searchContentHighLight(BaseViewHolder baseViewHolder,int viewId,String content){
        if(TextUtils.isEmpty(searchContent)){
            baseViewHolder.setText(viewId,content);
        }else{
            baseViewHolder.setText(viewId,TextHighLight.matcherSearchContent(content,searchContent));
        }
    }
}
