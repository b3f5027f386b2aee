/*
 * Binds one child application cell by putting its label into the name text and loading its icon
 * with Glide from ApiService.DOWLOAD_URL followed by the bean's icon path.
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

import java.util.List;

// 应用二级页适配器
public class AllApplicationChildAdapter extends BaseQuickAdapter<WorkBenchAllApplicationBean.ChildrenBean, BaseViewHolder> {
    /**
     * These options are built once and shared by every bind: the default circle avatar shows while
     * the icon loads and stays in place if the load fails.
     */
    private RequestOptions options = new RequestOptions()
            .error(R.drawable.avatar_circle_default)
            .placeholder(R.drawable.avatar_circle_default);
    public AllApplicationChildAdapter(List<WorkBenchAllApplicationBean.ChildrenBean> data) {
        super(R.layout.item_application, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WorkBenchAllApplicationBean.ChildrenBean bean) {
        ImageView Icon_iv = baseViewHolder.getView(R.id.Icon_iv);
        baseViewHolder.setText(R.id.Name_tv,bean.getLabel());

        // The icon value is appended as-is to the download base URL, with no separator added
        // between them.
        Glide.with(getContext()).load(ApiService.DOWLOAD_URL + bean.getIcon()).apply(options).into(Icon_iv);
    }
}
