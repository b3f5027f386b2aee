/*
 * Shows process-center entries with a full name and an icon loaded by Glide from
 * ApiService.DOWLOAD_URL followed by the item's icon path. The caller supplies the layout, which
 * must contain Icon_iv and Name_tv.
 */
package com.alvito.oa.enterprise.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.ProcessCenterBean;
import com.alvito.oa.enterprise.net.ApiService;

import java.util.List;

public class ProcessCenterAdapter extends BaseQuickAdapter<ProcessCenterBean.ListBean, BaseViewHolder> {

    /**
     * Built once per adapter and reused for every row. avatar_circle_default is shown while the
     * icon loads and whenever the load fails.
     */
    private RequestOptions options = new RequestOptions().error(R.drawable.avatar_circle_default)
            .placeholder(R.drawable.avatar_circle_default);

    public ProcessCenterAdapter(int layoutResId, List<ProcessCenterBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProcessCenterBean.ListBean item) {
        ImageView headerIv = baseViewHolder.getView(R.id.Icon_iv);
        baseViewHolder.setText(R.id.Name_tv, item.getFullName());
        Glide.with(getContext()).load(ApiService.DOWLOAD_URL + item.getIcon()).apply(options).into(headerIv);

    }
}
