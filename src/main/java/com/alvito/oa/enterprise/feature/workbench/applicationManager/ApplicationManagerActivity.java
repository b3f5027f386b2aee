/*
 * Shows the user's pinned applications in a five-column grid and lets them pick a fill mode,
 * remove an app, or open screens to sort or add apps. getMyApplication loads the list from the
 * view model into mList, which backs the grid adapter, and may append a "添加" placeholder entry.
 * Both dialogs go through setManagerTypeDialog: type 1 stores the chosen mode as the isAutoManager
 * flag in MMKV, and type 2 either starts sorting or asks for removal through showMessageDialog.
 * Removal edits mList locally after the server answers. Sorting and adding are started with
 * request code 404, and onActivityResult reloads the list when they return 404 or 405.
 */
package com.alvito.oa.enterprise.feature.workbench.applicationManager;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.ApplicationManagerAdapter;
import com.alvito.oa.enterprise.adapter.DialogManagerAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.ApplicationManagerDialogBean;
import com.alvito.oa.enterprise.data.model.WorkBenchApplicationBean;
import com.alvito.oa.enterprise.databinding.ActivityApplicationmanagerBinding;
import com.alvito.oa.enterprise.databinding.DialogManagerBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.MyLog;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplicationManagerActivity extends BaseViewModelActivity<ActivityApplicationmanagerBinding, ApplicationManagerViewModel> {
    /**
     * Passed to the grid adapter and only ever cleared and refilled, never reassigned; grid
     * positions from the adapter callbacks are used to index it directly in showMessageDialog.
     */
    private ArrayList<WorkBenchApplicationBean> mList = new ArrayList<>();
    private ApplicationManagerAdapter myApplicationAdapter;
    /**
     * Both dialog kinds share this list; each handler clears it before adding its two options so
     * they never pile up.
     */
    private List<ApplicationManagerDialogBean> mTermList = new ArrayList<>();
    /**
     * Total application count from the launching intent; 0 means no count was given, and then the
     * add placeholder is always shown.
     */
    private int mAllApplicationSize;

    @Override
    protected void initView() {
        super.initView();
        //标题
        dealTitleBar("应用管理");

        //获取当前所有应用数量
        mAllApplicationSize = getIntent().getIntExtra("mAllApplicationSize", 0);

        //选择应用管理方式
        mViewBinding.ManagerTypeLl.setOnClickListener(v -> {
            mTermList.clear();
            mTermList.add(new ApplicationManagerDialogBean("手动管理", "自由添加/移动常用应用"));
            mTermList.add(new ApplicationManagerDialogBean("最近使用", "根据历史使用清单自动填充"));
            // Type 1 with position -1, because choosing a fill mode is not tied to any grid item.
            setManagerTypeDialog(1, "请选择填充方式", mTermList, -1);
        });

        //根据缓存更新应用管理文字
        Boolean isAutoManager = MMKVUtil.getInstance().decodeBoolean("isAutoManager");
        // The flag is written by the type 1 branch of setManagerTypeDialog, so the label here
        // matches the last choice made.
        if (isAutoManager) {
            mViewBinding.ManagerTypeTv.setText("最近使用");
        } else {
            mViewBinding.ManagerTypeTv.setText("手动管理");
        }

        mViewBinding.MyApplicationRv.setLayoutManager(new GridLayoutManager(this, 5));
        mViewBinding.MyApplicationRv.setNestedScrollingEnabled(false);
        myApplicationAdapter = new ApplicationManagerAdapter(mList);
        // Only taps on these two child views reach onItemChildClick below.
        myApplicationAdapter.addChildClickViewIds(R.id.ApplicationManager_iv, R.id.Icon_iv);
        myApplicationAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap for which DoubleClickUtil.fastDoubleClick returns false is dropped.
                if(!DoubleClickUtil.fastDoubleClick(view)){
                    return;
                }
                int viewId = view.getId();
                if (viewId == R.id.ApplicationManager_iv) {
                    // The manage icon acts only while it is visible; a hidden icon ignores taps.
                    if (view.getVisibility() == View.VISIBLE) {
                        mTermList.clear();
                        mTermList.add(new ApplicationManagerDialogBean("调整排序", "调整应用在分组内的排序"));
                        mTermList.add(new ApplicationManagerDialogBean("从“我的应用”移除", "移除动作仅对你个人生效"));
                        // The grid position is passed on so a later removal knows which entry of
                        // mList to delete.
                        setManagerTypeDialog(2, "请选择", mTermList, position);
                    }
                } else if (viewId == R.id.Icon_iv) {
                    // Only the placeholder entry named "添加" opens the add screen; icon taps on
                    // real apps do nothing here.
                    if ("添加".equals(myApplicationAdapter.getData().get(position).getFullName())) {
                        startActivityForResult(new Intent(ApplicationManagerActivity.this, AddApplicationActivity.class), 404);
                    }
                }
            }
        });
        myApplicationAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.MyApplicationRv.setAdapter(myApplicationAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        getMyApplication(true);
    }

    //获取用户已添加常用应用
    private void getMyApplication(boolean showLoading) {
        // Observes the LiveData returned by the view model, bound to this activity's lifecycle;
        // the callback rebuilds the whole grid.
        mViewModel.getMyApplication(showLoading).observe(this, new Observer<List<WorkBenchApplicationBean>>() {
            @Override
            public void onChanged(List<WorkBenchApplicationBean> workBenchApplicationBeans) {
                // The list is cleared before the null check, so a null result leaves the grid
                // empty and shows the empty view.
                mList.clear();
                if (workBenchApplicationBeans != null) {
                    String s = new Gson().toJson(workBenchApplicationBeans);
                    MyLog.e(s);
                    mList.addAll(workBenchApplicationBeans);
                    // Example: with a total of 10 and 9 pinned apps, the placeholder is appended
                    // (10 entries). With 10 pinned apps it is left out. With a total of 0, it is
                    // always appended.
                    if (mAllApplicationSize != 0) {
                        if (mAllApplicationSize > mList.size()) {
                            mList.add(new WorkBenchApplicationBean("添加", R.drawable.applicationmanager_add));
                        }
                    } else {
                        mList.add(new WorkBenchApplicationBean("添加", R.drawable.applicationmanager_add));
                    }
                }
                myApplicationAdapter.notifyDataSetChanged();
            }
        });
    }

    //应用管理相关Dialog
    //type = 1:选择填充方式  type = 2:删除、排序应用
    private void setManagerTypeDialog(int type, String HintMessage, List<ApplicationManagerDialogBean> list, int mPosition) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogManagerBinding inflate = DialogManagerBinding.inflate(getLayoutInflater());
        inflate.HintMessageTv.setText(HintMessage);
        inflate.TermRv.setLayoutManager(new LinearLayoutManager(this));
        inflate.TermRv.setNestedScrollingEnabled(false);
        dialog.setContentView(inflate.getRoot());

        DialogManagerAdapter mAdapter = new DialogManagerAdapter(list);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(!DoubleClickUtil.fastDoubleClick(view)){
                    return;
                }
                // Any other type ignores the tap and leaves the sheet open.
                switch (type) {
                    case 1:
                        dialog.dismiss();
                        // The label comes from list and the flag from the adapter data. Both hold
                        // the same titles, which are matched by their exact text below.
                        mViewBinding.ManagerTypeTv.setText(list.get(position).getTermTitle());
                        switch (mAdapter.getData().get(position).getTermTitle()) {
                            case "手动管理":
                                MMKVUtil.getInstance().encode("isAutoManager", false);
                                break;
                            case "最近使用":
                                MMKVUtil.getInstance().encode("isAutoManager", true);
                                break;
                        }
                        break;
                    case 2:
                        dialog.dismiss();
                        switch (mAdapter.getData().get(position).getTermTitle()) {
                            case "调整排序":
                                // Uses the same request code 404 as the add screen.
                                // SortApplicationActivity answers with 405, which makes
                                // onActivityResult reload.
                                startActivityForResult(new Intent(ApplicationManagerActivity.this, SortApplicationActivity.class), 404);
                                break;
                            case "从“我的应用”移除":
                                // The grid position is forwarded so the confirmed removal deletes
                                // that entry.
                                showMessageDialog("组织授权应用从“我的应用”移除后仍可在添加应用中找到", "取消", "移除", mPosition);
                                break;
                        }
                        break;
                }
            }
        });
        inflate.TermRv.setAdapter(mAdapter);

        inflate.ButtonTv.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * showMessageDialog
     *
     * @param Message       内容
     * @param CancelString  取消
     * @param ConfirmString 确定
     */
    private void showMessageDialog(String Message, String CancelString, String ConfirmString, int position) {
        // The positive button carries the cancel label and the negative button the confirm label.
        // Only the negative button has a callback, so cancelling just closes the dialog.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .content(Message)
                .positiveText(CancelString)
                .negativeText(ConfirmString)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("clientType", "1");
                        // menuId is the id for type 0 entries and the enCode for any other type;
                        // the type itself is sent as well.
                        map.put("menuId", mList.get(position).getType() == 0 ? mList.get(position).getId() : mList.get(position).getEnCode());
                        map.put("type", mList.get(position).getType());
                        mViewModel.deleteMyApplication(true, map).observe(ApplicationManagerActivity.this, new Observer<EmptyData>() {
                            @Override
                            public void onChanged(EmptyData emptyData) {
                                // A null response leaves the list untouched. On success the entry
                                // is removed locally without reloading from the server.
                                if (emptyData != null) {
                                    mList.remove(position);
                                    // The placeholder is added back only if it is missing.
                                    // Example: with 10 apps and no placeholder, removing one
                                    // leaves 9 and appends it.
                                    boolean isHaveAdd = false;
                                    for (WorkBenchApplicationBean bean : mList) {
                                        if ("添加".equals(bean.getFullName())) {
                                            isHaveAdd = true;
                                        }
                                    }
                                    if (!isHaveAdd)
                                        mList.add(new WorkBenchApplicationBean("添加", R.drawable.applicationmanager_add));
                                    myApplicationAdapter.notifyDataSetChanged();
                                    ToastUtils.show("移除成功");
                                }
                            }
                        });
                    }
                })
                .build();
        // Restyled before being shown.
        MaterialDialogUtils.restyle(mActivity, materialDialog);
        materialDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 404 is the request code for both the add and sort screens. Any other result code skips
        // the reload.
        if (requestCode == 404 && (resultCode == 404 || resultCode == 405)) {
            // Reads the extra again from the launching intent, and overwrites the field only when
            // that value is non-zero.
            int mAllApplicationSize = getIntent().getIntExtra("mAllApplicationSize", 0);
            if (mAllApplicationSize != 0) {
                this.mAllApplicationSize = mAllApplicationSize;
            }
            getMyApplication(true);
        }
    }

    @Override
    protected ActivityApplicationmanagerBinding getViewBinding(LayoutInflater inflater) {
        return ActivityApplicationmanagerBinding.inflate(inflater);
    }

    @Override
    protected Class<ApplicationManagerViewModel> getViewModelClass() {
        // The same view model class is used by SortApplicationActivity.
        return ApplicationManagerViewModel.class;
    }
}
