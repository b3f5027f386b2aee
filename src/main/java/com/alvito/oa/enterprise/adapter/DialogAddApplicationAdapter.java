/*
 * Shows each WorkBenchAllApplicationBean as one item_dialog_addapplication row. The only bound
 * view, TitleName_tv, takes the bean's label, in the order of the list given to the constructor.
 */
package com.alvito.oa.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.WorkBenchAllApplicationBean;

import java.util.List;

public class DialogAddApplicationAdapter extends BaseQuickAdapter<WorkBenchAllApplicationBean, BaseViewHolder> {


    public DialogAddApplicationAdapter(List<WorkBenchAllApplicationBean> data) {
        super(R.layout.item_dialog_addapplication, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WorkBenchAllApplicationBean item) {
        baseViewHolder.setText(R.id.TitleName_tv, item.getLabel());
    }

}
