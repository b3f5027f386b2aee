/*
 * Binds workbench application cells. An entry whose full name equals "添加" acts as the add button:
 * it shows a local add icon with its name hidden. Every other entry shows its name and loads its
 * icon from the download base URL.
 */
package com.alvito.oa.enterprise.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.WorkBenchApplicationBean;
import com.alvito.oa.enterprise.net.ApiService;

import java.util.List;

// 应用适配器
public class ApplicationAdapter extends BaseQuickAdapter<WorkBenchApplicationBean, BaseViewHolder> {
    private RequestOptions options = new RequestOptions()
            .error(R.drawable.avatar_circle_default)
            .placeholder(R.drawable.avatar_circle_default);

    public ApplicationAdapter(List<WorkBenchApplicationBean> data) {
        super(R.layout.item_application, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WorkBenchApplicationBean bean) {
        ImageView Icon_iv = baseViewHolder.getView(R.id.Icon_iv);
        baseViewHolder.setText(R.id.Name_tv, bean.getFullName());

        if ("添加".equals(bean.getFullName())) {
            // Visibility is set in both branches because holders are recycled; otherwise a normal
            // cell reusing an add cell's holder would keep its name hidden.
            baseViewHolder.setVisible(R.id.Name_tv, false);
            Glide.with(getContext()).load(R.drawable.applicationmanager_add).into(Icon_iv);
        } else {
            baseViewHolder.setVisible(R.id.Name_tv, true);
            // The shared options show the default avatar while loading and after a failed load.
            Glide.with(getContext()).load(ApiService.DOWLOAD_URL + bean.getIcon()).apply(options).into(Icon_iv);
        }
    }
}
