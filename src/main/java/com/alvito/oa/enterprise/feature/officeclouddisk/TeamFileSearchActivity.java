/*
 * Searches team cloud-disk files by keyword, showing saved search history while the box is blank
 * and a paged, highlighted result list otherwise. Every text change resets page to 1 and calls
 * getTeamFileList, whose observer drops any response whose page or search text no longer matches
 * the screen, and load-more advances page until the server-reported total is covered. Tapping a
 * folder opens it in TeamFileActivity, tapping a file previews the URL parsed from its JSON attr,
 * and the row's more button opens a bottom-sheet menu built from fileType and permissionFlag.
 * Rename, delete and child screens returning code 6004 all reload page 1, and the same code is set
 * as this activity's result for its caller.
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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.alvito.oa.enterprise.databinding.ActivityTeamfileSearchBinding;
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
 * 团队空间搜索
 */
public class TeamFileSearchActivity extends BaseViewModelActivity<ActivityTeamfileSearchBinding, FileManagerViewModel> {

    /**
     * Wraps the mFileList instance itself, so responses mutate that list and then call
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private TeamOrMyCloudDiskAdapter mAdapter;
    /**
     * Result rows: cleared when a page-1 response arrives and appended to for later pages, so it
     * holds pages 1..page in order.
     */
    private List<TeamOrMyFileBean.ChildrenBean> mFileList = new ArrayList<>();
    /**
     * Last non-null search response; only its total is read, in the response observer.
     */
    private TeamOrMyFileBean teamOrMyFileBean;

    /**
     * One reused menu list, cleared and rebuilt on every more-button click before being handed to
     * the bottom sheet.
     */
    private List<ApplicationManagerDialogBean> mTermList = new ArrayList<>();
    /**
     * page is 1-based and sent as currentPage; total starts at 1, so before any response load-more
     * computes maxPage 1 and reports no more data.
     */
    private int page = 1, pageSize = 10, total = 1;

    //存储到本地的key
    private final String SEARCH_KEY = "TEAMFILE_SEARCH_KEY";
    /**
     * Serves as both request code and expected result code; onActivityResult reloads only when
     * both equal 6004.
     */
    private final int Select_MoveFolder = 6004;

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("搜索");

