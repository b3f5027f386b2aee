/*
 * Binds a flat list of search results using the same row layout as the expanded second level in
 * AddApplicationAllAdapter. Each row shows the name, a 已添加 or 添加 label taken from isCommonUse, and
 * an icon loaded from ApiService.DOWLOAD_URL plus the item's icon path. No click listener is
 * registered here.
 */
package com.alvito.oa.enterprise.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.WorkBenchAllApplicationBean;
import com.alvito.oa.enterprise.net.ApiService;

import java.util.ArrayList;

// 添加应用 - 搜索结果适配器，添加按钮的点击由页面处理
public class AddApplicationSearchAdapter extends BaseQuickAdapter<WorkBenchAllApplicationBean, BaseViewHolder> {
    /**
     * An icon that is still loading or fails to load shows the default round avatar.
     */
    private RequestOptions options = new RequestOptions()
            .error(R.drawable.avatar_circle_default)
            .placeholder(R.drawable.avatar_circle_default);

    public AddApplicationSearchAdapter(ArrayList<WorkBenchAllApplicationBean> data) {
        super(R.layout.item_add_application_child_child, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WorkBenchAllApplicationBean bean) {
        baseViewHolder.setText(R.id.ApplicationName_tv, bean.getLabel());
        // The label only reflects isCommonUse; whether a tap does anything is up to the listener
        // the page sets.
        baseViewHolder.setText(R.id.Add_tv, bean.isCommonUse() ? "已添加" : "添加");
        ImageView Icon_iv = baseViewHolder.getView(R.id.Icon_iv);
        Glide.with(getContext()).load(ApiService.DOWLOAD_URL + bean.getIcon()).apply(options).into(Icon_iv);
    }
}
