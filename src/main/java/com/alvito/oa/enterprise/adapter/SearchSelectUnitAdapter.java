/*
 * Shows department-tree search results as item_select_nunit rows with the label and a selection
 * icon. The icon's drawable depends on both the item's checked state and the single- or
 * multi-select mode fixed at construction. Checked rows tint LowerLevel_tv TranslucentThemColor
 * and unchecked ones ThemColor.
 */
package com.alvito.oa.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.DepartmentTreeBean;

import java.util.List;

public class SearchSelectUnitAdapter extends BaseQuickAdapter<DepartmentTreeBean, BaseViewHolder> {

    //true:单选   false:多选
    private boolean IS_SINGLE=false;

    public SearchSelectUnitAdapter(List<DepartmentTreeBean> data,boolean IS_SINGLE) {
        super(R.layout.item_select_nunit, data);
        this.IS_SINGLE=IS_SINGLE;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DepartmentTreeBean item) {
        baseViewHolder.setText(R.id.Name_tv,item.getLabel());
        // Every row sets both the icon and the tint in each branch, so a recycled row never keeps
        // the previous item's checked look.
        if(item.isChecked()){
            if (!IS_SINGLE) {
                baseViewHolder.setImageResource(R.id.IsSelect_iv,R.drawable.select_unit_more_select_yes);
            } else {
                baseViewHolder.setImageResource(R.id.IsSelect_iv,R.drawable.select_unit_single_yes);
            }
            baseViewHolder.setTextColorRes(R.id.LowerLevel_tv,R.color.TranslucentThemColor);
        }else {
            if (!IS_SINGLE) {
                baseViewHolder.setImageResource(R.id.IsSelect_iv,R.drawable.select_unit_more_select_no);
            } else {
                baseViewHolder.setImageResource(R.id.IsSelect_iv, R.drawable.select_unit_single_no);
            }
            baseViewHolder.setTextColorRes(R.id.LowerLevel_tv,R.color.ThemColor);
        }
        // LowerLevel_ll is hidden for every row in this adapter, whatever the item's state.
        baseViewHolder.setGone(R.id.LowerLevel_ll,true);

    }
}
