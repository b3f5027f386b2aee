/*
 * Shows every application grouped into labelled sections, lets the user add any item to the
 * common-use set, and keeps a row of section tabs in step with the list. Loading runs through the
 * view model's getAllApplication, which refills mAllApplicationList in place, rebuilds one tab per
 * labelled group and recounts mAllApplicationSize. The adapter is built over that same list
 * object, so the list is cleared and refilled rather than replaced. Tabs, the bottom-sheet section
 * picker and the scroll listener all depend on tabs being created in the order of the labelled
 * groups. Returning from the search screen with result 404 triggers a full reload.
 */
package com.alvito.oa.enterprise.feature.workbench.applicationManager;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.AddApplicationAllAdapter;
import com.alvito.oa.enterprise.adapter.DialogAddApplicationAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.WorkBenchAllApplicationBean;
import com.alvito.oa.enterprise.databinding.ActivityAddApplicationBinding;
import com.alvito.oa.enterprise.databinding.DialogAddapplicationBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.utils.MyLog;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddApplicationActivity extends BaseViewModelActivity<ActivityAddApplicationBinding, ApplicationManagerViewModel> {

    // 全部应用列表
    private ArrayList<WorkBenchAllApplicationBean> mAllApplicationList = new ArrayList<>();

    /**
     * Created once in initView over mAllApplicationList and notified after each reload.
     */
    private AddApplicationAllAdapter mAdapter;

    // 全部应用Size
    private int mAllApplicationSize = 0;

    /**
     * Kept as a field so tab selection can start a smooth scroll and the scroll listener can read
     * the first visible position.
     */
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected Class<ApplicationManagerViewModel> getViewModelClass() {
        return ApplicationManagerViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("全部应用");
        mLinearLayoutManager = new LinearLayoutManager(this);
        mViewBinding.AddApplicationRv.setLayoutManager(mLinearLayoutManager);
        mAdapter = new AddApplicationAllAdapter(mAllApplicationList);
        // Runs when a child item's add control is tapped. It asks the server to add that item to
        // common use, and only on a non-null response marks it locally and redraws that one row
        // without reloading.
        mAdapter.setAddDeviceListener(new AddApplicationAllAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(WorkBenchAllApplicationBean.ChildrenBean bean, BaseQuickAdapter adapter, int position) {
                Map<String, Object> map = new HashMap<>();
                // menuId is the id for type 0 items and the enCode for every other type, the same
                // rule used when collecting selected items.
                map.put("clientType", "1");
                map.put("menuId", bean.getType() == 0 ? bean.getId() : bean.getEnCode());
                map.put("type", bean.getType());
                mViewModel.addApplication(true, map).observe(AddApplicationActivity.this, new Observer<EmptyData>() {
                    @Override
                    public void onChanged(EmptyData emptyData) {
                        if (emptyData != null){
                            // Result code 404 carries the current total back to the caller; it is
                            // set again on each successful add, so the latest call replaces the
                            // earlier one.
                            setResult(404, new Intent().putExtra("mAllApplicationSize", mAllApplicationSize));
                            bean.setCommonUse(true);
                            adapter.notifyItemChanged(position);
                            ToastUtils.show("添加成功");
                        }
                    }
                });
            }
        });
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.AddApplicationRv.setAdapter(mAdapter);

        mViewBinding.SeeAllIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new sheet and adapter are built on every tap, so the picker reflects the most
                // recently loaded list.
                BottomSheetDialog dialog = new BottomSheetDialog(AddApplicationActivity.this);
                DialogAddapplicationBinding inflate = DialogAddapplicationBinding.inflate(getLayoutInflater());
                inflate.HintMessageTv.setText("全部应用");
                GridLayoutManager gridLayoutManager = new GridLayoutManager(AddApplicationActivity.this, 3);
                inflate.TermRv.setLayoutManager(gridLayoutManager);
                inflate.TermRv.setNestedScrollingEnabled(false);
                dialog.setContentView(inflate.getRoot());
                // Only labelled groups are kept, the same filter used when tabs are created, so
                // index i here lines up with tab i.
                List<WorkBenchAllApplicationBean> mList = new ArrayList<>();
                for (WorkBenchAllApplicationBean bean : mAllApplicationList){
                    if (!TextUtils.isEmpty(bean.getLabel())){
                        mList.add(bean);
                    }
                }
                DialogAddApplicationAdapter mDialogAdapter = new DialogAddApplicationAdapter(mList);
                mDialogAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        dialog.dismiss();
                        if (mDialogAdapter != null){
                            if (mDialogAdapter.getData().get(position) == null){
                                return;
                            }
                            if (TextUtils.isEmpty(mDialogAdapter.getData().get(position).getLabel())){
                                return;
                            }
                            // The clicked position is used directly as a tab index, which works
                            // because both lists come from labelled groups in the same order;
                            // getTabAt returns null for an index out of range.
                            TabLayout.Tab tab = mViewBinding.tabLayout.getTabAt(position);
                            if (tab != null){
                                tab.select();
                            }
                        }
                    }
                });
                inflate.TermRv.setAdapter(mDialogAdapter);

                inflate.CloseRl.setOnClickListener(v1 -> dialog.dismiss());

                dialog.show();
            }
        });

        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without text are ignored.
                if (mAdapter == null || tab.getText() == null){
                    return;
                }
                if (TextUtils.isEmpty(tab.getText().toString())){
                    return;
                }
                // The tab label is looked up in the adapter to find where that section starts; -1
                // means no match and nothing scrolls.
                int position = mAdapter.getPositionForSection(tab.getText().toString());
                if (position != -1) {
                    LinearSmoothScroller linearSmoothScroller =
                            new LinearSmoothScroller(AddApplicationActivity.this) {
                                // SNAP_TO_START brings the section's first row to the top of the
                                // list rather than stopping once it is just visible.
                                @Override
                                protected int getVerticalSnapPreference() {
                                    return LinearSmoothScroller.SNAP_TO_START;
                                }
                            };
                    linearSmoothScroller.setTargetPosition(position);
                    mLinearLayoutManager.startSmoothScroll(linearSmoothScroller);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // View.setOnScrollChangeListener needs API 23, so on older devices the tabs do not follow
        // manual scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mViewBinding.AddApplicationRv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The first visible adapter position is passed as the tab index to move the
                    // indicator; this does not select the tab, so it does not start the smooth
                    // scroll above.
                    int pos = mLinearLayoutManager.findFirstVisibleItemPosition();
                    mViewBinding.tabLayout.setScrollPosition(pos, 0, true);
                }
            });
        }

        // Request code 404 matches the check in onActivityResult.
        mViewBinding.SearchApplicationNameTv.setOnClickListener(v -> startActivityForResult(new Intent(AddApplicationActivity.this, AddApplicationSearchActivity.class), 404));
    }

    /**
     * Adds the list's top within its parent to the top of the child view at position. getChildAt
     * counts only attached child views, so position is a visible-child index, not an adapter
     * position.
     */
    private int getScrollHeight(int position) {
        int Top = mViewBinding.AddApplicationRv.getTop();
        Top += mViewBinding.AddApplicationRv.getChildAt(position).getTop();
        return Top;
    }

    /**
     * Walks every top-level group and appends to mList a menuId/type map for each nested item
     * marked as common use; groups with no children are skipped.
     */
    private void getAllSelectApplication(List<WorkBenchAllApplicationBean> data, List<Map<String, Object>> mList) {
        for (WorkBenchAllApplicationBean bean : data) {
            if (bean.getChildren() != null) {
                getAllSelectApplicationChild(bean.getChildren(), mList);
            }
        }
    }

    // 获取已选的常用应用
    private void getAllSelectApplicationChild(List<WorkBenchAllApplicationBean.ChildrenBean> data, List<Map<String, Object>> mList) {
        // Recurses into each item's children, so items at any depth are collected depth-first,
        // with a parent before its descendants.
        for (WorkBenchAllApplicationBean.ChildrenBean bean : data) {
            if (bean.isCommonUse()) {
                Map<String, Object> map = new HashMap<>();
                map.put("menuId", bean.getType() == 0 ? bean.getId() : bean.getEnCode());
                map.put("type", bean.getType());
                mList.add(map);
            }
            if (bean.getChildren() != null) {
                getAllSelectApplicationChild(bean.getChildren(), mList);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        getAllApplication(true);
    }

    // 全部应用
    private void getAllApplication(boolean isLoading) {
        // The request is sent with no parameters.
        Map<String, Object> map = new HashMap<>();
        mViewModel.getAllApplication(isLoading, map).observe(this, new Observer<List<WorkBenchAllApplicationBean>>() {
            @Override
            public void onChanged(List<WorkBenchAllApplicationBean> workBenchAllApplicationBeans) {
                // The list and tabs are cleared before the null check, so a null response leaves
                // an empty screen and keeps the previous mAllApplicationSize.
                mAllApplicationList.clear();
                mViewBinding.tabLayout.removeAllTabs();
                if (workBenchAllApplicationBeans != null) {
                    // The whole response is turned into JSON only to be logged.
                    String s = new Gson().toJson(workBenchAllApplicationBeans);
                    MyLog.e(s);
                    mAllApplicationList.addAll(workBenchAllApplicationBeans);
                    for (WorkBenchAllApplicationBean bean : mAllApplicationList){
                        if (!TextUtils.isEmpty(bean.getLabel())){
                            TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
                            tab.setText(bean.getLabel());
                            hideToolTipText(tab);
                            mViewBinding.tabLayout.addTab(tab);
                        }
                    }
                    // Recounted after every successful load so the total sent back in the result
                    // matches the current data.
                    mAllApplicationSize = getAllApplicationSize();
                    MyLog.e("mAllApplicationSize", mAllApplicationSize+"");
                }
                // Called even on a null response so the adapter can show its empty view.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    // 计算全部应用Size
    private int getAllApplicationSize() {
        // Counts addable items: a direct child of type 0 counts as one, and a child of any other
        // type adds the count of items beneath it. For example, a type 1 child holding a type 0, a
        // type 2, and a type 1 with one type 0 inside gives 1 + 1 + 1 = 3.
        int Size = 0;

        for (WorkBenchAllApplicationBean bean : mAllApplicationList) {
            if (bean.getChildren() != null) {
                for (WorkBenchAllApplicationBean.ChildrenBean childrenBean : bean.getChildren()) {
                    // Null entries are skipped rather than counted.
                    if (childrenBean == null) {
                        continue;
                    }
                    if (childrenBean.getType() == 0) {
                        Size = Size + 1;
                    } else {
                        Size = Size + getgetAllApplicationSizeChild(childrenBean);
                    }
                }
            }
        }
        return Size;
    }

    // 计算全部应用Size
    private int getgetAllApplicationSizeChild(WorkBenchAllApplicationBean.ChildrenBean childrenBean) {
        // At nested levels, both type 0 and type 2 count as one and other types recurse further; a
        // node with no children adds zero.
        int Size = 0;

        if (childrenBean.getChildren() != null) {
            for (WorkBenchAllApplicationBean.ChildrenBean bean : childrenBean.getChildren()) {
                if (bean == null) {
                    continue;
                }
                if (bean.getType() == 0 || bean.getType() == 2) {
                    Size = Size + 1;
                } else {
                    Size = Size + getgetAllApplicationSizeChild(bean);
                }
            }
        }
        return Size;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the search screen opened with request 404 returns result code 404; any
        // other result leaves the list as it is.
        if (requestCode == 404 && resultCode == 404){
            getAllApplication(true);
        }
    }

    private void hideToolTipText(TabLayout.Tab tab) {
        // Turning off long-click and clearing the tooltip stops the tab text from popping up as a
        // hint; setTooltipText is only called on versions newer than O.
        tab.view.setLongClickable(false);
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.O) {
            tab.view.setTooltipText("");
        }
    }

    @NonNull
    @Override
    protected ActivityAddApplicationBinding getViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityAddApplicationBinding.inflate(inflater);
    }
}
