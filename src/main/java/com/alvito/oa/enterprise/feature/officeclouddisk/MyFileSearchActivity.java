/*
 * Runs a search screen over the user's cloud-disk files: text typed into the search box fires
 * paged queries through FileManagerViewModel, and the results fill mFileList, which the adapter
 * renders with the search text highlighted. While the box is empty, the stored search history is
 * shown instead of the result list. Tapping a row opens a folder or previews a file. The row's
 * more button opens a bottom sheet whose actions (details, download, rename, move, delete) call
 * the view model and then reload page 1. The callbacks share page, total and mFileList, and
 * getMyFileList discards replies whose page or search text is no longer current.
 */
package com.alvito.oa.enterprise.feature.officeclouddisk;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.data.model.TeamOrMyFileBean;
import com.alvito.oa.enterprise.databinding.ActivityMyfileSearchBinding;
import com.alvito.oa.enterprise.databinding.DialogFileManagerBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.download.FileDownloadActivity;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.IntentHelper;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.MyLog;
import com.alvito.oa.enterprise.utils.SearchUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Gets its binding and view model type from the generic parameters. getViewBinding and
 * getViewModelClass supply them to the base activity.
 */
public class MyFileSearchActivity extends BaseViewModelActivity<ActivityMyfileSearchBinding, FileManagerViewModel> {

    /**
     * Result list adapter, built over mFileList, so changes made to that list appear after
     * notifyDataSetChanged.
     */
    private TeamOrMyCloudDiskAdapter mAdapter;
    /**
     * Last non-null search reply; only its total is read back.
     */
    private TeamOrMyFileBean teamOrMyFileBean;

    /**
     * Key under which SearchUtil stores this screen's search history; afterTextChanged also reads
     * it raw through MMKVUtil for logging.
     */
    private final String SEARCH_KEY = "MYFILE_SEARCH_KEY";
    /**
     * Serves as both the request code for child activities and the result code this activity
     * reports and expects back.
     */
    private final int Select_MoveFolder = 6004;

    /**
     * Shared backing list: page 1 replies replace it, later pages append to it, and deletes remove
     * from it in place.
     */
    private List<TeamOrMyFileBean.ChildrenBean> mFileList = new ArrayList<>();
    /**
     * Rebuilt on every more-button click, so the menu always matches the tapped row.
     */
    private List<ApplicationManagerDialogBean> mTermList = new ArrayList<>();

    /**
     * Page counting is 1-based. total starts at 1, so a load-more before any reply computes a
     * single page and stops.
     */
    private int page = 1;
    private int pageSize = 10;
    private int total = 1;

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("搜索");

        // The result code is set at startup, so the caller receives Select_MoveFolder whenever
        // this screen closes.
        setResult(Select_MoveFolder);
        // Restores saved history on entry; the history view stays hidden when there is none.
        List<String> historyList = SearchUtil.getSearchValue(SEARCH_KEY);
        if (historyList != null && historyList.size() > 0) {
            mViewBinding.SearchHistoryV.setContent(historyList);
            mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.SearchHistoryV.setVisibility(View.GONE);
        }

