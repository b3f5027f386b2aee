/*
 * Lists permission levels as item_dialog_permission_manager rows and shows the Select_iv mark on
 * the row matching the current permission entry. The row's title text decides which permissionFlag
 * it matches: "可管理" 1, "可编辑" 2, "可查看/下载" 3, and "仅可查看" any other value. A title outside these four
 * never shows the mark. setPermissionBean swaps the entry and rebinds every row, so exactly one of
 * the four known rows carries the mark.
 */
package com.alvito.oa.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.ApplicationManagerDialogBean;
import com.alvito.oa.enterprise.data.model.OfficecloudddiskPermissionBean;

import java.util.List;

public class DialogPermissionManagerAdapter extends BaseQuickAdapter<ApplicationManagerDialogBean, BaseViewHolder> {

    /**
     * Must be non-null before any row with one of the four known titles binds, because convert
     * reads its permissionFlag for each of them.
     */
    private OfficecloudddiskPermissionBean.ListBean permissionBean;

    public DialogPermissionManagerAdapter(List<ApplicationManagerDialogBean> data, OfficecloudddiskPermissionBean.ListBean permissionBean) {
        super(R.layout.item_dialog_permission_manager, data);
        this.permissionBean = permissionBean;
    }

    public void setPermissionBean(OfficecloudddiskPermissionBean.ListBean permissionBean) {
        this.permissionBean = permissionBean;
        // Rebinds every row, since the mark on each row depends on this shared entry and not on
        // the row's own data.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ApplicationManagerDialogBean item) {
        baseViewHolder.setText(R.id.TermTitle_tv, item.getTermTitle());
        baseViewHolder.setText(R.id.TermCaption_tv, item.getTermCaption());


        // The title must not be null: a switch on a null String throws NullPointerException.
        // Matching is exact string equality.
        switch (item.getTermTitle()) {
            case "可管理":
                if (1 == permissionBean.getPermissionFlag()) {
                    baseViewHolder.setVisible(R.id.Select_iv, true);
                } else {
                    baseViewHolder.setVisible(R.id.Select_iv, false);
                }
                break;
            case "可编辑":
                if (2 == permissionBean.getPermissionFlag()) {
                    baseViewHolder.setVisible(R.id.Select_iv, true);
                } else {
                    baseViewHolder.setVisible(R.id.Select_iv, false);
                }
                break;
            case "可查看/下载":
                if (3 == permissionBean.getPermissionFlag()) {
                    baseViewHolder.setVisible(R.id.Select_iv, true);
                } else {
                    baseViewHolder.setVisible(R.id.Select_iv, false);
                }
                break;
            case "仅可查看":
                // any flag other than 1, 2 and 3 counts as view-only
                int permissionFlag = permissionBean.getPermissionFlag();
                // For example, a flag of 4 (shown as "仅可查看" in PermissionManageAdapter) or of 0
                // both mark this row.
                if (permissionFlag != 1 && permissionFlag != 2 && permissionFlag != 3) {
                    baseViewHolder.setVisible(R.id.Select_iv, true);
                } else {
                    baseViewHolder.setVisible(R.id.Select_iv, false);
                }
                break;
            // Also hides the mark explicitly, so a recycled row that was marked under a known
            // title does not keep it.
            default:
                baseViewHolder.setVisible(R.id.Select_iv, false);
                break;
        }
    }

}
