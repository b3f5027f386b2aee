/*
 * Renders a breadcrumb trail. The last crumb is the current level and is drawn in dark text
 * without the BreadCrumbsG_tv view. Every earlier crumb is drawn in the theme color with that view
 * shown. A trail with only one crumb is drawn like a last crumb.
 */
package com.alvito.oa.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.BreadCrumbsBean;

import java.util.List;

//面包屑适配器
public class BreadCrumbsAdapter extends BaseQuickAdapter<BreadCrumbsBean, BaseViewHolder> {

    public BreadCrumbsAdapter(List<BreadCrumbsBean> data) {
        super(R.layout.item_breadcrumbs, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BreadCrumbsBean bean) {
        if (getData().size() > 1) {
            // The position is compared with the list size at bind time. For example, with 3
            // crumbs, positions 0 and 1 get the theme color and the separator, and position 2 does
            // not. An earlier last crumb only gains its separator when it is rebound.
            if (baseViewHolder.getAbsoluteAdapterPosition() == getData().size() - 1) {//不显示下标
                baseViewHolder.setTextColor(R.id.BreadCrumbsName_tv, getContext().getResources().getColor(R.color.color_333333));
                // Every title gets a leading space in all three branches.
                baseViewHolder.setText(R.id.BreadCrumbsName_tv, " " + bean.getTermTitle());

                baseViewHolder.setGone(R.id.BreadCrumbsG_tv, true);
            } else {//显示下标
                baseViewHolder.setTextColor(R.id.BreadCrumbsName_tv, getContext().getResources().getColor(R.color.ThemColor));
                baseViewHolder.setText(R.id.BreadCrumbsName_tv, " " + bean.getTermTitle());

                baseViewHolder.setGone(R.id.BreadCrumbsG_tv, false);
            }
        } else {
            baseViewHolder.setText(R.id.BreadCrumbsName_tv, " " + bean.getTermTitle());
            baseViewHolder.setTextColor(R.id.BreadCrumbsName_tv, getContext().getResources().getColor(R.color.color_333333));

            baseViewHolder.setGone(R.id.BreadCrumbsG_tv, true);
        }
    }


}
