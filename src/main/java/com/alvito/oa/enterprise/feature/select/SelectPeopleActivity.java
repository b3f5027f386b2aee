/*
 * Lets the user pick people from an organisation and hands them back to the caller as a parcelable
 * list under the extra "dataList". The starting intent supplies single or multi mode, preselected
 * ids and filter ids. The system base config then decides which browse tabs exist, and all UI
 * wiring happens inside that config observer. Tree tabs (组织, 角色 and so on) load one level at a
 * time behind a breadcrumb trail, while the 用户 tab and the search box show flat user lists, the
 * first one paged. Every list reads and writes the shared mSelectResultList, and after each change
 * the row check flags, the select-all header and the bottom count bar are re-synced from it.
 */
package com.alvito.oa.enterprise.feature.select;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.BreadCrumbsPeopleAdapter;
import com.alvito.oa.enterprise.adapter.SelectPeopleAdapter;
import com.alvito.oa.enterprise.adapter.SelectPeopleDialogAdapter;
import com.alvito.oa.enterprise.adapter.SelectPeopleUnitAdapter;
import com.alvito.oa.enterprise.adapter.SelectUserAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.BreadCrumbsPeopleBean;
import com.alvito.oa.enterprise.data.model.PeopleBean;
import com.alvito.oa.enterprise.data.model.PeopleTreeBean;
import com.alvito.oa.enterprise.data.model.SelectPeopleResultBean;
import com.alvito.oa.enterprise.data.model.SystemBaseConfigBean;
import com.alvito.oa.enterprise.databinding.ActivitySelectPeopleBinding;
import com.alvito.oa.enterprise.databinding.DialogSelectunitBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.databinding.ViewSelectunitHeaderviewBinding;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.MyLog;
import com.alvito.oa.enterprise.utils.TabLayoutUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// 人员选择
public class SelectPeopleActivity extends BaseViewModelActivity<ActivitySelectPeopleBinding, SelectViewModel> {

    /**
     * The one selection shared by every tab, the search list and the bottom-sheet dialog.
     * addSelectResulData keeps ids unique, deleteSelectResultID removes by id, and the list is
     * returned as-is in the confirm result.
     */
    ArrayList<SelectPeopleResultBean> mSelectResultList = new ArrayList<>();

    /**
     * Tab titles in display order. 用户 is added first in initView when any filter extra is present,
     * then initViewData appends one title per recognised config code, so index 0 decides the
     * starting mode.
     */
    List<String> mTabList = new ArrayList<>();

    /**
     * Units of the level currently shown in a tree tab. Each load replaces the contents, and
     * mUnitAdapter is built on this same list instance.
     */
    List<PeopleTreeBean> mAllDataList = new ArrayList<>();
    /**
     * Direct users of the unit opened last, taken from that unit's bean rather than from the
     * server response. It is empty at the root level.
     */
    List<PeopleTreeBean.UserListBean> mPeopleList = new ArrayList<>();

    /**
     * mUserList accumulates the pages of the 用户 tab; mSearchUserList holds the current keyword
     * results. Both keep their checked flags in line with mSelectResultList.
     */
    List<PeopleBean.ListBean> mUserList = new ArrayList<>();
    List<PeopleBean.ListBean> mSearchUserList = new ArrayList<>();
    /**
     * Breadcrumb trail. Element 0 is always the "所有…" root with an empty id and a null bean. Each
     * later element carries the unit bean whose children are shown when that crumb is tapped.
     */
    List<BreadCrumbsPeopleBean> mPathList = new ArrayList<>();

    //单位成员适配器
    SelectPeopleUnitAdapter mUnitAdapter;
    /**
     * Lists mPeopleList under the current unit's name. The name is updated through setOrgName on
     * every tree load.
     */
    SelectPeopleAdapter mPeopleAdapter;

    //用户适配器
    SelectUserAdapter mUserAdapter, mSearchUserAdapter;
    /**
     * Adapter over mPathList, assigned only inside the config observer, so onKeyDown checks it for
     * null before use.
     */
    BreadCrumbsPeopleAdapter mPathAdapter;

    /**
     * Select-all header rows, inflated only in multi-select mode. setAllSelectStatus uses a null
     * mUnitAdapterHeaderView as its signal that there is no header to update.
     */
    ViewSelectunitHeaderviewBinding mUnitAdapterHeaderView, mUserAdapterHeaderView;

     // 选择数据类型 1.用户 2.组织 3.角色 4.岗位 5.职务 6.群组
      int SELECT_PEOPLE_TYPE = 2;

      // 扩展筛选条件
      String ORGROUPIDS, USERIDS, ORDEPTIDS, ORPOSTIDS, EXCLUDEUSERIDS, ORUSERIDS, ORROLEIDS, ORDUTYIDS;
      private int SELECT_PEOPLE_MAX_NUM = 0;// 单次选择人数上限

    // 是否单选
    boolean IS_SINGLE = false;

    // 选择数据ID
    private ArrayList<String> SELECT_DATA_ID = new ArrayList<>();

    /**
     * Label of the breadcrumb root and of the people list at root level, always rebuilt as "所有"
     * plus the tab title.
     */
    String FirstName="";

    /**
     * Paging state of the 用户 tab. total comes from the server pagination and also serves as the
     * user select-all test. For example, total 23 with pageSize 10 gives 3 pages.
     */
    int page = 1;
    int pageSize = 10;
    int total=1;

    // 用户可选的展示维度
    String defaultString = "1,2,3,4,5";

