/*
 * Shows one level of the team cloud disk as a paged list, and lets the user open, download,
 * rename, move, delete and upload into it; each subfolder opens as a new instance of this same
 * activity. initView wires the list, the row menus and search. initData loads page 1 and, if no
 * instance has done so yet, fetches the shared disk config whose size limit later gates uploads.
 * getTeamFileList is the single reload path: create, rename, delete, upload and child results all
 * reset page to 1 and call it, and the latest response kept in teamOrMyFileBean supplies the
 * folder id and permissions that the create and upload code reads. Each successful change sets the
 * Select_MoveFolder result, so each parent reloads as the stack unwinds.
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
 * 团队文件（文件管理）
 */
public class TeamFileActivity extends BaseViewModelActivity<ActivityTeamfileBinding, FileManagerViewModel> {

    private TeamOrMyCloudDiskAdapter mAdapter;
    /**
     * Holds the rows on screen; the code changes this list in place and then notifies mAdapter,
     * which was constructed from it.
     */
    private List<TeamOrMyFileBean.ChildrenBean> mFileList = new ArrayList<>();
    /**
     * Menu entries for the row "more" sheet; cleared and refilled on every tap, then handed to
     * showFileMoreDialog.
     */
    private List<ApplicationManagerDialogBean> mTermList = new ArrayList<>();
    //文件夹ID、页数、每页的条数
    private String id, content, Title;
    /**
     * page is 1-based and reset to 1 before every full reload; total is the item count from the
     * last response and starts at 1, so before any response arrives onLoadMore computes a single
     * page and reports no more data.
     */
    private int page = 1, pageSize = 10,total = 1;
    /**
     * Latest list response for this folder; null until the first response arrives, and the create,
     * upload and search actions do nothing while it is null.
     */
    private TeamOrMyFileBean teamOrMyFileBean;
    //选择图片、视频
    private final int Select_Img = 6001, Select_Video = 6002;
    //进入文件夹
    private final int Select_MoveFolder = 6004;
    //文件搜索
    private final int Search_Finish = 6005;

    /**
     * Pending-upload counter for the multi-select image and file branches; each skipped item and
     * each upload callback decrements it, and the loading dialog closes when it reaches zero.
     */
    private int uploadNum;

    /**
     * Static, so it is shared by every TeamFileActivity on the back stack and fetched only while
     * still null; until it arrives both getFileSize checks let every file through.
     */
    public static CloudDiskConfigInfoBean cloudDiskConfigInfoBean;

