/*
 * Browses an organization tree one level at a time: a horizontal breadcrumb bar backed by mNavList
 * holds the path from the starting unit to the unit being shown, and a vertical list backed by
 * mOrgList shows that unit's children. Clicking a department child appends it to the path, and
 * clicking an earlier breadcrumb cuts the path back to it. After a department click, back drops
 * the last path entry. Each of these path changes calls notifyNavAdapter and then requestData,
 * which clears the list and refills it from ContactViewModel. Clicking a person child opens
 * ContactBaseInfoActivity instead.
 */
package com.alvito.oa.enterprise.feature.contact;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.OrganizationBean;
import com.alvito.oa.enterprise.databinding.ActivityOrganizationBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;

import java.util.ArrayList;
import java.util.List;

public class OrganizationActivity extends BaseViewModelActivity<ActivityOrganizationBinding, ContactViewModel> {

    /**
     * Breadcrumb path, changed in place and shared with both adapters; its last entry is the unit
     * whose children are listed, which OrganizationAdapter reads when deciding on manager tags.
     */
    private final List<OrganizationBean> mNavList = new ArrayList<>();
    /**
     * Children of the unit being shown, used as mOrgAdapter's data and rebuilt in place by each
     * requestData response.
     */
    private final List<OrganizationBean> mOrgList = new ArrayList<>();
    private OrganizationNavigationAdapter mNavAdapter;
    private OrganizationAdapter mOrgAdapter;
    private ViewEmptyBinding mEmptyBinding;
    private LinearLayoutManager mNavLayoutManger;
    /**
     * Set by smoothMoveToPosition when the target breadcrumb lies past the visible range; the
     * scroll listener clears it and uses index for one more adjustment once scrolling stops.
     */
    private boolean move = false;
    private int index = 0;
    /**
     * Becomes true on the first department click and is never reset; until then back leaves the
     * screen at once, even when data_json supplied a path of several entries.
     */
    private boolean clickDepartment = false;
    /**
     * Counts requestData calls. Only the observer of the latest call updates the list.
     */
    private int mRequestSeq = 0;

