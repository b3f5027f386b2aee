/*
 * Shows every application that can be added, in groups. Each group row hides its title when the
 * label is empty and holds a nested list of its children, built by ChildAdapter. Children whose
 * type is not 0 show an expand toggle in place of the add button. Tapping the toggle flips the
 * child's entry in the shared mExpanded set and rebinds that row, which then builds a second-level
 * ChildAdapter from the child's own children. Add taps from either level go to the one
 * OnChildClickListener. getPositionForSection turns a group label into an adapter position.
 */
package com.alvito.oa.enterprise.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.WorkBenchAllApplicationBean;
import com.alvito.oa.enterprise.net.ApiService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// 添加应用 - 全部应用适配器：分组标题 + 组内应用；非应用（type 不为 0）的子项可展开，列出其下的应用/流程
public class AddApplicationAllAdapter extends BaseQuickAdapter<WorkBenchAllApplicationBean, BaseViewHolder> {
    /**
     * Used by both levels of ChildAdapter; an icon that is still loading or fails to load shows
     * the default round avatar.
     */
    private RequestOptions options = new RequestOptions()
            .error(R.drawable.avatar_circle_default)
            .placeholder(R.drawable.avatar_circle_default);

    // 已展开的子项
    private final Set<WorkBenchAllApplicationBean.ChildrenBean> mExpanded = new HashSet<>();

    /**
     * Null until setAddDeviceListener is called; add taps are ignored while it is null.
     */
    private OnChildClickListener onChildClickListener;

    public AddApplicationAllAdapter(ArrayList<WorkBenchAllApplicationBean> data) {
        super(R.layout.item_add_application, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WorkBenchAllApplicationBean bean) {
        baseViewHolder.setText(R.id.ApplicationTitle_tv, bean.getLabel());
        baseViewHolder.setGone(R.id.ApplicationTitle_tv, TextUtils.isEmpty(bean.getLabel()));

        RecyclerView childRv = baseViewHolder.getView(R.id.AddApplicationChild_rv);
        childRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the inner list moves with the outer list instead of
        // scrolling on its own.
        childRv.setNestedScrollingEnabled(false);
        // A new inner adapter is made on every bind. Expansion still survives rebinding because it
        // is kept in the outer adapter's mExpanded, not in the inner adapter.
        childRv.setAdapter(new ChildAdapter(R.layout.item_add_application_child, bean.getChildren(), true));
    }

    /**
     * 分组标题对应的列表位置
     *
     * @return the position of the first group with this label, or -1 when there is none
     */
    public int getPositionForSection(String label) {
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(label, getData().get(i).getLabel())) {
                // The header count is added so the result is a RecyclerView position; with one
                // header, the group at index 2 gives 3. TextUtils.equals also matches a null label
                // against a group whose label is null.
                return i + getHeaderLayoutCount();
            }
        }
        return -1;
    }

    //    添加按钮点击
    public interface OnChildClickListener {
        void onChildClick(WorkBenchAllApplicationBean.ChildrenBean bean, BaseQuickAdapter adapter, int position);
    }

    /**
     * Stores the listener for the add control. It is called only for items not yet added, with
     * the inner adapter that shows the item and the item's position in it.
     */
    public void setAddDeviceListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    // 组内子项适配器；topLevel 为 false 时是展开后的下一级
    private class ChildAdapter extends BaseQuickAdapter<WorkBenchAllApplicationBean.ChildrenBean, BaseViewHolder> {
        /**
         * True for the rows inside a group and false for the children of an expanded item. Only
         * top-level rows get the toggle and can open a further list, so nesting stops at two
         * levels.
         */
        private final boolean topLevel;

        ChildAdapter(int layoutResId, List<WorkBenchAllApplicationBean.ChildrenBean> data, boolean topLevel) {
            super(layoutResId, data);
            this.topLevel = topLevel;
            if (topLevel) {
                // Only top-level rows register the expand control; second-level rows respond only
                // to the add control.
                addChildClickViewIds(R.id.Add_tv, R.id.More_ll);
            } else {
                addChildClickViewIds(R.id.Add_tv);
            }
            setOnItemChildClickListener((adapter, view, position) -> {
                // getData here belongs to this ChildAdapter, so position indexes the inner list,
                // not the groups.
                WorkBenchAllApplicationBean.ChildrenBean bean = getData().get(position);
                if (view.getId() == R.id.More_ll) {
                    // Works as a toggle: remove succeeds for an expanded item and collapses it;
                    // otherwise the item is added. Set membership depends on the bean's equals and
                    // hashCode.
                    if (!mExpanded.remove(bean)) {
                        mExpanded.add(bean);
                    }
                    // Only this row is rebound, so convert recomputes whether it is expanded and
                    // shows or hides the nested list.
                    notifyItemChanged(position);
                } else if (!bean.isCommonUse() && onChildClickListener != null) {
                    onChildClickListener.onChildClick(bean, this, position);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, WorkBenchAllApplicationBean.ChildrenBean bean) {
            baseViewHolder.setText(R.id.ApplicationName_tv, bean.getLabel());
            baseViewHolder.setText(R.id.Add_tv, bean.isCommonUse() ? "已添加" : "添加");
            ImageView Icon_iv = baseViewHolder.getView(R.id.Icon_iv);
            // The icon value is a relative path and is joined onto ApiService.DOWLOAD_URL.
            Glide.with(getContext()).load(ApiService.DOWLOAD_URL + bean.getIcon()).apply(options).into(Icon_iv);
            // Second-level rows stop here because they have no expand controls to set.
            if (!topLevel) {
                return;
            }
            // In a group only type 0 items are applications; any other type holds the
            // applications and flows beneath it, shown when expanded.
            boolean isFolder = bean.getType() != 0;
            // Only non-zero types can be expanded; a type 0 item found in the set is still treated
            // as collapsed.
            boolean expanded = isFolder && mExpanded.contains(bean);
            // Folder rows show the toggle in place of the add button, and application rows show
            // the reverse.
            baseViewHolder.setGone(R.id.Add_tv, isFolder);
            baseViewHolder.setGone(R.id.More_ll, !isFolder);
            baseViewHolder.setGone(R.id.AddApplicationChildChild_rv, !expanded);
            // Both branches set the arrow's rotation, 180 when expanded and 0 when collapsed,
            // because a recycled row may still carry the previous item's rotation.
            if (expanded) {
                baseViewHolder.getView(R.id.More_iv).setRotation(180);
                RecyclerView childChildRv = baseViewHolder.getView(R.id.AddApplicationChildChild_rv);
                childChildRv.setLayoutManager(new LinearLayoutManager(getContext()));
                childChildRv.setNestedScrollingEnabled(false);
                // Built with topLevel false, so this level has no toggle and cannot nest again.
                childChildRv.setAdapter(new ChildAdapter(R.layout.item_add_application_child_child, bean.getChildren(), false));
            } else {
                baseViewHolder.getView(R.id.More_iv).setRotation(0);
            }
        }
    }
}