        mViewBinding.SearchHistoryV.setOnSearchClickListener(new SearchHistoryView.OnSearchClickListener() {
            @Override
            public void onClearListener() {
                // After the history is deleted, it is read back so the visibility follows what
                // remains rather than being assumed empty.
                MaterialDialog materialDialog = new MaterialDialog.Builder(MyFileSearchActivity.this).content("是否确认删除所有的历史搜索?").positiveText("确认").negativeText("取消").negativeColor(getResources().getColor(R.color.color_333333)).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        SearchUtil.deleteSearchValue(SEARCH_KEY);
                        List<String> historyList = SearchUtil.getSearchValue(SEARCH_KEY);
                        if (historyList != null && historyList.size() > 0) {
                            mViewBinding.SearchHistoryV.setContent(historyList);
                            mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
                        } else {
                            mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                        }
                    }
                }).build();
                MaterialDialogUtils.restyle(mActivity, materialDialog);
                materialDialog.show();
            }

            @Override
            public void onHistorySelectListener(String result) {
                // Setting the text fires afterTextChanged, which starts the search for the chosen
                // entry.
                mViewBinding.CloudDiskSearchEt.setText(result);
                mViewBinding.CloudDiskSearchEt.setSelection(result.length());
                mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                mViewBinding.smart.setVisibility(View.VISIBLE);
            }
        });

        // Emptying the box runs the watcher's empty branch, which hides the results and shows the
        // history again.
        mViewBinding.imvClear.setOnClickListener(v -> {
            mViewBinding.CloudDiskSearchEt.setText("");
        });
        mViewBinding.CloudDiskSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MyLog.e(MMKVUtil.getInstance().decodeString(SEARCH_KEY));
                // The clear icon follows the raw text, but searching uses the trimmed text. Typing
                // "  " shows the icon yet keeps the history visible and runs no query.
                if (!TextUtils.isEmpty(s.toString())) {
                    mViewBinding.imvClear.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.imvClear.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // Every non-blank edit restarts at page 1 and sends a request. Replies to
                    // earlier keystrokes are dropped by the staleness check in getMyFileList.
                    page = 1;
                    getMyFileList(false);
                    // Re-enables load-more in case the previous query had been marked as having no
                    // more data.
                    mViewBinding.smart.resetNoMoreData();
                    mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                    mViewBinding.smart.setVisibility(View.VISIBLE);
                } else {
                    List<String> historyList = SearchUtil.getSearchValue(SEARCH_KEY);
                    if (historyList != null && historyList.size() > 0) {
                        mViewBinding.SearchHistoryV.ClearAll();
                        mViewBinding.SearchHistoryV.setContent(historyList);
                        mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                    }
                    mViewBinding.smart.setVisibility(View.GONE);
                }
            }
        });

        // Posts to the current thread's looper, so focusing the box and opening the keyboard
        // happen 200 ms after initView.
        new Handler().postDelayed(() -> {
            //获取焦点
            mViewBinding.CloudDiskSearchEt.requestFocus();
            // 显示软键盘
            showSoftInputFromWindow(mViewBinding.CloudDiskSearchEt);
        }, 200);

        mViewBinding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ceiling division. For total 23 and pageSize 10, 23 % 10 = 3, so totalPage = 3
                // and pages 2 and 3 can still load. For total 20, totalPage = 2.
                int totalPage;
                if (total % pageSize != 0) {
                    totalPage = total / pageSize + 1;
                } else {
                    totalPage = total / pageSize;
                }

                if (page < totalPage) {
                    page++;
                    getMyFileList(false);
                } else {
                    // Marks the end of the data. resetNoMoreData in the text watcher undoes this
                    // for a new query.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page 1; the reply clears mFileList before adding
                // the new rows.
                page = 1;
                getMyFileList(false);
            }
        });

        mViewBinding.CloudDiskRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TeamOrMyCloudDiskAdapter(mFileList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tap is handled only when fastDoubleClick(view) returns true.
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                // The current text is saved to history only when the user acts on a result.
                SearchUtil.saveSearchValue(SEARCH_KEY, mViewBinding.CloudDiskSearchEt.getText().toString());
                // fileType 1 (folder) opens a nested MyFileActivity under Select_MoveFolder, so a
                // matching result reloads this search. Every other type is treated as a
                // previewable file.
                if (mAdapter.getData().get(position).getFileType() == 1) {
                    startActivityForResult(new Intent(MyFileSearchActivity.this, MyFileActivity.class).putExtra("id", mAdapter.getData().get(position).getId()).putExtra("content", "").putExtra("Title", mAdapter.getData().get(position).getFileName()).putExtra("isComeToSearch", true), Select_MoveFolder);
                } else {
                    TeamOrMyFileBean.ChildrenBean listBean = mAdapter.getData().get(position);
                    if (!TextUtils.isEmpty(listBean.getAttr())) {
                        // attr holds JSON with escaped quotes. Stripping every backslash turns
                        // {\"url\":\"a\"} into {"url":"a"} before Gson parses it into FileBean.
                        String s = listBean.getAttr().replaceAll("\\\\", "");
                        Gson gson = new Gson();
                        FileBean fileBean = gson.fromJson(s, new TypeToken<FileBean>() {
                        }.getType());
                        if (fileBean != null) {
                            if (!TextUtils.isEmpty(fileBean.url)) {
                                // Records a read, with type 1, before opening the preview. The
                                // download action records type 2.
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", listBean.getId());
                                map.put("type", 1);
                                addReadOrDownloadData(map);
                                // The preview URL is the server download prefix joined to the
                                // relative url taken from attr.
                                IntentHelper.toOnlinePreviewActivity(MyFileSearchActivity.this, ApiService.DOWLOAD_URL + fileBean.url);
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

        // Only the More_rl view inside each row routes taps to the child click listener below.
        mAdapter.addChildClickViewIds(R.id.More_rl);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                SearchUtil.saveSearchValue(SEARCH_KEY, mViewBinding.CloudDiskSearchEt.getText().toString());
                // Menu order is details, download (fileType 2 only), rename, move, delete. These
                // titles must match the case labels in showFileMoreDialog.
                mTermList.clear();
                mTermList.add(new ApplicationManagerDialogBean("详细信息"));
                if (mAdapter.getData().get(position).getFileType() == 2) {
                    mTermList.add(new ApplicationManagerDialogBean("下载"));
                }
                mTermList.add(new ApplicationManagerDialogBean("重命名"));
                mTermList.add(new ApplicationManagerDialogBean("移动"));
                mTermList.add(new ApplicationManagerDialogBean("删除"));
                showFileMoreDialog(mAdapter.getData().get(position), mTermList);
            }
        });

        // The empty view appears whenever mFileList holds no rows, including after a failed page 1
        // reply.
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.CloudDiskRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Sends one page request with the current page, the page size, the search text and the folder
     * id passed in the "id" extra. isShowLoading is true only for the reloads that follow a
     * rename, folder creation or child-activity result.
     */
    private void getMyFileList(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        map.put("pageSize", pageSize);
        map.put("content", mViewBinding.CloudDiskSearchEt.getText().toString());
        map.put("id", getIntent().getStringExtra("id"));
        // Page and text are captured now so the reply can be checked against the state at the time
        // it arrives.
        final int requestPage = page;
        final String requestContent = mViewBinding.CloudDiskSearchEt.getText().toString();
        mViewModel.getMyFileList(isShowLoading, map).observe(this, new Observer<TeamOrMyFileBean>() {
            @Override
            public void onChanged(TeamOrMyFileBean listBeans) {
                // A reply for a page or text that is no longer current is dropped.
                if (requestPage != page || !requestContent.equals(mViewBinding.CloudDiskSearchEt.getText().toString())) {
                    // A stale load-more reply still stops the load-more spinner. A stale page 1
                    // reply leaves the refresh to the newer request that made it stale.
                    if (requestPage != 1) {
                        mViewBinding.smart.finishLoadMore();
                    }
                    return;
                }
                // A page 1 reply clears the list even if it is null, so a failed first page shows
                // the empty view.
                if (page == 1) {
                    mFileList.clear();
                }
                if (listBeans != null) {
                    teamOrMyFileBean = listBeans;
                    // total only changes on a successful reply, so a failure keeps the last known
                    // page count for onLoadMore.
                    total = teamOrMyFileBean.getTotal();
                    if (listBeans.getList() != null) {
                        mFileList.addAll(listBeans.getList());
                    }
                }
                mAdapter.setTextHighLight(mViewBinding.CloudDiskSearchEt.getText().toString());
                mAdapter.notifyDataSetChanged();

                // Stops whichever indicator matches the request: refresh for page 1, load-more for
                // later pages.
                if (page == 1) {
                    mViewBinding.smart.finishRefresh();
                } else {
                    mViewBinding.smart.finishLoadMore();
                }
                // A failed load-more rolls the page back, so the next attempt asks for the same
                // page again. If page 3 fails, page returns to 2 and the next load-more requests 3
                // again.
                if (listBeans == null && page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Inside this method, the local mAdapter shadows the field. The switch reads menu titles from
     * the dialog adapter, while the chosen row comes from listBean.
     */
    private void showFileMoreDialog(TeamOrMyFileBean.ChildrenBean listBean, List<ApplicationManagerDialogBean> list) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogFileManagerBinding inflate = DialogFileManagerBinding.inflate(getLayoutInflater());
        inflate.TermRv.setLayoutManager(new LinearLayoutManager(this));
        inflate.TermRv.setNestedScrollingEnabled(false);
        dialog.setContentView(inflate.getRoot());
        DialogFileManagerAdapter mAdapter = new DialogFileManagerAdapter(list);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                dialog.dismiss();
                // Chooses the action by comparing the tapped item's title with the Chinese strings
                // added in onItemChildClick.
                switch (mAdapter.getData().get(position).getTermTitle()) {
                    //详细信息
                    case "详细信息":
                        startActivity(new Intent(MyFileSearchActivity.this, FileDetailActivity.class).putExtra("fileType", listBean.getFileType()).putExtra("fileId", listBean.getId()).putExtra("type", "2"));
                        break;
                    case "下载":
                        String fileName = "";
                        if (!TextUtils.isEmpty(listBean.getAttr())) {
                            String s = listBean.getAttr().replaceAll("\\\\", "");
                            Gson gson = new Gson();
                            FileBean fileBean = gson.fromJson(s, new TypeToken<FileBean>() {
                            }.getType());
                            if (fileBean != null) {
                                // A file name is used only when attr carries a suffix. It is cut
                                // to its first 80 characters, so a 100-character name becomes 80.
                                if (!TextUtils.isEmpty(fileBean.fileSuffix)) {
                                    fileName = listBean.getFileName().length() > 80 ? listBean.getFileName().substring(0, 80) : listBean.getFileName();
                                }
                                // With no suffix the name stays empty, and the download is refused
                                // with an error toast.
                                if (!TextUtils.isEmpty(fileName)) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", listBean.getId());
                                    map.put("type", 2);
                                    addReadOrDownloadData(map);
                                    startActivity(new Intent(MyFileSearchActivity.this, FileDownloadActivity.class).putExtra("url", ApiService.DOWLOAD_URL + fileBean.url).putExtra("fileName", fileName).putExtra("deleteOriginal", false).putExtra("type", fileBean.fileSuffix).putExtra("isStatusBarLight", true));
                                } else {
                                    ToastUtils.show("数据异常！！！");
                                }
                            } else {
                                ToastUtils.show("数据异常！！！");
                            }
                        } else {
                            ToastUtils.show("数据异常！！！");
                        }
                        break;
                    //重命名
                    case "重命名":
                        // Folders (fileType 1) rename with type 2 and a 50-character limit; files
                        // (fileType 2) use type 3 and an 80-character limit. Any other fileType
                        // does nothing.
                        if (listBean.getFileType() == 1) {
                            showInputDialog("重命名", "请输入文件夹名称", listBean.getFileName(), listBean.getId(), 2);
                        } else if (listBean.getFileType() == 2) {
                            showInputDialog("重命名", "请输入文件名称", listBean.getFileName(), listBean.getId(), 3);
                        }
                        break;
                    //移动
                    case "移动":
                        // Started under Select_MoveFolder so that a successful move, signalled by
                        // the same result code, reloads the list.
                        startActivityForResult(new Intent(MyFileSearchActivity.this, FileOrFolderMoveActivity.class).putExtra("id", listBean.getId()).putExtra("fileType", listBean.getFileType() + "").putExtra("type", "2"), Select_MoveFolder);
                        break;
                    //删除
                    case "删除":
                        showDeleteDialog(listBean);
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
     * Reports a read or download to the server. The observer ignores the reply, so a failure here
     * does not block the preview or download.
     */
    private void addReadOrDownloadData(Map<String, Object> map) {
        mViewModel.readOrDownloadFile(false, map).observe(this, new Observer<EmptyData>() {
            @Override
            public void onChanged(EmptyData emptyData) {
            }
        });
    }

    /**
     * The confirmation text depends on fileType, warning that deleting a folder also removes its
     * contents.
     */
    private void showDeleteDialog(TeamOrMyFileBean.ChildrenBean listBean) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this).content(listBean.getFileType() == 1 ? "确认删除文件夹及内部文件吗？" : "是否确认删除该文件？").positiveText("确认").negativeText("取消").negativeColor(getResources().getColor(R.color.color_333333)).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The confirm tap is handled only when fastDoubleClick() returns true.
                if (!DoubleClickUtil.fastDoubleClick()) {
                    return;
                }
                mViewModel.deleteFile(true, listBean.getId()).observe(MyFileSearchActivity.this, new Observer<EmptyData>() {
                    @Override
                    public void onChanged(EmptyData emptyData) {
                        if (emptyData != null) {
                            ToastUtils.show("删除文件成功");
                            // The row is found by object identity in the adapter data, which is
                            // mFileList. If a reload has since replaced it, the position is
                            // negative and nothing is removed.
                            int itemPosition = mAdapter.getItemPosition(listBean);
                            if (itemPosition >= 0) {
                                mFileList.remove(itemPosition);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        }).build();
        MaterialDialogUtils.restyle(mActivity, materialDialog);
        materialDialog.show();
    }

    /**
     * type selects the action: 1 creates a folder under id, 2 renames a folder and 3 renames a
     * file. inputRange caps entry at 80 characters for type 3 and 50 otherwise.
     */
    private void showInputDialog(String title, String hint, String text, String id, int type) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this).title(title).positiveText("确定").negativeText("取消").inputRange(0, type == 3 ? 80 : 50).input(hint, text, (dialog, input) -> {

        }).onPositive((dialog, which) -> {
            if (!DoubleClickUtil.fastDoubleClick()) {
                return;
            }

            // Input is trimmed before validation, so the emptiness and length checks apply to the
            // trimmed name.
            String newValue = dialog.getInputEditText().getText().toString().trim();
            //输入为空
            if (TextUtils.isEmpty(newValue)) {
                ToastUtils.show("输入内容不能为空");
                return;
            }
            //长度过长
            if (type == 3) {
                if (newValue.length() > 80) {
                    ToastUtils.show("文件重命名不能超过80个字符");
                    return;
                }
            } else {
                if (newValue.length() > 50) {
                    if (type == 2) {
                        ToastUtils.show("文件夹重命名不能超过50个字符");
                    } else {
                        ToastUtils.show("创建文件夹不能超过50个字符");
                    }
                    return;
                }
            }
            // Folder creation sends the name with parentId. Both rename types send only the new
            // name, with the item id passed separately.
            switch (type) {
                case 1:
                    Map<String, Object> map = new HashMap<>();
                    map.put("parentId", id);
                    map.put("fileName", newValue);
                    creatFolder(map);
                    break;
                case 2:
                case 3:
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("fileName", newValue);
                    fileRename(id, map1);
                    break;
            }
        }).build();
        // Rejects a whole inserted chunk if any part matches Constants.SPECIAL_SYMBOL. Returning
        // null accepts the input unchanged, so a pasted string with one match is dropped entirely.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = Constants.SPECIAL_SYMBOL;
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) return "";
                else return null;
            }
        };
        // setFilters replaces the EditText's whole filter array with this single filter.
        materialDialog.getInputEditText().setFilters(new InputFilter[]{filter});
        MaterialDialogUtils.restyle(mActivity, materialDialog);
        materialDialog.show();
    }

    /**
     * After a successful rename, the list reloads from page 1 with the loading indicator shown, so
     * the renamed row reappears under the current search.
     */
    private void fileRename(String id, Map<String, Object> map) {
        mViewModel.fileRename(true, id, map).observe(this, new Observer<EmptyData>() {
            @Override
            public void onChanged(EmptyData emptyData) {
                if (emptyData != null) {
                    ToastUtils.show("重命名成功");
                    page = 1;
                    getMyFileList(true);
                }
            }
        });
    }

    /**
     * On success, reloads from page 1 with the loading indicator, in the same way as fileRename.
     */
    private void creatFolder(Map<String, Object> map) {
        mViewModel.createFolder(true, map).observe(this, new Observer<EmptyData>() {
            @Override
            public void onChanged(EmptyData emptyData) {
                if (emptyData != null) {
                    ToastUtils.show("创建文件夹成功");
                    page = 1;
                    getMyFileList(true);
                }
            }
        });
    }

    /**
     * Reloads only when both the request code and the result code equal Select_MoveFolder. That is
     * the code returned by the move and nested-folder activities started here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Select_MoveFolder && resultCode == Select_MoveFolder) {
            page = 1;
            getMyFileList(true);
        }
    }

    @Override
    protected Class<FileManagerViewModel> getViewModelClass() {
        return FileManagerViewModel.class;
    }

    @Override
    protected ActivityMyfileSearchBinding getViewBinding(LayoutInflater inflater) {
        return ActivityMyfileSearchBinding.inflate(inflater);
    }
}
