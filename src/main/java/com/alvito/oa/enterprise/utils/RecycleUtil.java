/*
 * Sets up a RecyclerView as a vertical list with a divider, a BaseQuickAdapter and click handling.
 * Every overload fills in defaults and passes them down to the six-argument
 * initRecycleDividerColor, which does all the work. A divider of 0 dp is used without a divider
 * argument and 8 dp otherwise, with the BackgroundColor resource unless a color is given.
 */
package com.alvito.oa.enterprise.utils;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;

/**
 * Description:RecycleView初始化工具类
 */
public class RecycleUtil {

    /**
     * 初始RecycleView
     *
     * @param mActivity
     * @param recyclerView
     * @param mAdapter
     */
    public static void initRecycle(Activity mActivity, RecyclerView recyclerView, BaseQuickAdapter mAdapter) {
        // No listener, so item clicks are ignored.
        initRecycle(mActivity, recyclerView, mAdapter, null);
    }

    /**
     * 初始RecycleView
     *
     * @param mActivity
     * @param recyclerView
     * @param mAdapter
     * @param listener
     */
    public static void initRecycle(Activity mActivity, RecyclerView recyclerView, BaseQuickAdapter mAdapter, OnItemClickListener listener) {
        // A divider height of 0 dp means no visible gap between rows.
        initRecycleDivider(mActivity, recyclerView, mAdapter, 0, listener);
    }

    /**
     * 初始RecycleView
     *
     * @param mActivity
     * @param recyclerView
     * @param mAdapter
     */
    public static void initRecycleDivider(Activity mActivity, RecyclerView recyclerView, BaseQuickAdapter mAdapter) {
        initRecycleDivider(mActivity, recyclerView, mAdapter, null);
    }

    /**
     * 初始RecycleView
     *
     * @param mActivity
     * @param recyclerView
     * @param mAdapter
     */
    public static void initRecycleDivider(Activity mActivity, RecyclerView recyclerView, BaseQuickAdapter mAdapter, OnItemClickListener listener) {
        // Default divider height of 8 dp.
        initRecycleDivider(mActivity, recyclerView, mAdapter, 8, listener);
    }

    /**
     * 初始RecycleView
     *
     * @param mActivity
     * @param recyclerView
     * @param mAdapter
     * @param dp
     */
    public static void initRecycleDivider(Activity mActivity, RecyclerView recyclerView, BaseQuickAdapter mAdapter, int dp) {
        initRecycleDivider(mActivity, recyclerView, mAdapter, dp, null);
    }

    /**
     * 初始RecycleView
     *
     * @param mActivity
     * @param recyclerView
     * @param adapter
     * @param dp
     * @param listener
     */
    public static void initRecycleDivider(Activity mActivity, RecyclerView recyclerView, BaseQuickAdapter adapter, int dp, OnItemClickListener listener) {
        // Default divider color is the BackgroundColor resource.
        initRecycleDividerColor(mActivity, recyclerView, adapter, dp, R.color.BackgroundColor, listener);
    }

    /**
     * 初始RecycleView
     *
     * @param mActivity
     * @param recyclerView
     * @param mAdapter
     * @param dp
     * @param color
     */
    public static void initRecycleDividerColor(Activity mActivity, RecyclerView recyclerView, BaseQuickAdapter mAdapter, int dp, int color) {
        initRecycleDividerColor(mActivity, recyclerView, mAdapter, dp, color, null);
    }

    /**
     * 初始RecycleView
     *
     * @param mActivity
     * @param recyclerView
     * @param adapter
     * @param dp
     * @param color
     * @param listener
     */
    public static void initRecycleDividerColor(Activity mActivity, RecyclerView recyclerView, BaseQuickAdapter adapter, int dp, int color, OnItemClickListener listener) {
        // Vertical linear layout with nested scrolling turned off, so the list scrolls with an
        // enclosing scroll view.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setNestedScrollingEnabled(false);
        // The dp height is converted to pixels before it is passed to the divider.
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, 1, ScreenInfoUtils.dip2px(mActivity, dp), color));
        recyclerView.setAdapter(adapter);
        // The click is passed on only if a listener exists and DoubleClickUtil.fastDoubleClick
        // returns true for the view. The listener receives the RecyclerView, not the row view,
        // together with the position.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener == null) {
                return;
            }
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }
            listener.onItemClick(recyclerView, position);
        });
        // Returning false leaves the long press unconsumed even after the listener has run.
        adapter.setOnItemLongClickListener((adapter1, view, position) -> {
            if (listener == null) {
                return false;
            }
            listener.onItemLongClick(view, position);
            return false;
        });
        // Each full data-set change inflates and sets a new empty view, so an emptied list shows
        // the placeholder layout.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                adapter.setEmptyView(ViewEmptyBinding.inflate(mActivity.getLayoutInflater()).getRoot());
            }
        });
    }


    /**
     * Receives taps and long presses forwarded from the adapter.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
