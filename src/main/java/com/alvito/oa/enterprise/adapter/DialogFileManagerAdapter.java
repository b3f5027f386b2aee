/*
 * Shows each ApplicationManagerDialogBean as one item_dialog_file_manager row. Only the term title
 * is bound, into TermTitle_tv, in the order of the list given to the constructor.
 */
package com.alvito.oa.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.ApplicationManagerDialogBean;

import java.util.List;

public class DialogFileManagerAdapter extends BaseQuickAdapter<ApplicationManagerDialogBean, BaseViewHolder> {


    public DialogFileManagerAdapter(List<ApplicationManagerDialogBean> data) {
        super(R.layout.item_dialog_file_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ApplicationManagerDialogBean item) {
        baseViewHolder.setText(R.id.TermTitle_tv, item.getTermTitle());
    }

}
