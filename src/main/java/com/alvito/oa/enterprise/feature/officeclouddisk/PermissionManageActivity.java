/*
 * Shows and edits who may access one cloud-disk file or folder, identified by the "id" extra.
 * initView draws the header and wires up the filter tabs, pull-to-refresh and list rows. initData
 * fills the option lists and loads page one through getPermissionList, which posts currentPage,
 * pageSize, fileId and the active permissionFlag filter to FileManagerViewModel. A row tap opens a
 * bottom sheet that changes or deletes that entry, and the add button opens a chooser that starts
 * the people or unit pickers; onActivityResult turns their results into setPermission requests or
 * an owner change. After each successful change the code resets page to 1 and reloads, with the
 * shared fields page, total and permissionFlag tying paging, filtering and reloads together.
 */
package com.alvito.oa.enterprise.feature.officeclouddisk;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.DialogFileManagerAdapter;
import com.alvito.oa.enterprise.adapter.DialogPermissionManagerAdapter;
import com.alvito.oa.enterprise.adapter.PermissionManageAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.ApplicationManagerDialogBean;
import com.alvito.oa.enterprise.data.model.OfficecloudddiskPermissionBean;
import com.alvito.oa.enterprise.data.model.SelectPeopleResultBean;
import com.alvito.oa.enterprise.data.model.SelectResultBean;
import com.alvito.oa.enterprise.databinding.ActivityPermissionManageBinding;
import com.alvito.oa.enterprise.databinding.DialogFileManagerBinding;
import com.alvito.oa.enterprise.databinding.DialogPermissionManagerBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.select.SelectPeopleActivity;
import com.alvito.oa.enterprise.feature.select.SelectUnitActivity;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.FileTypeUtils;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限管理
 */
public class PermissionManageActivity extends BaseViewModelActivity<ActivityPermissionManageBinding, FileManagerViewModel> implements View.OnClickListener {
    /**
     * Row adapter built over mDataList, so changes to that list reach the screen only after a
     * notify or setDiffNewData call.
     */
    private PermissionManageAdapter mAdapter;
    /**
     * Holds the rows of every loaded page: emptied when a response for page 1 arrives, appended to
     * for later pages.
     */
    private List<OfficecloudddiskPermissionBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Options for the add sheet. initData adds exactly two entries, 人员 and 部门, and showAddDialog
     * switches on their titles.
     */
    private List<ApplicationManagerDialogBean> mTermList = new ArrayList<>();
    private List<ApplicationManagerDialogBean> mDialoghTermList = new ArrayList<>();
    /**
     * 1-based page number sent as currentPage. onLoadMore raises it, and a failed later page
     * lowers it back again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Record count from the last response's pagination. It starts at 1, so a load-more before any
     * response computes 1 % 10 != 0, giving 0 + 1 = 1 page, and reports no more data.
     */
    private int total = 1;
    private String id;
    private String name;
    private int fileType;
    private String creator;
    private String fileSuffix;
    private int permissionFlag = 0;//权限种类 0全部， 1可管理  2可编辑 3 可查看/下载，4仅可查看
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to know which
     * picker answered. Select_ZW is also passed to setResult as the result code after changes.
     */
    private final int Select_People = 6001;
    private final int Select_BM = 6002;
    private final int Select_GW = 6003;
    private final int Select_ZW = 6004;
    private final int Select_JS = 6005;
    private final int Select_QZ = 6006;
    /**
     * Request code for the single-person picker that chooses a new owner for the row whose id is
     * held in listId.
     */
    private final int Replace_Owner = 9999;
    private final int Select_MoveFolder = 6004;
    /**
     * Id of the row whose owner is being replaced. It is set on the SetMaster tap before the
     * picker starts and read in onActivityResult, which has no row position to go on.
     */
    private String listId;
    /**
     * scopeType sent for unit picks, derived from the request code: 2 for Select_BM up through 6
     * for Select_QZ.
     */
    private int objectType;

