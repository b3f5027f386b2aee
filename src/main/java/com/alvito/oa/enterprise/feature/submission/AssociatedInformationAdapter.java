/*
 * Binds AssociatedInformationBean.ListDTO items to the item_associated_information layout, showing
 * each item's title and, when a send time is present, its date.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.AssociatedInformationBean;
import com.alvito.oa.enterprise.utils.TimeUtils;

import java.util.List;

public class AssociatedInformationAdapter extends BaseQuickAdapter<AssociatedInformationBean.ListDTO, BaseViewHolder> {

    public AssociatedInformationAdapter(List<AssociatedInformationBean.ListDTO> list) {
        super(R.layout.item_associated_information, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, AssociatedInformationBean.ListDTO data) {
        holder.setText(R.id.tv_title, data.title);
        // The date view is only set when sendTime is non-empty. The stored value is parsed with
        // the "yyyy-MM-dd HH:mm" pattern and shown with the "yyyy-MM-dd" pattern, so the time of
        // day is dropped.
        if(!TextUtils.isEmpty(data.sendTime)){
            holder.setText(R.id.tv_date, TimeUtils.dateFormat(data.sendTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"));
        }
    }
}
