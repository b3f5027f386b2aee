/*
 * Renders share-relationship rows in two modes chosen by type. Mode 1 shows the edit and delete
 * controls and the shareRealName; any other mode hides the controls and shows the
 * sharePowerRealName. The delete and edit buttons are registered as child-click views, so taps on
 * them reach the host's child click listener.
 */
package com.alvito.oa.enterprise.feature.schedule.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.ScheduleSharerBean;
import com.alvito.oa.enterprise.utils.TextHighLight;

import java.util.List;

public class ScheduleShareAdapter extends BaseQuickAdapter<ScheduleSharerBean, BaseViewHolder> {

    /**
     * A value of 1 selects the mode with operation controls; it is read on every bind, so changing
     * it needs a refresh.
     */
    private int type;
    private String searchContent;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ScheduleShareAdapter(List<ScheduleSharerBean> data) {
        super(R.layout.item_schedule_share, data);

        addChildClickViewIds(R.id.tv_sharer_delete, R.id.tv_sharer_edit);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScheduleSharerBean bean) {
        if (type == 1) {
            baseViewHolder.setVisible(R.id.ll_operate, true);
            searchContentHighLight(baseViewHolder, R.id.tv_sharer_name, bean.shareRealName);
        } else {
            baseViewHolder.setVisible(R.id.ll_operate, false);
            searchContentHighLight(baseViewHolder, R.id.tv_sharer_name, bean.sharePowerRealName);
        }

        // A power of 1 shows the view-only label; any other value shows the create-and-edit label.
        baseViewHolder.setText(R.id.tv_sharer_scope, 1 == bean.power ? "仅查看" : "创建和编辑");
        baseViewHolder.setText(R.id.tv_time, bean.shareStartTime);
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
