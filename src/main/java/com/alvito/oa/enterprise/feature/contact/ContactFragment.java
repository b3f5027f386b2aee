/*
 * Shows the signed-in user's organization and department in the contacts header and opens the
 * organization, search, special-attention and group screens from it. requestData first renders the
 * department tree cached under "ORGANIZATION_TREE", then asks ContactViewModel for a fresh tree,
 * caches it and renders it again. dealOrganization reads the root from element 0 of the tree and
 * builds a department path from element 1 with getNavList. It stores the root, the path and the
 * deepest department in fields. onClick later reads those fields to fill the Intent extras for
 * OrganizationActivity.
 */
package com.alvito.oa.enterprise.feature.contact;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelFragment;
import com.alvito.oa.enterprise.data.model.ContactsBean;
import com.alvito.oa.enterprise.data.model.OrganizationBean;
import com.alvito.oa.enterprise.databinding.FragmentContactBinding;
import com.alvito.oa.enterprise.databinding.ViewFragmentContactListHeaderBinding;
import com.alvito.oa.enterprise.utils.MMKVUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */
public class ContactFragment extends BaseViewModelFragment<FragmentContactBinding, ContactViewModel> implements View.OnClickListener {

    private final List<ContactsBean> mList = new ArrayList<>();
    private ViewFragmentContactListHeaderBinding mHeaderBinding;
    /**
     * Element 0 of the latest tree; onClick needs it to open the whole organization.
     */
    private OrganizationBean mOrganizationBean;
    /**
     * Holds the root first, then the department path as found by getNavList; it goes to
     * OrganizationActivity as JSON under "data_json".
     */
    private final List<OrganizationBean> mNavOrgList = new ArrayList<>();
    /**
     * Last node of the department path; stays null until a tree with at least two elements has
     * been rendered.
     */
    private OrganizationBean mDepartmentOrgBean;

    @Override
    protected FragmentContactBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentContactBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ContactViewModel> getViewModelClass() {
        return ContactViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();

        FrequentContactsAdapter mAdapter = new FrequentContactsAdapter(mList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The header is inflated once and added to the adapter, so its views stay the same objects
        // that onClick compares with ==.
        mHeaderBinding = ViewFragmentContactListHeaderBinding.inflate(getLayoutInflater());
        mAdapter.addHeaderView(mHeaderBinding.getRoot());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });

        // Only pull-to-refresh is enabled, so onLoadMore is never reached and each refresh reloads
        // the whole tree.
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });

        mHeaderBinding.llSearch.setOnClickListener(this);
        mHeaderBinding.tvMyDepartment.setOnClickListener(this);
        mHeaderBinding.tvOrganization.setOnClickListener(this);
        mHeaderBinding.llSpecialAttention.setOnClickListener(this);
        mHeaderBinding.llMyContactsGroup.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        requestData();
    }

    private void requestData() {
        // The cached tree is rendered at once so the header is filled before the network replies;
        // a parse failure is only logged and the network request still runs.
        String organizationTree = MMKVUtil.getInstance().decodeCache("ORGANIZATION_TREE");
        if (!TextUtils.isEmpty(organizationTree)) {
            try {
                List<OrganizationBean> organizationBeans = new Gson().fromJson(organizationTree, new TypeToken<List<OrganizationBean>>() {
                }.getType());
                dealOrganization(organizationBeans);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // organizationTree is captured here so the reply can be compared with what was cached when
        // this request started.
        mViewModel.queryMyDepartmentTree().observe(this, organizationBeans -> {
            if (organizationBeans != null) {
                String json = new Gson().toJson(organizationBeans);
                // The cache is written only when the reply serializes to a different string; an
                // identical tree still gets rendered.
                if (!json.equals(organizationTree)) {
                    MMKVUtil.getInstance().encodeCache("ORGANIZATION_TREE", json);
                }
                dealOrganization(organizationBeans);
            }
            // The refresh indicator is stopped even when the reply is null, so a failed request
            // does not leave it spinning.
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
        });
    }

    private void dealOrganization(List<OrganizationBean> organizationBeans) {
        // The list is cleared first because this runs twice per load (cache, then network), and
        // the path must not pile up across calls.
        mNavOrgList.clear();
        if (organizationBeans != null) {
            int size = organizationBeans.size();
            if (size > 0) {
                mOrganizationBean = organizationBeans.get(0);
                mHeaderBinding.tvOrganizationRootName.setText(mOrganizationBean.fullName);
                if (size > 1) {
                    //默认部门展示字段
                    getNavList(organizationBeans.get(1), mNavOrgList);
                    // Example: element 1 "Sales" has first child "East", whose first child is
                    // "Team A"; the path is [Sales, East, Team A], the text is "Sales-East-Team A"
                    // and mDepartmentOrgBean becomes Team A.
                    StringBuilder builder = new StringBuilder();
                    int count = mNavOrgList.size();
                    for (int i = 0; i < count; i++) {
                        builder.append(mNavOrgList.get(i).fullName).append("-");

                        if (i == count - 1) {
                            mDepartmentOrgBean = mNavOrgList.get(i);
                        }
                    }

                    if (builder.length() > 0) {
                        // Drops the trailing "-" left by the loop.
                        builder.deleteCharAt(builder.length() - 1);
                    }

                    mHeaderBinding.tvMyDepartment.setText(builder.toString());
                } else {
                    mHeaderBinding.tvMyDepartment.setText(mOrganizationBean.fullName);
                }

                // The root is prepended only after the label is built, so it is sent to
                // OrganizationActivity but is not part of the "My department" text.
                mNavOrgList.add(0, mOrganizationBean);
            }
        }
    }

    /**
     * 沿第一个子机构递归收集导航路径
     */
    private void getNavList(OrganizationBean rootBean, List<OrganizationBean> list) {
        // Follows only the first child at each level, so the path has one entry per level of that
        // chain; contains relies on OrganizationBean's equals to skip repeats.
        if (rootBean != null) {
            if (!list.contains(rootBean)) {
                list.add(rootBean);
            }
            if (rootBean.children != null && !rootBean.children.isEmpty()) {
                getNavList(rootBean.children.get(0), list);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The null checks make taps before any tree has loaded do nothing.
        if (v == mHeaderBinding.tvOrganization) {
            if (mOrganizationBean != null) {
                startActivity(new Intent(getContext(), OrganizationActivity.class)
                        .putExtra("data_id", mOrganizationBean.id)
                        .putExtra("data_name", mOrganizationBean.fullName));
            }
        } else if (v == mHeaderBinding.tvMyDepartment) {
            if (mDepartmentOrgBean != null) {
                startActivity(new Intent(getContext(), OrganizationActivity.class)
                        .putExtra("data_id", mDepartmentOrgBean.id)
                        .putExtra("data_name", mDepartmentOrgBean.fullName)
                        .putExtra("data_json", new Gson().toJson(mNavOrgList)));
            }
        } else if (v == mHeaderBinding.llSearch) {
            startActivity(new Intent(getActivity(), ContactSearchActivity.class));
        } else if (v == mHeaderBinding.llSpecialAttention) {
            startActivity(new Intent(getActivity(), SpecialAttentionActivity.class));
        } else if (v == mHeaderBinding.llMyContactsGroup) {
            startActivity(new Intent(getActivity(), MyGroupActivity.class));
        }
    }
}