    /**
     * Reads every extra before initViewData runs, because the filters decide whether a 用户 tab is
     * added ahead of the configured tabs.
     */
    @Override
    protected void initView() {
        super.initView();

        dealTitleBar("选择人员");

        // true puts every list in single-choice mode and suppresses both select-all headers.
        IS_SINGLE = getIntent().getBooleanExtra("is_single", false);
        String select_data_id = getIntent().getStringExtra("select_data_id");
        if (!TextUtils.isEmpty(select_data_id)) {
            // Splits a value such as "a,b" into ["a","b"]. An empty segment from "a,,b" is kept as
            // an empty id, which never matches a real user id later.
            List<String> arrayList = Arrays.asList(select_data_id.split(","));
            if (arrayList != null && arrayList.size() > 0) {
                SELECT_DATA_ID.addAll(arrayList);
            }
        }

        USERIDS = getIntent().getStringExtra("userIds");
        ORUSERIDS = getIntent().getStringExtra("orUserIds");
        ORDEPTIDS = getIntent().getStringExtra("orDeptIds");
        ORROLEIDS = getIntent().getStringExtra("orRoleIds");
        ORPOSTIDS = getIntent().getStringExtra("orPostIds");
        ORDUTYIDS = getIntent().getStringExtra("orDutyIds");
        ORGROUPIDS = getIntent().getStringExtra("orGroupIds");
        EXCLUDEUSERIDS = getIntent().getStringExtra("excludeUserIds");

        // Any filter at all makes 用户 the first tab, so filtered screens open on the flat user list
        // rather than a tree.
        if (!TextUtils.isEmpty(USERIDS) || !TextUtils.isEmpty(ORUSERIDS) || !TextUtils.isEmpty(ORDEPTIDS) || !TextUtils.isEmpty(ORROLEIDS) || !TextUtils.isEmpty(ORPOSTIDS) || !TextUtils.isEmpty(ORDUTYIDS)
                || !TextUtils.isEmpty(ORGROUPIDS) || !TextUtils.isEmpty(EXCLUDEUSERIDS)) {
            mTabList.add("用户");
        }

        // Every widget below is configured asynchronously, once the config request answers.
        initViewData();
    }
    /**
     * 关闭Tab的长按提示（Android 8.0以上清空tooltip文字）
     */
    final void hideToolTipText(TabLayout.Tab tab) {
        // Turns off the long-press label on the tab. The tooltip text is also cleared, but only
        // when SDK_INT is greater than O.
        tab.view.setLongClickable(false);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            tab.view.setTooltipText("");
        }
    }

    private void initViewData() {

        // The whole screen is set up inside this observer, so nothing is clickable or loaded until
        // the config response arrives. true is passed as the showHud flag of the request.
        mViewModel.getSystemBaseConfig(true).observe(mActivity, new Observer<SystemBaseConfigBean>() {
            @Override
            public void onChanged(SystemBaseConfigBean configBean) {
                // A null config or an empty userSelectorItems keeps the default "1,2,3,4,5".
                if (configBean != null && !TextUtils.isEmpty(configBean.getUserSelectorItems())) {
                    defaultString = configBean.getUserSelectorItems();
                }

                // Maps codes to tabs: 1 组织, 2 角色, 3 岗位, 4 职务, 5 群组. Unknown or empty codes are
                // skipped. For example, "2,5" with no filters yields the tabs [角色, 群组].
                List<String> arrayList = Arrays.asList(defaultString.split(","));
                if (arrayList != null && arrayList.size() > 0) {
                    for (String str : arrayList) {
                        if (!TextUtils.isEmpty(str)) {
                            switch (str) {
                                case "1":
                                    FirstName ="所有组织";
                                    mTabList.add("组织");
                                    break;
                                case "2":
                                    FirstName = "所有角色";
                                    mTabList.add("角色");
                                    break;
                                case "3":
                                    FirstName = "所有岗位";
                                    mTabList.add("岗位");
                                    break;
                                case "4":
                                    FirstName = "所有职务";
                                    mTabList.add("职务");
                                    break;
                                case "5":
                                    FirstName = "所有群组";
                                    mTabList.add("群组");
                                    break;
                            }
                        }
                    }

                    // Needs at least one tab, which means either a filter extra or a recognised
                    // code. FirstName set inside the loop above is overwritten here from the first
                    // tab.
                    String str = mTabList.get(0);
                    FirstName = "所有"+str;

                    // 用户 shows only the user panel. Every tree type shows the breadcrumb and
                    // unit/people panel and records its SELECT_PEOPLE_TYPE, 2 through 6.
                    switch (str) {
                        case "用户":
                            mViewBinding.PathLl.setVisibility(View.GONE);
                            mViewBinding.UserLl.setVisibility(View.VISIBLE);
                            mViewBinding.OtherLl.setVisibility(View.GONE);
                            SELECT_PEOPLE_TYPE=1;
                            break;
                        case "组织":
                            mViewBinding.PathLl.setVisibility(View.VISIBLE);
                            mViewBinding.UserLl.setVisibility(View.GONE);
                            mViewBinding.OtherLl.setVisibility(View.VISIBLE);
                            SELECT_PEOPLE_TYPE=2;
                            break;
                        case "角色":
                            mViewBinding.PathLl.setVisibility(View.VISIBLE);
                            mViewBinding.UserLl.setVisibility(View.GONE);
                            mViewBinding.OtherLl.setVisibility(View.VISIBLE);
                            SELECT_PEOPLE_TYPE=3;
                            break;
                        case "岗位":
                            mViewBinding.PathLl.setVisibility(View.VISIBLE);
                            mViewBinding.UserLl.setVisibility(View.GONE);
                            mViewBinding.OtherLl.setVisibility(View.VISIBLE);
                            SELECT_PEOPLE_TYPE=4;
                            break;
                        case "职务":
                            mViewBinding.PathLl.setVisibility(View.VISIBLE);
                            mViewBinding.UserLl.setVisibility(View.GONE);
                            mViewBinding.OtherLl.setVisibility(View.VISIBLE);
                            SELECT_PEOPLE_TYPE=5;
                            break;
                        case "群组":
                            mViewBinding.PathLl.setVisibility(View.VISIBLE);
                            mViewBinding.UserLl.setVisibility(View.GONE);
                            mViewBinding.OtherLl.setVisibility(View.VISIBLE);
                            SELECT_PEOPLE_TYPE=6;
                            break;
                    }

                    // Seeds the breadcrumb root for the starting tab.
                    mPathList.add(new BreadCrumbsPeopleBean(FirstName, "", null));

                    for (String tabStr : mTabList) {
                        TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
                        tab.setText(tabStr);
                        hideToolTipText(tab);
                        mViewBinding.tabLayout.addTab(tab);
                    }

                    // On a tab change, resets the trail to a fresh root and switches panels and
                    // type. It restarts user paging at page 1 and reloads the root level.
                    // mPathAdapter is assigned further down, and this listener only dereferences
                    // it when it fires.
                    TabLayoutUtil.build(mViewBinding.tabLayout).setOnSelectedListener(tab -> {
                        String titleName = tab.getText().toString();
                        if (TextUtils.isEmpty(titleName)) {
                            return;
                        }

                        mPathList.clear();
                        FirstName = "所有"+titleName;
                        mPathList.add(new BreadCrumbsPeopleBean(FirstName, "", null));
                        mPathAdapter.notifyDataSetChanged();

                        switch (titleName) {
                            case "用户":
                                mViewBinding.PathLl.setVisibility(View.GONE);
                                mViewBinding.UserLl.setVisibility(View.VISIBLE);
                                mViewBinding.OtherLl.setVisibility(View.GONE);
                                SELECT_PEOPLE_TYPE=1;
                                break;
                            case "组织":
                                mViewBinding.PathLl.setVisibility(View.VISIBLE);
                                mViewBinding.UserLl.setVisibility(View.GONE);
                                mViewBinding.OtherLl.setVisibility(View.VISIBLE);
                                SELECT_PEOPLE_TYPE=2;
                                break;
                            case "角色":
                                mViewBinding.PathLl.setVisibility(View.VISIBLE);
                                mViewBinding.UserLl.setVisibility(View.GONE);
                                mViewBinding.OtherLl.setVisibility(View.VISIBLE);
                                SELECT_PEOPLE_TYPE=3;
                                break;
                            case "岗位":
                                mViewBinding.PathLl.setVisibility(View.VISIBLE);
                                mViewBinding.UserLl.setVisibility(View.GONE);
                                mViewBinding.OtherLl.setVisibility(View.VISIBLE);
                                SELECT_PEOPLE_TYPE=4;
                                break;
                            case "职务":
                                mViewBinding.PathLl.setVisibility(View.VISIBLE);
                                mViewBinding.UserLl.setVisibility(View.GONE);
                                mViewBinding.OtherLl.setVisibility(View.VISIBLE);
                                SELECT_PEOPLE_TYPE=5;
                                break;
                            case "群组":
                                mViewBinding.PathLl.setVisibility(View.VISIBLE);
                                mViewBinding.UserLl.setVisibility(View.GONE);
                                mViewBinding.OtherLl.setVisibility(View.VISIBLE);
                                SELECT_PEOPLE_TYPE=6;
                                break;
                        }

                        page = 1;
                      getAllPeopleData(true,"",null);
                    });

                    // Breadcrumbs scroll horizontally so a deep trail stays on one line.
                    mViewBinding.PathRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                    mPathAdapter = new BreadCrumbsPeopleAdapter(mPathList);
                    // Tapping the last crumb does nothing. Tapping 0 reloads the root, and any
                    // other crumb reloads that crumb's children. The trail is then cut after the
                    // tapped index: [所有组织, A, B] with A tapped becomes [所有组织, A].
                    mPathAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            if (mPathAdapter.getData().size()-1 != position) {
                                if (position == 0) {
                                    getAllPeopleData(true,"",null);
                                } else {
                                    getAllPeopleData(true,mPathAdapter.getData().get(position).getId(),mPathAdapter.getData().get(position).getBean());
                                }

                                List<BreadCrumbsPeopleBean> newList = new ArrayList<>();
                                for (int i = 0; i < mPathList.size(); i++) {
                                    if (i <= position) {
                                        newList.add(mPathList.get(i));
                                    }
                                }

                                mPathList.clear();
                                mPathList.addAll(newList);
                                mPathAdapter.notifyDataSetChanged();
                                mViewBinding.PathRv.scrollToPosition(mPathAdapter.getData().size()-1);
                            }
                        }
                    });
                    mViewBinding.PathRv.setAdapter(mPathAdapter);

                    // 单位列表
                    mViewBinding.UnitRv.setLayoutManager(new LinearLayoutManager(mActivity));
                    mViewBinding.UnitRv.setNestedScrollingEnabled(false);

                    mUnitAdapter = new SelectPeopleUnitAdapter(mAllDataList, IS_SINGLE);
                    // Rows react to two areas: SelectItem_ll toggles the whole unit and
                    // LowerLevel_ll drills into it.
                    mUnitAdapter.addChildClickViewIds(R.id.SelectItem_ll, R.id.LowerLevel_ll);
                    mUnitAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            PeopleTreeBean Bean = mUnitAdapter.getData().get(position);
                            int id = view.getId();
                            // Works only in multi-select mode. Checking a unit adds every user in
                            // its getAllUserList. Unchecking removes those same ids, even if some
                            // were picked on their own.
                            if (id == R.id.SelectItem_ll) {
                                    if (!IS_SINGLE) {
                                        boolean isChecked = !Bean.isChecked();
                                        Bean.setChecked(isChecked);

                                        if (isChecked) {
                                            for (PeopleTreeBean.AllUserListBean userListBean : Bean.getAllUserList()) {
                                                addSelectResulData(userListBean);
                                            }
                                        } else {
                                            for (PeopleTreeBean.AllUserListBean userListBean : Bean.getAllUserList()) {
                                                deleteSelectResultID(mSelectResultList, userListBean.getId());
                                            }
                                        }

                                        mUnitAdapter.setmSelectResultList(mSelectResultList);

                                        // Posted to UnitRv so the header icon is recomputed after
                                        // this click handler has returned.
                                        mViewBinding.UnitRv.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setAllSelectStatus();
                                            }
                                        });

                                        // Logs the selection, then refreshes the bottom count and
                                        // names.
                                        deleteRepeatAndSort();
                                        setSelectPeople();
                                    }
                            } else if (id == R.id.LowerLevel_ll) {
                                    // Drilling down is allowed only for an unchecked unit. It
                                    // pushes a crumb that carries the bean, then loads that unit's
                                    // children with its id as parentId.
                                    if (!Bean.isChecked()) {
                                        mPathList.add(new BreadCrumbsPeopleBean(Bean.getLabel(), Bean.getId(), Bean));
                                        mPathAdapter.notifyDataSetChanged();
                                        mViewBinding.PathRv.scrollToPosition(mPathAdapter.getData().size()-1);
                                        getAllPeopleData(true,Bean.getId(),Bean);
                                    }
                            }

                        }
                    });

                    if (!IS_SINGLE) {
                        mUnitAdapterHeaderView = ViewSelectunitHeaderviewBinding.inflate(getLayoutInflater());
                        // Uses the current header state as the toggle. If every unit and person is
                        // checked, everything on this level is unchecked and removed; otherwise
                        // everything is checked and added. Only the visible level and the users of
                        // its units are affected.
                        mUnitAdapterHeaderView.SelectAllLl.setOnClickListener(v -> {
                            boolean isAllSelect = setAllSelectStatus();

                            if (isAllSelect) {
                                for (PeopleTreeBean Bean : mAllDataList) {
                                    Bean.setChecked(false);

                                    for (PeopleTreeBean.AllUserListBean userListBean : Bean.getAllUserList()) {
                                        deleteSelectResultID(mSelectResultList, userListBean.getId());
                                    }
                                }

                                for (PeopleTreeBean.UserListBean userListBean : mPeopleList) {
                                    userListBean.setChecked(false);

                                    deleteSelectResultID(mSelectResultList, userListBean.getId());
                                }

                                mUnitAdapterHeaderView.SelectAllIv.setImageResource(R.drawable.select_unit_more_select_no);
                            } else {
                                for (PeopleTreeBean Bean : mAllDataList) {
                                    Bean.setChecked(true);

                                    for (PeopleTreeBean.AllUserListBean userListBean : Bean.getAllUserList()) {
                                        addSelectResulData(userListBean);
                                    }
                                }

                                for (PeopleTreeBean.UserListBean userListBean : mPeopleList) {
                                    userListBean.setChecked(true);

                                    addSelectResulData(userListBean);
                                }

                                mUnitAdapterHeaderView.SelectAllIv.setImageResource(R.drawable.select_unit_more_select_yes);
                            }

                            // Both adapters are refreshed because select-all changes flags in both
                            // lists.
                            mUnitAdapter.notifyDataSetChanged();
                            mPeopleAdapter.notifyDataSetChanged();

                            deleteRepeatAndSort();
                            setSelectPeople();

                            mUnitAdapter.setmSelectResultList(mSelectResultList);
                        });
                        mUnitAdapter.setHeaderView(mUnitAdapterHeaderView.getRoot());
                    }

                    mViewBinding.UnitRv.setAdapter(mUnitAdapter);

                    // 人员列表
                    mViewBinding.PeopleRv.setLayoutManager(new LinearLayoutManager(mActivity));
                    mViewBinding.PeopleRv.setNestedScrollingEnabled(false);
                    // FirstName here is "所有" plus the first tab, which the root level shows as the
                    // people list name.
                    mPeopleAdapter = new SelectPeopleAdapter(FirstName,mPeopleList, IS_SINGLE);
                    // Multi mode adds or removes the tapped person. Single mode first empties the
                    // whole selection, then keeps only this person if now checked and unchecks the
                    // other rows. Tapping the already-chosen person therefore leaves nothing
                    // selected.
                    mPeopleAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            PeopleTreeBean.UserListBean Bean = mPeopleAdapter.getData().get(position);
                            boolean isChecked = !Bean.isChecked();
                            Bean.setChecked(isChecked);

                            if (!IS_SINGLE) {
                                if (isChecked) {
                                    addSelectResulData(Bean);
                                } else {
                                    deleteSelectResultID(mSelectResultList, Bean.getId());
                                }

                                mPeopleAdapter.notifyDataSetChanged();

                                // Called directly rather than posted, since only people flags
                                // changed and the unit adapter is not reset.
                                setAllSelectStatus();
                                deleteRepeatAndSort();
                            } else {
                                mSelectResultList.clear();

                                if (isChecked) {
                                    addSelectResulData(Bean);

                                    for (PeopleTreeBean.UserListBean userListBean : mPeopleAdapter.getData()) {
                                        if (!Bean.getId().equals(userListBean.getId())) {
                                            userListBean.setChecked(false);
                                        }
                                    }
                                }

                                mPeopleAdapter.notifyDataSetChanged();
                            }

                            setSelectPeople();
                        }
                    });
                    mViewBinding.PeopleRv.setAdapter(mPeopleAdapter);

                    // 用户列表
                    mViewBinding.UserPeopleRv.setLayoutManager(new LinearLayoutManager(mActivity));
                    // The third constructor argument is false here and true for the search
                    // adapter.
                    mUserAdapter = new SelectUserAdapter(mUserList, IS_SINGLE, false);
                    mUserAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            // Same toggle rules as the people list, applied to the paged 用户 rows.
                            // Single mode clears selections made on any tab.
                            PeopleBean.ListBean Bean = mUserAdapter.getData().get(position);
                            boolean isChecked = !Bean.isChecked();
                            Bean.setChecked(isChecked);

                            if (!IS_SINGLE) {
                                if (isChecked) {
                                    addSelectResulData(Bean);
                                } else {
                                    deleteSelectResultID(mSelectResultList, Bean.getId());
                                }

                                mUserAdapter.notifyDataSetChanged();

                                // Updates the tree tab's header, not the user header;
                                // setAllSelectStatus reads only the unit and people lists.
                                setAllSelectStatus();
                                deleteRepeatAndSort();
                            } else {
                                mSelectResultList.clear();

                                if (isChecked) {
                                    addSelectResulData(Bean);

                                    for (PeopleBean.ListBean userListBean : mUserAdapter.getData()) {
                                        if (!Bean.getId().equals(userListBean.getId())) {
                                            userListBean.setChecked(false);
                                        }
                                    }
                                }

                                mUserAdapter.notifyDataSetChanged();
                            }

                            setSelectPeople();
                        }
                    });

                    if (!IS_SINGLE) {
                        mUserAdapterHeaderView = ViewSelectunitHeaderviewBinding.inflate(getLayoutInflater());
                        mUserAdapterHeaderView.SelectAllLl.setOnClickListener(v -> {
                            // Treats the selection as complete when its size equals the server
                            // total. For example, total 23 and 23 selected clears the whole shared
                            // selection, including people picked on other tabs, and unchecks the
                            // loaded rows.
                            if (total == mSelectResultList.size()) {
                                mSelectResultList.clear();

                                for (PeopleBean.ListBean Bean : mUserAdapter.getData()) {
                                    Bean.setChecked(false);
                                }

                                mUserAdapter.notifyDataSetChanged();

                                setSelectPeople();
                                mUserAdapterHeaderView.SelectAllIv.setImageResource(R.drawable.select_unit_more_select_no);
                            } else {
                                // Otherwise it fetches every matching user with currentPage 1 and
                                // pageSize -1 plus the filters. The response then replaces the
                                // entire selection and all loaded rows are checked.
                                Map<String,Object> map = new HashMap<>();
                                map.put("currentPage", 1);
                                map.put("pageSize", -1);
                                map.put("type", 1);
                                if (!TextUtils.isEmpty(USERIDS)) {
                                    map.put("userIds", USERIDS);
                                }
                                if (!TextUtils.isEmpty(ORUSERIDS)) {
                                    map.put("orUserIds", ORUSERIDS);
                                }
                                if (!TextUtils.isEmpty(ORDEPTIDS)) {
                                    map.put("orDeptIds", ORDEPTIDS);
                                }
                                if (!TextUtils.isEmpty(ORROLEIDS)) {
                                    map.put("orRoleIds", ORROLEIDS);
                                }
                                if (!TextUtils.isEmpty(ORPOSTIDS)) {
                                    map.put("orPostIds", ORPOSTIDS);
                                }
                                if (!TextUtils.isEmpty(ORDUTYIDS)) {
                                    map.put("orDutyIds", ORDUTYIDS);
                                }
                                if (!TextUtils.isEmpty(ORGROUPIDS)) {
                                    map.put("orGroupIds", ORGROUPIDS);
                                }
                                if (!TextUtils.isEmpty(EXCLUDEUSERIDS)) {
                                    map.put("excludeUserIds", EXCLUDEUSERIDS);
                                }
                                mViewModel.getAllUserSelector(true, map).observe(SelectPeopleActivity.this, new Observer<PeopleBean>() {
                                    @Override
                                    public void onChanged(PeopleBean Bean) {
                                        if (Bean != null && Bean.getList() != null) {
                                            // Cleared before adding, so the result is exactly the
                                            // server's list. If the response is null, the
                                            // selection is left untouched.
                                            mSelectResultList.clear();

                                            for (PeopleBean.ListBean listBean : Bean.getList()) {
                                                addSelectResulData(listBean);
                                            }

                                            for (PeopleBean.ListBean userBean : mUserAdapter.getData()) {
                                                userBean.setChecked(true);
                                            }

                                            mUserAdapter.notifyDataSetChanged();
                                            deleteRepeatAndSort();
                                            setSelectPeople();

                                            mUserAdapterHeaderView.SelectAllIv.setImageResource(R.drawable.select_unit_more_select_yes);
                                        }
                                    }
                                });
                            }
                        });
                        mUserAdapter.setHeaderView(mUserAdapterHeaderView.getRoot());
                    }

                    mViewBinding.UserPeopleRv.setAdapter(mUserAdapter);

                    mViewBinding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                        @Override
                        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                            // Rounds the page count up: total 23 and pageSize 10 give 3, total 20
                            // gives 2. Once page reaches that count the footer reports no more
                            // data instead of requesting.
                            int pageCount = 0;
                            if (total % pageSize != 0) {
                                pageCount = total / pageSize + 1;
                            } else {
                                pageCount = total / pageSize;
                            }

                            if (page < pageCount) {
                                page = page + 1;

                                getAllPeopleData(false,"",null);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                        @Override
                        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                            // Pull-to-refresh restarts at page 1 and reloads without the HUD. In
                            // the 用户 tab the page-1 response clears mUserList before appending.
                            page = 1;
                            getAllPeopleData(false,"",null);
                        }
                    });

                    // Selects the first tab after every list and adapter above exists.
                    TabLayout.Tab tab = mViewBinding.tabLayout.getTabAt(0);
                    if (tab != null) {
                        tab.select();
                    }

                    // 搜索
                    mViewBinding.SearchDataRv.setLayoutManager(new LinearLayoutManager(mActivity));
                    mSearchUserAdapter = new SelectUserAdapter(mSearchUserList, IS_SINGLE, true);
                    mSearchUserAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            PeopleBean.ListBean Bean = mSearchUserAdapter.getData().get(position);
                            boolean isChecked = !Bean.isChecked();
                            Bean.setChecked(isChecked);

                            if (!IS_SINGLE) {
                                if (isChecked) {
                                    addSelectResulData(Bean);
                                } else {
                                    deleteSelectResultID(mSelectResultList, Bean.getId());
                                }

                                mSearchUserAdapter.notifyDataSetChanged();
                                deleteRepeatAndSort();
                            } else {
                                mSelectResultList.clear();

                                if (isChecked) {
                                    addSelectResulData(Bean);

                                    for (PeopleBean.ListBean userListBean : mSearchUserAdapter.getData()) {
                                        if (!Bean.getId().equals(userListBean.getId())) {
                                            userListBean.setChecked(false);
                                        }
                                    }
                                }

                                mSearchUserAdapter.notifyDataSetChanged();
                            }

                            // Rebuilds each people row's flag from scratch: unchecked, then
                            // checked if its id is in the selection.
                            for (PeopleTreeBean.UserListBean userListBean : mPeopleAdapter.getData()) {
                                userListBean.setChecked(false);

                                for (SelectPeopleResultBean selectPeopleResultBean : mSelectResultList) {
                                    if (selectPeopleResultBean.getId().equals(userListBean.getId())) {
                                        userListBean.setChecked(true);
                                    }
                                }
                            }
                            mPeopleAdapter.notifyDataSetChanged();
                            mUnitAdapter.setmSelectResultList(mSelectResultList);

                            for (PeopleBean.ListBean listBean : mUserAdapter.getData()) {
                                listBean.setChecked(false);

                                for (SelectPeopleResultBean selectPeopleResultBean : mSelectResultList) {
                                    if (selectPeopleResultBean.getId().equals(listBean.getId())) {
                                        listBean.setChecked(true);
                                    }
                                }
                            }
                            mUserAdapter.notifyDataSetChanged();

                            setSelectPeople();
                        }
                    });
                    // Shown when a search returns nothing, or when a null response leaves the list
                    // empty.
                    mSearchUserAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
                    mViewBinding.SearchDataRv.setAdapter(mSearchUserAdapter);

                    // Clearing the text fires afterTextChanged with an empty keyword, which
                    // restores the normal panels.
                    mViewBinding.imvClear.setOnClickListener(v -> mViewBinding.SearchEt.setText(""));
                    mViewBinding.SearchEt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String keyword = s.toString().trim();
                            if (!TextUtils.isEmpty(keyword)) {
                                mViewBinding.imvClear.setVisibility(View.VISIBLE);
                                mViewBinding.SearchDataLl.setVisibility(View.VISIBLE);
                                mViewBinding.DataLl.setVisibility(View.GONE);

                                Map<String,Object> map = new HashMap<>();
                                map.put("currentPage", 1);
                                map.put("pageSize", -1);
                                map.put("type", 1);
                                map.put("keyword", keyword);
                                if (!TextUtils.isEmpty(USERIDS)) {
                                    map.put("userIds", USERIDS);
                                }
                                if (!TextUtils.isEmpty(ORUSERIDS)) {
                                    map.put("orUserIds", ORUSERIDS);
                                }
                                if (!TextUtils.isEmpty(ORDEPTIDS)) {
                                    map.put("orDeptIds", ORDEPTIDS);
                                }
                                if (!TextUtils.isEmpty(ORROLEIDS)) {
                                    map.put("orRoleIds", ORROLEIDS);
                                }
                                if (!TextUtils.isEmpty(ORPOSTIDS)) {
                                    map.put("orPostIds", ORPOSTIDS);
                                }
                                if (!TextUtils.isEmpty(ORDUTYIDS)) {
                                    map.put("orDutyIds", ORDUTYIDS);
                                }
                                if (!TextUtils.isEmpty(ORGROUPIDS)) {
                                    map.put("orGroupIds", ORGROUPIDS);
                                }
                                if (!TextUtils.isEmpty(EXCLUDEUSERIDS)) {
                                    map.put("excludeUserIds", EXCLUDEUSERIDS);
                                }
                                // A new request and a new observer are created for every text
                                // change, and each response overwrites mSearchUserList.
                                mViewModel.getAllUserSelector(false, map).observe(SelectPeopleActivity.this, new Observer<PeopleBean>() {
                                    @Override
                                    public void onChanged(PeopleBean Bean) {
                                        // Cleared first so a null response leaves an empty list
                                        // and the empty view shows.
                                        mSearchUserList.clear();

                                        if (Bean != null) {
                                            if (Bean.getList() != null) {
                                                for (PeopleBean.ListBean listBean : Bean.getList()) {
                                                    // Marks each result checked if its id is already
                                                    // selected, so search rows reflect picks made
                                                    // elsewhere.
                                                    listBean.setChecked(false);

                                                    for (SelectPeopleResultBean selectPeopleResultBean : mSelectResultList) {
                                                        if (selectPeopleResultBean.getId().equals(listBean.getId())) {
                                                            listBean.setChecked(true);
                                                        }
                                                    }
                                                }

                                                mSearchUserList.addAll(Bean.getList());
                                            }

                                            mSearchUserAdapter.setDiffNewData(mSearchUserList);
                                        }

                                        mSearchUserAdapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                mViewBinding.imvClear.setVisibility(View.INVISIBLE);
                                mViewBinding.SearchDataLl.setVisibility(View.GONE);
                                mViewBinding.DataLl.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    // With a selection the user must confirm leaving. Without one the screen
                    // finishes with RESULT_OK and no data.
                    mViewBinding.tbTitle.getLeftView().setOnClickListener(v -> {
                        if (mSelectResultList.size() > 0) {
                            ExitReminderDialog();
                        } else {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                    // The selection sheet opens only when something is selected.
                    mViewBinding.SeeSelectUnitLl.setOnClickListener(v -> {
                        if (mSelectResultList.size() > 0) {
                            showSelectUnitDialog(mSelectResultList);
                        }
                    });
                    mViewBinding.ConfirmSelectTv.setOnClickListener(v -> {
                        if (mSelectResultList.size() > 0) {
                            // Returns the shared list itself as the "dataList" extra. An empty
                            // selection only shows the 请选择人员 toast.
                            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("dataList", mSelectResultList));
                            finish();
                        } else {
                            ToastUtils.show("请选择人员");
                        }
                    });

                    // Initial load of the starting tab's root level. The first call also triggers
                    // the preselection lookup in getAllPeopleData.
                    getAllPeopleData(true,"",null);

                } else {
                    // Shown when the parsed code list is empty, leaving the tabs and lists unset.
                    ToastUtils.show("系统分隔异常");
                }
            }
        });
    }

    // 是否首次请求数据
    private boolean isFirstRequest = true;

    @Override
    protected void initData() {
        super.initData();
    }

    // 获取人员数据
    final void getAllPeopleData(boolean showHud, String parentId, PeopleTreeBean Bean) {
            // Both branches read SELECT_PEOPLE_TYPE at call time, so a tab switch must set the
            // type before calling.
            if (SELECT_PEOPLE_TYPE != 1) {
                Map<String,Object> map = new HashMap<>();
                map.put("queryType", (SELECT_PEOPLE_TYPE - 1));
                // An empty parentId omits the key, which the root level relies on.
                if (!TextUtils.isEmpty(parentId)) {
                    map.put("parentId", parentId);
                }
                if (!TextUtils.isEmpty(USERIDS)) {
                    map.put("userIds", USERIDS);
                }
                if (!TextUtils.isEmpty(ORUSERIDS)) {
                    map.put("orUserIds", ORUSERIDS);
                }
                if (!TextUtils.isEmpty(ORDEPTIDS)) {
                    map.put("orDeptIds", ORDEPTIDS);
                }
                if (!TextUtils.isEmpty(ORROLEIDS)) {
                    map.put("orRoleIds", ORROLEIDS);
                }
                if (!TextUtils.isEmpty(ORPOSTIDS)) {
                    map.put("orPostIds", ORPOSTIDS);
                }
                if (!TextUtils.isEmpty(ORDUTYIDS)) {
                    map.put("orDutyIds", ORDUTYIDS);
                }
                if (!TextUtils.isEmpty(ORGROUPIDS)) {
                    map.put("orGroupIds", ORGROUPIDS);
                }
                if (!TextUtils.isEmpty(EXCLUDEUSERIDS)) {
                    map.put("excludeUserIds", EXCLUDEUSERIDS);
                }
                mViewModel.getAllPeopleSelector(showHud, map).observe(this, new Observer<List<PeopleTreeBean>>() {
                    @Override
                    public void onChanged(List<PeopleTreeBean> list) {
                        // The unit list is replaced on every response. A null list leaves it empty
                        // and can show the empty view.
                        mAllDataList.clear();

                        if (list != null) {
                            String listJson = new Gson().toJson(list);
                            MyLog.e(listJson);

                            mAllDataList.addAll(list);
                        }

                        // With a bean, its userList becomes the people list, each row checked when
                        // its id is selected, and the unit label becomes the list name. At root,
                        // the list is cleared and FirstName is shown.
                        if (Bean != null) {
                            mPeopleAdapter.setOrgName(Bean.getLabel());

                            mPeopleList.clear();
                            if (Bean.getUserList() != null) {
                                for (PeopleTreeBean.UserListBean userListBean : Bean.getUserList()) {
                                    userListBean.setChecked(false);

                                    for (SelectPeopleResultBean selectPeopleResultBean : mSelectResultList) {
                                        if (selectPeopleResultBean.getId().equals(userListBean.getId())) {
                                            userListBean.setChecked(true);
                                        }
                                    }
                                }

                                mPeopleList.addAll(Bean.getUserList());
                            }

                            mPeopleAdapter.notifyDataSetChanged();
                        } else{
                            mPeopleAdapter.setOrgName(FirstName);
                            mPeopleList.clear();
                            mPeopleAdapter.notifyDataSetChanged();
                        }

                        // Gives the unit adapter the current selection after its data has been
                        // replaced.
                        mUnitAdapter.setmSelectResultList(mSelectResultList);

                        // The empty view appears only when the level has neither units nor direct
                        // people.
                        if (mAllDataList.size() == 0 && mPeopleList.size() == 0) {
                            mViewBinding.UnitRv.setVisibility(View.GONE);
                            mViewBinding.PeopleRv.setVisibility(View.GONE);
                            mViewBinding.ViewEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mViewBinding.UnitRv.setVisibility(View.VISIBLE);
                            mViewBinding.PeopleRv.setVisibility(View.VISIBLE);
                            mViewBinding.ViewEmpty.setVisibility(View.GONE);
                        }

                        // Posted so the header is evaluated after the new data has been handed to
                        // the adapters.
                        mViewBinding.UnitRv.post(new Runnable() {
                            @Override
                            public void run() {
                                setAllSelectStatus();
                            }
                        });
                        // Scrolls back to the top so a new level never opens mid-list.
                        mViewBinding.mScrollViewSv.scrollTo(0, 0);
                    }
                });
            } else {
                Map<String,Object> map = new HashMap<>();
                map.put("currentPage", page);
                map.put("pageSize", pageSize);
                map.put("type", 1);
                if (!TextUtils.isEmpty(USERIDS)) {
                    map.put("userIds", USERIDS);
                }
                if (!TextUtils.isEmpty(ORUSERIDS)) {
                    map.put("orUserIds", ORUSERIDS);
                }
                if (!TextUtils.isEmpty(ORDEPTIDS)) {
                    map.put("orDeptIds", ORDEPTIDS);
                }
                if (!TextUtils.isEmpty(ORROLEIDS)) {
                    map.put("orRoleIds", ORROLEIDS);
                }
                if (!TextUtils.isEmpty(ORPOSTIDS)) {
                    map.put("orPostIds", ORPOSTIDS);
                }
                if (!TextUtils.isEmpty(ORDUTYIDS)) {
                    map.put("orDutyIds", ORDUTYIDS);
                }
                if (!TextUtils.isEmpty(ORGROUPIDS)) {
                    map.put("orGroupIds", ORGROUPIDS);
                }
                if (!TextUtils.isEmpty(EXCLUDEUSERIDS)) {
                    map.put("excludeUserIds", EXCLUDEUSERIDS);
                }
                mViewModel.getAllUserSelector(showHud, map).observe(this, new Observer<PeopleBean>() {
                    @Override
                    public void onChanged(PeopleBean Bean) {
                        // Page 1 replaces the list and later pages append. With pageSize 10, page
                        // 3 adds rows 21 to 30 after the existing 20.
                        if (page == 1) {
                            mUserList.clear();
                        }

                        if (Bean != null) {
                            // Updates total from each response, which drives both the load-more
                            // cutoff and the user select-all test.
                            total = Bean.getPagination().getTotal();

                            if (Bean.getList() != null) {
                                for (PeopleBean.ListBean userListBean : Bean.getList()) {
                                    // Restores checked flags for users already in the selection,
                                    // including preselected ones.
                                    userListBean.setChecked(false);

                                    for (SelectPeopleResultBean selectPeopleResultBean : mSelectResultList) {
                                        if (selectPeopleResultBean.getId().equals(userListBean.getId())) {
                                            userListBean.setChecked(true);
                                        }
                                    }
                                }

                                mUserList.addAll(Bean.getList());
                            }

                            mUserAdapter.setDiffNewData(mUserList);
                        }

                        mUserAdapter.notifyDataSetChanged();

                        // Ends whichever indicator started the request, based on page alone.
                        if (page == 1) {
                            mViewBinding.smart.finishRefresh();
                        } else {
                            mViewBinding.smart.finishLoadMore();
                        }
                    }
                });
            }

            // The flag is cleared before the request, so later calls never repeat the preselection
            // lookup.
            if (isFirstRequest) {
                isFirstRequest = false;

                if (SELECT_DATA_ID.size() > 0) {
                    // Fetches every user allowed by the filters and keeps those whose id is in
                    // SELECT_DATA_ID. Preselected ids outside the filters are dropped.
                    Map<String,Object> map = new HashMap<>();
                    map.put("currentPage", 1);
                    map.put("pageSize", -1);
                    map.put("type", 1);
                    if (!TextUtils.isEmpty(USERIDS)) {
                        map.put("userIds", USERIDS);
                    }
                    if (!TextUtils.isEmpty(ORUSERIDS)) {
                        map.put("orUserIds", ORUSERIDS);
                    }
                    if (!TextUtils.isEmpty(ORDEPTIDS)) {
                        map.put("orDeptIds", ORDEPTIDS);
                    }
                    if (!TextUtils.isEmpty(ORROLEIDS)) {
                        map.put("orRoleIds", ORROLEIDS);
                    }
                    if (!TextUtils.isEmpty(ORPOSTIDS)) {
                        map.put("orPostIds", ORPOSTIDS);
                    }
                    if (!TextUtils.isEmpty(ORDUTYIDS)) {
                        map.put("orDutyIds", ORDUTYIDS);
                    }
                    if (!TextUtils.isEmpty(ORGROUPIDS)) {
                        map.put("orGroupIds", ORGROUPIDS);
                    }
                    if (!TextUtils.isEmpty(EXCLUDEUSERIDS)) {
                        map.put("excludeUserIds", EXCLUDEUSERIDS);
                    }
                    mViewModel.getAllUserSelector(true,map).observe(this, new Observer<PeopleBean>() {
                        @Override
                        public void onChanged(PeopleBean Bean) {
                            if (Bean != null && Bean.getList() != null) {
                                // The outer loop runs over SELECT_DATA_ID, so the selection
                                // follows the caller's id order. Repeated ids are absorbed by
                                // addSelectResulData.
                                for (String selectId : SELECT_DATA_ID) {
                                    for (PeopleBean.ListBean listBean : Bean.getList()) {
                                        if (selectId.equals(listBean.getId())) {
                                            addSelectResulData(listBean);
                                        }
                                    }
                                }

                                deleteRepeatAndSort();

                                // The people and user lists may already be on screen when this
                                // answers, so their flags and the headers are re-synced here.
                                for (PeopleTreeBean.UserListBean userListBean : mPeopleAdapter.getData()) {
                                    userListBean.setChecked(false);

                                    for (SelectPeopleResultBean selectPeopleResultBean : mSelectResultList) {
                                        if (selectPeopleResultBean.getId().equals(userListBean.getId())) {
                                            userListBean.setChecked(true);
                                        }
                                    }
                                }
                                mPeopleAdapter.notifyDataSetChanged();
                                mUnitAdapter.setmSelectResultList(mSelectResultList);

                                for (PeopleBean.ListBean listBean : mUserAdapter.getData()) {
                                    listBean.setChecked(false);

                                    for (SelectPeopleResultBean selectPeopleResultBean : mSelectResultList) {
                                        if (selectPeopleResultBean.getId().equals(listBean.getId())) {
                                            listBean.setChecked(true);
                                        }
                                    }
                                }
                                mUserAdapter.notifyDataSetChanged();

                                setAllSelectStatus();
                                setSelectPeople();
                            }
                        }
                    });
                }
            }
    }

    /**
     * Asks before leaving with a non-empty selection. Confirming finishes without calling
     * setResult here; cancelling keeps the screen.
     */
    final void ExitReminderDialog() {
        MaterialDialog mDialog = new MaterialDialog.Builder(this)
                .content("确认退出此操作吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .build();
        // MaterialDialogUtils.restyle is applied before show().
        MaterialDialogUtils.restyle(mActivity, mDialog);
        mDialog.show();
    }

    // 已选人员列表
    final void showSelectUnitDialog(List<SelectPeopleResultBean> unitBeans) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogSelectunitBinding inflate = DialogSelectunitBinding.inflate(getLayoutInflater());
        inflate.SelectUnitTv.setText("已选择：" + unitBeans.size() + "人");
        inflate.SelectUnitRv.setLayoutManager(new LinearLayoutManager(this));
        dialog.setContentView(inflate.getRoot());

        SelectPeopleDialogAdapter mDialogAdapter = new SelectPeopleDialogAdapter(unitBeans);
        mDialogAdapter.addChildClickViewIds(R.id.Delete_tv);
        mDialogAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SelectPeopleResultBean selectPeopleResultBean = mDialogAdapter.getData().get(position);

                // The row is animated out before its id is removed from mSelectResultList. The
                // count label is then read back from the dialog adapter's data.
                mDialogAdapter.notifyItemRemoved(position);

                deleteSelectResultID(mSelectResultList, selectPeopleResultBean.getId());

                inflate.SelectUnitTv.setText("已选择：" + mDialogAdapter.getData().size() + "人");

                mUnitAdapter.setmSelectResultList(mSelectResultList);

                // Only the matching people row is unchecked; the user and search lists below are
                // rebuilt against the remaining selection.
                for (PeopleTreeBean.UserListBean userListBean : mPeopleAdapter.getData()) {
                    if (selectPeopleResultBean.getId().equals(userListBean.getId())) {
                        userListBean.setChecked(false);
                    }
                }

                mPeopleAdapter.notifyDataSetChanged();

                for (PeopleBean.ListBean listBean : mUserAdapter.getData()) {
                    listBean.setChecked(false);

                    for (SelectPeopleResultBean resultBean : mSelectResultList) {
                        if (resultBean.getId().equals(listBean.getId())) {
                            listBean.setChecked(true);
                        }
                    }
                }
                mUserAdapter.notifyDataSetChanged();

                mViewBinding.UnitRv.post(new Runnable() {
                    @Override
                    public void run() {
                        setAllSelectStatus();
                    }
                });

                for (PeopleBean.ListBean listBean : mSearchUserAdapter.getData()) {
                    listBean.setChecked(false);

                    for (SelectPeopleResultBean resultBean : mSelectResultList) {
                        if (resultBean.getId().equals(listBean.getId())) {
                            listBean.setChecked(true);
                        }
                    }
                }

                mSearchUserAdapter.notifyDataSetChanged();
            }
        });

        inflate.SelectUnitRv.setAdapter(mDialogAdapter);

        // Empties the selection and dismisses the sheet, then unchecks every unit and person. The
        // user and search loops compare against the now-empty list, so every row ends unchecked,
        // and setSelectPeople runs from the dismiss listener.
        inflate.DeleteAllTv.setOnClickListener(v -> {
            mSelectResultList.clear();
            dialog.dismiss();

            for (PeopleTreeBean Bean : mUnitAdapter.getData()) {
                Bean.setChecked(false);
            }
            mUnitAdapter.setmSelectResultList(mSelectResultList);

            for (PeopleTreeBean.UserListBean userListBean : mPeopleAdapter.getData()) {
                userListBean.setChecked(false);
            }
            mPeopleAdapter.notifyDataSetChanged();

            for (PeopleBean.ListBean listBean : mUserAdapter.getData()) {
                listBean.setChecked(false);

                for (SelectPeopleResultBean resultBean : mSelectResultList) {
                    if (resultBean.getId().equals(listBean.getId())) {
                        listBean.setChecked(true);
                    }
                }
            }
            mUserAdapter.notifyDataSetChanged();

            for (PeopleBean.ListBean listBean : mSearchUserAdapter.getData()) {
                listBean.setChecked(false);

                for (SelectPeopleResultBean selectPeopleResultBean : mSelectResultList) {
                    if (selectPeopleResultBean.getId().equals(listBean.getId())) {
                        listBean.setChecked(true);
                    }
                }
            }

            mSearchUserAdapter.notifyDataSetChanged();

            setAllSelectStatus();
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setSelectPeople();
            }
        });
        dialog.show();
    }

    // 获取数据列表的sort值
    private int getSortNum(String sortNum) {
        int SortNum = 999999;
        try {
            SortNum = Integer.parseInt(sortNum);
        }catch (Exception e){

        }
        return SortNum;
    }

    // 设置成员数量
    final void setSelectPeople() {
        mViewBinding.SelectNumTv.setText("已选择:" + mSelectResultList.size() + "人");
        if (mSelectResultList.size() > 0) {
            String SelectName = "";
            for (SelectPeopleResultBean selectPeopleResultBean : mSelectResultList) {
                // Joining tests the text built so far, so a person with an empty name contributes
                // no text or separator.
                if (TextUtils.isEmpty(SelectName)) {
                    SelectName = selectPeopleResultBean.getName();
                } else {
                    SelectName = SelectName + "、" + selectPeopleResultBean.getName();
                }
            }

            mViewBinding.SelectNameTv.setText(SelectName);
            mViewBinding.SelectNameTv.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.SelectNameTv.setVisibility(View.GONE);
        }
    }

    // 打印已选数据
    final void deleteRepeatAndSort() {

        MyLog.e(new Gson().toJson(mSelectResultList));
    }

    // 不在已选列表中时加入
    private void addSelectResulData(PeopleBean.ListBean listBean) {
        boolean isHave = false;
        for (SelectPeopleResultBean selectPeopleResultBean : mSelectResultList) {
            if (selectPeopleResultBean.getId().equals(listBean.getId())) {
                isHave = true;
            }
        }

        if (!isHave) {
            mSelectResultList.add(new SelectPeopleResultBean(listBean.getId(), listBean.getRealName(), listBean.getHeadIcon(), listBean.getMainDeptName(), listBean.getMobilePhone(), getSortNum(listBean.getSortNum())));
        }
    }

    /**
     * Same unique-by-id add for a person row of the tree tab.
     */
    private void addSelectResulData(PeopleTreeBean.UserListBean Bean) {
        boolean isHave = false;
        for (SelectPeopleResultBean selectPeopleResultBean : mSelectResultList) {
            if (selectPeopleResultBean.getId().equals(Bean.getId())) {
                isHave = true;
            }
        }

        if (!isHave) {
            mSelectResultList.add(new SelectPeopleResultBean(Bean.getId(), Bean.getRealName(), Bean.getHeadIcon(), Bean.getMainDeptName(), Bean.getMobilePhone(), getSortNum(Bean.getSortNum())));
        }
    }

    /**
     * Same unique-by-id add for an entry of a unit's full user list, as used by unit and
     * select-all toggles.
     */
    private void addSelectResulData(PeopleTreeBean.AllUserListBean Bean) {
        boolean isHave = false;
        for (SelectPeopleResultBean selectPeopleResultBean : mSelectResultList) {
            if (selectPeopleResultBean.getId().equals(Bean.getId())) {
                isHave = true;
            }
        }

        if (!isHave) {
            mSelectResultList.add(new SelectPeopleResultBean(Bean.getId(), Bean.getRealName(), Bean.getHeadIcon(), Bean.getMainDeptName(), Bean.getMobilePhone(), getSortNum(Bean.getSortNum())));
        }
    }

    // 设置全选状态
    final boolean setAllSelectStatus() {
        boolean isAllSelect = false;
        if (mUnitAdapterHeaderView == null) {
            return isAllSelect;
        }

        boolean unitIsAllCheck = true;
        boolean peopleIsAllCheck = true;

        for (PeopleTreeBean Bean : mUnitAdapter.getData()) {
            if (!Bean.isChecked()) {
                unitIsAllCheck = false;
            }
        }

        for (PeopleTreeBean.UserListBean userListBean : mPeopleAdapter.getData()) {
            if (!userListBean.isChecked()) {
                unitIsAllCheck = false;
            }
        }

        if (unitIsAllCheck && peopleIsAllCheck) {
            isAllSelect = true;
            mUnitAdapterHeaderView.SelectAllIv.setImageResource(R.drawable.select_unit_more_select_yes);
        } else {
            isAllSelect = false;
            mUnitAdapterHeaderView.SelectAllIv.setImageResource(R.drawable.select_unit_more_select_no);
        }

        return isAllSelect;
    }

    // 删除选中的某人
    final void deleteSelectResultID(ArrayList<SelectPeopleResultBean> mSelectResultList, String id) {
        if (mSelectResultList == null) {
            return;
        }

        if (TextUtils.isEmpty(id)) {
            return;
        }

        Iterator<SelectPeopleResultBean> iterator = mSelectResultList.iterator();
        while (iterator.hasNext()) {
            SelectPeopleResultBean selectPeopleResultBean = iterator.next();

            if (id.equals(selectPeopleResultBean.getId())) {
                iterator.remove();
            }
        }
    }

    @Override
    protected Class<SelectViewModel> getViewModelClass() {
        return SelectViewModel.class;
    }

    @Override
    protected ActivitySelectPeopleBinding getViewBinding(LayoutInflater inflater) {
        return ActivitySelectPeopleBinding.inflate(inflater);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first climbs the breadcrumb. From [root, A, B] it reloads A's children, trims the
        // trail to [root, A] and consumes the key. At the root it behaves like the title back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 点击返回按钮
            if (mPathAdapter != null && mPathAdapter.getData().size() > 1) {
                // size-2 is the crumb above the current one. When it is 0, the root is reloaded
                // with an empty parentId.
                int position = mPathAdapter.getData().size()-2;
                if (position == 0) {
                    getAllPeopleData(true,"",null);

                } else {
                    getAllPeopleData(true,mPathAdapter.getData().get(position).getId(),mPathAdapter.getData().get(position).getBean());
                }

                List<BreadCrumbsPeopleBean> newList = new ArrayList<>();
                for (int i = 0; i < mPathList.size(); i++) {
                    if (i <= position) {
                        newList.add(mPathList.get(i));
                    }
                }

                mPathList.clear();
                mPathList.addAll(newList);
                mPathAdapter.notifyDataSetChanged();
                mViewBinding.PathRv.scrollToPosition(position);
                return true;
            } else {
                if (mSelectResultList.size() > 0) {
                    ExitReminderDialog();
                    return true;
                } else {
                    // After finish(), control falls through to super.onKeyDown with the same key.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
