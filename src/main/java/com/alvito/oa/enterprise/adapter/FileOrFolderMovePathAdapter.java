/*
 * Renders a folder path as a breadcrumb of item_text rows, one per path segment. With two or more
 * segments, the last is tinted ThemColor and every earlier one is color_333333 and followed by "
 * /". A single segment shows in color_333333 with no separator.
 */
package com.alvito.oa.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.ApplicationManagerDialogBean;

import java.util.List;

public class FileOrFolderMovePathAdapter extends BaseQuickAdapter<ApplicationManagerDialogBean, BaseViewHolder> {

    public FileOrFolderMovePathAdapter(List<ApplicationManagerDialogBean> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ApplicationManagerDialogBean item) {

        if (getData().size() > 1) {
            // The last segment is the one at size minus one. For segments A, B, C the rows read "
            // A /", " B /" and " C ", with only C in the theme colour.
            if (baseViewHolder.getAbsoluteAdapterPosition() == (getData().size() - 1)) {
                baseViewHolder.setTextColor(R.id.FolderName_tv, getContext().getResources().getColor(R.color.ThemColor));
                baseViewHolder.setText(R.id.FolderName_tv, " " + item.getTermTitle() + " ");
            } else {
                baseViewHolder.setTextColor(R.id.FolderName_tv, getContext().getResources().getColor(R.color.color_333333));
                baseViewHolder.setText(R.id.FolderName_tv, " " + item.getTermTitle() + " /");
            }
        } else {
            baseViewHolder.setText(R.id.FolderName_tv, " " + item.getTermTitle() + " ");
            baseViewHolder.setTextColor(R.id.FolderName_tv, getContext().getResources().getColor(R.color.color_333333));
        }
    }
}
