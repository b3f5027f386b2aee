/*
 * Runs a picker screen where the user browses a tree of organisational units (departments, posts,
 * positions, roles, groups or contact groups, chosen by the "select_type" extra) and ticks some of
 * them. The ViewModel's LiveData supplies the root tree, and only the first delivered tree, at
 * index 0 of mAllDataList, is ever browsed, searched or counted. Browsing drills into child lists
 * and records each level on a breadcrumb stack (mPathList), which the breadcrumb click and the
 * back key both pop. Selection is kept only in each node's checked flag, so the browse list, the
 * search list and the bottom-sheet dialog all share the same node objects. The confirm button
 * returns the top-most checked nodes as id and label pairs.
 */
package com.alvito.oa.enterprise.feature.select;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.BreadCrumbsAdapter;
import com.alvito.oa.enterprise.adapter.SearchSelectUnitAdapter;
import com.alvito.oa.enterprise.adapter.SelectUnitAdapter;
import com.alvito.oa.enterprise.adapter.SelectUnitDialogAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.config.Constants;
import com.alvito.oa.enterprise.data.model.BreadCrumbsBean;
import com.alvito.oa.enterprise.data.model.DepartmentTreeBean;
import com.alvito.oa.enterprise.data.model.SelectResultBean;
import com.alvito.oa.enterprise.databinding.ActivitySelectUnitBinding;
import com.alvito.oa.enterprise.databinding.DialogSelectunitBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.databinding.ViewSelectunitHeaderviewBinding;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.MyLog;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectUnitActivity extends BaseViewModelActivity<ActivitySelectUnitBinding, SelectViewModel> {

    /**
     * Comes from the "select_type" extra: 1 to 6 pick the unit kind, and 0 (the default when the
     * extra is missing) aborts setup in initView.
     */
    private int SELECT_TYPE = 1;//选择类型
    /**
     * True means single-select: no select-all header is added, and ticking one node clears every
     * other node in the tree.
     */
    private boolean IS_SINGLE = false;
    /**
     * Ids to pre-check, parsed from the comma-separated "select_data_id" extra; for example
     * "12,34" becomes ["12","34"].
     */
    private ArrayList<String> SELECT_DATA_ID = new ArrayList<>();
    /**
     * Each non-null LiveData emission is appended here, but every read uses element 0 as the root
     * tree.
     */
    private List<List<DepartmentTreeBean>> mAllDataList = new ArrayList<>();
    /**
     * Breadcrumb stack: entry 0 holds FirstName with the root list, and each drill-down appends
     * the child list it opened, so the last entry's list is the one on screen.
     */
    private List<BreadCrumbsBean> mPathList = new ArrayList<>();
    private String FirstName = "";
    private String selectName = "";
    private SearchSelectUnitAdapter mSearchAdapter;

    private SelectUnitAdapter mAdapter;
    private ViewSelectunitHeaderviewBinding mAdapterHeaderView;
    private BreadCrumbsAdapter mPathAdapter;
    /**
     * Ensures the pre-selected ids are applied only on the first emission, so a later emission
     * does not re-check nodes the user has cleared.
     */
    private boolean isFirstRequest = true;

    @Override
    protected void initView() {
        super.initView();
        // The default 0 is the "missing type" signal tested just below.
        SELECT_TYPE = getIntent().getIntExtra("select_type", 0);
        IS_SINGLE = getIntent().getBooleanExtra("is_single", false);
        String stringExtra = getIntent().getStringExtra("select_data_id");
        if (!TextUtils.isEmpty(stringExtra)) {
            // Splitting on "," keeps any empty pieces between commas; they match no node id, so
            // setChecked ignores them.
            List<String> asList = Arrays.asList(stringExtra.split(","));
            if (asList != null && asList.size() > 0) {
                SELECT_DATA_ID.addAll(asList);
            }
        }
        // Returning here leaves the breadcrumb adapter and all listeners unset, and getUnitData
        // has no case for 0, so no data is requested.
        if (SELECT_TYPE == 0) {
            ToastUtils.show("请传入选择单位的类型");
            return;
        }
        // A nonzero type outside 1 to 6 matches no case, so the title is left unset and FirstName
        // and selectName stay empty.
        switch (SELECT_TYPE) {
            case 1:
                dealTitleBar("选择部门");
                FirstName = "所有部门";
                selectName = "部门";
                break;
            case 2:
                dealTitleBar("选择岗位");
                FirstName = "所有岗位";
                selectName = "岗位";
                break;
            case 3:
                dealTitleBar("选择职务");
                FirstName = "所有职务";
                selectName = "职务";
                break;
            case 4:
                dealTitleBar("选择角色");
                FirstName = "所有角色";
                selectName = "角色";
                break;
            case 5:
                dealTitleBar("选择群组");
                FirstName = "所有群组";
                selectName = "群组";
                break;
            case 6:
                dealTitleBar("选择分组");
                FirstName = "所有分组";
                selectName = "分组";
                break;
        }
        mViewBinding.SelectNumTv.setText(String.format("已选择:0个%s", selectName));
        mViewBinding.PathRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPathAdapter = new BreadCrumbsAdapter(mPathList);
        mPathAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the current (last) crumb does nothing; any earlier crumb shows that
                // level's list and truncates the stack to it, so for path [All, A, B], tapping
                // index 1 shows A's children and leaves [All, A].
                if (mPathAdapter.getData().size() - 1 != position) {
                    if (position == 0) {
                        // Index 0 shows the root tree directly rather than the list stored in the
                        // crumb; getUnitData stores that same root list in the crumb anyway.
                        initAdapter(mAllDataList.get(0));
                    } else {
                        initAdapter(mPathAdapter.getData().get(position).getList());
                    }
                    List<BreadCrumbsBean> temp = new ArrayList<>();
                    for (int i = 0; i < mPathList.size(); i++) {
                        if (i <= position) {
                            temp.add(mPathList.get(i));
                        }
                    }
                    mPathList.clear();
                    mPathList.addAll(temp);
                    mPathAdapter.notifyDataSetChanged();
                    mViewBinding.PathRv.scrollToPosition(mPathAdapter.getData().size() - 1);
                }
            }
        });
        mViewBinding.PathRv.setAdapter(mPathAdapter);
        mViewBinding.RecyclerViewRv.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.SearchDataRv.setLayoutManager(new LinearLayoutManager(this));

        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The pattern matches \ / : * ? " < > or |. Returning "" drops the whole
                // inserted chunk, not just the bad character, so pasting "a/b" inserts nothing.
                // Returning null keeps the input as typed.
                String speChat = Constants.SPECIAL_SYMBOL;
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        InputFilter[] filters = new InputFilter[]{filter};
        mViewBinding.SearchEt.setFilters(filters);

        mViewBinding.imvClear.setOnClickListener(view -> {
            mViewBinding.SearchEt.setText("");
        });

        // Only afterTextChanged does work; the other two callbacks are required by the interface.
        mViewBinding.SearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A trimmed, non-empty query swaps the browse panel for the search panel and
                // rebuilds the result list from the whole root tree on every edit; a blank query
                // swaps back.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mViewBinding.imvClear.setVisibility(View.VISIBLE);
                    mViewBinding.SearchDataLl.setVisibility(View.VISIBLE);
                    mViewBinding.DataLl.setVisibility(View.GONE);
                    // Before data arrives the search panel still appears, but no result list is
                    // built.
                    if (mAllDataList != null && mAllDataList.size() > 0) {
                        List<DepartmentTreeBean> mSearchDataList = new ArrayList<>();
                        getSearchUnits(mAllDataList.get(0), mSearchDataList, s.toString().trim());
                        initSearchAdapter(mSearchDataList);
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the clear button's space in the layout, so
                    // the search field does not shift.
                    mViewBinding.imvClear.setVisibility(View.INVISIBLE);
                    mViewBinding.SearchDataLl.setVisibility(View.GONE);
                    mViewBinding.DataLl.setVisibility(View.VISIBLE);
                }
            }
        });

        // The title-bar back button asks for confirmation only when something is checked; with no
        // data or no selection it closes at once.
        mViewBinding.tbTitle.getLeftView().setOnClickListener(v -> {
            if (mAllDataList != null && mAllDataList.size() > 0) {
                ArrayList<SelectResultBean> mConfirmAllCheckedUnits = new ArrayList<>();
                getConfirmAllCheckedUnits(mAllDataList.get(0), mConfirmAllCheckedUnits);
                if (mConfirmAllCheckedUnits.size() > 0) {
                    ExitReminderDialog();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        });
        // The summary sheet opens only when at least one node is checked; an empty selection
        // ignores the tap.
        mViewBinding.SeeSelectUnitLl.setOnClickListener(v -> {
            if (mAllDataList != null && mAllDataList.size() > 0) {
                List<DepartmentTreeBean> mAllCheckedUnits = new ArrayList<>();
                getAllCheckedUnits(mAllDataList.get(0), mAllCheckedUnits);
                if (mAllCheckedUnits.size() > 0) {
                    showSelectUnitDialog(mAllCheckedUnits);
                }
            }
        });
        // Returns the top-most checked nodes under the "dataList" extra as id and label pairs;
        // with nothing checked it stays open and shows the "please select" toast.
        mViewBinding.ConfirmSelectTv.setOnClickListener(v -> {
            if (mAllDataList != null && mAllDataList.size() > 0) {
                ArrayList<SelectResultBean> mConfirmAllCheckedUnits = new ArrayList<>();
                getConfirmAllCheckedUnits(mAllDataList.get(0), mConfirmAllCheckedUnits);
                if (mConfirmAllCheckedUnits.size() > 0) {
                    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("dataList", mConfirmAllCheckedUnits));
                    finish();
                } else {
                    ToastUtils.show("请选择" + selectName);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key first walks up one breadcrumb level and consumes the event; only
        // at the root level does it confirm or close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAllDataList != null && mAllDataList.size() > 0) {
                if (mPathAdapter.getData().size() > 1) {
                    // Index of the parent crumb: for path [All, A, B] (size 3) it is 1, so A's
                    // children are shown and the stack becomes [All, A].
                    int i = mPathAdapter.getData().size() - 2;
                    if (i == 0) {
                        initAdapter(mAllDataList.get(0));
                    } else {
                        initAdapter(mPathAdapter.getData().get(i).getList());
                    }
                    List<BreadCrumbsBean> temp = new ArrayList<>();
                    for (int t = 0; t < mPathList.size(); t++) {
                        if (t <= i) {
                            temp.add(mPathList.get(t));
                        }
                    }
                    mPathList.clear();
                    mPathList.addAll(temp);
                    mPathAdapter.notifyDataSetChanged();
                    mViewBinding.PathRv.scrollToPosition(i);
                    return true;
                } else {
                    // At the root, a non-empty selection shows the exit dialog and consumes the
                    // key; otherwise finish() runs and the event still reaches the superclass.
                    ArrayList<SelectResultBean> mConfirmAllCheckedUnits = new ArrayList<>();
                    getConfirmAllCheckedUnits(mAllDataList.get(0), mConfirmAllCheckedUnits);
                    if (mConfirmAllCheckedUnits.size() > 0) {
                        ExitReminderDialog();
                        return true;
                    }
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        super.initData();
        // Passes true for the ViewModel's isShowDialog flag on this first load.
        getUnitData(true);
    }

    /**
     * The first call builds the adapter, its click handlers, the optional header and the empty
     * view; each later call (drill-down, breadcrumb, back) only swaps in the new level's list and
     * refreshes the select-all icon.
     */
    private void initAdapter(List<DepartmentTreeBean> listDTO) {
        if (mViewBinding.RecyclerViewRv.getAdapter() == null) {
            mAdapter = new SelectUnitAdapter(listDTO, IS_SINGLE);
            mAdapter.addChildClickViewIds(R.id.SelectItem_ll, R.id.LowerLevel_ll);
            mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The handler reads mAdapter's current data at click time, so the single
                    // listener set up here serves every level that is shown later.
                    DepartmentTreeBean departmentTreeBean = mAdapter.getData().get(position);
                    int id = view.getId();
                    if (id == R.id.LowerLevel_ll) {
                        // A checked node cannot be opened; its tick already stands for the whole
                        // subtree, and the counting walks stop at checked nodes.
                        if (!departmentTreeBean.isChecked()) {
                            mPathList.add(new BreadCrumbsBean(departmentTreeBean.getLabel(), departmentTreeBean.getChildren()));
                            mPathAdapter.notifyDataSetChanged();
                            mViewBinding.PathRv.scrollToPosition(mPathAdapter.getData().size() - 1);
                            // Recursing into initAdapter takes its else branch, because the
                            // adapter already exists.
                            initAdapter(departmentTreeBean.getChildren());
                        }
                    } else if (id == R.id.SelectItem_ll) {
                        // Toggles the node's flag, which is the only place the selection is
                        // stored.
                        departmentTreeBean.setChecked(!departmentTreeBean.isChecked());
                        if (!IS_SINGLE) {
                            setSelectAllStatus(mAdapter.getData());
                        } else {
                            // In single mode every node except the clicked one is cleared across
                            // the whole tree; the clicked node keeps its new state, so a second
                            // tap leaves nothing checked.
                            cancelOtherChecked(mAllDataList.get(0), departmentTreeBean.getId());
                        }
                        List<DepartmentTreeBean> mAllCheckedUnits = new ArrayList<>();
                        getAllCheckedUnits(mAllDataList.get(0), mAllCheckedUnits);
                        // The count comes from getAllCheckedUnits, so a checked parent counts once
                        // and its descendants are not added.
                        mViewBinding.SelectNumTv.setText("已选择:" + mAllCheckedUnits.size() + "个" + selectName);
                        if (mAllCheckedUnits.size() > 0) {
                            String name = "";
                            for (DepartmentTreeBean bean : mAllCheckedUnits) {
                                if (TextUtils.isEmpty(name)) {
                                    name = bean.getLabel();
                                } else {
                                    // Labels are joined with "、", so checked "A" then "B" display
                                    // as "A、B".
                                    name = name + "、" + bean.getLabel();
                                }
                            }
                            mViewBinding.SelectNameTv.setText(name);
                            mViewBinding.SelectNameTv.setVisibility(View.VISIBLE);
                        } else {
                            mViewBinding.SelectNameTv.setVisibility(View.GONE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            // The header exists only in multi-select mode, which is the only mode in which
            // setSelectAllStatus touches mAdapterHeaderView.
            if (!IS_SINGLE) {
                mAdapterHeaderView = ViewSelectunitHeaderviewBinding.inflate(getLayoutInflater());
                mAdapterHeaderView.SelectAllLl.setOnClickListener(v -> {
                    int num = 0;
                    for (DepartmentTreeBean departmentTreeBean : mAdapter.getData()) {
                        if (departmentTreeBean.isChecked()) {
                            num++;
                        }
                    }
                    // Works on the visible level only and leaves children untouched: with 3 items
                    // of which 2 are checked, num is 2, which is not 3, so all 3 become checked;
                    // with all 3 checked, all are cleared. An empty level gives 0 == 0, so it
                    // takes the clear branch.
                    if (num == mAdapter.getData().size()) {
                        for (DepartmentTreeBean departmentTreeBean : mAdapter.getData()) {
                            departmentTreeBean.setChecked(false);
                        }
                        mAdapterHeaderView.SelectAllIv.setImageResource(R.drawable.select_unit_more_select_no);
                    } else {
                        for (DepartmentTreeBean departmentTreeBean : mAdapter.getData()) {
                            departmentTreeBean.setChecked(true);
                        }
                        mAdapterHeaderView.SelectAllIv.setImageResource(R.drawable.select_unit_more_select_yes);
                    }
                    mAdapter.notifyDataSetChanged();
                    List<DepartmentTreeBean> mAllCheckedUnits = new ArrayList<>();
                    getAllCheckedUnits(mAllDataList.get(0), mAllCheckedUnits);
                    mViewBinding.SelectNumTv.setText("已选择:" + mAllCheckedUnits.size() + "个" + selectName);
                    if (mAllCheckedUnits.size() > 0) {
                        String name = "";
                        for (DepartmentTreeBean bean : mAllCheckedUnits) {
                            if (TextUtils.isEmpty(name)) {
                                name = bean.getLabel();
                            } else {
                                name = name + "、" + bean.getLabel();
                            }
                        }
                        mViewBinding.SelectNameTv.setText(name);
                        mViewBinding.SelectNameTv.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.SelectNameTv.setVisibility(View.GONE);
                    }
                });
                mAdapter.setHeaderView(mAdapterHeaderView.getRoot());
            }
            mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
            mViewBinding.RecyclerViewRv.setAdapter(mAdapter);
        } else {
            // Keeps the header icon in step with the new level before its rows are drawn.
            setSelectAllStatus(listDTO);
            mAdapter.setNewData(listDTO);
        }
    }

    /**
     * Recomputes the count and the joined label line from the whole root tree; it runs after the
     * initial load and whenever the summary sheet is dismissed.
     */
    private void setSelectUnit() {
        List<DepartmentTreeBean> mAllCheckedUnits = new ArrayList<>();
        getAllCheckedUnits(mAllDataList.get(0), mAllCheckedUnits);
        mViewBinding.SelectNumTv.setText("已选择:" + mAllCheckedUnits.size() + "个" + selectName);
        if (mAllCheckedUnits.size() > 0) {
            String name = "";
            for (DepartmentTreeBean bean : mAllCheckedUnits) {
                if (TextUtils.isEmpty(name)) {
                    name = bean.getLabel();
                } else {
                    name = name + "、" + bean.getLabel();
                }
            }
            mViewBinding.SelectNameTv.setText(name);
            mViewBinding.SelectNameTv.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.SelectNameTv.setVisibility(View.GONE);
        }
    }

    /**
     * Search results are the tree's own node objects, collected by getSearchUnits, so ticking one
     * here changes the same flag the browse list and the confirm button read.
     */
    private void initSearchAdapter(List<DepartmentTreeBean> listDTO) {
        if (mViewBinding.SearchDataRv.getAdapter() == null) {
            mSearchAdapter = new SearchSelectUnitAdapter(listDTO, IS_SINGLE);
            mSearchAdapter.addChildClickViewIds(R.id.SelectItem_ll);
            mSearchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    DepartmentTreeBean departmentTreeBean = mSearchAdapter.getData().get(position);
                    if (view.getId() == R.id.SelectItem_ll) {
                        // Same toggle as in the browse list; both adapters are refreshed below so
                        // each shows the new flags.
                        departmentTreeBean.setChecked(!departmentTreeBean.isChecked());
                        if (!IS_SINGLE) {
                            setSelectAllStatus(listDTO);
                        } else {
                            // Clears every other node in the root tree, then does the same for the
                            // result list so its rows match.
                            cancelOtherChecked(mAllDataList.get(0), departmentTreeBean.getId());
                            cancelOtherChecked(listDTO, departmentTreeBean.getId());
                        }
                        List<DepartmentTreeBean> mAllCheckedUnits = new ArrayList<>();
                        getAllCheckedUnits(mAllDataList.get(0), mAllCheckedUnits);
                        mViewBinding.SelectNumTv.setText("已选择:" + mAllCheckedUnits.size() + "个" + selectName);
                        if (mAllCheckedUnits.size() > 0) {
                            String name = "";
                            for (DepartmentTreeBean bean : mAllCheckedUnits) {
                                if (TextUtils.isEmpty(name)) {
                                    name = bean.getLabel();
                                } else {
                                    name = name + "、" + bean.getLabel();
                                }
                            }
                            mViewBinding.SelectNameTv.setText(name);
                            mViewBinding.SelectNameTv.setVisibility(View.VISIBLE);
                        } else {
                            mViewBinding.SelectNameTv.setVisibility(View.GONE);
                        }
                        mAdapter.notifyDataSetChanged();
                        mSearchAdapter.notifyDataSetChanged();
                    }
                }
            });
            mSearchAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
            mViewBinding.SearchDataRv.setAdapter(mSearchAdapter);
        } else {
            setSelectAllStatus(listDTO);
            mSearchAdapter.setNewData(listDTO);
        }
    }

    /**
     * The icon shows "all selected" when every item in the list is checked; an empty list gives 0
     * == size and also shows it. In single mode the method does nothing, since there is no header.
     */
    private void setSelectAllStatus(List<DepartmentTreeBean> departmentTreeBeans) {
        if (!IS_SINGLE) {
            int num = 0;
            for (DepartmentTreeBean departmentTreeBean : departmentTreeBeans) {
                if (departmentTreeBean.isChecked()) {
                    num++;
                }
            }
            if (num == departmentTreeBeans.size()) {
                mAdapterHeaderView.SelectAllIv.setImageResource(R.drawable.select_unit_more_select_yes);
            } else {
                mAdapterHeaderView.SelectAllIv.setImageResource(R.drawable.select_unit_more_select_no);
            }
        }
    }

    /**
     * Each case observes a different ViewModel query, and the handlers are otherwise the same:
     * append the tree, pre-check the requested ids once, refresh the summary, push the root crumb
     * and show the root list.
     */
    private void getUnitData(boolean isShowDialog) {
        switch (SELECT_TYPE) {
            case 1:
                mViewModel.getAllOrganization(isShowDialog).observe(this, new Observer<List<DepartmentTreeBean>>() {
                    @Override
                    public void onChanged(List<DepartmentTreeBean> departmentTreeBeans) {
                        // A null emission is ignored, so nothing is appended, marked or shown.
                        if (departmentTreeBeans != null) {
                            mAllDataList.add(departmentTreeBeans);
                            if (mAllDataList.size() > 0) {
                                if (isFirstRequest) {
                                    isFirstRequest = false;
                                    // Walks the root tree once for each requested id; ids that
                                    // match no node are skipped silently.
                                    setChecked(mAllDataList.get(0), SELECT_DATA_ID);
                                }
                                setSelectUnit();
                                mPathList.add(new BreadCrumbsBean(FirstName, mAllDataList.get(0)));
                                mPathAdapter.notifyDataSetChanged();
                                initAdapter(mAllDataList.get(0));
                            }
                        }
                    }
                });
                break;
            case 2:

                mViewModel.getAllPost(isShowDialog).observe(this, new Observer<List<DepartmentTreeBean>>() {
                    @Override
                    public void onChanged(List<DepartmentTreeBean> departmentTreeBeans) {
                        if (departmentTreeBeans != null) {
                            mAllDataList.add(departmentTreeBeans);
                            if (mAllDataList.size() > 0) {
                                if (isFirstRequest) {
                                    isFirstRequest = false;
                                    setChecked(mAllDataList.get(0), SELECT_DATA_ID);
                                }
                                setSelectUnit();
                                mPathList.add(new BreadCrumbsBean(FirstName, mAllDataList.get(0)));
                                mPathAdapter.notifyDataSetChanged();
                                initAdapter(mAllDataList.get(0));
                            }
                        }
                    }
                });
                break;
            case 3:
                mViewModel.getAllPosition(isShowDialog).observe(this, new Observer<List<DepartmentTreeBean>>() {
                    @Override
                    public void onChanged(List<DepartmentTreeBean> departmentTreeBeans) {
                        if (departmentTreeBeans != null) {
                            mAllDataList.add(departmentTreeBeans);
                            if (mAllDataList.size() > 0) {
                                if (isFirstRequest) {
                                    isFirstRequest = false;
                                    setChecked(mAllDataList.get(0), SELECT_DATA_ID);
                                }
                                setSelectUnit();
                                mPathList.add(new BreadCrumbsBean(FirstName, mAllDataList.get(0)));
                                mPathAdapter.notifyDataSetChanged();
                                initAdapter(mAllDataList.get(0));
                            }
                        }
                    }
                });
                break;
            case 4:
                mViewModel.getAllRole(isShowDialog).observe(this, new Observer<List<DepartmentTreeBean>>() {
                    @Override
                    public void onChanged(List<DepartmentTreeBean> departmentTreeBeans) {
                        if (departmentTreeBeans != null) {
                            mAllDataList.add(departmentTreeBeans);
                            if (mAllDataList.size() > 0) {
                                if (isFirstRequest) {
                                    isFirstRequest = false;
                                    setChecked(mAllDataList.get(0), SELECT_DATA_ID);
                                }
                                setSelectUnit();
                                mPathList.add(new BreadCrumbsBean(FirstName, mAllDataList.get(0)));
                                mPathAdapter.notifyDataSetChanged();
                                initAdapter(mAllDataList.get(0));
                            }
                        }
                    }
                });
                break;
            case 5://选择群组

                mViewModel.getAllGroup(isShowDialog).observe(this, new Observer<List<DepartmentTreeBean>>() {
                    @Override
                    public void onChanged(List<DepartmentTreeBean> departmentTreeBeans) {
                        if (departmentTreeBeans != null) {
                            mAllDataList.add(departmentTreeBeans);
                            if (mAllDataList.size() > 0) {
                                if (isFirstRequest) {
                                    isFirstRequest = false;
                                    setChecked(mAllDataList.get(0), SELECT_DATA_ID);
                                }
                                setSelectUnit();
                                mPathList.add(new BreadCrumbsBean(FirstName, mAllDataList.get(0)));
                                mPathAdapter.notifyDataSetChanged();
                                initAdapter(mAllDataList.get(0));
                            }
                        }
                    }
                });
                break;
            case 6://选择通讯录分组

                mViewModel.getContactGroup(isShowDialog).observe(this, new Observer<List<DepartmentTreeBean>>() {
                    @Override
                    public void onChanged(List<DepartmentTreeBean> departmentTreeBeans) {
                        if (departmentTreeBeans != null) {
                            mAllDataList.add(departmentTreeBeans);
                            if (mAllDataList.size() > 0) {
                                if (isFirstRequest) {
                                    isFirstRequest = false;
                                    setChecked(mAllDataList.get(0), SELECT_DATA_ID);
                                }
                                setSelectUnit();
                                mPathList.add(new BreadCrumbsBean(FirstName, mAllDataList.get(0)));
                                mPathAdapter.notifyDataSetChanged();
                                initAdapter(mAllDataList.get(0));
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Lists the checked nodes passed in, which getAllCheckedUnits gathered as the tree's own
     * objects, so unticking a row here also unticks it in the tree and in the browse list.
     */
    private void showSelectUnitDialog(List<DepartmentTreeBean> mAllCheckedUnits) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogSelectunitBinding dialogBinding = DialogSelectunitBinding.inflate(getLayoutInflater());
        // The title states the count includes sub-units, because a checked parent stands for its
        // whole subtree.
        dialogBinding.SelectUnitTv.setText("已选择：" + mAllCheckedUnits.size() + "个" + selectName + "（含子" + selectName + "）");
        dialogBinding.SelectUnitRv.setLayoutManager(new LinearLayoutManager(this));
        dialog.setContentView(dialogBinding.getRoot());
        SelectUnitDialogAdapter mDialogAdapter = new SelectUnitDialogAdapter(mAllCheckedUnits);
        mDialogAdapter.addChildClickViewIds(R.id.Delete_tv);
        mDialogAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DepartmentTreeBean departmentTreeBean = mDialogAdapter.getData().get(position);
                // Unchecks, at any depth of the dialog list, each node with this id; those nodes
                // are the tree's own objects, so the browse list sees the change.
                cancelChecked(mDialogAdapter.getData(), departmentTreeBean.getId());
                mDialogAdapter.notifyItemRemoved(position);
                mDialogAdapter.getData().remove(position);
                // Refreshes the select-all icon for the level currently on screen, which is the
                // list in the last breadcrumb.
                setSelectAllStatus(mPathAdapter.getData().get(mPathAdapter.getData().size() - 1).getList());
                mAdapter.notifyDataSetChanged();
                dialogBinding.SelectUnitTv.setText("已选择：" + mDialogAdapter.getData().size() + "个" + selectName + "（含子" + selectName + "）");
            }
        });
        dialogBinding.SelectUnitRv.setAdapter(mDialogAdapter);
        dialogBinding.DeleteAllTv.setOnClickListener(v -> {
            // cancelChecked only changes flags, so this loop does not change the list it is
            // iterating.
            for (DepartmentTreeBean departmentTreeBean : mDialogAdapter.getData()) {
                cancelChecked(mDialogAdapter.getData(), departmentTreeBean.getId());
            }
            dialog.dismiss();
            MyLog.e(new Gson().toJson(mAdapter.getData()));
            mAdapter.notifyDataSetChanged();
            setSelectAllStatus(mPathAdapter.getData().get(mPathAdapter.getData().size() - 1).getList());
        });
        // Every way of closing the sheet, including Delete all, ends here, so the summary bar is
        // rebuilt from the tree after the edits.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setSelectUnit();
            }
        });
        dialog.show();
    }

    /**
     * Asks the user to confirm leaving with an unconfirmed selection; only the positive button
     * finishes the activity.
     */
    private void ExitReminderDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .content("确认退出此操作吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        SelectUnitActivity.this.finish();
                    }
                }).build();
        // Restyles the built dialog before it is shown.
        MaterialDialogUtils.restyle(mActivity, dialog);
        dialog.show();
    }

    /***
     * 递归获取所有选中的单位
     */
    private void getConfirmAllCheckedUnits(List<DepartmentTreeBean> list, List<SelectResultBean> mAllCheckedUnits) {
        // The walk stops at a checked node, so for A (checked) with checked children B and C, only
        // A is added; an unchecked node's children are searched further.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                mAllCheckedUnits.add(new SelectResultBean(list.get(i).getId(), list.get(i).getLabel()));
            } else {
                if (list.get(i).getChildren() != null) {
                    getConfirmAllCheckedUnits(list.get(i).getChildren(), mAllCheckedUnits);
                }
            }
        }
    }

    /***
     * 递归获取所有选中的单位
     */
    private void getAllCheckedUnits(List<DepartmentTreeBean> list, List<DepartmentTreeBean> mAllCheckedUnits) {
        // Same top-most rule as getConfirmAllCheckedUnits, but it collects the node objects
        // themselves so callers can later change their flags.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                mAllCheckedUnits.add(list.get(i));
            } else {
                if (list.get(i).getChildren() != null) {
                    getAllCheckedUnits(list.get(i).getChildren(), mAllCheckedUnits);
                }
            }
        }
    }

    /***
     * 递归获取搜索数据
     */
    private void getSearchUnits(List<DepartmentTreeBean> list, List<DepartmentTreeBean> mSearchDataList, String SearchData) {
        // Matching is a plain case-sensitive substring test, and the walk goes on into the
        // children even after a match; for example, "Sales" with a child "Sales East" both match
        // the query "Sales".
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getLabel().contains(SearchData)) {
                mSearchDataList.add(list.get(i));
            }
            if (list.get(i).getChildren() != null) {
                getSearchUnits(list.get(i).getChildren(), mSearchDataList, SearchData);
            }
        }
    }


    /***
     * 递归设置不选的状态
     */
    private void cancelOtherChecked(List<DepartmentTreeBean> list, String id) {
        // Clears every node whose id differs from the given id, at every depth, including
        // descendants of the matching node; nodes with the given id keep their current flag.
        for (int i = 0; i < list.size(); i++) {
            if (!id.equals(list.get(i).getId())) {
                list.get(i).setChecked(false);
            }
            if (list.get(i).getChildren() != null) {
                cancelOtherChecked(list.get(i).getChildren(), id);
            }
        }
    }

    /***
     * 递归取消选中状态
     */
    private void cancelChecked(List<DepartmentTreeBean> list, String id) {
        // Every node with this id is cleared, so duplicates at different depths are all cleared,
        // and the walk always covers the whole list.
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getId())) {
                list.get(i).setChecked(false);
            }
            if (list.get(i).getChildren() != null) {
                cancelChecked(list.get(i).getChildren(), id);
            }
        }
    }

    /***
     * 遍历已经选中的单位
     */
    private void setChecked(List<DepartmentTreeBean> list, ArrayList<String> mAllCheckedIds) {
        // A null or empty id list leaves the tree unchanged; otherwise each id costs one full tree
        // walk.
        if (mAllCheckedIds != null && mAllCheckedIds.size() > 0) {
            for (String id : mAllCheckedIds) {
                setChecked(list, id);
            }
        }
    }

    /***
     * 遍历已经选中的单位
     */
    private void setChecked(List<DepartmentTreeBean> list, String id) {
        // Checks every node with this id at any depth and leaves its children's flags as they are.
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getId())) {
                list.get(i).setChecked(true);
            }
            if (list.get(i).getChildren() != null) {
                setChecked(list.get(i).getChildren(), id);
            }
        }
    }

    /***
     * 递归设置指定单位的选中状态
     */
    private void setCheckedParentStatus(List<DepartmentTreeBean> list, String id, boolean parentCheckedStatus) {
        // Sets every node with this id, at any depth, to the given state, either true or false.
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getId())) {
                list.get(i).setChecked(parentCheckedStatus);
            }
            if (list.get(i).getChildren() != null) {
                setCheckedParentStatus(list.get(i).getChildren(), id, parentCheckedStatus);
            }
        }
    }

    @Override
    protected Class<SelectViewModel> getViewModelClass() {
        return SelectViewModel.class;
    }

    @Override
    protected ActivitySelectUnitBinding getViewBinding(LayoutInflater inflater) {
        return ActivitySelectUnitBinding.inflate(inflater);
    }
}
