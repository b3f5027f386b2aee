/*
 * Lets the user browse folders to pick where one file or folder goes, and create new folders along
 * the way. The intent supplies the moving item's id, whether it is a folder ("1") or a file, and a
 * disk type. Each navigation calls folderMoveList with the target folder id and the moving item's
 * id. The response replaces the child list and appends a breadcrumb. The loaded folder, held in
 * teamOrMyFileBean, is the shared state that create-folder and move-here act on, and both do
 * nothing until the first load arrives. A successful create or move sets result code 6004, and a
 * successful move also closes the screen.
 */
package com.alvito.oa.enterprise.feature.officeclouddisk;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.FileOrFolderMovePathAdapter;
import com.alvito.oa.enterprise.adapter.TeamOrMyCloudDiskMoveAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.config.Constants;
import com.alvito.oa.enterprise.data.model.ApplicationManagerDialogBean;
import com.alvito.oa.enterprise.data.model.TeamOrMyFileBean;
import com.alvito.oa.enterprise.databinding.ActivityFileorfolderMoveBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.MyLog;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description 文件或者文件夹移动
 */
public class FileOrFolderMoveActivity extends BaseViewModelActivity<ActivityFileorfolderMoveBinding, FileManagerViewModel> {


    /**
     * "1" marks the moving item as a folder (moveFolder, moveFolderId); any other value, including
     * null, is treated as a file.
     */
    private String fileType;
    /**
     * Id of the item being moved; it is sent as moveId on every listing request and as the move
     * source.
     */
    private String id;
    /**
     * Disk type passed to folderMoveList and to every move; "2" skips the permission question and
     * bypasses the create-folder permission checks.
     */
    private String type;
    private FileOrFolderMovePathAdapter mPathAdapter;
    /**
     * Breadcrumb trail from the start folder to the current one; each entry stores the folder name
     * and keeps the folder id in its termCaption.
     */
    private List<ApplicationManagerDialogBean> mPathList = new ArrayList<>();
    /**
     * Child folders of the current folder, shared by reference with mAdapter, so they are changed
     * in place and then followed by notifyDataSetChanged.
     */
    private List<TeamOrMyFileBean.ChildrenBean> mFolderList = new ArrayList<>();
    private TeamOrMyCloudDiskMoveAdapter mAdapter;
    /**
     * Last folder loaded successfully; it is the parent for new folders and the endFileId for
     * moves, and it stays null until the first response.
     */
    private TeamOrMyFileBean teamOrMyFileBean;
    /**
     * Result code set after a successful create or move; a new folder alone also sets it, even if
     * the user leaves without moving.
     */
    private final int Select_MoveFolder = 6004;

