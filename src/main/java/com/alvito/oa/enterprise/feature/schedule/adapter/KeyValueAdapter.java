/*
 * Renders each KeyValueBean in the list as an item_key_value row whose tv_content text is the
 * bean's value; BaseQuickAdapter calls convert once for each row it binds.
 */
package com.alvito.oa.enterprise.feature.schedule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.KeyValueBean;

import java.util.List;

public class KeyValueAdapter extends BaseQuickAdapter<KeyValueBean, BaseViewHolder> {

    public KeyValueAdapter(List<KeyValueBean> data) {
        super(R.layout.item_key_value, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KeyValueBean bean) {
        baseViewHolder.setText(R.id.tv_content, bean.value);
    }

}