    @Override
    protected void initView() {
        super.initView();
        //文件夹ID
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
        Title = getIntent().getStringExtra("Title");
        //标题
        if (!TextUtils.isEmpty(Title)){
            dealTitleBar(Title);
        }else {
            dealTitleBar("团队文件");
        }
        //下拉刷新、上拉加载
        mViewBinding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ceiling division of total by pageSize: total 25 with pageSize 10 leaves
                // remainder 5, giving 3 pages, so page advances 1→2→3 and the next pull ends with
                // no more data; total 20 gives exactly 2 pages.
                int totalPage;
                if (total % pageSize != 0){
                    totalPage = total / pageSize + 1;
                }else {
                    totalPage = total / pageSize;
                }
                if (page < totalPage){
                    page ++;
                    // With page above 1, the response handler appends instead of clearing and
                    // finishes the load-more animation.
                    getTeamFileList(false);
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page makes the response handler clear mFileList before adding, so a
                // refresh replaces the rows rather than appending to them.
                page = 1;
                getTeamFileList(false);
            }
        });
        //创建文件
        mViewBinding.FloatFl.setOnClickListener(view -> uploadContentDialog());

        mViewBinding.CloudDiskRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TeamOrMyCloudDiskAdapter(mFileList);
        //点击条目
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!DoubleClickUtil.fastDoubleClick(view))return;
                //文件类型1-文件夹、2-文件
                if (mAdapter.getData().get(position).getFileType() == 1){
                    //文件夹
                    startActivityForResult(new Intent(TeamFileActivity.this,TeamFileActivity.class)
                            .putExtra("id",mAdapter.getData().get(position).getId())
                            .putExtra("content","")
                            .putExtra("Title",mAdapter.getData().get(position).getFileName())
                            .putExtra("isComeToSearch",getIntent().getBooleanExtra("isComeToSearch",false)),Select_MoveFolder);
                }else {
                    TeamOrMyFileBean.ChildrenBean listBean = mAdapter.getData().get(position);
                    //文件
                    if (!TextUtils.isEmpty(listBean.getAttr())) {
                        // The regex "\\\\" matches a single backslash, so every backslash in attr
                        // is removed before Gson parses it; escaped quotes become plain JSON
                        // quotes, and any backslash inside a value is stripped as well.
                        String jsonStr = listBean.getAttr().replaceAll("\\\\", "");
                        Gson gson = new Gson();
                        FileBean fileBean = gson.fromJson(jsonStr, new TypeToken<FileBean>() {
                        }.getType());
                        if (fileBean != null) {
                            //判断链接是否存在
                            if (!TextUtils.isEmpty(fileBean.url)) {
                                // Records a view (type 1) before opening the preview; the response
                                // of that counting call is not used.
                                Map<String,Object> map = new HashMap<>();
                                map.put("id",listBean.getId());
                                map.put("type",1);
                                addReadOrDownloadData(map);
                                // The stored url is appended to ApiService.DOWLOAD_URL to form the
                                // preview address.
                                IntentHelper.toOnlinePreviewActivity(TeamFileActivity.this, ApiService.DOWLOAD_URL + fileBean.url);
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
        //点击更多的具体操作
        mAdapter.addChildClickViewIds(R.id.More_rl);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!DoubleClickUtil.fastDoubleClick(view))return;
                TeamOrMyFileBean.ChildrenBean listBean = mAdapter.getData().get(position);
                // The menu is rebuilt on each tap: details always, download only for files whose
                // permission flag is not 4, then extra actions by flag. A file with flag 1 gets
                // six entries; a folder with flag 3 gets only details.
                mTermList.clear();
                mTermList.add(new ApplicationManagerDialogBean("详细信息"));
                //文件类型 1-文件夹、2-文件，且权限不为下载权限
                if (listBean.getFileType() == 2 && listBean.getPermissionFlag() != 4){
                    mTermList.add(new ApplicationManagerDialogBean("下载"));
                }
                //权限（1-管理权限、2-编辑权限、3-评议权限、4-下载权限）
                switch (listBean.getPermissionFlag()){
                    case 1:
                        mTermList.add(new ApplicationManagerDialogBean("重命名"));
                        mTermList.add(new ApplicationManagerDialogBean("权限管理"));
                        mTermList.add(new ApplicationManagerDialogBean("移动"));
                        mTermList.add(new ApplicationManagerDialogBean("删除"));
                        break;
                    case 2:
                        mTermList.add(new ApplicationManagerDialogBean("重命名"));
                        mTermList.add(new ApplicationManagerDialogBean("移动"));
                        break;
                }
                // The titles added above must match the case labels in showFileMoreDialog exactly,
                // because that switch dispatches on the title string.
                showFileMoreDialog(mAdapter.getData().get(position),mTermList);
            }
        });
        // The adapter shows this view whenever mFileList is empty.
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.CloudDiskRv.setAdapter(mAdapter);
        //文件搜索
        mViewBinding.CloudDiskSearchTv.setOnClickListener(view -> {
            // When this activity was reached from a search result, the search button does not
            // search again. It returns Search_Finish and closes, and each parent TeamFileActivity
            // repeats that in onActivityResult, so the whole folder chain unwinds.
            if (getIntent().getBooleanExtra("isComeToSearch", false)){
                setResult(Search_Finish);
                finish();
            }else {
                if (teamOrMyFileBean!=null){
                    // Search is scoped to the current folder id from the last response, so the
                    // button does nothing before the first load; the result is handled under
                    // Select_MoveFolder like a child folder's.
                    startActivityForResult(new Intent(this, TeamFileSearchActivity.class).putExtra("id", teamOrMyFileBean.getId()), Select_MoveFolder);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads page 1; page still holds its initial value of 1 at this point.
        getTeamFileList(true);
        // Skipped when an earlier instance already stored the config in the static field.
        if (cloudDiskConfigInfoBean == null){
            mViewModel.getCloudDiskConfigInfo(false).observe(this, new Observer<CloudDiskConfigInfoBean>() {
                @Override
                public void onChanged(CloudDiskConfigInfoBean cloudDiskConfigInfoBean) {
                    if (cloudDiskConfigInfoBean!=null){
                        // Writes the shared static field, which the callback parameter of the same
                        // name would otherwise shadow.
                        TeamFileActivity.cloudDiskConfigInfoBean = cloudDiskConfigInfoBean;
                        MyLog.e("getConfig",new Gson().toJson(cloudDiskConfigInfoBean));
                    }
                }
            });
        }
    }

    //获取云盘可见的团队文件列表
    private void getTeamFileList(boolean isShow){
        // Builds the paging query; when the activity was started without an id, no id key is sent
        // at all.
        Map<String,Object> map = new HashMap<>();
        map.put("currentPage",page);
        map.put("pageSize",pageSize);
        if(!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        mViewModel.getTeamFileList(isShow,map).observe(this, new Observer<TeamOrMyFileBean>() {
            @Override
            public void onChanged(TeamOrMyFileBean teamOrMyFileBean) {
                // Clearing happens even when the response is null, so a failed page-1 load leaves
                // an empty list and shows the empty view.
                if (page == 1){
                    mFileList.clear();
                }
                if (teamOrMyFileBean!=null){
                    TeamFileActivity.this.teamOrMyFileBean = teamOrMyFileBean;
                    total = TeamFileActivity.this.teamOrMyFileBean.getTotal();
                    // The add button follows the same rules uploadContentType enforces. In a
                    // folder whose parentId is "0" it depends on createFlag being 1; elsewhere it
                    // depends on permissionFlag being 1 or 2 (below 3).
                    if ("0".equals(TeamFileActivity.this.teamOrMyFileBean.getParentId())) {
                        if (TeamFileActivity.this.teamOrMyFileBean.getCreateFlag() == 1){
                            mViewBinding.FloatFl.setVisibility(View.VISIBLE);
                        }else {
                            mViewBinding.FloatFl.setVisibility(View.GONE);
                        }
                    }else {
                        if (TeamFileActivity.this.teamOrMyFileBean.getPermissionFlag() < 3){
                            mViewBinding.FloatFl.setVisibility(View.VISIBLE);
                        }else {
                            mViewBinding.FloatFl.setVisibility(View.GONE);
                        }
                    }
                    if (teamOrMyFileBean.getList() != null){
                        mFileList.addAll(TeamFileActivity.this.teamOrMyFileBean.getList());
                    }
                }
                // A full notify is used for both the refresh and the append case.
                mAdapter.notifyDataSetChanged();
                // Finishes whichever animation matches the request, judged by page as it was set
                // before the call.
                if (page == 1) {
                    mViewBinding.smart.finishRefresh();
                } else {
                    mViewBinding.smart.finishLoadMore();
                }
            }
        });
    }

    //更多-详情、下载、重命名、移动
    private void showFileMoreDialog(TeamOrMyFileBean.ChildrenBean listBean, List<ApplicationManagerDialogBean> list){
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogFileManagerBinding binding = DialogFileManagerBinding.inflate(getLayoutInflater());
        binding.TermRv.setLayoutManager(new LinearLayoutManager(this));
        binding.TermRv.setNestedScrollingEnabled(false);
        dialog.setContentView(binding.getRoot());
        // This local adapter shadows the mAdapter field inside this method, so getData below
        // returns the menu entries, not the file rows.
        DialogFileManagerAdapter mAdapter = new DialogFileManagerAdapter(list);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The sheet closes before any action, so that the activities or dialogs started
                // below appear over the list.
                dialog.dismiss();
                //类型-详细信息、下载、权限管理、重命名、移动、删除
                switch (mAdapter.getData().get(position).getTermTitle()){
                    case "详细信息":
                        startActivity(new Intent(TeamFileActivity.this,FileDetailActivity.class)
                            .putExtra("fileType",listBean.getFileType())
                            .putExtra("fileId",listBean.getId())
                            .putExtra("type","1"));
                        break;
                    case "下载":
                        // A download needs a non-empty attr that parses and a non-empty
                        // fileSuffix. The saved name is the item's fileName cut to its first 80
                        // characters, the same cap as file renames; otherwise a toast reports bad
                        // data.
                        String fileName = "";//下载保存的文件名称
                        if (!TextUtils.isEmpty(listBean.getAttr())) {
                            String jsonStr = listBean.getAttr().replaceAll("\\\\", "");
                            Gson gson = new Gson();
                            FileBean fileBean = gson.fromJson(jsonStr, new TypeToken<FileBean>() {
                            }.getType());
                            if (fileBean != null) {
                                if (!TextUtils.isEmpty(fileBean.fileSuffix)) {
                                    if (listBean.getFileName().length() > 80){
                                        fileName = listBean.getFileName().substring(0,80);
                                    }else {
                                        fileName = listBean.getFileName();
                                    }
                                }
                                if (!TextUtils.isEmpty(fileName)) {
                                    Map<String,Object> map = new HashMap<>();
                                    map.put("id",listBean.getId());
                                    // Records a download (type 2) before handing the full url and
                                    // suffix to FileDownloadActivity.
                                    map.put("type",2);
                                    addReadOrDownloadData(map);
                                    startActivity(new Intent(TeamFileActivity.this, FileDownloadActivity.class)
                                            .putExtra("url", ApiService.DOWLOAD_URL + fileBean.url)
                                            .putExtra("fileName", fileName)
                                            .putExtra("deleteOriginal", false)
                                            .putExtra("type", fileBean.fileSuffix)
                                            .putExtra("isStatusBarLight", true));
                                }else {
                                    ToastUtils.show("数据异常！！！");
                                }
                            }
                        }else {
                            ToastUtils.show("数据异常！！！");
                        }
                        break;
                    case "权限管理":
                        // Folders pass an empty fileSuffix; the result returns under
                        // Select_MoveFolder, so changes made there trigger a reload here.
                        startActivityForResult(new Intent(TeamFileActivity.this,PermissionManageActivity.class)
                            .putExtra("id",listBean.getId())
                            .putExtra("name",listBean.getFileName())
                            .putExtra("fileType",listBean.getFileType())
                            .putExtra("creator",listBean.getCreateRealName())
                            .putExtra("fileSuffix",listBean.getFileType()!=1?listBean.getFileSuffix():""),Select_MoveFolder);
                        break;
                    case "重命名":
                        if (listBean.getFileType() == 1){
                            // Type 2 renames a folder (50-character cap) and type 3 a file
                            // (80-character cap); any other fileType opens no dialog.
                            showInputDialog("重命名","请输入文件夹名称",listBean.getFileName(),listBean.getId(),2);
                        } else if (listBean.getFileType() == 2){
                            showInputDialog("重命名","请输入文件名称",listBean.getFileName(),listBean.getId(),3);
                        }
                        break;
                    case "移动":
                        // fileType is sent as a string here, unlike the int extra used for the
                        // details and permission screens.
                        startActivityForResult(new Intent(TeamFileActivity.this, FileOrFolderMoveActivity.class)
                            .putExtra("id", listBean.getId())
                            .putExtra("fileType", listBean.getFileType()+"")
                            .putExtra("type", "1"),Select_MoveFolder);
                        break;
                    case "删除":
                        showDeleteDialog(listBean);
                        break;
                }
            }
        });
        binding.TermRv.setAdapter(mAdapter);
        binding.ButtonTv.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    //增加文件查看或者下载次数
    private void addReadOrDownloadData(Map<String,Object> map){
        // The LiveData is observed only so that the request runs; nothing is done with its value.
        mViewModel.readOrDownloadFile(false,map).observe(this, new Observer<EmptyData>() {
            @Override
            public void onChanged(EmptyData emptyData) {

            }
        });
    }

    //删除
    private void showDeleteDialog(TeamOrMyFileBean.ChildrenBean listBean){
        // The confirmation text differs for folders, whose deletion includes their contents.
        MaterialDialog delete = new MaterialDialog.Builder(this)
                .content(listBean.getFileType() == 1 ? "确认删除文件夹及内部文件吗？" : "是否确认删除该文件？")
                .positiveText("确认")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.color_333333))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mViewModel.deleteFile(true,listBean.getId()).observe(TeamFileActivity.this, new Observer<EmptyData>() {
                            @Override
                            public void onChanged(EmptyData emptyData) {
                                if (emptyData!=null){
                                    // Marks the result so the parent reloads when this activity
                                    // returns.
                                    setResult(Select_MoveFolder);
                                    if (listBean.getFileType() == 1){
                                        ToastUtils.show("删除文件夹成功");
                                    }else {
                                        ToastUtils.show("删除文件成功");
                                    }
                                    // Finds the deleted item by getItemPosition. If the list was
                                    // reloaded while the dialog was open, the item may be gone and
                                    // the position is -1, so the row removal is skipped.
                                    int position = mAdapter.getItemPosition(listBean);
                                    if (position < 0) {
                                        return;
                                    }
                                    mFileList.remove(position);
                                    // When the last row goes, a full notify lets the adapter
                                    // switch to the empty view; otherwise a single-item removal
                                    // animates.
                                    if (mFileList.isEmpty()) {
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        mAdapter.notifyItemRemoved(position);
                                    }
                                }
                            }
                        });
                    }
                }).build();
        MaterialDialogUtils.restyle(mActivity, delete);
        delete.show();
    }

    //创建文件夹或者上传文件、图片
    private void uploadContentDialog(){
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogAddFileBinding binding = DialogAddFileBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // Types 1 to 4 map to image, video, file and folder in uploadContentType.
        binding.ImageLl.setOnClickListener(view -> uploadContentType(dialog,1));
        binding.VideoLl.setOnClickListener(view -> uploadContentType(dialog,2));
        binding.FileLl.setOnClickListener(view -> uploadContentType(dialog,3));
        binding.FolderLl.setOnClickListener(view -> uploadContentType(dialog,4));
        binding.CloseRl.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    //类型-1-图片、2-视频、3-文件、4-文件夹
    private void uploadContentType(BottomSheetDialog dialog,int type){
        // Nothing happens, and the sheet stays open, until the folder response has loaded.
        if (teamOrMyFileBean!=null){
            //文件夹
            if (type == 4){
                dialog.dismiss();
                // Folder creation in a folder whose parentId is "0" depends on createFlag;
                // elsewhere only permission flags 1 and 2 may create. The new folder's parent is
                // the current folder's id.
                if ("0".equals(teamOrMyFileBean.getParentId())) {//根目录
                    //createFlag 1-有创建权限
                    if (teamOrMyFileBean.getCreateFlag() == 1){
                        showInputDialog("新建文件夹","请输入文件夹名称","",teamOrMyFileBean.getId(),1);
                    }else {
                        ToastUtils.show("您没有在根目录创建文件夹的权限");
                    }
                }else {
                    //权限（1-管理权限、2-编辑权限、3-评议权限、4-下载权限）
                    if (teamOrMyFileBean.getPermissionFlag() == 1 || teamOrMyFileBean.getPermissionFlag() == 2){
                        showInputDialog("新建文件夹","请输入文件夹名称","",teamOrMyFileBean.getId(),1);
                    }else {
                        ToastUtils.show("您没有创建文件夹的权限");
                    }
                }
            }else {
                // Images, videos and files are refused in a folder whose parentId is "0", and the
                // sheet stays open; elsewhere no permission check is made here.
                if ("0".equals(teamOrMyFileBean.getParentId())) {//根目录
                    ToastUtils.show("根目录只能创建文件夹");
                }else {
                    dialog.dismiss();
                    switch (type){
                        case 1:
                            //图片
                            ImageSelectorUtil.ImageConfig imageConfig = ImageSelectorUtil.getInstance().getConfig();
                            // Picked images come back through the final else branch of
                            // onActivityResult, which takes any request code other than the video,
                            // file-picker and folder codes.
                            imageConfig.isCrop = false;
                            // Up to nine images per pick; each one becomes its own upload request.
                            imageConfig.maxSelectCount = 9;
                            ImageSelectorUtil.getInstance().setConfig(imageConfig).multiple(mActivity);
                            break;
                        case 2:
                            //视频
                            Intent intent = new Intent();
                            intent.setType("video/*");
                            intent.setAction("android.intent.action.GET_CONTENT");//设置intent的Action属性
                            // The result arrives under Select_Video; only the single Uri in
                            // getData is read.
                            startActivityForResult(intent, Select_Video);
                            break;
                        case 3:
                            //文件
                            FileSelectorUtil.FileConfig fileConfig = FileSelectorUtil.getInstance().getConfig();
                            fileConfig.maxSelectCount = 9;
                            // onActivityResult reads the picked paths through FilePickerManager in
                            // the branch for request code 10401 with result -1 (RESULT_OK).
                            FileSelectorUtil.getInstance().setConfig(fileConfig).multipleFile(mActivity);
                            break;
                    }
                }
            }
        }
    }

    //弹出层-创建文件夹、文件/文件夹重命名
    private void showInputDialog(String title,String hint,String text,String id,int type){
        // One dialog serves folder creation (type 1) and renames (types 2 and 3). inputRange caps
        // typed length at 80 for file names and 50 otherwise, and the positive handler checks the
        // trimmed text again. id is the parent folder for type 1 and the item itself for renames.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                //标题文本
                .title(title)
                //确定按钮文本
                .positiveText("确定")
                //取消按钮文本
                .negativeText("取消")
                //输入框输入长度范围  1-新建文件夹；2-文件夹重命名；3-文件重命名
                .inputRange(0, type==3?80:50)
                //输入框提示文本和默认值
                .input(hint, text, (dialog1, value) -> {
                })
                .onPositive((dialog1, which) -> {
                    //防止重复点击
                    if (!DoubleClickUtil.fastDoubleClick())return;
                    //获取输入框的值并去掉首尾空格
                    String substance = dialog1.getInputEditText().getText().toString().trim();
                    // Whitespace-only input trims to empty and is refused, so no request is sent.
                    if (TextUtils.isEmpty(substance)){
                        ToastUtils.show("输入内容不能为空");
                    }else {
                        // Example: a 60-character name passes as a file rename (type 3), but the
                        // same text as a folder name is refused with the 50-character message.
                        if (type == 3){
                            if (substance.length() > 80) {
                                ToastUtils.show("文件重命名不能超过80个字符");
                                return;
                            }
                        }else {
                            if (substance.length() > 50) {
                                if (type == 2){
                                    ToastUtils.show("文件夹重命名不能超过50个字符");
                                }else {
                                    ToastUtils.show("创建文件夹不能超过50个字符");
                                }
                                return;
                            }
                        }
                        switch (type){
                            case 1:
                                // The new folder is created under id, which the caller sets to the
                                // folder shown in this activity.
                                Map<String,Object> map = new HashMap<>();
                                map.put("parentId",id);
                                map.put("fileName",substance);
                                creatFolder(map);
                                break;
                            case 2:
                            case 3:
                                // Folder and file renames share one request; only the new name is
                                // sent, keyed by the item id.
                                Map<String,Object> map1 = new HashMap<>();
                                map1.put("fileName",substance);
                                fileRename(id,map1);
                                break;
                        }
                    }
                }).build();
        //过滤特殊字符
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The character class holds \ / : * ? " < > |. When a typed or pasted chunk
                // contains any of these, the whole chunk
                // is dropped, not only the matching characters. Returning null keeps the input as
                // typed.
                String speChat = Constants.SPECIAL_SYMBOL;//定义过滤规则，正则表达式
                // The pattern is compiled again on every filter call, that is, for each typed or
                // pasted chunk.
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {//如果找到特殊字符则将其替换为空
                    return "";
                }
                return null;
            }
        };
        //对限定特殊字符的方法
        dialog.getInputEditText().setFilters(new InputFilter[]{filter});
        MaterialDialogUtils.restyle(mActivity, dialog);
        dialog.show();
    }

    //文件/文件夹重命名
    private void fileRename(String id,Map<String,Object> map){
        // On success it marks the result for the parent, then resets to page 1 and reloads so the
        // row shows the new name.
        mViewModel.fileRename(true,id,map).observe(this, new Observer<EmptyData>() {
            @Override
            public void onChanged(EmptyData emptyData) {
                if (emptyData!=null){
                    setResult(Select_MoveFolder);
                    ToastUtils.show("重命名成功");
                    page = 1;
                    getTeamFileList(true);
                }
            }
        });
    }

    //创建文件夹
    private void creatFolder(Map<String,Object> map){
        // Same success path as fileRename: result flag, toast, then a reload from page 1.
        mViewModel.createFolder(true,map).observe(this, new Observer<EmptyData>() {
            @Override
            public void onChanged(EmptyData emptyData) {
                if (emptyData!=null){
                    setResult(Select_MoveFolder);
                    ToastUtils.show("创建文件夹成功");
                    page = 1;
                    getTeamFileList(true);
                }
            }
        });
    }

    //上传所选视频、文件、图片，处理子页面返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Video: a single file from the system picker, resolved to a path by FileChooseUtil; an
        // empty path stops here with a toast.
        if (requestCode == Select_Video){
            if (data!=null){
                Uri uri = data.getData();
                if (uri!=null){
                    String path = FileChooseUtil.getInstance(this).getChooseFileResultPath(uri);
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.show("选择文件失败");
                        return;
                    }
                    MyLog.e("TAG--file---->","选择文件返回："+path);
                    File file = new File(path);
                    MyLog.e("file.getName()=",file.getName());
                    // The size is checked through the Uri rather than the path; an oversized video
                    // returns after the toast.
                    if (!getFileSize(uri)){
                        return;
                    }
                    String mimeType = null;
                    // Fallback MIME type when OpenFileUtil finds none: for clip.mp4, lastIndex is
                    // 4, giving video/mp4; a name with no dot gives lastIndex -1, and the whole
                    // name follows video/.
                    int lastIndex = file.getName().lastIndexOf(".");
                    mimeType = OpenFileUtil.getMimeTypeFromFile(file);
                    // The form field type is sent as "5" for videos, "3" for picked files and "4"
                    // for images; folderId is the current folder from the last list response.
                    RequestBody type = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), "5");
                    RequestBody folderId = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), teamOrMyFileBean.getId());
                    RequestBody fileBody = RequestBody.create(MediaType.parse(TextUtils.isEmpty(mimeType)?("video/" + file.getName().substring(lastIndex+1)):mimeType), file);
                    // Every part is named files, and each request carries one file.
                    MultipartBody.Part filePart = MultipartBody.Part.createFormData("files",file.getName(), fileBody);
                    // This single upload does not use uploadNum or the shared loading dialog.
                    mViewModel.uploadCloudDiskFile(true,type,folderId,filePart).observe(mActivity, new Observer<Object>() {
                        @Override
                        public void onChanged(Object o) {
                            if (o!=null){
                                ToastUtils.show("上传成功");
                                setResult(Select_MoveFolder);
                                page = 1;
                                getTeamFileList(true);
                            }
                        }
                    });
                }
            }
        }else if (requestCode == 10401 && resultCode == -1){
            //文件上传
            List<String> filePath = FilePickerManager.obtainData();
            if (filePath.size() == 0){
                ToastUtils.show("选择文件失败");
                return;
            }
            // uploadNum is set to the full count before any request, so that skipped entries and
            // finished requests can count it down to zero. Example with 3 paths where one is
            // empty: 3 drops to 2 at the skip, then two callbacks bring it to 0 and close the
            // dialog.
            uploadNum = filePath.size();
            WaitingDialog.showLoading(mActivity, "请求中");
            for (String s : filePath) {
                String path = s;
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.show("选择文件失败");
                    if (--uploadNum == 0) {
                        WaitingDialog.dismissLoading();
                    }
                    continue;
                }
                // Oversized files are skipped with the same countdown, so the loading dialog still
                // closes.
                if (!getFileSize(path)){
                    if (--uploadNum == 0) {
                        WaitingDialog.dismissLoading();
                    }
                    continue;
                }
                File file = new File(path);
                String mimeType = null;
                mimeType = OpenFileUtil.getMimeTypeFromFile(file);
                RequestBody type = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), "3");
                RequestBody folderId = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), teamOrMyFileBean.getId());
                // Without a detected MIME type, the part falls back to the multipart form type.
                RequestBody fileBody = RequestBody.create(MediaType.parse(TextUtils.isEmpty(mimeType)?MultipartBody.FORM.toString():mimeType), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("files", file.getName(), fileBody);
                // Each successful upload reloads page 1; the counter is decremented whether or not
                // o is null.
                mViewModel.uploadCloudDiskFile(false, type, folderId, filePart).observe(mActivity, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        if (o != null) {
                            ToastUtils.show("上传成功");
                            setResult(Select_MoveFolder);
                            page = 1;
                            getTeamFileList(true);
                        }
                        uploadNum--;
                        if (uploadNum == 0) {
                            WaitingDialog.dismissLoading();
                        }
                    }
                });
            }
        }else if (requestCode == Select_MoveFolder){
            //进入子文件夹（可能进入子目录然后进行下载）
            if (resultCode == Select_MoveFolder){
                //更新数据
                setResult(Select_MoveFolder);
                // A child reported a change, so the flag is passed up and the list reloads from
                // page 1; every level back to the top refreshes the same way.
                page = 1;
                getTeamFileList(true);
            }else if (resultCode == Search_Finish){
                // Search_Finish is passed on by setting the same result and closing, so the chain
                // closes level by level.
                setResult(Search_Finish);
                finish();
            }
        }else {
            //图片上传
            List<String> mCropList = ImageSelectorUtil.getInstance().getImage(requestCode,data);
            if (mCropList!=null){
                if (mCropList.size()>0){
                    uploadNum = mCropList.size();
                    WaitingDialog.showLoading(mActivity, "请求中");
                    for (String s : mCropList) {
                        String imgPath = s;
                        // Each path is turned into a content Uri only for the size check; the
                        // uploaded File is built from the raw path.
                        Uri uri = UriUtils.getImageContentUri(mActivity, imgPath);
                        if (!getFileSize(uri)){
                            if (--uploadNum == 0) {
                                WaitingDialog.dismissLoading();
                            }
                            continue;
                        }
                        File file = new File(imgPath);
                        String mimeType = null;
                        mimeType = OpenFileUtil.getMimeTypeFromFile(file);
                        MyLog.e(mimeType);
                        RequestBody fileBody = RequestBody.create(MediaType.parse(TextUtils.isEmpty(mimeType) ? MultipartBody.FORM.toString() : mimeType), file);
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("files", file.getName(), fileBody);
                        RequestBody type = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), "4");
                        RequestBody folderId = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), teamOrMyFileBean.getId());
                        // Each callback counts down uploadNum as in the file branch, closing the
                        // loading dialog at zero.
                        mViewModel.uploadCloudDiskFile(true, type, folderId, filePart).observe(mActivity, new Observer<Object>() {
                            @Override
                            public void onChanged(Object o) {
                                if (o != null) {
                                    ToastUtils.show("上传成功");
                                    setResult(Select_MoveFolder);
                                    page = 1;
                                    getTeamFileList(true);
                                }
                                uploadNum--;
                                if (uploadNum == 0) {
                                    WaitingDialog.dismissLoading();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    //检测上传文件的大小
    private boolean getFileSize(Uri uri){
        // Allows the upload unless the config is loaded and the size exceeds its team limit; an
        // exception while measuring also leaves the upload allowed.
        boolean isUpLoad = true;
        if (cloudDiskConfigInfoBean != null){
            try {
                String fileSize = FileSizeUtil.getUriLength(this,uri)+"";
                // Divides the length by 1048576 (1024 × 1024) at scale 0, so that it compares with
                // the MB limit: 15728640 gives 15, which exceeds a limit of 10 and is refused.
                fileSize = BigDecimalUtils.div(fileSize,"1048576",0,true);
                MyLog.e(fileSize);
                if (BigDecimalUtils.compare(fileSize,cloudDiskConfigInfoBean.getTeamFileMaxUploadLimit()+"")){
                    ToastUtils.show("上传文件大小最多为"+cloudDiskConfigInfoBean.getTeamFileMaxUploadLimit()+"MB");
                    isUpLoad = false;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return isUpLoad;
    }

    //检测上传文件的大小
    private boolean getFileSize(String path){
        // In this path variant, getFileOrFilesSize(path, 3) is compared with the limit directly,
        // without the division used in the Uri variant, and no try block surrounds it.
        boolean isUpLoad = true;
        if (cloudDiskConfigInfoBean!=null){
            String fileSize = FileSizeUtil.getFileOrFilesSize(path,3)+"";
            MyLog.e(fileSize);
            if (BigDecimalUtils.compare(fileSize,cloudDiskConfigInfoBean.getTeamFileMaxUploadLimit()+"")){
                ToastUtils.show("文件大于"+cloudDiskConfigInfoBean.getTeamFileMaxUploadLimit()+"M不能上传");
                isUpLoad = false;
            }
        }
        return isUpLoad;
    }

    @Override
    protected Class<FileManagerViewModel> getViewModelClass() {
        // Tells BaseViewModelActivity which view model class backs mViewModel.
        return FileManagerViewModel.class;
    }

    @Override
    protected ActivityTeamfileBinding getViewBinding(LayoutInflater layoutInflater) {
        // Inflates the layout whose views are reached through mViewBinding.
        return ActivityTeamfileBinding.inflate(layoutInflater);
    }
}
