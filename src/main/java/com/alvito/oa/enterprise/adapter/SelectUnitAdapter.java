/*
 * Binds department rows in a unit picker, showing the label and a check icon from the single- or
 * multi-choice drawable pair. It also dims the next-level text when the department is checked and
 * shows the next-level control only for departments with children.
 */
package com.alvito.oa.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.DepartmentTreeBean;

import java.util.List;

public class SelectUnitAdapter extends BaseQuickAdapter<DepartmentTreeBean, BaseViewHolder> {

    private boolean IS_SINGLE=false;//是否单选

    public SelectUnitAdapter(List<DepartmentTreeBean> data, boolean Check) {
        super(R.layout.item_select_nunit, data);
        IS_SINGLE=Check;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DepartmentTreeBean bean) {

        baseViewHolder.setText(R.id.Name_tv,bean.getLabel());

        //选择按钮
        if(bean.isChecked()){
            // The check icon follows the mode flag. A checked department also gets the translucent
            // theme colour on its next-level text, and an unchecked one the full theme colour.
            if(!IS_SINGLE){
                baseViewHolder.setImageResource(R.id.IsSelect_iv,R.drawable.select_unit_more_select_yes);
            }else{
                baseViewHolder.setImageResource(R.id.IsSelect_iv,R.drawable.select_unit_single_yes);
            }
            baseViewHolder.setTextColorRes(R.id.LowerLevel_tv,R.color.TranslucentThemColor);
        }else{
            if(!IS_SINGLE){
                baseViewHolder.setImageResource(R.id.IsSelect_iv,R.drawable.select_unit_more_select_no);
            }else{
                baseViewHolder.setImageResource(R.id.IsSelect_iv,R.drawable.select_unit_single_no);
            }
            baseViewHolder.setTextColorRes(R.id.LowerLevel_tv,R.color.ThemColor);
        }

        //是否显示下一级按钮
        if(bean.getChildren()!=null){
            // The control is hidden both when children is null and when it is an empty list; only
            // a non-empty list shows it.
            if(bean.getChildren().size()>0){
                baseViewHolder.setGone(R.id.LowerLevel_ll,false);
            }else{
                baseViewHolder.setGone(R.id.LowerLevel_ll,true);
            }
        }else{
            baseViewHolder.setGone(R.id.LowerLevel_ll,true);
        }

    }
}
