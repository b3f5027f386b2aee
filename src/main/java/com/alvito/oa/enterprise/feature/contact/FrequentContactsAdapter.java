/*
 * Supplies a BaseQuickAdapter over ContactsBean items that inflates the item_schedule_share layout
 * for each row, taking its initial, possibly null, list from the constructor.
 */
package com.alvito.oa.enterprise.feature.contact;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.ContactsBean;

import java.util.List;

public class FrequentContactsAdapter extends BaseQuickAdapter<ContactsBean, BaseViewHolder> {

    public FrequentContactsAdapter(@Nullable List<ContactsBean> data) {
        super(R.layout.item_schedule_share,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ContactsBean contactsBean) {

    }
}
