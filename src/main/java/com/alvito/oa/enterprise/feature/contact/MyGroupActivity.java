/*
 * Shows the personal contact book as a drill-down list of groups and contacts, with a breadcrumb
 * bar above it. mNavList holds the path from a root entry to the open group, and mParams mirrors
 * its last element. dealParam puts that group's id under deptId, or removes the key at the root,
 * before requestData reloads mList through ContactViewModel.queryMyGroup. Tapping a group pushes
 * it onto the path, tapping a breadcrumb truncates the path, and Back pops one level until only
 * the root is left. The title-bar menu, the long-press edit/delete dialogs and EventBus refresh
 * events all end in another requestData call for the current level.
 */
package com.alvito.oa.enterprise.feature.contact;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.data.model.OrganizationBean;
import com.alvito.oa.enterprise.databinding.ActivityMyGroupBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.ScreenInfoUtils;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *个人通讯录
 */
public class MyGroupActivity extends BaseViewModelActivity<ActivityMyGroupBinding, ContactViewModel> {
    /**
     * Top-level groups collected from responses made without deptId. The menu allows creating a
     * contact only when this list is non-empty.
     */
    private final List<OrganizationBean> mFirstLevelList = new ArrayList<>();
    /**
     * Rows of the level currently shown. It backs mAdapter, so any change needs a notify call.
     */
    private final List<OrganizationBean> mList = new ArrayList<>();
    private OrganizationAdapter mAdapter;
    /**
     * Query for queryMyGroup. deptId is present only while a group below the root is open.
     */
    private Map<String, Object> mParams = new HashMap<>();
    private OrganizationNavigationAdapter mNavAdapter;
    /**
     * Breadcrumb path backing mNavAdapter. Index 0 is the root bean added in initData, which has
     * no id.
     */
    private final List<OrganizationBean> mNavList = new ArrayList<>();
    private LinearLayoutManager mNavLayoutManger;
    private ViewEmptyBinding mEmptyBinding;
    /**
     * Set when the target breadcrumb lies beyond the visible range, so the scroll listener
     * finishes the move once scrolling stops.
     */
    private boolean move = false;
    /**
     * Breadcrumb position that a pending scroll is aiming for.
     */
    private int index = 0;

