/*
 * Shows each ApplicationManagerDialogBean as one item_dialog_manager row. The term title goes to
 * TermTitle_tv and the caption to TermCaption_tv, in the order of the list given to the
 * constructor.
 */
package com.alvito.oa.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.ApplicationManagerDialogBean;

import java.util.List;

public class DialogManagerAdapter extends BaseQuickAdapter<ApplicationManagerDialogBean, BaseViewHolder> {


    public DialogManagerAdapter(List<ApplicationManagerDialogBean> data) {
        super(R.layout.item_dialog_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ApplicationManagerDialogBean item) {
        baseViewHolder.setText(R.id.TermTitle_tv, item.getTermTitle());
        baseViewHolder.setText(R.id.TermCaption_tv, item.getTermCaption());
    }

}