    @Override
    protected ActivityOrganizationBinding getViewBinding(LayoutInflater inflater) {
        return ActivityOrganizationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ContactViewModel> getViewModelClass() {
        return ContactViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();

        // 组织导航
        mNavAdapter = new OrganizationNavigationAdapter(mNavList);
        mNavLayoutManger = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mViewBinding.recyclerOrganizationNavigation.setLayoutManager(mNavLayoutManger);
        mViewBinding.recyclerOrganizationNavigation.setAdapter(mNavAdapter);

        // 组织列表
        mEmptyBinding = ViewEmptyBinding.inflate(getLayoutInflater());
        mOrgAdapter = new OrganizationAdapter(mOrgList);
        mOrgAdapter.setNavList(mNavList);
        mViewBinding.recyclerOrganization.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerOrganization.setAdapter(mOrgAdapter);

        // 导航点击事件
        mNavAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Goes on only when DoubleClickUtil.fastDoubleClick returns true for this view;
            // otherwise the click is dropped.
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }

            // Clicking the last breadcrumb, the unit already shown, does nothing. Otherwise
            // entries 0..position are kept: with path A>B>C>D, clicking B (position 1) leaves A>B
            // and reloads B.
            if (position != mNavList.size() - 1) {
                // 不是最后一个
                List<OrganizationBean> list = new ArrayList<>();
                for (int i = 0; i < position + 1; i++) {
                    OrganizationBean bean = mNavList.get(i);
                    list.add(bean);
                }
                mNavList.clear();
                mNavList.addAll(list);

                // 刷新导航条
                notifyNavAdapter();

                // After the cut, position is the new last index, so this loads the clicked unit.
                requestData(mNavList.get(position).id);
            }
        });

        // 组织点击事件
        mOrgAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }

            OrganizationBean bean = mOrgList.get(position);
            // Type 1 rows drill down, type 2 rows open the contact detail screen, and rows of any
            // other type ignore clicks.
            if (bean.type == 1) {
                clickDepartment = true;

                // contains relies on OrganizationBean's equals; a bean already on the path is not
                // added twice, but its children are still requested.
                if (!mNavList.contains(bean)) {
                    // 添加点击的部门
                    mNavList.add(bean);
                }

                // 自动滑动到对应的item位置
                notifyNavAdapter();
                // With one entry the bar is hidden, so scrolling is only needed to bring the
                // newest of several entries into view.
                if (mNavList.size() > 1) {
                    smoothMoveToPosition(mNavList.size() - 1);
                }

                requestData(bean.id);
            } else if (bean.type == 2) {
                Intent intent = new Intent(this, ContactBaseInfoActivity.class);
                // The type goes out as its string form, "2", under the key data_type.
                intent.putExtra("data_type", String.valueOf(bean.type));
                intent.putExtra("data_id", bean.id);
                startActivity(intent);
            }
        });

        // RecyclerView监听，点击项目靠左
        mViewBinding.recyclerOrganizationNavigation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 滚动停止后，再调整一次目标项的位置
                if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    move = false;
                    // 获取目标项在当前屏幕的位置，index是记录的目标项在RecyclerView中的位置
                    int n = index - mNavLayoutManger.findFirstVisibleItemPosition();
                    // The range check keeps getChildAt within attached children; if the target is
                    // still not attached, no further adjustment is made.
                    if (0 <= n && n < mViewBinding.recyclerOrganizationNavigation.getChildCount()) {
                        // 获取目标项右边缘的位置
                        int top = mViewBinding.recyclerOrganizationNavigation.getChildAt(n).getRight();
                        // 最后的移动
                        mViewBinding.recyclerOrganizationNavigation.smoothScrollBy(0, top);
                    }
                }
            }
        });

        // 点击搜索框
        mViewBinding.llSearch.setOnClickListener(v -> startActivity(new Intent(mActivity, ContactSearchActivity.class)
                .putExtra("data_type", 1)));
    }

    @Override
    protected void initData() {
        super.initData();

        String id = getIntent().getStringExtra("data_id");
        String name = getIntent().getStringExtra("data_name");
        String json = getIntent().getStringExtra("data_json");

        // A non-empty data_json list becomes the whole starting path, with the title taken from
        // its first entry; children are then loaded for data_id rather than for the last entry's
        // id.
        if (!TextUtils.isEmpty(json)) {
            List<OrganizationBean> list = new Gson().fromJson(json, new TypeToken<List<OrganizationBean>>() {
            }.getType());
            if (list != null && !list.isEmpty()) {
                mNavList.addAll(list);
                dealTitleBar(list.get(0).fullName);

                if (mNavList.size() > 1) {
                    smoothMoveToPosition(mNavList.size() - 1);
                }

                notifyNavAdapter();

                requestData(id);

                return;
            }
        }

        // Without a usable data_json, the path is a single entry built from data_id and data_name,
        // so the breadcrumb bar stays hidden.
        OrganizationBean bean = new OrganizationBean();
        bean.id = id;
        bean.fullName = name;
        dealTitleBar(name);
        mNavList.add(bean);

        // 隐藏导航条
        mViewBinding.recyclerOrganizationNavigation.setVisibility(View.GONE);
        mViewBinding.vDivider.setVisibility(View.GONE);

        // 请求数据
        requestData(id);
    }

    /**
     * Shows the bar and divider only when the path has two or more entries, then redraws every
     * breadcrumb, because each item's color and divider depend on whether it is last.
     */
    private void notifyNavAdapter() {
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
     * The list is cleared before the request so the previous unit's children are not shown while
     * loading. Each call increments mRequestSeq and keeps its own copy; an observer whose copy no
     * longer matches returns early, so a slow earlier response cannot overwrite a newer level.
     * Each call registers a new observer bound to this activity.
     */
    private void requestData(String orgId) {
        // 清空列表，防止数据不匹配
        mOrgList.clear();
        mOrgAdapter.notifyDataSetChanged();

        // 请求组织架构
        final int requestSeq = ++mRequestSeq;
        mViewModel.queryOrganization(orgId, true).observe(this, organizationBean -> {
            if (requestSeq != mRequestSeq) {
                return;
            }

            // 列表空样式
            mEmptyBinding.emptyText.setText("暂无组织架构数据");
            mOrgAdapter.setEmptyView(mEmptyBinding.getRoot());

            // A null response or null children list leaves the list empty, and the empty view
            // shows.
            if (organizationBean != null) {
                List<OrganizationBean> childrenList = organizationBean.children;

                if (childrenList != null) {
                    // 新建普通列表
                    List<OrganizationBean> departmentList = new ArrayList<>();
                    List<OrganizationBean> commonPeopleList = new ArrayList<>();
                    List<OrganizationBean> departmentManagerList = new ArrayList<>();

                    // 部门，普通人员，部门主管，分开进行排序
                    for (OrganizationBean bean : childrenList) {
                        if (bean.type == 1) {
                            // 部门
                            departmentList.add(bean);
                        } else {
                            if ("1".equals(bean.managerUidFlag)) {
                                departmentManagerList.add(bean);
                            } else {
                                commonPeopleList.add(bean);
                            }
                        }
                    }

                    mOrgList.addAll(departmentList);
                    mOrgList.addAll(departmentManagerList);
                    mOrgList.addAll(commonPeopleList);

                    mOrgAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 点击滑动起来的效果
     *
     * @param n 目标位置
     */
    private void smoothMoveToPosition(int n) {
        // Picks one of three cases by where n lies in the visible range. With items 0..3 visible,
        // n=2 uses the middle branch and getChildAt(2 - 0). n=5 scrolls toward it and sets move so
        // the listener adjusts again once scrolling stops.
        index = n;
        int firstItem = mNavLayoutManger.findFirstVisibleItemPosition();
        int lastItem = mNavLayoutManger.findLastVisibleItemPosition();
        if (n <= firstItem) {
            //如果点击项在当前页面且在可见范围内的顶部，RecyclerView开始位于该position对应的item上
            mViewBinding.recyclerOrganizationNavigation.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            //如果点击项在当前页面上可见范围内的位置
            int top = mViewBinding.recyclerOrganizationNavigation.getChildAt(n - firstItem).getRight();
            mViewBinding.recyclerOrganizationNavigation.smoothScrollBy(0, top);
        } else {
            //如果点击项不在当前页面，则先滚动到该position，并标记，然后再滑动完成之后调整这个位置
            mViewBinding.recyclerOrganizationNavigation.smoothScrollToPosition(n);
            move = true;
        }
    }

    @Override
    public void onBackPressed() {
        // With one path entry left, back closes the screen. Otherwise it drops the last entry and
        // reloads the new last one.
        if (clickDepartment) {
            if (mNavList.size() <= 1) {
                super.onBackPressed();
            } else {
                mNavList.remove(mNavList.size() - 1);
                notifyNavAdapter();

                requestData(mNavList.get(mNavList.size() - 1).id);
            }
        } else {
            super.onBackPressed();
        }
    }

}