    @Override
    protected ActivityMyGroupBinding getViewBinding(LayoutInflater inflater) {
        return ActivityMyGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ContactViewModel> getViewModelClass() {
        return ContactViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so onEvent runs only while the screen
        // exists.
        EventBus.getDefault().register(this);
        dealTitleBar("个人通讯录");
        //顶部菜单
        mViewBinding.tbTitle.getRightView().setOnClickListener(view -> {
            AttachPopupView attachPopupView = new XPopup.Builder(mActivity)
                    .offsetY(-ScreenInfoUtils.dip2px(mActivity, 44f))
                    .offsetX(ScreenInfoUtils.dip2px(mActivity, 12f))
                    .popupWidth(ScreenInfoUtils.dip2px(mActivity,150f))
                    .borderRadius(Utils.dp2px(10))
                    .atView(mViewBinding.tbTitle.getRightView())
                    .asAttachList(new String[]{"新建分组", "新建联系人"},
                            null,
                            (position, itemString) -> {
                                if (position == 0) {
                                    // A size above one means a group is open. Its id and name are
                                    // passed so the new group is created under it; otherwise the
                                    // screen opens with no extras.
                                    if (mNavList.size() > 1) {
                                        //直接点击新建分组，若当前点击了某个分组新建就是新建它的子级
                                       startActivity(new Intent(mActivity,AddContactGroupActivity.class)
                                                .putExtra("groupId",mNavList.get(mNavList.size()-1).id)
                                                .putExtra("data_name",mNavList.get(mNavList.size()-1).fullName));
                                    } else {
                                        startActivity(new Intent(mActivity,AddContactGroupActivity.class));
                                    }
                                } else {
                                    // Creating a contact needs at least one top-level group and an
                                    // open group to hold it. Each missing condition gets its own
                                    // toast.
                                    if (!mFirstLevelList.isEmpty()){
                                        //只有在建立了分组才可以去新建联系人
                                        if (mNavList.size() > 1) {
                                            //已经点击了某个分组，在该组下新建联系人
                                            startActivity(new Intent(mActivity, ContactDetailActivity.class)
                                                    .putExtra("groupId",mNavList.get(mNavList.size()-1).id)
                                                    .putExtra("data_name",mNavList.get(mNavList.size()-1).fullName));
                                        }else {
                                            ToastUtils.show("请先选择分组");
                                        }
                                    }else {
                                        ToastUtils.show("请先创建分组");
                                    }
                                }
                            });

            attachPopupView.show();
        });
        mNavAdapter = new OrganizationNavigationAdapter(mNavList);
        mNavLayoutManger = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mViewBinding.recyclerOrganizationNavigation.setLayoutManager(mNavLayoutManger);
        mViewBinding.recyclerOrganizationNavigation.setAdapter(mNavAdapter);
        // The breadcrumb bar and the divider start hidden. notifyNavAdapter shows them once the
        // path holds more than the root.
        mViewBinding.recyclerOrganizationNavigation.setVisibility(View.GONE);
        mViewBinding.vDivider.setVisibility(View.GONE);

        mAdapter = new OrganizationAdapter(mList);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(mAdapter);
        mEmptyBinding = ViewEmptyBinding.inflate(getLayoutInflater());
        mNavAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Goes on only when DoubleClickUtil.fastDoubleClick returns true for this view.
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }
            // Tapping the last crumb does nothing. Otherwise the path is cut after the tapped
            // item: with [root, A, B], tapping position 1 leaves [root, A] and loads A. Tapping
            // position 0 leaves only the root, whose null id removes deptId.
            if (position != mNavList.size() - 1) {
                List<OrganizationBean> list = new ArrayList<>();
                for (int i = 0; i < position + 1; i++) {
                    list.add(mNavList.get(i));
                }
                mNavList.clear();
                mNavList.addAll(list);
                notifyNavAdapter();
                dealParam(mNavList.get(position).id);
                requestData(true);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }
            OrganizationBean bean = mList.get(position);
            // Type 1 rows drill into the group. Type 3 rows open the contact detail, passing the
            // type as a string and the id. Other types are ignored.
            if (bean.type == 1) {
                // The contains check depends on OrganizationBean equality and keeps the same group
                // from being pushed twice.
                if (!mNavList.contains(bean)){
                    mNavList.add(bean);
                }
                notifyNavAdapter();
                // Scrolls the breadcrumb bar so that the newly added last crumb comes into view.
                if (mNavList.size() > 1) {
                    smoothMoveToPosition(mNavList.size()-1);
                }
                dealParam(bean.id);
                requestData(true);
            } else if (bean.type == 3) {
                Intent intent = new Intent(this, ContactBaseInfoActivity.class);
                intent.putExtra("data_type", String.valueOf(bean.type));
                intent.putExtra("data_id", bean.id);
                startActivity(intent);
            }
        });
        // Only type 1 rows get the edit/delete menu. Returning true consumes the long press for
        // every row type.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            OrganizationBean bean = mList.get(position);
            if (bean.type ==1){
                //长按分组，弹出编辑/删除菜单
                MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                        .items("编辑","删除")
                        .itemsCallback((dialog, itemView, position1, text) -> {
                            if (position1 == 0){
                                //修改某个分组
                                OrganizationBean organizationBean = new OrganizationBean();
                                organizationBean.id = bean.id;
                                organizationBean.sortNum = bean.sortNum;
                                organizationBean.parentId = bean.parentId;
                                organizationBean.fullName  = bean.fullName;
                                startActivity(new Intent(mActivity,AddContactGroupActivity.class)
                                        .putExtra("data_edit",true)
                                        .putExtra("data_bean",organizationBean));
                            }else {
                                //删除分组
                                MaterialDialog d2 = new MaterialDialog.Builder(mActivity)
                                        .title("提示")
                                        .content("确定要删除当前联系人分组？")
                                        .positiveText("确定")
                                        .negativeText("取消")
                                        .onPositive((dialog1, which) -> sendDeleteRequest(bean))
                                        .build();
                                MaterialDialogUtils.restyle(mActivity, d2);
                                d2.show();
                            }
                        }).build();
                MaterialDialogUtils.restyle(mActivity,  materialDialog);
                materialDialog.show();
            }
            return true;
        });
        // Second stage of smoothMoveToPosition. Once a pending move reaches idle, the target's
        // index among the visible children is recomputed and, if it is on screen, scrolled by its
        // right edge.
        mViewBinding.recyclerOrganizationNavigation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    move = false;
                    // 获取目标项在当前可见项中的位置，index是记录的目标项在RecyclerView中的位置
                    int n = index - mNavLayoutManger.findFirstVisibleItemPosition();
                    if (n >= 0 && n < mViewBinding.recyclerOrganizationNavigation.getChildCount()) {
                        // 获取目标项右边缘的位置
                        int top = mViewBinding.recyclerOrganizationNavigation.getChildAt(n).getRight();
                        // 最后的移动
                        mViewBinding.recyclerOrganizationNavigation.smoothScrollBy(0, top);
                    }
                }
            }
        });
        // Both pull gestures are turned off. The listener below reloads the current level without
        // a loading indicator if either gesture fires.
        mViewBinding.refreshLayout.setEnableLoadMore(false);
        mViewBinding.refreshLayout.setEnableRefresh(false);
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Root crumb: type 1 with no id, so selecting it later clears deptId and reloads the top
        // level.
        OrganizationBean bean = new OrganizationBean();
        bean.type = 1;
        bean.fullName = "个人通讯录";
        mNavList.add(bean);
        requestData(true);
        // Releasing a touch on the search box opens ContactSearchActivity with data_type 2.
        // Returning false lets the edit text still handle the touch.
        mViewBinding.cevSearch.getEditText().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                startActivity(new Intent(mActivity,ContactSearchActivity.class).putExtra("data_type",2));
            }
            return false;
        });
        mViewBinding.cevSearch.setOnClickListener(v -> startActivity(new Intent(mActivity,ContactSearchActivity.class).putExtra("data_type",2)));
    }

    //删除分组
    private void sendDeleteRequest(OrganizationBean bean) {
        // Nothing is sent when the bean or its id is missing.
        if (bean ==null||bean.id==null){
            return;
        }
        mViewModel.deleteContactGroup(bean.id).observe(mActivity, emptyData -> {
            // A non-null result counts as success, and the current level is then reloaded without
            // the loading indicator.
            if (emptyData != null) {
                ToastUtils.show("删除成功");
                requestData(false);
            }
        });

    }

    private void notifyNavAdapter() {
        // One crumb or fewer, meaning only the root, hides the bar and the divider.
        if (mNavAdapter.getData().size() <= 1) {
            mViewBinding.recyclerOrganizationNavigation.setVisibility(View.GONE);
            mViewBinding.vDivider.setVisibility(View.GONE);
        } else {
            mViewBinding.recyclerOrganizationNavigation.setVisibility(View.VISIBLE);
            mViewBinding.vDivider.setVisibility(View.VISIBLE);
        }
        mNavAdapter.notifyDataSetChanged();
    }

    /**
     * 记录目标项位置并滚动导航栏到目标项
     */
    private void smoothMoveToPosition(int position) {
        // Three cases against the visible range. At or before the first visible item, it scrolls
        // there directly. Within the range, it scrolls by that child's right edge. Beyond the
        // last, it scrolls to the item and sets move so the listener can adjust once scrolling
        // stops.
        index = position;
        int firstItemPosition = mNavLayoutManger.findFirstVisibleItemPosition();
        int lastItemPosition = mNavLayoutManger.findLastVisibleItemPosition();
        // 然后区分情况
        if (position <= firstItemPosition) {
            // 目标项在第一个可见项之前
            // 跳转指定项
            mViewBinding.recyclerOrganizationNavigation.smoothScrollToPosition(position);
        } else if (position <= lastItemPosition) {
            // 目标项在最后一个可见项之前
            // 指定项已经在可见范围
            // 获取目标项右边缘的位置
            int top = mViewBinding.recyclerOrganizationNavigation.getChildAt(position - firstItemPosition).getRight();
            // 进行相对移动
            mViewBinding.recyclerOrganizationNavigation.smoothScrollBy(0, top);
        } else {
            // 在最后一个可见项之后
            // 首先跳转到指定项
            mViewBinding.recyclerOrganizationNavigation.smoothScrollToPosition(position);
            move = true;
        }
    }

    private void requestData(boolean loading) {
        // The list is emptied before the request, so the old level's rows disappear while the
        // response is awaited.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mViewModel.queryMyGroup(mParams, loading).observe(this, list -> {
            // The empty view is attached only after a response arrives, so the cleared list shows
            // nothing until then.
            mEmptyBinding.emptyText.setText("暂无通讯录数据");
            mAdapter.setEmptyView(mEmptyBinding.getRoot());
            // Calls with loading true from taps and Back refresh the breadcrumb themselves
            // beforehand. The silent reloads from events, deletion and the refresh listener do it
            // here.
            if (!loading) {
                notifyNavAdapter();
            }
            // A null list leaves the rows empty, but the refresh animations below are still
            // stopped.
            if (list != null) {
                mList.clear();
                if (list.size() > 0) {
                    // Only top-level responses feed mFirstLevelList, which gates contact creation
                    // in the menu.
                    if (mParams.get("deptId") == null) {
                        mFirstLevelList.addAll(list);
                    }
                    mList.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }
            mViewBinding.refreshLayout.finishRefresh();
            mViewBinding.refreshLayout.finishLoadMore();
        });
    }

    /**
     * A null id, as on the root crumb, drops deptId so the next query asks for the top level.
     */
    private void dealParam(String deptId) {
        if (deptId != null) {
            mParams.put("deptId", deptId);
        } else {
            mParams.remove("deptId");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean<Object> event) {
        if (event != null) {
            // Either action reloads the currently open level without the loading indicator.
            if ("event.action.REMOVE_DATA".equals(event.getAction()) || "event.action.REFRESH_DATA".equals(event.getAction())) {
                requestData(false);
            }
        }
    }

    /***
     * 结构列表上一个层级
     */
    @Override
    public void onBackPressed() {
        // At the root, Back leaves the screen. Deeper down it pops the last crumb and loads the
        // parent level, clearing deptId when that parent is the root.
        if (mNavList.size() <= 1) {
            super.onBackPressed();
        } else {
            mNavList.remove(mNavList.size() - 1);
            notifyNavAdapter();
            dealParam(mNavList.get(mNavList.size() - 1).id);
            requestData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
