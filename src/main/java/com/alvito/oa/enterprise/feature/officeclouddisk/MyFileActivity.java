/*
 * Lists the children of one cloud-disk folder page by page and lets the user open, download,
 * rename, move or delete an entry, create a folder, and upload images, a video or files into it.
 * initView wires the refresh, item, menu and search listeners, and initData loads the first page
 * and fetches the shared upload config once. Every change that succeeds calls
 * setResult(Select_MoveFolder) and reloads page 1. Nested folders open as new instances of this
 * activity with that same request code, so a change deep in the stack makes each parent reload
 * when it is resumed. A Search_Finish result instead finishes each instance in turn.
 */
package com.alvito.oa.enterprise.feature.officeclouddisk;

import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.alvito.template.components.view.WaitingDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.imageselector.utils.UriUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.DialogFileManagerAdapter;
import com.alvito.oa.enterprise.adapter.TeamOrMyCloudDiskAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.config.Constants;
import com.alvito.oa.enterprise.data.model.ApplicationManagerDialogBean;
import com.alvito.oa.enterprise.data.model.CloudDiskConfigInfoBean;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.data.model.TeamOrMyFileBean;
import com.alvito.oa.enterprise.databinding.ActivityTeamfileBinding;
import com.alvito.oa.enterprise.databinding.DialogAddFileBinding;
import com.alvito.oa.enterprise.databinding.DialogFileManagerBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.download.FileDownloadActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.utils.BigDecimalUtils;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.FileChooseUtil;
import com.alvito.oa.enterprise.utils.FileSelectorUtil;
import com.alvito.oa.enterprise.utils.FileSizeUtil;
import com.alvito.oa.enterprise.utils.ImageSelectorUtil;
import com.alvito.oa.enterprise.utils.IntentHelper;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.MyLog;
import com.alvito.oa.enterprise.utils.OpenFileUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.rosuh.filepicker.config.FilePickerManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 我的云盘  团队云盘
 */
public class MyFileActivity extends BaseViewModelActivity<ActivityTeamfileBinding, FileManagerViewModel> {
    /**
     * Built over mFileList itself, so changing that list and calling notifyDataSetChanged is
     * enough to update the rows.
     */
    private TeamOrMyCloudDiskAdapter mAdapter;
    /**
     * Holds every page loaded so far; it is cleared only when a page-1 response arrives, and later
     * pages are appended to it.
     */
    private List<TeamOrMyFileBean.ChildrenBean> mFileList = new ArrayList<>();

    /**
     * Reused for every "more" tap: it is cleared and refilled, then handed to the bottom-sheet
     * adapter.
     */
    private List<ApplicationManagerDialogBean> mTermList = new ArrayList<>();

    /**
     * Last non-null page response. Its id is the parent for new folders and the target folder for
     * uploads, and a parentId of "0" marks the root. It is null until the first load succeeds, and
     * the upload and search actions do nothing until then.
     */
    private TeamOrMyFileBean teamOrMyFileBean;
    /**
     * Read from the launching intent; id selects the folder to list, and Title, when non-empty,
     * replaces the default title bar text.
     */
    private String id, content, Title;

    /**
     * page is 1-based. total is the item count reported by the server; its start value of 1 gives
     * one page before the first response arrives.
     */
    private int page = 1, pageSize = 10, total = 1;

    /**
     * Request codes. Select_MoveFolder also serves as a result code meaning "contents changed,
     * reload", and Search_Finish as a result code that makes each activity in a nested chain
     * finish.
     */
    private final int Select_Img = 6001;
    private final int Select_Video = 6002;
    private final int Select_MoveFolder = 6004;
    private final int Search_Finish = 6005;
    /**
     * Uploads still pending in one multi-select batch; the waiting dialog is dismissed when this
     * reaches zero.
     */
    private int uploadNum;