        // Set before anything happens, so the caller receives 6004 on return even if nothing was
        // renamed or moved here.
        setResult(Select_MoveFolder);
        // History is read back under SEARCH_KEY; the history view is shown only when at least one
        // stored term exists.
        List<String> mSearchTerm = SearchUtil.getSearchValue(SEARCH_KEY);
        if (mSearchTerm != null && mSearchTerm.size() > 0) {
            mViewBinding.SearchHistoryV.setContent(mSearchTerm);
            mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
        } else
            mViewBinding.SearchHistoryV.setVisibility(View.GONE);
        mViewBinding.SearchHistoryV.setOnSearchClickListener(new SearchHistoryView.OnSearchClickListener() {
            @Override
            public void onClearListener() {
                new MaterialDialog.Builder(TeamFileSearchActivity.this)
                        .content("是否确认删除所有的历史搜索?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .negativeColor(getResources().getColor(R.color.color_333333))
                        .onPositive((dialog, which) -> {
                            // After deleting, history is re-read rather than assumed empty, and
                            // the view is hidden when nothing comes back.
                            SearchUtil.deleteSearchValue(SEARCH_KEY);
                            List<String> mSearchTerm = SearchUtil.getSearchValue(SEARCH_KEY);
                            if (mSearchTerm != null && mSearchTerm.size() > 0) {
                                mViewBinding.SearchHistoryV.setContent(mSearchTerm);
                                mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
                            } else
                                mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                        })
                        .show();
            }

            @Override
            public void onHistorySelectListener(String result) {
                // Setting the text runs afterTextChanged, so picking a history term starts a
                // page-1 search just as typing it would.
                mViewBinding.CloudDiskSearchEt.setText(result);
                // Keeps the cursor after the inserted term so further typing appends to it.
                mViewBinding.CloudDiskSearchEt.setSelection(result.length());
                mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                mViewBinding.smart.setVisibility(View.VISIBLE);
            }
        });
        // Emptying the text runs the watcher's blank branch, which swaps the results back out for
        // history.
        mViewBinding.imvClear.setOnClickListener(v -> mViewBinding.CloudDiskSearchEt.setText(""));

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
                // The clear icon follows the raw text while searching uses trimmed text; for input
                // of only spaces the icon shows but the history branch runs.
                if (!TextUtils.isEmpty(s.toString()))
                    mViewBinding.imvClear.setVisibility(View.VISIBLE);
                else
                    mViewBinding.imvClear.setVisibility(View.INVISIBLE);

                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // Every non-blank keystroke resets to page 1 and fires a request, so the
                    // page-1 response clears old rows; stale replies from earlier keystrokes are
                    // dropped in the observer.
                    page = 1;
                    getTeamFileList(false);
                    // Re-enables load-more, which an earlier search may have switched off with
                    // finishLoadMoreWithNoMoreData.
                    mViewBinding.smart.resetNoMoreData();
                    mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                    mViewBinding.smart.setVisibility(View.VISIBLE);

                } else {
                    // Blank input: history is re-read so terms saved by clicks during this visit
                    // appear, and the result list is hidden.
                    List<String> mSearchTerm = SearchUtil.getSearchValue(SEARCH_KEY);
                    if (mSearchTerm != null && mSearchTerm.size() > 0) {
                        mViewBinding.SearchHistoryV.ClearAll();
                        mViewBinding.SearchHistoryV.setContent(mSearchTerm);
                        mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
                    } else
                        mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                    mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
                    mViewBinding.smart.setVisibility(View.GONE);
                }
            }
        });
        // Focus and keyboard are posted 200 ms later on a Handler instead of running inside
        // initView.
        new Handler().postDelayed(() -> {
            mViewBinding.CloudDiskSearchEt.requestFocus();
            showSoftInputFromWindow(mViewBinding.CloudDiskSearchEt);
        }, 200);

        mViewBinding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ceiling of total / pageSize: total 25 gives 25 % 10 = 5, so maxPage = 2 + 1 = 3;
                // total 20 gives exactly 2.
                int maxPage = 0;
                if (total % pageSize != 0)
                    maxPage = total / pageSize + 1;
                else
                    maxPage = total / pageSize;

                // With maxPage 3, load-more from page 2 fetches page 3, and the next one from page
                // 3 ends loading with no more data.
                if (page < maxPage) {
                    page++;
                    getTeamFileList(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1; the observer closes the spinner with
                // finishRefresh because page is 1.
                page = 1;
                getTeamFileList(false);

            }
        });
        mViewBinding.CloudDiskRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TeamOrMyCloudDiskAdapter(mFileList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The click proceeds only when fastDoubleClick returns true; otherwise the tap is
                // ignored.
                if (!DoubleClickUtil.fastDoubleClick(view))
                    return;

                //保存历史记录
                SearchUtil.saveSearchValue(SEARCH_KEY, mViewBinding.CloudDiskSearchEt.getText().toString());
                // fileType 1 is a folder and 2 a file, as the rename menu also assumes; the folder
                // is opened for result with 6004 so changes made inside trigger a reload here.
                if (mAdapter.getData().get(position).getFileType() == 1) {
                    //文件夹要跳转
                    startActivityForResult(new Intent(TeamFileSearchActivity.this, TeamFileActivity.class)
                            .putExtra("id", mAdapter.getData().get(position).getId())
                            .putExtra("content", "")
                            .putExtra("Title", mAdapter.getData().get(position).getFileName())
                            .putExtra("isComeToSearch", true), Select_MoveFolder);
                } else {
                    //点击预览
                    TeamOrMyFileBean.ChildrenBean listBean = mAdapter.getData().get(position);
                    // attr holds the file's JSON; backslashes are stripped before parsing, so
                    // {\"url\":\"a\"} becomes {"url":"a"}; a null parse result shows nothing.
                    if (!TextUtils.isEmpty(listBean.getAttr())) {
                        //在线预览
                        String mValue = listBean.getAttr().replaceAll("\\\\", "");
                        FileBean fileBean = new Gson().fromJson(mValue, new TypeToken<FileBean>() {
                        }.getType());
                        if (fileBean != null) {
                            if (!TextUtils.isEmpty(fileBean.url)) {
                                // Logs a read with type 1 (downloads use 2), then previews
                                // DOWLOAD_URL followed by the file's relative url.
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", listBean.getId());
                                map.put("type", 1);
                                addReadOrDownloadData(map);
                                IntentHelper.toOnlinePreviewActivity(TeamFileSearchActivity.this,
                                        ApiService.DOWLOAD_URL + fileBean.url
                                );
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

        // Only the More_rl view inside a row reaches the child-click listener below.
        mAdapter.addChildClickViewIds(R.id.More_rl);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!DoubleClickUtil.fastDoubleClick(view))
                    return;

                //保存历史记录
                SearchUtil.saveSearchValue(SEARCH_KEY, mViewBinding.CloudDiskSearchEt.getText().toString());

                // Menu rules: details always; download for files unless permissionFlag is 4; flag
                // 1 adds rename, permission management, move and delete; flag 2 adds rename and
                // move; other flags add nothing more.
                TeamOrMyFileBean.ChildrenBean listBean = mAdapter.getData().get(position);
                mTermList.clear();
                mTermList.add(new ApplicationManagerDialogBean("详细信息"));
                if (listBean.getFileType() == 2) {
                    if (listBean.getPermissionFlag() != 4)
                        mTermList.add(new ApplicationManagerDialogBean("下载"));
                }
                // Example: a file with flag 2 gets details, download, rename and move; a folder
                // with flag 3 gets details only.
                switch (listBean.getPermissionFlag()) {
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

                // Passes the shared mTermList itself, so the sheet's titles are whatever this
                // click just built.
                showFileMoreDialog(mAdapter.getData().get(position), mTermList);
            }
        });
        // The empty view appears whenever mFileList is empty, including after a page-1 response
        // that failed.
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.CloudDiskRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Prefills the search box from the data_search extra with the cursor at its end; a missing
        // or blank extra leaves the box unchanged.
        String content = getIntent().getStringExtra("data_search");
        if (!TextUtils.isEmpty(content)) {
            mViewBinding.CloudDiskSearchEt.setText(content);
            mViewBinding.CloudDiskSearchEt.setSelection(content.length());
        }
    }

    /**
     * isShowDialog is forwarded to the view model; typing, refresh and load-more pass false,
     * reloads after changes pass true.
     */
    private void getTeamFileList(boolean isShowDialog) {

        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        map.put("pageSize", pageSize);
        map.put("content", mViewBinding.CloudDiskSearchEt.getText().toString());
        // When the launching intent carries an id, it is sent too, so the search is scoped by it;
        // without it only the text filters.
        if (getIntent().getStringExtra("id") != null)
            map.put("id", getIntent().getStringExtra("id"));
        // Page and text are captured at request time so the observer can tell whether this
        // response still matches the screen.
        final int requestPage = page;
        final String requestContent = mViewBinding.CloudDiskSearchEt.getText().toString();
        mViewModel.getTeamFileList(isShowDialog, map).observe(this, new Observer<TeamOrMyFileBean>() {
            @Override
            public void onChanged(TeamOrMyFileBean teamOrMyFileBean) {
                // Example: a request for "ab" page 1 that returns after the user typed "abc" is
                // dropped, and the "abc" request fills the list; a dropped later-page reply still
                // closes the load-more spinner.
                if (requestPage != page || !requestContent.equals(mViewBinding.CloudDiskSearchEt.getText().toString())) {
                    if (requestPage != 1)
                        mViewBinding.smart.finishLoadMore();
                    return;
                }
                // The page-1 clear happens even for a null response, so a failed first page leaves
                // an empty list instead of old rows.
                if (page == 1)
                    mFileList.clear();
                if (teamOrMyFileBean != null) {
                    TeamFileSearchActivity.this.teamOrMyFileBean = teamOrMyFileBean;
                    // total drives maxPage in onLoadMore, so it is refreshed on every non-null
                    // response.
                    total = TeamFileSearchActivity.this.teamOrMyFileBean.getTotal();
                    if (teamOrMyFileBean.getList() != null)
                        mFileList.addAll(teamOrMyFileBean.getList());
                }
                // Highlighting uses the current text, which after the stale check equals the text
                // this response was requested with.
                mAdapter.setTextHighLight(mViewBinding.CloudDiskSearchEt.getText().toString());
                mAdapter.notifyDataSetChanged();
                if (page == 1)
                    mViewBinding.smart.finishRefresh();
                else
                    mViewBinding.smart.finishLoadMore();
                // A failed later page rolls page back, so after 2 → 3 fails the next load-more
                // asks for page 3 again.
                if (teamOrMyFileBean == null && page > 1)
                    page--;
            }
        });
    }

    /**
     * Builds a bottom sheet around a local DialogFileManagerAdapter of the given titles; actions
     * are chosen by matching title text, so case labels must equal the titles added in
     * onItemChildClick.
     */
    private void showFileMoreDialog(TeamOrMyFileBean.ChildrenBean listBean, List<ApplicationManagerDialogBean> mTermList) {
        BottomSheetDialog dialog = new BottomSheetDialog(TeamFileSearchActivity.this);
        DialogFileManagerBinding binding = DialogFileManagerBinding.inflate(getLayoutInflater());
        binding.TermRv.setLayoutManager(new LinearLayoutManager(this));
        binding.TermRv.setNestedScrollingEnabled(false);
        dialog.setContentView(binding.getRoot());
        DialogFileManagerAdapter mAdapter = new DialogFileManagerAdapter(mTermList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!DoubleClickUtil.fastDoubleClick(view))
                    return;
                // The sheet closes before any action so a following dialog or screen is not
                // stacked under it.
                dialog.dismiss();
                switch (mAdapter.getData().get(position).getTermTitle()) {
                    case "详细信息":
                        startActivity(new Intent(TeamFileSearchActivity.this, FileDetailActivity.class)
                                .putExtra("fileType", listBean.getFileType())
                                .putExtra("fileId", listBean.getId())
                                .putExtra("type", "1"));
                        break;
                    case "重命名":
                        // taps 2 renames a folder (50-character limit) and taps 3 a file (80);
                        // other fileType values open nothing.
                        if (listBean.getFileType() == 1)
                            //文件夹
                            showInputDialog("重命名", "请输入文件夹名称", listBean.getFileName(), listBean.getId(), 2);
                        else if (listBean.getFileType() == 2) {
                            //文件
                            showInputDialog("重命名", "请输入文件名称", listBean.getFileName(), listBean.getId(), 3);
                        }
                        break;
                    case "删除":
                        showDeleteDialog(listBean);
                        break;
                    case "移动":
                        // Move and permission management are started for result with 6004, so
                        // changes made there come back through onActivityResult and reload the
                        // list.
                        startActivityForResult(new Intent(TeamFileSearchActivity.this, FileOrFolderMoveActivity.class)
                                .putExtra("id", listBean.getId()).putExtra("fileType", listBean.getFileType() + "")
                                .putExtra("type", "1"), Select_MoveFolder);
                        break;
                    case "权限管理":
                        startActivityForResult(new Intent(TeamFileSearchActivity.this, PermissionManageActivity.class)
                                .putExtra("id", listBean.getId()).
                                        putExtra("name", listBean.getFileName())
                                .putExtra("fileType", listBean.getFileType())
                                .putExtra("creator", listBean.getCreateRealName())
                                .putExtra("fileSuffix",
                                        listBean.getFileType() == 1 ? "" : listBean.getFileSuffix()), Select_MoveFolder);
                        break;
                    case "权限设置":
                        break;
                    case "下载":
                        //下载
                        String cloudDiskFileName = "";
                        if (!TextUtils.isEmpty(listBean.getAttr())) {
                            String mValue = listBean.getAttr().replaceAll("\\\\", "");
                            Gson gson = new Gson();
                            FileBean fileBean = gson.fromJson(mValue, new TypeToken<FileBean>() {
                            }.getType());
                            if (fileBean != null) {
                                if (!TextUtils.isEmpty(fileBean.fileSuffix)) {
                                    // File names longer than 80 characters are cut to the first
                                    // 80, e.g. a 100-character name keeps characters 0 to 79.
                                    if (listBean.getFileName().length() > 80)
                                        cloudDiskFileName = listBean.getFileName().substring(0, 80);
                                    else
                                        cloudDiskFileName = listBean.getFileName();
                                }
                            }
                            if (!TextUtils.isEmpty(cloudDiskFileName)) {
                                // Logs the download with type 2 before opening the download screen
                                // with the full URL, trimmed name and suffix.
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", listBean.getId());
                                map.put("type", 2);
                                addReadOrDownloadData(map);
                                startActivity(new Intent(TeamFileSearchActivity.this,
                                        FileDownloadActivity.class)
                                        .putExtra("url", ApiService.DOWLOAD_URL + fileBean.url)
                                        .putExtra("fileName", cloudDiskFileName)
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
                }
            }
        });
        binding.TermRv.setAdapter(mAdapter);
        binding.ButtonTv.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Sends a read or download record through the view model; the result is ignored, and observing
     * only binds the returned LiveData to this activity's lifecycle.
     */
    private void addReadOrDownloadData(Map<String, Object> map) {
        mViewModel.readOrDownloadFile(false, map).observe(TeamFileSearchActivity.this, new Observer<EmptyData>() {
            @Override
            public void onChanged(EmptyData emptyData) {
            }
        });
    }

    private void showDeleteDialog(TeamOrMyFileBean.ChildrenBean listBean) {
        // Folders get a prompt that mentions their contents are deleted too; files get a plain
        // confirmation.
        new MaterialDialog.Builder(TeamFileSearchActivity.this)
                .content(listBean.getFileType() == 1 ? "确认删除文件夹及内部文件吗？" : "是否确认删除该文件？")
                .positiveText("确认")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.color_333333))
                .onPositive((dialog, which) -> {
                    mViewModel.deleteFile(true, listBean.getId()).observe(TeamFileSearchActivity.this, new Observer<EmptyData>() {
                        @Override
                        public void onChanged(EmptyData emptyData) {
                            // A null EmptyData is treated as failure and leaves the list as it is;
                            // success reloads page 1 with the loading dialog.
                            if (emptyData != null) {
                                ToastUtils.show("删除文件成功");
                                page = 1;
                                getTeamFileList(true);
                            }
                        }
                    });
                })
                .show();
    }

    /**
     * taps selects limits and messages: 3 allows 80 characters, every other value 50; only taps 2
     * and 3 send a rename request.
     */
    private void showInputDialog(String title, String content, String hterm, String fileId, int taps) {

        // One map per dialog, filled with fileName only after the input passes validation.
        Map<String, Object> map = new HashMap<>();
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(title)
                .positiveText("确定")
                .negativeText("取消")
                .inputRange(0, taps == 3 ? 80 : 50)
                .input(content, hterm, (dialog, input) -> {
                })
                .onPositive((dialog, which) -> {
                    // Input is trimmed before checks, so "  abc  " is validated and sent as "abc",
                    // and only spaces count as empty.
                    String resultContent = dialog.getInputEditText().getText().toString().trim();
                    if (TextUtils.isEmpty(resultContent)) {
                        ToastUtils.show("输入内容不能为空");
                        return;
                    } else if (taps == 3) {
                        if (resultContent.length() > 80) {
                            ToastUtils.show("文件重命名不能超过80个字符");
                            return;
                        }

                    } else {
                        if (resultContent.length() > 50) {
                            if (taps == 2)
                                ToastUtils.show("文件夹重命名不能超过50个字符");
                            else
                                ToastUtils.show("创建文件夹不能超过50个字符");
                            return;
                        }
                    }

                    if (taps == 2 || taps == 3) {
                        //重命名
                        map.put("fileName", resultContent);
                        fileRename(fileId, map);
                    }

                })
                .build();
        // Returning "" discards the whole inserted chunk when any part matches, so pasting text
        // with one blocked character inserts nothing; returning null keeps the input as typed.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // This class matches \ / : * ? " < > |.
                String speChat = Constants.SPECIAL_SYMBOL;
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find())
                    return "";
                else
                    return null;
            }
        };
        // setFilters replaces the EditText's filter array with this single filter.
        materialDialog.getInputEditText().setFilters(new InputFilter[]{
                inputFilter});

        MaterialDialogUtils.restyle(mActivity, materialDialog);
        materialDialog.show();
    }

    /**
     * On success the result is set again so the caller refreshes, then page 1 is reloaded to show
     * the new name.
     */
    private void fileRename(String fileId, Map<String, Object> map) {
        mViewModel.fileRename(true, fileId, map).observe(TeamFileSearchActivity.this, new Observer<EmptyData>() {
            @Override
            public void onChanged(EmptyData emptyData) {
                if (emptyData != null) {
                    setResult(Select_MoveFolder);
                    ToastUtils.show("重命名成功");
                    page = 1;
                    getTeamFileList(true);
                }
            }
        });
    }

    /**
     * Creates a folder from the given map and, on a non-null response, reloads page 1 with the
     * loading dialog.
     */
    private void creatFolder(Map<String, Object> map) {
        mViewModel.createFolder(true, map).observe(TeamFileSearchActivity.this, new Observer<EmptyData>() {
            @Override
            public void onChanged(EmptyData emptyData) {
                if (emptyData != null) {
                    ToastUtils.show("创建文件夹成功");
                    page = 1;
                    getTeamFileList(true);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 6004; a child finishing with any other result code leaves the list
        // untouched.
        if (requestCode == Select_MoveFolder && resultCode == Select_MoveFolder) {
            // Passes the change on to this activity's caller before reloading page 1.
            setResult(Select_MoveFolder);
            page = 1;
            getTeamFileList(true);
        }
    }

    /**
     * Tells the base activity which view model class to create for mViewModel.
     */
    @Override
    protected Class<FileManagerViewModel> getViewModelClass() {
        return FileManagerViewModel.class;
    }

    /**
     * Supplies the inflated layout binding that the base activity exposes as mViewBinding.
     */
    @Override
    protected ActivityTeamfileSearchBinding getViewBinding(LayoutInflater inflater) {
        return ActivityTeamfileSearchBinding.inflate(inflater);
    }
}