    @Override
    protected void initView() {
        super.initView();

        dealTitleBar("权限管理");
        // Extras from the launching screen. id is the file or folder id sent as fileId in list,
        // revise and add requests; name and creator fill the header; fileSuffix picks the icon.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        // fileType defaults to 1, and 1 takes the folder-icon branch below, so a missing extra
        // shows a folder.
        fileType = getIntent().getIntExtra("fileType", 1);
        creator = getIntent().getStringExtra("creator");
        fileSuffix = getIntent().getStringExtra("fileSuffix");
        mViewBinding.FolderTitleTv.setText(name);
        mViewBinding.CreatorTv.setText(creator + "创建");
        // Non-folder items pick the icon from the suffix. The FileTypeUtils checks run in order
        // and the first match wins; a null or empty suffix, or no match, falls back to
        // yy_default_s.
        if (fileType != 1) {
            if (!TextUtils.isEmpty(fileSuffix)) {
                if (FileTypeUtils.isImage(fileSuffix)) {
                    mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_image_s);
                } else if (FileTypeUtils.isWord(fileSuffix)) {
                    mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_word_s);
                } else if (FileTypeUtils.isPDF(fileSuffix)) {
                    mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_pdf_s);
                } else if (FileTypeUtils.isPPT(fileSuffix)) {
                    mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_pdf_s);
                } else if (FileTypeUtils.isExcel(fileSuffix)) {
                    mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_excel_s);
                } else if (FileTypeUtils.isTxt(fileSuffix)) {
                    mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_ppt_s);
                } else if (FileTypeUtils.isVideo(fileSuffix)) {
                    mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_video_s);
                } else if (FileTypeUtils.isZip(fileSuffix)) {
                    mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_zip_s);
                } else if (FileTypeUtils.isOfd(fileSuffix)) {
                    mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_ofd_s);
                } else {
                    mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_default_s);
                }
            } else {
                mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_default_s);
            }
        } else {
            mViewBinding.FileTypeIv.setImageResource(R.drawable.filetype_folder);
        }

        // All six views share onClick, which tells them apart by comparing identity against the
        // binding's views.
        mViewBinding.AllTv.setOnClickListener(this::onClick);
        mViewBinding.ManagerTv.setOnClickListener(this::onClick);
        mViewBinding.EditorTv.setOnClickListener(this::onClick);
        mViewBinding.DownloaderTv.setOnClickListener(this::onClick);
        mViewBinding.ViewerTv.setOnClickListener(this::onClick);
        mViewBinding.AddPeopleTv.setOnClickListener(this::onClick);


        mViewBinding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Rounds total up to whole pages. For example, total 23 with pageSize 10 gives 23
                // % 10 = 3, so 2 + 1 = 3 pages, while total 20 gives exactly 2. Once page reaches
                // that count, the footer is told there is no more data and no request is made.
                int totalPage = total % pageSize != 0 ? total / pageSize + 1 : total / pageSize;
                if (page < totalPage) {
                    page++;
                    // Pull-to-refresh and load-more pass false, so no loading indicator is
                    // requested. Tab switches, the first load and reloads after changes pass true.
                    getPermissionList(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the page is reset here. The old rows stay until the page-1 response arrives
                // and getPermissionList clears them.
                page = 1;
                getPermissionList(false);
            }
        });
        mViewBinding.PermissionRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PermissionManageAdapter(mDataList);
        // Only these two child views of a row raise onItemChildClick. The position indexes
        // mAdapter.getData(), which is the same list as mDataList.
        mAdapter.addChildClickViewIds(R.id.Permission_ll, R.id.SetMaster_ll);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Handling continues only when DoubleClickUtil.fastDoubleClick returns true; on
                // false the tap is dropped.
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.Permission_ll) {
                    OfficecloudddiskPermissionBean.ListBean listBean = mAdapter.getData().get(position);
                    // Rows of type 1 never open the edit sheet, so tapping their permission area
                    // does nothing.
                    if (listBean.getType() != 1) {
                        showPermissionManagerDialog(listBean);
                    }
                } else if (id == R.id.SetMaster_ll) {
                    // The row id is kept in a field because the chosen person comes back later in
                    // onActivityResult. is_single asks the picker for one person.
                    listId = mAdapter.getData().get(position).getId();
                    Intent intent = new Intent(PermissionManageActivity.this, SelectPeopleActivity.class);
                    intent.putExtra("is_single", true);
                    startActivityForResult(intent, Replace_Owner);
                }
            }
        });
        // The adapter shows this view whenever mDataList is empty, including after a page-1
        // response with no rows.
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.PermissionRv.setAdapter(mAdapter);
    }


    @Override
    protected void initData() {
        super.initData();
        // These titles must match the case labels in showAddDialog, which switches on
        // getTermTitle.
        mTermList.add(new ApplicationManagerDialogBean("人员"));
        mTermList.add(new ApplicationManagerDialogBean("部门"));

        mDialoghTermList.add(new ApplicationManagerDialogBean("可管理", "可上传下载/查看/编辑/删除"));
        mDialoghTermList.add(new ApplicationManagerDialogBean("可编辑", "可上传下载/查看/编辑"));
        mDialoghTermList.add(new ApplicationManagerDialogBean("可查看/下载", "可下载/在线预览"));
        mDialoghTermList.add(new ApplicationManagerDialogBean("仅可查看", "仅可在线预览，不能下载"));
        mDialoghTermList.add(new ApplicationManagerDialogBean("删除指定人", "仅可在线预览，不能下载"));

        // The first load requests the loading indicator. Later pages come from the refresh
        // layout's callbacks.
        getPermissionList(true);
    }

    /**
     * Which options appear depends on the row. Type 3 rows get all four levels plus 删除指定人. Other
     * rows get the levels from 可管理 down to their current permissionFlag: flag 1 gives only 可管理,
     * and flag 4 gives four options. Any other flag leaves the list empty, so the sheet shows no
     * options.
     */
    private void showPermissionManagerDialog(OfficecloudddiskPermissionBean.ListBean listBean) {
        // The list is built fresh on each call, so the options match the tapped row.
        List<ApplicationManagerDialogBean> mDialoghTermList = new ArrayList<>();
        if (listBean.getType() == 3) {
            mDialoghTermList.add(new ApplicationManagerDialogBean("可管理", "可上传下载/查看/编辑/删除"));
            mDialoghTermList.add(new ApplicationManagerDialogBean("可编辑", "可上传下载/查看/编辑"));
            mDialoghTermList.add(new ApplicationManagerDialogBean("可查看/下载", "可下载/在线预览"));
            mDialoghTermList.add(new ApplicationManagerDialogBean("仅可查看", "仅可在线预览，不能下载"));
            mDialoghTermList.add(new ApplicationManagerDialogBean("删除指定人", "仅可在线预览，不能下载"));
        } else {
            switch (listBean.getPermissionFlag()) {
                case 1:
                    mDialoghTermList.add(new ApplicationManagerDialogBean("可管理", "可上传下载/查看/编辑/删除"));
                    break;
                case 2:
                    mDialoghTermList.add(new ApplicationManagerDialogBean("可管理", "可上传下载/查看/编辑/删除"));
                    mDialoghTermList.add(new ApplicationManagerDialogBean("可编辑", "可上传下载/查看/编辑"));
                    break;
                case 3:
                    mDialoghTermList.add(new ApplicationManagerDialogBean("可管理", "可上传下载/查看/编辑/删除"));
                    mDialoghTermList.add(new ApplicationManagerDialogBean("可编辑", "可上传下载/查看/编辑"));
                    mDialoghTermList.add(new ApplicationManagerDialogBean("可查看/下载", "可下载/在线预览"));
                    break;
                case 4:
                    mDialoghTermList.add(new ApplicationManagerDialogBean("可管理", "可上传下载/查看/编辑/删除"));
                    mDialoghTermList.add(new ApplicationManagerDialogBean("可编辑", "可上传下载/查看/编辑"));
                    mDialoghTermList.add(new ApplicationManagerDialogBean("可查看/下载", "可下载/在线预览"));
                    mDialoghTermList.add(new ApplicationManagerDialogBean("仅可查看", "仅可在线预览，不能下载"));
                    break;
            }
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogPermissionManagerBinding dialogBinding = DialogPermissionManagerBinding.inflate(getLayoutInflater());
        dialogBinding.TermRv.setLayoutManager(new LinearLayoutManager(this));
        dialogBinding.TermRv.setNestedScrollingEnabled(false);
        dialog.setContentView(dialogBinding.getRoot());
        DialogPermissionManagerAdapter mAdapter = new DialogPermissionManagerAdapter(mDialoghTermList, listBean);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // As with row taps, the choice is handled only when fastDoubleClick returns true.
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                // The sheet is dismissed first, whatever option was picked.
                dialog.dismiss();
                ApplicationManagerDialogBean applicationManagerDialogBean = (ApplicationManagerDialogBean) mAdapter.getData().get(position);
                // The switch runs on the displayed title, so these labels must stay identical to
                // the titles added above. Picking the level the row already has sends nothing. For
                // example, 可编辑 on a row with flag 2 is ignored, while on a row with flag 4 it
                // posts permissionFlag 2 with the row's type, this screen's file id and the row's
                // objectName.
                switch (applicationManagerDialogBean.getTermTitle()) {
                    case "可管理":
                        if (listBean.getPermissionFlag() != 1) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("permissionFlag", 1);
                            map.put("type", listBean.getType());
                            map.put("fileId", id);
                            map.put("objectName", listBean.getObjectName());
                            revisePermission(listBean.getId(), map);
                        }
                        break;
                    case "可编辑":
                        if (listBean.getPermissionFlag() != 2) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("permissionFlag", 2);
                            map.put("type", listBean.getType());
                            map.put("fileId", id);
                            map.put("objectName", listBean.getObjectName());
                            revisePermission(listBean.getId(), map);
                        }
                        break;
                    case "可查看/下载":
                        if (listBean.getPermissionFlag() != 3) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("permissionFlag", 3);
                            map.put("type", listBean.getType());
                            map.put("fileId", id);
                            map.put("objectName", listBean.getObjectName());
                            revisePermission(listBean.getId(), map);
                        }
                        break;
                    case "仅可查看":
                        if (listBean.getPermissionFlag() != 4) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("permissionFlag", 4);
                            map.put("type", listBean.getType());
                            map.put("fileId", id);
                            map.put("objectName", listBean.getObjectName());
                            revisePermission(listBean.getId(), map);
                        }
                        break;
                    case "删除指定人":
                        // Deletion skips the flag comparison and goes straight to
                        // deletePermission.
                        deletePermission(listBean);
                        break;
                }
            }
        });
        dialogBinding.TermRv.setAdapter(mAdapter);
        // The bottom button only closes the sheet, with no request.
        dialogBinding.ButtonTv.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Removes one permission row by its id, sending the row's own fileId rather than this screen's
     * id. On a non-null response the list is emptied and the adapter notified at once, then page 1
     * is reloaded with the loading indicator. A null response leaves the list as it was.
     */
    private void deletePermission(OfficecloudddiskPermissionBean.ListBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("fileId", bean.getFileId());
        mViewModel.deletePermission(true, bean.getId(), map).observe(this, new Observer<EmptyData>() {
            @Override
            public void onChanged(EmptyData data) {
                if (data != null) {
                    page = 1;
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    getPermissionList(true);
                    // Sets this activity's result code to Select_ZW (6004) for the screen that
                    // started it. Revision and owner replacement set the same code; setPermission
                    // does not set any.
                    setResult(Select_ZW);
                }
            }
        });
    }

    /**
     * Posts the new level for the given row id, using the body built in the sheet. Unlike
     * deletePermission it does not clear the list first; it relies on the page-1 response in
     * getPermissionList to replace the rows.
     */
    private void revisePermission(String id, Map<String, Object> map) {
        mViewModel.revisePermission(true, id, map).observe(this, new Observer<EmptyData>() {
            @Override
            public void onChanged(EmptyData data) {
                if (data != null) {
                    page = 1;
                    getPermissionList(true);
                    setResult(Select_ZW);
                }
            }
        });
    }


    /**
     * Fetches the current page under the current filter and merges it into mDataList. Callers set
     * page first: 1 replaces the list, and a higher number appends to it.
     */
    private void getPermissionList(boolean needShowLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        map.put("pageSize", pageSize);
        map.put("fileId", id);//文件/文件夹id
        map.put("permissionFlag", permissionFlag);//权限标志 0=所有，1=可管理 2=可编辑 3可下载 4 仅可查看
        mViewModel.getPermissionList(needShowLoading, map).observe(this, new Observer<OfficecloudddiskPermissionBean>() {
            @Override
            public void onChanged(OfficecloudddiskPermissionBean officecloudddiskPermissionBean) {
                // The list is cleared before the null check, so a null response to page 1 still
                // empties it. Responses for later pages are appended.
                if (page == 1) {
                    mDataList.clear();
                }
                if (officecloudddiskPermissionBean != null) {
                    if (officecloudddiskPermissionBean != null) {
                        // total is refreshed from every non-null response, and onLoadMore uses it
                        // to decide whether another page exists. getPagination() is used without a
                        // null check.
                        total = officecloudddiskPermissionBean.getPagination().getTotal();
                        if (officecloudddiskPermissionBean.getList() != null) {
                            mDataList.addAll(officecloudddiskPermissionBean.getList());
                        }
                        mAdapter.setDiffNewData(mDataList);
                    }
                }
                // The adapter is notified even on a null response, so a list cleared above shows
                // as empty.
                mAdapter.notifyDataSetChanged();
                // The refresh layout is finished on both success and failure: page 1 ends the
                // refresh header, and any later page ends the load-more footer.
                if (page == 1) {
                    mViewBinding.smart.finishRefresh();
                } else {
                    mViewBinding.smart.finishLoadMore();
                }
                // A failed later page rolls page back, so the next load-more asks for the same
                // page again. For example, if page 3 fails, page returns to 2 and the next
                // load-more retries 3.
                if (officecloudddiskPermissionBean == null && page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    protected Class<FileManagerViewModel> getViewModelClass() {
        return FileManagerViewModel.class;
    }

    @Override
    protected ActivityPermissionManageBinding getViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityPermissionManageBinding.inflate(inflater);
    }

    /**
     * Each of the five filter tabs follows one pattern. Tapping a tab other than the active one
     * stores its level in permissionFlag (0 all, 1 to 4 as in that field's comment), resets page
     * to 1, gives that tab the blue background and theme color, greys the other four, and reloads
     * with the loading indicator. Tapping the active tab does nothing. The add button opens
     * showAddDialog.
     */
    @Override
    public void onClick(View v) {
        if (v == mViewBinding.AllTv) {
            if (permissionFlag != 0) {
                permissionFlag = 0;
                page = 1;
                mViewBinding.AllTv.setBackgroundResource(R.drawable.rec_round_blue_dcf0fb_20dp);
                mViewBinding.AllTv.setTextColor(getResources().getColor(R.color.ThemColor));
                mViewBinding.ManagerTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.ManagerTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.EditorTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.EditorTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.DownloaderTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.DownloaderTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.ViewerTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.ViewerTv.setTextColor(getResources().getColor(R.color.color_666666));
                getPermissionList(true);
            }
        } else if (v == mViewBinding.ManagerTv) {
            if (permissionFlag != 1) {
                permissionFlag = 1;
                page = 1;
                mViewBinding.AllTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.AllTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.ManagerTv.setBackgroundResource(R.drawable.rec_round_blue_dcf0fb_20dp);
                mViewBinding.ManagerTv.setTextColor(getResources().getColor(R.color.ThemColor));
                mViewBinding.EditorTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.EditorTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.DownloaderTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.DownloaderTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.ViewerTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.ViewerTv.setTextColor(getResources().getColor(R.color.color_666666));
                getPermissionList(true);
            }
        } else if (v == mViewBinding.EditorTv) {
            if (permissionFlag != 2) {
                permissionFlag = 2;
                page = 1;
                mViewBinding.AllTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.AllTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.ManagerTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.ManagerTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.EditorTv.setBackgroundResource(R.drawable.rec_round_blue_dcf0fb_20dp);
                mViewBinding.EditorTv.setTextColor(getResources().getColor(R.color.ThemColor));
                mViewBinding.DownloaderTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.DownloaderTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.ViewerTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.ViewerTv.setTextColor(getResources().getColor(R.color.color_666666));
                getPermissionList(true);
            }
        } else if (v == mViewBinding.DownloaderTv) {
            if (permissionFlag != 3) {
                permissionFlag = 3;
                page = 1;
                mViewBinding.AllTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.AllTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.ManagerTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.ManagerTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.EditorTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.EditorTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.DownloaderTv.setBackgroundResource(R.drawable.rec_round_blue_dcf0fb_20dp);
                mViewBinding.DownloaderTv.setTextColor(getResources().getColor(R.color.ThemColor));
                mViewBinding.ViewerTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.ViewerTv.setTextColor(getResources().getColor(R.color.color_666666));
                getPermissionList(true);
            }
        } else if (v == mViewBinding.ViewerTv) {
            if (permissionFlag != 4) {
                permissionFlag = 4;
                page = 1;
                mViewBinding.AllTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.AllTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.ManagerTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.ManagerTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.EditorTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.EditorTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.DownloaderTv.setBackgroundResource(R.drawable.rec_round_hui_f3f3f3_20dp);
                mViewBinding.DownloaderTv.setTextColor(getResources().getColor(R.color.color_666666));
                mViewBinding.ViewerTv.setBackgroundResource(R.drawable.rec_round_blue_dcf0fb_20dp);
                mViewBinding.ViewerTv.setTextColor(getResources().getColor(R.color.ThemColor));
                getPermissionList(true);
            }
        } else if (v == mViewBinding.AddPeopleTv) {
            showAddDialog();
        }
    }


    /**
     * Shows a bottom sheet listing mTermList. Picking an entry closes the sheet and starts a
     * picker whose request code onActivityResult matches. 人员 opens SelectPeopleActivity without
     * is_single; unit titles open SelectUnitActivity with select_type 1 to 5 and is_single false.
     * Only titles present in mTermList can be picked, and initData adds 人员 and 部门.
     */
    private void showAddDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogFileManagerBinding dialogBinding = DialogFileManagerBinding.inflate(getLayoutInflater());
        dialogBinding.TermRv.setLayoutManager(new LinearLayoutManager(this));
        dialogBinding.TermRv.setNestedScrollingEnabled(false);
        dialog.setContentView(dialogBinding.getRoot());
        DialogFileManagerAdapter mAdapter = new DialogFileManagerAdapter(mTermList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                dialog.dismiss();
                ApplicationManagerDialogBean applicationManagerDialogBean = (ApplicationManagerDialogBean) mAdapter.getData().get(position);
                switch (applicationManagerDialogBean.getTermTitle()) {
                    case "人员":
                        Intent intent = new Intent(PermissionManageActivity.this, SelectPeopleActivity.class);
                        startActivityForResult(intent, Select_People);
                        break;
                    case "部门":
                        startActivityForResult(new Intent(PermissionManageActivity.this, SelectUnitActivity.class).putExtra("select_type", 1).putExtra("is_single", false), Select_BM);
                        break;
                    case "岗位":
                        startActivityForResult(new Intent(PermissionManageActivity.this, SelectUnitActivity.class).putExtra("select_type", 2).putExtra("is_single", false), Select_GW);
                        break;
                    case "职务":
                        startActivityForResult(new Intent(PermissionManageActivity.this, SelectUnitActivity.class).putExtra("select_type", 3).putExtra("is_single", false), Select_ZW);
                        break;
                    case "角色":
                        startActivityForResult(new Intent(PermissionManageActivity.this, SelectUnitActivity.class).putExtra("select_type", 4).putExtra("is_single", false), Select_JS);
                        break;
                    case "群组":
                        startActivityForResult(new Intent(PermissionManageActivity.this, SelectUnitActivity.class).putExtra("select_type", 5).putExtra("is_single", false), Select_QZ);
                        break;
                }
            }
        });
        dialogBinding.TermRv.setAdapter(mAdapter);
        dialogBinding.ButtonTv.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that was cancelled or ended without RESULT_OK changes nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Select_People://人员
                    if (data != null) {
                        try {
                            // The pickers return their selection under the "dataList" extra as a
                            // parcelable list.
                            ArrayList<SelectPeopleResultBean> selectList = data.getParcelableArrayListExtra("dataList");
                            if (selectList != null && selectList.size() > 0) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("fileId", id);//文件/文件夹id
                                // New grants take the level of the active filter tab, or 4 (仅可查看)
                                // when the filter is 0. For example, with the 可编辑 tab active, each
                                // selected person is added with flag 2. The same flag is written
                                // at the top level and on every entry.
                                map.put("permissionFlag", permissionFlag != 0 ? permissionFlag : 4);//权限标志 0=所有，1=可管理 2=可编辑 3可下载 4 仅可查看
                                List<Map<String, Object>> list = new ArrayList<>();
                                for (SelectPeopleResultBean bean : selectList) {
                                    Map<String, Object> listmap = new HashMap<>();
                                    listmap.put("objectId", bean.getId());
                                    listmap.put("objectName", bean.getName());
                                    // scopeType 1 marks these entries as people. The unit branch
                                    // below uses 2 to 6.
                                    listmap.put("scopeType", 1);
                                    listmap.put("permissionFlag", permissionFlag != 0 ? permissionFlag : 4);
                                    list.add(listmap);
                                }
                                map.put("list", list);
                                setPermission(true, map);
                            } else {
                                // An empty or missing selection only shows a toast and sends no
                                // request.
                                ToastUtils.show("没有选择人员");
                            }
                        } catch (Exception e) {
                            // Any exception while reading the extras or building the request is
                            // printed and otherwise ignored.
                            e.printStackTrace();
                        }
                    }
                    break;
                case Select_BM://部门
                case Select_GW://岗位
                case Select_ZW://职务
                case Select_JS://角色
                case Select_QZ://群组
                    if (data != null) {
                        ArrayList<SelectResultBean> resultList = data.getParcelableArrayListExtra("dataList");
                        // Unlike the people branch, a non-null but empty list still posts a
                        // request, with an empty list.
                        if (resultList != null) {
                            // Maps the request code to scopeType: Select_BM gives 2, Select_GW 3,
                            // Select_ZW 4, Select_JS 5 and Select_QZ 6. The value is stored in
                            // objectType and used for every entry built below.
                            switch (requestCode) {
                                case Select_BM://部门
                                    objectType = 2;
                                    break;
                                case Select_GW://岗位
                                    objectType = 3;
                                    break;
                                case Select_ZW://职务
                                    objectType = 4;
                                    break;
                                case Select_JS://角色
                                    objectType = 5;
                                    break;
                                case Select_QZ://群组
                                    objectType = 6;
                                    break;
                            }
                            Map<String, Object> map = new HashMap<>();
                            map.put("fileId", id);//文件/文件夹id
                            // The level follows the same rule as for people: the active filter, or
                            // 4 when the filter is 0.
                            map.put("permissionFlag", permissionFlag != 0 ? permissionFlag : 4);//权限标志 0=所有，1=可管理 2=可编辑 3可下载 4 仅可查看
                            List<Map<String, Object>> list = new ArrayList<>();
                            for (SelectResultBean bean : resultList) {
                                Map<String, Object> listmap = new HashMap<>();
                                listmap.put("objectId", bean.getId());
                                listmap.put("objectName", bean.getName());
                                listmap.put("scopeType", objectType);
                                listmap.put("permissionFlag", permissionFlag != 0 ? permissionFlag : 4);
                                list.add(listmap);
                            }
                            map.put("list", list);
                            setPermission(true, map);
                        }
                    }
                    break;
                case Replace_Owner:
                    if (data != null) {
                        try {
                            ArrayList<SelectPeopleResultBean> selectList = data.getParcelableArrayListExtra("dataList");
                            if (selectList != null && selectList.size() > 0) {
                                // Asks for confirmation before changing the owner. Only the first
                                // selected person is used, even if more come back.
                                MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                                        .content("确认更换该文件夹的所有者吗？")
                                        .positiveText("确认")
                                        .negativeText("取消")
                                        .onPositive((dialog, which) -> {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("id", listId);
                                            map.put("userId", selectList.get(0).getId());
                                            // On a non-null response the code shows a toast, sets
                                            // result code Select_ZW and closes this screen, so the
                                            // list is not reloaded.
                                            mViewModel.replaceOwner(true, map).observe(mActivity, response -> {
                                                if (response != null) {
                                                    ToastUtils.show("更换所有者成功");
                                                    setResult(Select_ZW);
                                                    finish();
                                                }
                                            });
                                        })
                                        .build();
                                // Applies the project's dialog styling before the dialog is shown.
                                MaterialDialogUtils.restyle(mActivity, materialDialog);
                                materialDialog.show();
                            } else {
                                ToastUtils.show("没有选择人员");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Posts the batch of new grants built in onActivityResult. On a non-null response it reloads
     * page 1 with the loading indicator so the new entries appear; a null response leaves the list
     * unchanged.
     */
    private void setPermission(boolean needShowLoading, Map<String, Object> map) {
        mViewModel.setPermission(needShowLoading, map).observe(this, new Observer<EmptyData>() {
            @Override
            public void onChanged(EmptyData data) {
                if (data != null) {
                    page = 1;
                    getPermissionList(true);
                }
            }
        });
    }
}
