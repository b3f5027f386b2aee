/*
 * Renders the breadcrumb path, one row per unit. With two or more entries, every entry except the
 * last uses the theme color with a divider after it, and the last is grey with no divider. A
 * single entry is grey with no divider.
 */
package com.alvito.oa.enterprise.feature.contact;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.OrganizationBean;

import java.util.List;

public class OrganizationNavigationAdapter extends BaseQuickAdapter<OrganizationBean, BaseViewHolder> {

    public OrganizationNavigationAdapter(List<OrganizationBean> data) {
        super(R.layout.item_organization_navigation, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrganizationBean organizationBean) {
        // The position is looked up from the bean itself and compared with the list end to decide
        // the styling.
        int position = getItemPosition(organizationBean);

        baseViewHolder.setText(R.id.tv_org_name, organizationBean.fullName);
        // Hidden first because rows are reused; only non-last entries turn it back on.
        baseViewHolder.setGone(R.id.iv_divider, true);

        if (getData().size() > 1) {
            if (position != getData().size() - 1) {
                baseViewHolder.setTextColor(R.id.tv_org_name, getContext().getResources().getColor(R.color.theme));
                baseViewHolder.setGone(R.id.iv_divider, false);
            } else {
                baseViewHolder.setTextColor(R.id.tv_org_name, getContext().getResources().getColor(R.color.color_999999));
            }
        } else {
            baseViewHolder.setTextColor(R.id.tv_org_name, getContext().getResources().getColor(R.color.color_999999));
        }
    }

}