    /**
     * Static, so it is shared by every instance and fetched only while null. It supplies the
     * upload size limit, and while it is null both getFileSize checks let every file through.
     */
    public static CloudDiskConfigInfoBean cloudDiskConfigInfoBean;

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
        Title = getIntent().getStringExtra("Title");
        if (!TextUtils.isEmpty(Title)) {
            dealTitleBar(Title);
        } else {
            dealTitleBar("我的云盘");
        }
        mViewBinding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ceiling division of total by pageSize: total 25 gives 25 % 10 = 5, so 2 + 1 = 3
                // pages; total 20 gives exactly 2.
                int totalPage;
                if (total % pageSize != 0) {
                    totalPage = total / pageSize + 1;
                } else {
                    totalPage = total / pageSize;
                }
                // page is advanced before the request so getMyFileList sends the next page number.
                // If that load fails, its observer rolls page back.
                if (page < totalPage) {
                    page++;
                    getMyFileList(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Until the page-1 response arrives, the old rows stay visible; that response
                // clears them in the observer.
                page = 1;
                getMyFileList(false);
            }
        });

        mViewBinding.FloatFl.setOnClickListener(v -> uploadContentDialog());
        mViewBinding.CloudDiskRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TeamOrMyCloudDiskAdapter(mFileList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tap goes on only when DoubleClickUtil.fastDoubleClick returns true for this
                // view; otherwise it is ignored.
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                // A folder opens another instance of this screen for that folder. The
                // isComeToSearch flag is forwarded so the search button keeps the same behaviour,
                // and Select_MoveFolder lets changes made below trigger a reload here.
                if (mAdapter.getData().get(position).getFileType() == 1) {//文件夹
                    startActivityForResult(new Intent(MyFileActivity.this, MyFileActivity.class)
                            .putExtra("id", mAdapter.getData().get(position).getId())
                            .putExtra("content", "")
                            .putExtra("Title", mAdapter.getData().get(position).getFileName())
                            .putExtra("isComeToSearch", getIntent().getBooleanExtra("isComeToSearch", false)), Select_MoveFolder);
                } else {//文件
                    TeamOrMyFileBean.ChildrenBean listBean = mAdapter.getData().get(position);
                    FileBean fileBean;
                    if (!TextUtils.isEmpty(listBean.getAttr())) {
                        // attr holds the file's JSON. Every backslash is stripped before Gson
                        // parses it into a FileBean, and a null parse result ends the tap
                        // silently.
                        String att = listBean.getAttr().replaceAll("\\\\", "");
                        fileBean = new Gson().fromJson(att, new TypeToken<FileBean>() {
                        }.getType());
                        if (fileBean != null) {
                            if (!TextUtils.isEmpty(fileBean.url)) {
                                // Records a preview (type 1) without waiting for the result, then
                                // opens the online preview with ApiService.DOWLOAD_URL prefixed to
                                // the file's url.
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", listBean.getId());
                                map.put("type", 1);  //预览类型1
                                addReadOrDownloadData(map);
                                IntentHelper.toOnlinePreviewActivity(MyFileActivity.this, ApiService.DOWLOAD_URL + fileBean.url);
                            } else {
                                ToastUtils.show("文件链接异常");
                            }
                        }
                    } else {
                        ToastUtils.show("文件信息异常");
                    }

                }
            }
        });
        mAdapter.addChildClickViewIds(R.id.More_rl);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                // Menu order is details, download (only for fileType 2), rename, move, delete. The
                // labels must match the case strings in showFileMoreDialog.
                mTermList.clear();
                mTermList.add(new ApplicationManagerDialogBean("详细信息"));
                if (mAdapter.getData().get(position).getFileType() == 2) {//文件
                    mTermList.add(new ApplicationManagerDialogBean("下载"));
                }
                mTermList.add(new ApplicationManagerDialogBean("重命名"));
                mTermList.add(new ApplicationManagerDialogBean("移动"));
                mTermList.add(new ApplicationManagerDialogBean("删除"));
                showFileMoreDialog(mAdapter.getData().get(position), mTermList);
            }
        });
        // Shown by the adapter whenever mFileList is empty.
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.CloudDiskRv.setAdapter(mAdapter);
        mViewBinding.CloudDiskSearchTv.setOnClickListener(v -> {
            // When this screen was reached from a search, the button does not open another search.
            // It returns Search_Finish, and each parent's onActivityResult repeats that, so the
            // whole chain of folder screens closes.
            if (getIntent().getBooleanExtra("isComeToSearch", false)) {
                setResult(Search_Finish);
                finish();
            } else {
                // Otherwise it opens a search scoped to the current folder's id, but only once a
                // page has loaded.
                if (teamOrMyFileBean != null) {
                    startActivityForResult(new Intent(this, MyFileSearchActivity.class)
                            .putExtra("id", teamOrMyFileBean.getId()), Select_MoveFolder);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load passes true to the view model; pull-to-refresh and load-more pass false.
        getMyFileList(true);
        // Fetched only while the static is null. A null response leaves it null, so the next
        // instance tries again.
        if (cloudDiskConfigInfoBean == null) {
            mViewModel.getCloudDiskConfigInfo(false).observe(this, cloudDiskConfigInfoBean -> {
                if (cloudDiskConfigInfoBean != null) {
                    MyFileActivity.cloudDiskConfigInfoBean = cloudDiskConfigInfoBean;
                }
            });
        }
    }

    /**
     * Builds the paging request from the current page and pageSize. The folder id is left out
     * entirely when it is empty.
     */
    private void getMyFileList(boolean isLoad) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        map.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        mViewModel.getMyFileList(isLoad, map).observe(this, teamOrMyFileBean -> {
            // Clearing inside the callback, only for page 1, makes a refresh replace the list
            // while later pages append to it.
            if (page == 1) {
                mFileList.clear();
            }
            if (teamOrMyFileBean != null) {
                this.teamOrMyFileBean = teamOrMyFileBean;
                // Refreshed on every successful response, and it feeds onLoadMore's page count.
                total = this.teamOrMyFileBean.getTotal();
                if (teamOrMyFileBean.getList() != null) {
                    mFileList.addAll(teamOrMyFileBean.getList());
                }
            }
            mAdapter.notifyDataSetChanged();
            // Ends whichever gesture matches the page number at callback time: refresh for page 1,
            // load-more otherwise.
            if (page == 1) {
                mViewBinding.smart.finishRefresh();
            } else {
                mViewBinding.smart.finishLoadMore();
            }
            // A failed load-more steps page back so the next pull asks for the same page again; a
            // failed page 1 stays at 1.
            if (teamOrMyFileBean == null && page > 1) {
                page--;
            }
        });

    }

    /**
     * Bottom sheet of actions for one entry. Every action first dismisses the sheet, then works on
     * the listBean captured here.
     */
    private void showFileMoreDialog(TeamOrMyFileBean.ChildrenBean listBean, List<ApplicationManagerDialogBean> list) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogFileManagerBinding inflate = DialogFileManagerBinding.inflate(getLayoutInflater());
        inflate.TermRv.setLayoutManager(new LinearLayoutManager(this));
        inflate.TermRv.setNestedScrollingEnabled(false);
        dialog.setContentView(inflate.getRoot());
        // This local adapter shadows the field, so getData inside the listener reads the action
        // list, not the file list.
        DialogFileManagerAdapter mAdapter = new DialogFileManagerAdapter(list);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                dialog.dismiss();
                FileBean fileBean = null;
                // Dispatches on the displayed label text, so these strings must stay identical to
                // the ones added in onItemChildClick.
                switch (mAdapter.getData().get(position).getTermTitle()) {
                    case "详细信息":
                        startActivity(new Intent(MyFileActivity.this, FileDetailActivity.class)
                                .putExtra("fileType", listBean.getFileType())
                                .putExtra("fileId", listBean.getId())
                                .putExtra("type", "2"));
                        break;
                    case "下载":
                        // A download needs a non-empty attr and a parsed FileBean that has a
                        // fileSuffix; otherwise fileName stays empty and an error is shown. Names
                        // longer than 80 characters are cut to the first 80, so a 95-character
                        // name keeps characters 0 to 79.
                        String fileName = "";
                        if (!TextUtils.isEmpty(listBean.getAttr())) {
                            String att = listBean.getAttr().replaceAll("\\\\", "");
                            Gson gson = new Gson();
                            fileBean = gson.fromJson(att, new TypeToken<FileBean>() {
                            }.getType());
                            if (fileBean != null && !TextUtils.isEmpty(fileBean.fileSuffix)) {
                                if (listBean.getFileName().length() > 80) {
                                    fileName = listBean.getFileName().substring(0, 80);
                                } else {
                                    fileName = listBean.getFileName();
                                }
                            }
                            if (!TextUtils.isEmpty(fileName)) {
                                // Records a download (type 2), then hands the full URL, the
                                // trimmed name and the suffix as type to FileDownloadActivity.
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", listBean.getId());
                                map.put("type", 2);
                                addReadOrDownloadData(map);
                                startActivity(new Intent(MyFileActivity.this, FileDownloadActivity.class)
                                        .putExtra("url", ApiService.DOWLOAD_URL + fileBean.url)
                                        .putExtra("fileName", fileName)
                                        .putExtra("deleteOriginal", false)
                                        .putExtra("type", fileBean.fileSuffix)
                                        .putExtra("isStatusBarLight", true));
                            } else {
                                ToastUtils.show("数据异常！！！");
                            }
                        } else {
                            ToastUtils.show("数据异常！！！");
                        }

                        break;
                    case "重命名":
                        // Mode 2 renames a folder and mode 3 a file. In showInputDialog the two
                        // differ only in the length limit (50 or 80) and the error text.
                        if (listBean.getFileType() == 1) {
                            showInputDialog("重命名", "请输入文件夹名称", listBean.getFileName(), listBean.getId(), 2);
                        } else if (listBean.getFileType() == 2) {
                            showInputDialog("重命名", "请输入文件名称", listBean.getFileName(), listBean.getId(), 3);
                        }
                        break;
                    case "权限设置":
                        break;
                    case "移动":
                        // The destination is chosen in FileOrFolderMoveActivity, with fileType
                        // sent as a string. A Select_MoveFolder result reloads page 1 here.
                        startActivityForResult(new Intent(MyFileActivity.this, FileOrFolderMoveActivity.class)
                                .putExtra("id", listBean.getId())
                                .putExtra("fileType", listBean.getFileType() + "")
                                .putExtra("type", "2"), Select_MoveFolder);
                        break;
                    case "删除":
                        showDeleteDialog(listBean);
                        break;
                    default:
                        break;
                }
            }
        });
        inflate.TermRv.setAdapter(mAdapter);
        inflate.ButtonTv.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The confirm text warns that deleting a folder also deletes its contents; files get a plain
     * confirmation.
     */
    private void showDeleteDialog(TeamOrMyFileBean.ChildrenBean listBean) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .content(listBean.getFileType() == 1 ? "确认删除文件夹及内部文件吗？" : "是否确认删除该文件？")
                .positiveText("确认")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.color_333333))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // On success only that row is removed, with no reload. The row is found by
                        // getItemPosition on the same object, so if the list was reloaded since
                        // the sheet opened the index is -1 and nothing is removed. setResult still
                        // tells the parents to reload.
                        mViewModel.deleteFile(true, listBean.getId()).observe(MyFileActivity.this, o -> {
                            if (o != null) {
                                setResult(Select_MoveFolder);
                                ToastUtils.show("删除文件成功");
                                int index = mAdapter.getItemPosition(listBean);
                                if (index >= 0) {
                                    mFileList.remove(index);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                })
                .build();
        MaterialDialogUtils.restyle(mActivity, materialDialog);
        materialDialog.show();
    }

    /**
     * Each option passes its code to uploadContentType: image 1, video 2, file 3, new folder 4.
     */
    private void uploadContentDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogAddFileBinding dialogBinding = DialogAddFileBinding.inflate(getLayoutInflater());

        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.ImageLl.setOnClickListener(v -> uploadContentType(dialog, 1));
        dialogBinding.VideoLl.setOnClickListener(v -> uploadContentType(dialog, 2));
        dialogBinding.FileLl.setOnClickListener(v -> uploadContentType(dialog, 3));
        dialogBinding.FolderLl.setOnClickListener(v -> uploadContentType(dialog, 4));
        dialogBinding.CloseRl.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * While no page has loaded, every option does nothing and the sheet stays open.
     */
    private void uploadContentType(BottomSheetDialog dialog, int type) {
        if (teamOrMyFileBean != null) {
            if (type == 4) {//添加文件夹
                dialog.dismiss();
                // At the root ("0") a folder may be created only when createFlag is 1; below the
                // root it is always allowed.
                if ("0".equals(teamOrMyFileBean.getParentId())) {
                    if (teamOrMyFileBean.getCreateFlag() == 1) {
                        showInputDialog("新建文件夹", "请输入文件夹名称", "", teamOrMyFileBean.getId(), 1);
                    } else {
                        ToastUtils.show("您没有在根目录创建文件夹的权限");
                    }
                } else {
                    showInputDialog("新建文件夹", "请输入文件夹名称", "", teamOrMyFileBean.getId(), 1);
                }
            } else {//添加文件，图片，视频
                // Images, videos and files may only go below the root. At the root the sheet stays
                // open and a message explains why.
                if (!"0".equals(teamOrMyFileBean.getParentId())) {
                    dialog.dismiss();
                    switch (type) {
                        case 1:
                            // Up to 9 images without cropping. The paths come back through
                            // ImageSelectorUtil.getImage in the last branch of onActivityResult.
                            ImageSelectorUtil.ImageConfig config = ImageSelectorUtil.getInstance().getConfig();
                            config.isCrop = false;
                            config.maxSelectCount = 9;
                            ImageSelectorUtil.getInstance().setConfig(config).multiple(mActivity);
                            break;
                        case 2:
                            // Uses the system picker for one video, and the result comes back
                            // under Select_Video.
                            Intent intent = new Intent();
                            intent.setType("video/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(intent, Select_Video);
                            break;
                        case 3:
                            // Up to 9 files. The paths are read with FilePickerManager.obtainData
                            // in the 10401 branch of onActivityResult.
                            FileSelectorUtil.FileConfig config1 = FileSelectorUtil.getInstance().getConfig();
                            config1.maxSelectCount = 9;
                            FileSelectorUtil.getInstance().setConfig(config1).multipleFile(mActivity);
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastUtils.show("根目录只能创建文件夹");
                }
            }
        }
    }

    /**
     * Shared input dialog: type 1 creates a folder under id, and types 2 and 3 rename the entry id
     * (folder and file respectively).
     */
    private void showInputDialog(String title, String hint, String text, final String id, int type) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(title)
                .positiveText("确定")
                .negativeText("取消")
                .inputRange(0, type == 3 ? 80 : 50)
                .input(hint, text, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                    }
                })
                .onPositive((dialog, which) -> {
                    // The text is trimmed first, so input made only of whitespace counts as empty.
                    String content = dialog.getInputEditText().getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show("输入内容不能为空");
                    } else {
                        if (type == 3) {
                            if (content.length() > 80) {
                                ToastUtils.show("文件重命名不能超过80个字符");
                                return;
                            }
                        } else {
                            if (content.length() > 50) {
                                if (type == 2) {
                                    ToastUtils.show("文件夹重命名不能超过50个字符");
                                } else {
                                    ToastUtils.show("创建文件夹不能超过50个字符");
                                }
                                return;
                            }
                        }
                        // Both rename types send the same request; only their length limits above
                        // differ.
                        switch (type) {
                            case 1://创建文件夹
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("parentId", id);
                                map1.put("fileName", content);
                                creatFolder(map1);
                                break;
                            case 2://文件夹重命名
                            case 3://文件重命名
                                Map<String, Object> map = new HashMap<>();
                                map.put("fileName", content);
                                fileRename(id, map);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .build();
        // Rejects any inserted chunk that contains a match of Constants.SPECIAL_SYMBOL. Returning
        // "" drops the whole insertion, so a pasted string with one match is lost entirely, while
        // null keeps the input as typed.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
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
        // setFilters replaces any filters already set on the edit text.
        materialDialog.getInputEditText().setFilters(new InputFilter[]{inputFilter});
        MaterialDialogUtils.restyle(mActivity, materialDialog);
        materialDialog.show();
    }

    /**
     * On success it marks the result so parent screens reload, and reloads page 1 here.
     */
    private void fileRename(String id, Map<String, Object> map) {
        mViewModel.fileRename(true, id, map).observe(this, o -> {
            if (o != null) {
                setResult(Select_MoveFolder);
                ToastUtils.show("重命名成功");
                page = 1;
                getMyFileList(true);
            }
        });
    }

    private void creatFolder(Map<String, Object> map) {
        mViewModel.createFolder(true, map).observe(this, o -> {
            if (o != null) {
                setResult(Select_MoveFolder);
                ToastUtils.show("创建文件夹成功");
                page = 1;
                getMyFileList(true);
            }
        });
    }

    /**
     * Records a view (type 1) or a download (type 2). The empty observer means the outcome is
     * ignored.
     */
    private void addReadOrDownloadData(Map<String, Object> map) {
        mViewModel.readOrDownloadFile(false, map).observe(this, o -> {
        });
    }

    @Override
    protected Class<FileManagerViewModel> getViewModelClass() {
        return FileManagerViewModel.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the picker is cancelled, ends this branch without a message.
        if (requestCode == Select_Video) {//视频
            if (data == null) {
                return;
            }
            Uri selectedVideo = data.getData();
            if (selectedVideo != null) {
                String filePath = FileChooseUtil.getInstance(this).getChooseFileResultPath(selectedVideo);
                if (TextUtils.isEmpty(filePath)) {
                    ToastUtils.show("选择文件失败");
                    return;
                }
                MyLog.e("TAG--file---->", "选择文件返回：" + filePath);
                File file = new File(filePath);
                MyLog.e("file.getName()=", file.getName());

                // A video over the configured limit stops here; getFileSize has already shown the
                // limit message.
                if (!getFileSize(selectedVideo)) {
                    return;
                }

                // When no MIME type is found, "video/" plus the extension is used: for "clip.mp4"
                // lastIndex is 4, giving "video/mp4". A name with no dot gives -1, so the whole
                // name follows "video/".
                int lastIndex = file.getName().lastIndexOf(".");
                String mimeType = OpenFileUtil.getMimeTypeFromFile(file);
                // Form field type is "5" for a video, fileModifyId is the current folder id, and
                // the file goes in the "files" part.
                RequestBody type = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), "5");
                RequestBody fileModifyId = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), teamOrMyFileBean.getId());//文件夹id
                RequestBody requestFile = RequestBody.create(MediaType.parse(TextUtils.isEmpty(mimeType) ? "video/" + file.getName().substring(lastIndex + 1) : mimeType), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);//参数key 参数值
                mViewModel.uploadCloudDiskFile(true, type, fileModifyId, body).observe(mActivity, fileBean -> {
                    if (fileBean != null) {
                        ToastUtils.show("上传成功");
                        setResult(Select_MoveFolder);
                        page = 1;
                        getMyFileList(true);
                    }
                });
            }
        } else if (requestCode == 10401 && resultCode == RESULT_OK) {//文件多选
            List<String> list = FilePickerManager.obtainData();
            if (list.size() == 0) {
                ToastUtils.show("选择文件失败");
                return;
            }
            // The counter is set to the batch size before the loop. Each skipped path and each
            // upload callback decrements it, so the waiting dialog closes only after the last one,
            // even when every file is skipped.
            uploadNum = list.size();
            WaitingDialog.showLoading(mActivity, "请求中");
            for (String filePath : list) {
                if (TextUtils.isEmpty(filePath)) {
                    ToastUtils.show("选择文件失败");
                    uploadNum--;
                    if (uploadNum == 0) {
                        WaitingDialog.dismissLoading();
                    }
                    continue;
                } else {
                    if (!getFileSize(filePath)) {
                        uploadNum--;
                        if (uploadNum == 0) {
                            WaitingDialog.dismissLoading();
                        }
                        continue;
                    }
                    File file = new File(filePath);
                    String mimeType = OpenFileUtil.getMimeTypeFromFile(file);
                    // Files are sent with type "3". An unknown MIME type falls back to
                    // MultipartBody.FORM's media type.
                    RequestBody type = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), "3");
                    RequestBody fileModifyId = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), teamOrMyFileBean.getId());//文件夹id
                    RequestBody requestFile = RequestBody.create(MediaType.parse(TextUtils.isEmpty(mimeType) ? MultipartBody.FORM.toString() : mimeType), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);//参数key 参数值
                    // Every successful upload reloads page 1 on its own, so a batch of 9 can
                    // trigger up to 9 reloads.
                    mViewModel.uploadCloudDiskFile(true, type, fileModifyId, body).observe(mActivity, fileBean -> {
                        if (fileBean != null) {
                            ToastUtils.show("上传成功");
                            setResult(Select_MoveFolder);
                            page = 1;
                            getMyFileList(true);
                        }
                        uploadNum--;
                        if (uploadNum == 0) {
                            WaitingDialog.dismissLoading();
                        }
                    });
                }
            }
        } else if (requestCode == Select_MoveFolder) {//移动目录
            // A child reporting a change is passed up with the same result and reloads here.
            // Search_Finish is passed up and this screen finishes, unwinding the nested folders.
            if (resultCode == Select_MoveFolder) {
                setResult(Select_MoveFolder);
                page = 1;
                getMyFileList(true);
            } else if (resultCode == Search_Finish) {
                setResult(Search_Finish);
                finish();
            }
        } else {//图片多选
            // Any other request code goes to ImageSelectorUtil.getImage; only a non-empty result
            // starts an image upload.
            List<String> images = ImageSelectorUtil.getInstance().getImage(requestCode, data);
            if (images != null && images.size() > 0) {
                uploadNum = images.size();
                WaitingDialog.showLoading(mActivity, "请求中");
                for (String filePath : images) {
                    // The size is checked through a content Uri built from the image path, using
                    // the Uri overload of getFileSize.
                    Uri uri = UriUtils.getImageContentUri(mActivity, filePath);
                    if (!getFileSize(uri)) {
                        uploadNum--;
                        if (uploadNum == 0) {
                            WaitingDialog.dismissLoading();
                        }
                        continue;
                    }
                    File file = new File(filePath);
                    String mimeType = OpenFileUtil.getMimeTypeFromFile(file);
                    MyLog.e(mimeType);
                    RequestBody requestFile = RequestBody.create(MediaType.parse(TextUtils.isEmpty(mimeType) ? MultipartBody.FORM.toString() : mimeType), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);//参数key 参数值
                    // Images are sent with type "4". The counting and reload logic matches the
                    // file branch.
                    RequestBody type = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), "4");
                    RequestBody fileModifyId = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), teamOrMyFileBean.getId());//文件夹id
                    mViewModel.uploadCloudDiskFile(true, type, fileModifyId, body).observe(mActivity, fileBean -> {
                        if (fileBean != null) {
                            ToastUtils.show("上传成功");
                            setResult(Select_MoveFolder);
                            page = 1;
                            getMyFileList(true);
                        }
                        uploadNum--;
                        if (uploadNum == 0) {
                            WaitingDialog.dismissLoading();
                        }
                    });
                }
            }
        }
    }

    @Override
    protected ActivityTeamfileBinding getViewBinding(LayoutInflater inflater) {
        return ActivityTeamfileBinding.inflate(inflater);
    }

    /**
     * Path-based check: the value that FileSizeUtil returns for unit argument 3 is compared
     * directly with getTeamFileMaxUploadLimit, which the message shows in M. The check always
     * passes while the config is null.
     */
    private boolean getFileSize(String localPath) {
        boolean isUpLoad = true;
        if (cloudDiskConfigInfoBean != null && FileSizeUtil.getFileOrFilesSize(localPath, 3) > cloudDiskConfigInfoBean.getTeamFileMaxUploadLimit()) {
            ToastUtils.show("文件大于" + cloudDiskConfigInfoBean.getTeamFileMaxUploadLimit() + "M不能上传");
            isUpLoad = false;
        }
        return isUpLoad;
    }

    /**
     * Uri-based check: the byte length is divided by 1048576 (1024 × 1024) at scale 0, so
     * 5,242,880 bytes becomes "5", and upload is blocked when BigDecimalUtils.compare returns true
     * against the limit. Any exception is printed and the file is allowed.
     */
    private boolean getFileSize(Uri contentUri) {
        boolean isUpLoad = true;
        if (cloudDiskConfigInfoBean != null) {
            try {
                String bt = FileSizeUtil.getUriLength(this, contentUri) + "";
                String divide = BigDecimalUtils.div(bt, "1048576", 0, true);
                MyLog.e(divide);
                if (BigDecimalUtils.compare(divide, cloudDiskConfigInfoBean.getTeamFileMaxUploadLimit() + "")) {
                    ToastUtils.show("上传文件大小最多为" + cloudDiskConfigInfoBean.getTeamFileMaxUploadLimit() + "MB");
                    isUpLoad = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isUpLoad;
    }
}
