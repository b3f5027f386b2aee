/*
 * Binds the children of the unit being shown, picking a row layout from getItemType(): type 1 uses
 * the department row, and types 2 and 3 share the person row. A department row shows its name with
 * a colored child count. A person row shows the name, an avatar set in a callback, and a manager
 * tag. The tag depends on the breadcrumb list handed over by setNavList, whose last entry is the
 * unit currently listed.
 */
package com.alvito.oa.enterprise.feature.contact;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import cn.com.alvito.template.components.view.TextGroupView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.OrganizationBean;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;

import java.util.List;

public class OrganizationAdapter extends BaseMultiItemQuickAdapter<OrganizationBean, BaseViewHolder> {

    /**
     * Read at bind time, so it always reflects the activity's current path; stays null until
     * setNavList is called, and then no manager tag is shown.
     */
    private List<OrganizationBean> mNavList;

    public OrganizationAdapter(List<OrganizationBean> data) {
        super(data);

        addItemType(1, R.layout.item_organization_department);
        addItemType(2, R.layout.item_organization_person);
        addItemType(3, R.layout.item_organization_person);
    }

    public void setNavList(List<OrganizationBean> list) {
        mNavList = list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrganizationBean organizationBean) {
        if (organizationBean.getItemType() == 1) {
            // 部门
            TextGroupView textGroupView = baseViewHolder.getView(R.id.tgv_department);
            textGroupView.getLeftTextView().setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));

            // Example: fullName "Sales" and count 12 give content "Sales  (12)" (length 11) and
            // count "(12)" (length 4). The span starts at 11 - 4 - 1 = 6, so the second space and
            // "(12)" are colored. A count of zero or less shows the plain name.
            if (organizationBean.count > 0) {
                String count = String.format("(%s)", organizationBean.count);
                String content = String.format("%s  %s", organizationBean.fullName, count);

                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                ForegroundColorSpan span = new ForegroundColorSpan(getContext().getResources().getColor(R.color
                        .detail_view_only_title_color));
                builder.setSpan(span, content.length() - count.length() - 1, content.length(), Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);

                textGroupView.getLeftTextView().setText(builder);
            } else {
                textGroupView.setLeftText(organizationBean.fullName);
            }
        } else if (organizationBean.getItemType() == 2 || organizationBean.getItemType() == 3) {
            // Hidden first because rows are reused. The tag comes back only for type 2 rows with
            // managerUidFlag "1" whose mainDeptId equals the current unit's id, so a manager whose
            // main department is elsewhere shows no tag here.
            baseViewHolder.setGone(R.id.tv_department_manager, true);

            if (mNavList != null && mNavList.size() > 0) {
                OrganizationBean curNavBean = mNavList.get(mNavList.size() - 1);

                if (curNavBean != null && curNavBean.id != null) {
                    if (organizationBean.getItemType() == 2) {
                        if ("1".equals(organizationBean.managerUidFlag) && curNavBean.id.equals(organizationBean.mainDeptId)) {
                            baseViewHolder.setGone(R.id.tv_department_manager, false);
                        }
                    }
                }
            }

            baseViewHolder.setText(R.id.tv_contact_name, organizationBean.fullName);

            ImageView imageView = baseViewHolder.getView(R.id.iv_contact_header);
            // Only a non-empty result replaces the image, drawn as a bitmap sized from the dp_40
            // and sp_13 dimensions.
            HeadPortraitUtil.dealListHeadPortrait(imageView, organizationBean.headIcon, organizationBean.fullName, result -> {
                if (result.size() > 0) {
                    Bitmap avatar = AvatarUtil.getBuilder(getContext())
                            .setList(result)
                            .setTextSize((int) getContext().getResources().getDimension(R.dimen.sp_13))
                            .setBitmapSize((int) getContext().getResources().getDimension(R.dimen.dp_40),
                                    (int) getContext().getResources().getDimension(R.dimen.dp_40))
                            .create();
                    imageView.setImageBitmap(avatar);
                }
            });
        }
    }

}
