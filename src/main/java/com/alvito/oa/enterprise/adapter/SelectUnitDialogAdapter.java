/*
 * Binds the chosen-departments list shown in a dialog, one label per row, with no selection state
 * or avatar.
 */
package com.alvito.oa.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.DepartmentTreeBean;

import java.util.List;

public class SelectUnitDialogAdapter extends BaseQuickAdapter<DepartmentTreeBean, BaseViewHolder> {

    public SelectUnitDialogAdapter(List<DepartmentTreeBean> list) {
        super(R.layout.item_dialog_selectunit, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DepartmentTreeBean bean) {
        baseViewHolder.setText(R.id.SelectUnit_tv,bean.getLabel());

    }
}