    @Override
    protected void initView() {
        super.initView();

        dealTitleBar("选择文件夹");

        // All three extras are read without defaults, so a missing extra leaves the field null and
        // the string comparisons below fall to their else branches.
        id = getIntent().getStringExtra("id");
        fileType = getIntent().getStringExtra("fileType");
        type = getIntent().getStringExtra("type");
        mViewBinding.PathRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPathAdapter = new FileOrFolderMovePathAdapter(mPathList);
        // Tapping a breadcrumb jumps back to that folder, for example a trail [Root, Docs, Work]
        // tapped at Docs becomes [Root, Docs] once the reply arrives.
        mPathAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //双击过滤
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                // Reloads the folder whose id sits in the tapped crumb; the handler only gets here
                // when fastDoubleClick returns true.
                getFolderList(true, mPathList.size() > 0 ? mPathList.get(position).getTermCaption() : "");
                // Keeps only the crumbs before the tapped one, since the tapped folder's own crumb
                // is added back by the load callback. The path adapter is refreshed there too.
                List<ApplicationManagerDialogBean> pathList = new ArrayList<>();
                for (int i = 0; i < mPathList.size(); i++) {
                    if (i < position) {
                        pathList.add(mPathList.get(i));
                    }
                }
                mPathList.clear();
                mPathList.addAll(pathList);
                MyLog.e(new Gson().toJson(mPathList));
            }
        });
        mViewBinding.PathRv.setAdapter(mPathAdapter);

        mViewBinding.DataRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TeamOrMyCloudDiskMoveAdapter(mFolderList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //双击过滤
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                // Opening a child folder loads it by id; its crumb is appended when the response
                // comes in.
                getFolderList(true, mAdapter.getData().get(position).getId());
            }
        });
        // The empty view shows when a folder has no subfolders or when a load returns null.
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.DataRv.setAdapter(mAdapter);

        //新建文件夹
        mViewBinding.CreateFolderTv.setOnClickListener(v -> {
            // A click before the first folder load is ignored, because there is no parent id yet.
            if (teamOrMyFileBean == null) {
                return;
            }
            //分享到团队校园云盘
            if ("2".equals(type)) {
                // For type "2" a folder can be created under the current folder with no flag
                // checks.
                Map<String, Object> params = new HashMap<>();
                params.put("parentId", teamOrMyFileBean.getId());
                showInputDialog("新建文件夹", "请输入文件夹名称", "", params);
            }
            //我的文件移动到 我的文件or团队校园文件
            else {
                //可以在根目录下创建文件夹
                if ("0".equals(teamOrMyFileBean.getParentId())) {
                    //createFlag = 1 代表可以在根目录下创建文件夹
                    if (teamOrMyFileBean.getCreateFlag() == 1) {
                        // At the top level (parentId "0") creation needs createFlag 1; otherwise a
                        // toast refuses it.
                        Map<String, Object> params = new HashMap<>();
                        params.put("parentId", teamOrMyFileBean.getId());
                        showInputDialog("新建文件夹", "请输入文件夹名称", "", params);
                    } else ToastUtils.show("您没有在根目录创建文件夹的权限");
                }
                //不可以在根目录下创建文件夹 则判断有没有创建文件夹权限
                else {
                    //permissionFlag代表在此文件夹下的权限（1：编辑权限 2：全部权限 3：预览权限）
                    int permissionFlag = teamOrMyFileBean.getPermissionFlag();
                    // Below the top level, only edit (1) or full (2) permission allows a new
                    // folder; preview (3) or any other value gets the refusal toast.
                    if (permissionFlag == 1 || permissionFlag == 2) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("parentId", teamOrMyFileBean.getId());
                        showInputDialog("新建文件夹", "请输入文件夹名称", "", params);
                    } else ToastUtils.show("您没有创建文件夹的权限");
                }
            }
        });

        //移动到此处或者分享到此处
        mViewBinding.MoveHereTv.setOnClickListener(v -> {
            // Same guard as create: there is nowhere to move to until a folder has loaded.
            if (teamOrMyFileBean == null) {
                return;
            }
            //双击过滤
            if (!DoubleClickUtil.fastDoubleClick(v)) {
                // Filters rapid repeat taps so one click does not start two move requests.
                return;
            }

            //移动文件夹
            if ("1".equals(fileType)) {
                //可以在根目录下创建文件夹
                if ("0".equals(teamOrMyFileBean.getParentId())) {
                    // A folder can land at the top level only when createFlag is 1.
                    if (teamOrMyFileBean.getCreateFlag() == 1) {
                        showMovePermissionDialog();
                    } else ToastUtils.show("您没有在根目录创建文件夹的权限");
                } else {
                    //移动到团队校园云盘
                    if ("2".equals(type)) {
                        // Both type branches end in the same call; showMovePermissionDialog itself
                        // tells type "2" apart from the others.
                        showMovePermissionDialog();
                    }
                    //移动到我的文件、团队文件
                    else {
                        showMovePermissionDialog();
                    }
                }
            }
            //移动文件
            else {
                //在根目录 只能创建或移动文件夹
                if ("0".equals(teamOrMyFileBean.getParentId())) {
                    // Files are refused at the top level whatever the flags say; they can only go
                    // into a subfolder.
                    ToastUtils.show("根目录下只能创建或者移动文件夹");
                } else {
                    //移动到团队校园云盘
                    if ("2".equals(type)) {
                        showMovePermissionDialog();
                    }
                    //移动到我的文件、团队文件
                    else {
                        showMovePermissionDialog();
                    }
                }
            }
        });
    }

    /**
     * Sends the move to the current folder. For type "2" the request goes at once without
     * reservedPermission. For any other type it first asks whether the item's own permissions
     * should be kept.
     */
    private void showMovePermissionDialog() {
        //移动到团队校园
        if ("2".equals(type)) {
            //移动文件夹
            if ("1".equals(fileType)) {
                // A folder move sends the single id under moveFolderId with endFileId set to the
                // current folder.
                Map<String, Object> params = new HashMap<>();
                params.put("endFileId", teamOrMyFileBean.getId());
                params.put("moveFolderId", id);
                params.put("type", type);
                mViewModel.moveFolder(true, params).observe(FileOrFolderMoveActivity.this, new Observer<EmptyData>() {
                    @Override
                    public void onChanged(EmptyData data) {
                        if (data != null) {
                            ToastUtils.show("移动成功");
                            // Only a non-null reply counts as success; a null one leaves the
                            // screen open on the same folder.
                            setResult(Select_MoveFolder);
                            finish();
                        }
                    }
                });
            }
            //移动文件
            else {
                Map<String, Object> params = new HashMap<>();
                params.put("endFileId", teamOrMyFileBean.getId());
                // A file move sends the id as a one-element list under moveFileId, unlike the
                // plain string used for folders.
                List<String> fileIdList = new ArrayList<>();
                fileIdList.add(id);
                params.put("moveFileId", fileIdList);
                params.put("type", type);
                mViewModel.moveFile(true, params).observe(FileOrFolderMoveActivity.this, new Observer<EmptyData>() {
                    @Override
                    public void onChanged(EmptyData data) {
                        if (data != null) {
                            ToastUtils.show("移动成功");
                            setResult(Select_MoveFolder);
                            finish();
                        }
                    }
                });
            }
        }
        //移动到我的文件
        else {
            // Both buttons start the move, and only the reservedPermission value differs. The
            // positive button, labelled cancel (取消), sends 2 so permissions are not kept. The
            // negative button, labelled confirm (确认), sends 1 so they are kept.
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title("移动时是否保留权限")
                    .content("移动文件/文件夹时默认不保留权限，移动后，权限将更改为目标文件夹权限(只能保留当前文件或文件夹上单独添加的权限，继承的权限无法保留)")
                    .positiveText("取消").negativeText("确认")
                    .positiveColor(getResources().getColor(R.color.color_333333))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        // Positive-button path: the same request shape as type "2", plus
                        // reservedPermission 2.
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //移动文件夹
                            if ("1".equals(fileType)) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("endFileId", teamOrMyFileBean.getId());
                                params.put("moveFolderId", id);
                                params.put("reservedPermission", 2);//是否保留权限（1：保留 2：不保留）
                                params.put("type", type);
                                mViewModel.moveFolder(true, params).observe(FileOrFolderMoveActivity.this, new Observer<EmptyData>() {
                                    @Override
                                    public void onChanged(EmptyData data) {
                                        if (data != null) {
                                            ToastUtils.show("移动成功");
                                            setResult(Select_MoveFolder);
                                            finish();
                                        }
                                    }
                                });
                            }
                            //移动文件
                            else {
                                Map<String, Object> params = new HashMap<>();
                                params.put("endFileId", teamOrMyFileBean.getId());
                                List<String> fileIdList = new ArrayList<>();
                                fileIdList.add(id);
                                params.put("moveFileId", fileIdList);
                                params.put("reservedPermission", 2);;//是否保留权限（1：保留 2：不保留）
                                params.put("type", type);
                                mViewModel.moveFile(true, params).observe(FileOrFolderMoveActivity.this, new Observer<EmptyData>() {
                                    @Override
                                    public void onChanged(EmptyData data) {
                                        if (data != null) {
                                            ToastUtils.show("移动成功");
                                            setResult(Select_MoveFolder);
                                            finish();
                                        }
                                    }
                                });
                            }
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                // Negative-button path: the same requests again, this time with reservedPermission
                // 1.
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    //移动文件夹
                    if ("1".equals(fileType)) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("endFileId", teamOrMyFileBean.getId());
                        params.put("moveFolderId", id);
                        params.put("reservedPermission", 1);//是否保留权限（1：保留 2：不保留）
                        params.put("type", type);
                        mViewModel.moveFolder(true, params).observe(FileOrFolderMoveActivity.this, new Observer<EmptyData>() {
                            @Override
                            public void onChanged(EmptyData data) {
                                if (data != null) {
                                    ToastUtils.show("移动成功");
                                    setResult(Select_MoveFolder);
                                    finish();
                                }
                            }
                        });
                    }
                    //移动文件
                    else {
                        Map<String, Object> params = new HashMap<>();
                        params.put("endFileId", teamOrMyFileBean.getId());
                        List<String> fileIdList = new ArrayList<>();
                        fileIdList.add(id);
                        params.put("moveFileId", fileIdList);
                        params.put("reservedPermission", 1);;//是否保留权限（1：保留 2：不保留）
                        params.put("type", type);
                        mViewModel.moveFile(true, params).observe(FileOrFolderMoveActivity.this, new Observer<EmptyData>() {
                            @Override
                            public void onChanged(EmptyData data) {
                                if (data != null) {
                                    ToastUtils.show("移动成功");
                                    setResult(Select_MoveFolder);
                                    finish();
                                }
                            }
                        });
                    }
                }
            }).build();
            // Styled through the shared helper before show(), like the name-input dialog below.
            MaterialDialogUtils.restyle(mActivity, dialog);
            dialog.show();
        }
    }

    /**
     * Shows a folder-name dialog and, on confirm, adds fileName to the caller's params map (which
     * already holds parentId) before calling createFolder.
     */
    private void showInputDialog(String title, String hintContent, String normalContent, Map<String, Object> params) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(title).positiveText("确定").negativeText("取消").inputRange(0, 50);
        builder.input(
                hintContent, normalContent, (dialog, input) -> {

                }).onPositive((dialog, which) -> {
            //防止双击
            if (!DoubleClickUtil.fastDoubleClick()) {
                // Filters a double tap on confirm so one name does not create two folders.
                return;
            }
            // The name is trimmed first, so input of only spaces counts as empty.
            String folderName = dialog.getInputEditText().getText().toString().trim();
            if (TextUtils.isEmpty(folderName)) {
                ToastUtils.show("输入内容不能为空");
            } else if (folderName.length() > 50) {
                ToastUtils.show("创建文件夹不能超过50个字符");
            } else {
                // Mutates the map passed in; each create click builds a new map, so names do not
                // carry over between dialogs.
                params.put("fileName", folderName);
                creatFolder(params);
            }
        });
        //不能输入 \ / : * ? " < > |
        InputFilter inputFilter = new InputFilter() {
            // Rejects the whole insertion when any inserted character matches the SPECIAL_SYMBOL
            // pattern, for example pasting "a/b" inserts nothing. Returning null accepts the text
            // unchanged.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The class holds \, /, :, *, ?, ", <, > and |.
                String speChat = Constants.SPECIAL_SYMBOL;
                // The pattern is compiled again on every keystroke or paste.
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        MaterialDialog dialog = builder.build();
        // setFilters replaces the EditText's filter array, so this filter is the only one
        // installed.
        dialog.getInputEditText().setFilters(new InputFilter[]{inputFilter});
        MaterialDialogUtils.restyle(mActivity, dialog);
        dialog.show();
    }


    /**
     * After a successful create, reloads the current folder so the new child appears. The reload
     * re-adds the current crumb after removing its old copy, so the trail stays the same length.
     */
    private void creatFolder(Map<String, Object> params) {
        mViewModel.createFolder(true, params).observe(this, new Observer<EmptyData>() {
            @Override
            public void onChanged(EmptyData data) {
                if (data != null) {
                    ToastUtils.show("创建文件夹成功");
                    setResult(Select_MoveFolder);
                    // Uses teamOrMyFileBean, which is non-null here because create is only
                    // reachable after a load.
                    getFolderList(true, teamOrMyFileBean.getId());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // An empty id sends no "id" parameter, so the first request asks for the default starting
        // folder.
        getFolderList(true, "");
    }

    /**
     * The id parameter is the folder to open, while this.id is the item being moved. A successful
     * load makes the reply the current folder, extends the trail and refills the child list.
     */
    private void getFolderList(boolean showProgress, String id) {
        Map<String, Object> params = new HashMap<>();
        // Null or empty ids are left out rather than sent as blank values.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        // moveId goes with every listing request, alongside the type passed separately.
        params.put("moveId", this.id);
        mViewModel.folderMoveList(showProgress, type, params).observe(this, new Observer<TeamOrMyFileBean>() {
            @Override
            public void onChanged(TeamOrMyFileBean data) {
                // The child list is cleared before the null check. A failed load therefore shows
                // the empty view, yet teamOrMyFileBean and the trail keep the previous folder.
                mFolderList.clear();
                if (data != null) {
                    teamOrMyFileBean = data;
                    //同一级目录下去掉上一次的id相同的
                    for (int i = 0; i < mPathList.size(); i++) {
                        // Drops a crumb already holding this folder's id, so reloading the same
                        // folder does not add it twice.
                        if (teamOrMyFileBean.getId().equals(mPathList.get(i).getTermCaption())) {
                            mPathList.remove(i);
                        }
                    }
                    // The loaded folder always ends the trail, whether it was reached by tapping a
                    // child, tapping a crumb, or creating a folder.
                    mPathList.add(new ApplicationManagerDialogBean(teamOrMyFileBean.getFileName(), teamOrMyFileBean.getId()));
                    mPathAdapter.notifyDataSetChanged();
                    //显示子目录信息
                    if (teamOrMyFileBean.getList() != null) {
                        // A null child list leaves the folder shown as empty.
                        mFolderList.addAll(teamOrMyFileBean.getList());
                    }
                }
                // Runs on both outcomes so the cleared list is redrawn even when data is null.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected Class<FileManagerViewModel> getViewModelClass() {
        return FileManagerViewModel.class;
    }

    @Override
    protected ActivityFileorfolderMoveBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityFileorfolderMoveBinding.inflate(layoutInflater);
    }
}
