/*
 * Renders a two-level application list in which each outer row shows a group label and hosts its
 * own five-column grid of that group's children, bound by AllApplicationChildAdapter. A tap on a
 * child goes to the single OnChildClickListener stored by setAddDeviceListener, along with the
 * child bean and the group label; if no listener is stored, the tap is ignored.
 */
package com.alvito.oa.enterprise.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.WorkBenchAllApplicationBean;

import java.util.List;

// 应用二级页适配器
public class AllApplicationAdapter extends BaseQuickAdapter<WorkBenchAllApplicationBean, BaseViewHolder> {
    public AllApplicationAdapter(List<WorkBenchAllApplicationBean> data) {
        super(R.layout.item_application_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WorkBenchAllApplicationBean bean) {
        baseViewHolder.setText(R.id.ApplicationTitle_tv,bean.getLabel());

        RecyclerView WorkbenchChild_rv = baseViewHolder.getView(R.id.WorkbenchChild_rv);
        // A new layout manager and child adapter are built on every bind, so a recycled row never
        // keeps the previous group's children.
        WorkbenchChild_rv.setLayoutManager(new GridLayoutManager(getContext(),5));
        // Stops the inner grid from taking scroll gestures away from the outer list.
        WorkbenchChild_rv.setNestedScrollingEnabled(false);
        AllApplicationChildAdapter mChildAdapter = new AllApplicationChildAdapter(bean.getChildren());
        mChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (onChildClickListener != null) {
                    // The child is read from the child adapter's current data at the tapped
                    // position.
                    onChildClickListener.onChildClick(view,mChildAdapter.getData().get(position),bean.getLabel());
                }
            }
        });

        WorkbenchChild_rv.setAdapter(mChildAdapter);
    }

    //    子应用点击
    public interface OnChildClickListener {
        void onChildClick(View view, WorkBenchAllApplicationBean.ChildrenBean bean, String Title);
    }

    /**
     * This field is read inside the click callback rather than at bind time, so a listener set
     * after rows are bound still receives taps.
     */
    private OnChildClickListener onChildClickListener;

    public void setAddDeviceListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }
}
