/*
 * Runs a keyword search over the user's browse history and shows the results as a paged list. Each
 * non-blank edit of SearchEt resets page to 1 and calls getBrowseHistoryList, which sends the
 * keyword through FileManagerViewModel and fills mAdapterList with the response, dropping replies
 * that are out of date. When the field is empty, the list is hidden and the saved keywords stored
 * under SEARCH_KEY are shown instead. Tapping a result saves the keyword, records a read and opens
 * a preview. The more-menu and folder link open other screens with request code 404, and their
 * results trigger a reload of page 1.
 */
package com.alvito.oa.enterprise.feature.officeclouddisk;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.BrowseHistoryAdapter;
import com.alvito.oa.enterprise.adapter.DialogFileManagerAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.ApplicationManagerDialogBean;
import com.alvito.oa.enterprise.data.model.BrowseHistoryBean;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.databinding.ActivityBrowseHistorySearchBinding;
import com.alvito.oa.enterprise.databinding.DialogFileManagerBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.download.FileDownloadActivity;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.IntentHelper;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MyLog;
import com.alvito.oa.enterprise.utils.SearchUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 */
public class BrowseHistorySearchActivity extends BaseViewModelActivity<ActivityBrowseHistorySearchBinding, FileManagerViewModel> {

    /**
     * Storage key for this screen's keyword history: SearchUtil reads, saves and deletes under it,
     * and afterTextChanged also reads it directly through MMKVUtil for logging.
     */
    private final String SEARCH_KEY = "BROWSEHISTORY_SEARCH_KEY";
    private BrowseHistoryAdapter mAdapter;
    /**
     * Backing list handed to mAdapter in initView; getBrowseHistoryList clears it when page 1
     * arrives and appends to it for later pages.
     */
    private List<BrowseHistoryBean.ListBean> mAdapterList = new ArrayList<>();
    /**
     * Entries for the more-menu bottom sheet, filled in initData; showMoreDialog picks the action
     * by matching these titles.
     */
    private List<ApplicationManagerDialogBean> mTermList = new ArrayList<>();
    /**
     * 1-based page that the next or current request asks for; onLoadMore raises it and onChanged
     * lowers it again when a later page comes back null.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Record count from the last response. Starting at 1 means onLoadMore computes one page before
     * any response arrives, so it reports no more data.
     */
    private int total = 1;
    /**
     * Result code that onActivityResult treats the same as 404, reloading page 1.
     */
    private final int Select_MoveFolder = 6004;//移动

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("搜索");

        // setResult is not called anywhere else in this class, so the calling screen gets result
        // code 404 whenever this one finishes.
        setResult(404);

        List<String> searchValue = SearchUtil.getSearchValue(SEARCH_KEY);
        if (searchValue != null && searchValue.size() > 0) {
            mViewBinding.SearchHistoryV.setContent(searchValue);
            mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.SearchHistoryV.setVisibility(View.GONE);
        }
        mViewBinding.SearchHistoryV.setOnSearchClickListener(new SearchHistoryView.OnSearchClickListener() {
            @Override
            public void onClearListener() {
                // Asks for confirmation before wiping the history; the stored list is only deleted
                // in onPositive.
                new MaterialDialog.Builder(BrowseHistorySearchActivity.this).content("是否确认删除所有的历史搜索?")
                        .positiveText("确认").negativeText("取消").negativeColor(getResources().getColor(R.color.color_333333))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                SearchUtil.deleteSearchValue(SEARCH_KEY);
                                // Re-reads the store after deleting rather than hiding the view
                                // outright, so visibility follows whatever SearchUtil now returns.
                                List<String> searchValue = SearchUtil.getSearchValue(SEARCH_KEY);
                                if (searchValue != null && searchValue.size() > 0) {
                                    mViewBinding.SearchHistoryV.setContent(searchValue);
                                    mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
                                } else {
                                    mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                                }
                            }
                        }).show();
            }

            @Override
            public void onHistorySelectListener(String result) {
                // Setting the text fires afterTextChanged, which starts the search; the selection
                // puts the cursor after the chosen keyword.
                mViewBinding.SearchEt.setText(result);
                mViewBinding.SearchEt.setSelection(result.length());
                mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                mViewBinding.smart.setVisibility(View.VISIBLE);
            }
        });
        mViewBinding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ceiling division of total by pageSize. For example, total 23 gives yu 3 and
                // totalPage 3, while total 20 gives 2. A further page is requested only while page
                // is below totalPage.
                int yu = total % pageSize;
                int totalPage;
                if (yu != 0) {
                    totalPage = (total / pageSize) + 1;
                } else {
                    totalPage = total / pageSize;
                }
                if (page < totalPage) {
                    // page is raised before the request because onChanged reads page to decide
                    // whether to append, and to roll back if the reply is null.
                    page++;
                    getBrowseHistoryList(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onChanged clear the list before adding the fresh first
                // page.
                page = 1;
                getBrowseHistoryList(false);
            }
        });
        // Clearing the text fires afterTextChanged, which hides the list and brings back the
        // history view.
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
                MyLog.e(MMKVUtil.getInstance().decodeString(SEARCH_KEY));
                // The clear icon follows the untrimmed text, while the search below uses trimmed
                // text. A field holding only spaces therefore shows the icon but takes the history
                // branch.
                if (!TextUtils.isEmpty(s.toString())) {
                    mViewBinding.imvClear.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.imvClear.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // Every non-blank edit restarts from page 1, and resetNoMoreData re-enables
                    // load-more after an earlier keyword ran out of pages.
                    page = 1;
                    getBrowseHistoryList(false);
                    mViewBinding.smart.resetNoMoreData();
                    mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                    mViewBinding.smart.setVisibility(View.VISIBLE);
                } else {
                    //如果文字清空，判断是否有搜索历史，有就加载历史列表
                    List<String> searchValue = SearchUtil.getSearchValue(SEARCH_KEY);
                    if (searchValue != null && searchValue.size() > 0) {
                        // Empties the history view before refilling it from the store.
                        mViewBinding.SearchHistoryV.ClearAll();
                        mViewBinding.SearchHistoryV.setContent(searchValue);
                        mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                    }
                    // The result list is hidden whenever the field is blank, whether or not any
                    // history exists.
                    mViewBinding.smart.setVisibility(View.GONE);
                }
            }
        });
        mViewBinding.BrowseHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on mAdapterList itself, so changes made to that list in
        // getBrowseHistoryList are what it shows.
        mAdapter = new BrowseHistoryAdapter(mAdapterList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Continues only when fastDoubleClick returns true; on false the tap is ignored.
                // The same guard is used in the child-click and dialog handlers.
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                //保存搜索关键字到本地
                SearchUtil.saveSearchValue(SEARCH_KEY, mViewBinding.SearchEt.getText().toString());

                BrowseHistoryBean.ListBean listBean = mAdapter.getData().get(position);
                // Removes every backslash from the stored attribute before parsing it as JSON. For
                // example, {\"url\":\"a\"} becomes {"url":"a"}.
                String replace = listBean.getAttr().replaceAll("\\\\", "");
                Gson gson = new Gson();
                FileBean file = gson.fromJson(replace, new TypeToken<FileBean>() {
                }.getType());
                // Preview and read recording happen only when parsing produced a FileBean. The
                // preview URL is ApiService.DOWLOAD_URL followed by file.url.
                if (file != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", listBean.getId());
                    // type 1 marks this as a read; the download action in showMoreDialog sends
                    // type 2 to the same call.
                    map.put("type", 1);
                    addReadOrDownloadData(map);
                    IntentHelper.toOnlinePreviewActivity(BrowseHistorySearchActivity.this, ApiService.DOWLOAD_URL + file.url);

                }

            }
        });
        // Only views registered here reach onItemChildClick, so the switch below handles exactly
        // these two ids.
        mAdapter.addChildClickViewIds(R.id.More_rl, R.id.Folder_tv);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                BrowseHistoryBean.ListBean listBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.More_rl:
                        showMoreDialog(mAdapter.getData().get(position), mTermList);
                        break;
                    case R.id.Folder_tv:
                        // folderFlag 1 opens the folder in TeamFileActivity, and any other value
                        // opens it in MyFileActivity. Request code 404 makes onActivityResult
                        // consider a reload when that screen returns.
                        if (listBean.getFolderFlag() == 1) {
                            startActivityForResult(new Intent(BrowseHistorySearchActivity.this, TeamFileActivity.class)
                                    .putExtra("id", listBean.getParentId())
                                    .putExtra("content", "")
                                    .putExtra("Title", listBean.getFolderName()), 404);
                        } else {
                            startActivityForResult(new Intent(BrowseHistorySearchActivity.this, MyFileActivity.class)
                                    .putExtra("id", listBean.getParentId())
                                    .putExtra("content", "")
                                    .putExtra("Title", listBean.getFolderName()), 404);
                        }
                        break;
                }
            }
        });
        // Shown by the adapter while mAdapterList is empty, for example after a first page comes
        // back null.
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.BrowseHistoryRv.setAdapter(mAdapter);

        // Posted 200 ms later, so focus and the soft keyboard are requested after initView has
        // returned.
        new Handler().postDelayed(() -> {
            mViewBinding.SearchEt.requestFocus();
            showSoftInputFromWindow(mViewBinding.SearchEt);
        }, 200);

    }

    @Override
    protected void initData() {
        super.initData();

        // These titles must match the case labels in showMoreDialog exactly, because the menu
        // dispatches on the title string.
        mTermList.add(new ApplicationManagerDialogBean("详细信息"));
        mTermList.add(new ApplicationManagerDialogBean("打开所在文件夹"));
        mTermList.add(new ApplicationManagerDialogBean("下载"));

    }

    @Override
    protected Class<FileManagerViewModel> getViewModelClass() {
        return FileManagerViewModel.class;
    }

    @Override
    protected ActivityBrowseHistorySearchBinding getViewBinding(LayoutInflater inflater) {
        return ActivityBrowseHistorySearchBinding.inflate(inflater);
    }

    /**
     * Builds a new bottom sheet on every tap. Inside it, mTermList and mAdapter refer to the
     * parameter and the dialog's own adapter, not to the activity fields.
     */
    private void showMoreDialog(BrowseHistoryBean.ListBean listBean, List<ApplicationManagerDialogBean> mTermList) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogFileManagerBinding binding = DialogFileManagerBinding.inflate(getLayoutInflater());
        binding.TermRv.setLayoutManager(new LinearLayoutManager(this));
        binding.TermRv.setNestedScrollingEnabled(false);
        dialog.setContentView(binding.getRoot());
        DialogFileManagerAdapter mAdapter = new DialogFileManagerAdapter(mTermList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                // The sheet is dismissed before the chosen action runs, so it is already closed
                // when any new screen opens.
                dialog.dismiss();
                String termTitle = mAdapter.getData().get(position).getTermTitle();
                switch (termTitle) {
                    case "详细信息":
                        //进入文档详情页面
                        startActivity(new Intent(BrowseHistorySearchActivity.this, FileDetailActivity.class)
                                .putExtra("fileType", 2)
                                .putExtra("fileId", listBean.getId())
                                .putExtra("type", listBean.getFolderFlag() == 1 ? "1" : "2")
                        );
                        break;
                    case "打开所在文件夹":
                        //进入所在文件夹
                        if (listBean.getFolderFlag() == 1) {
                            startActivityForResult(new Intent(BrowseHistorySearchActivity.this, TeamFileActivity.class)
                                    .putExtra("id", listBean.getParentId())
                                    .putExtra("content", "")
                                    .putExtra("Title", listBean.getFolderName()), 404);
                        } else {
                            startActivityForResult(new Intent(BrowseHistorySearchActivity.this, MyFileActivity.class)
                                    .putExtra("id", listBean.getParentId())
                                    .putExtra("content", "")
                                    .putExtra("Title", listBean.getFolderName()), 404);
                        }
                        break;

                    case "下载":
                        // An empty attribute means there is no file URL to build, so a toast is
                        // shown instead.
                        if (!TextUtils.isEmpty(listBean.getAttr())) {
                            String fileName = "";
                            // Keeps at most the first 80 characters of the name; a 100-character
                            // name is cut to characters 0 through 79.
                            if (listBean.getFileName().length() > 80) {
                                fileName = listBean.getFileName().substring(0, 80);
                            } else {
                                fileName = listBean.getFileName();
                            }
                            String replace = listBean.getAttr().replaceAll("\\\\", "");
                            Gson gson = new Gson();
                            FileBean file = gson.fromJson(replace, new TypeToken<FileBean>() {
                            }.getType());
                            if (file != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", listBean.getId());
                                map.put("type", 2);
                                // Records a download (type 2) before opening the download screen;
                                // the result of that call is not waited for.
                                addReadOrDownloadData(map);

                                startActivity(new Intent(BrowseHistorySearchActivity.this, FileDownloadActivity.class)
                                        .putExtra("url", ApiService.DOWLOAD_URL + file.url)
                                        .putExtra("fileName", fileName)
                                        .putExtra("deleteOriginal", false)
                                        .putExtra("type", listBean.getFileSuffix())
                                        .putExtra("isStatusBarLight", true));
                            } else {
                                ToastUtils.show("文件异常");
                            }
                        } else {
                            ToastUtils.show("文件异常");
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
     * Sends currentPage, pageSize and keyWord through the view model, and registers a new observer
     * on the LiveData that each call returns. isLoading is passed straight to the view model:
     * reloads from onActivityResult pass true, and typing and refresh pass false.
     */
    private void getBrowseHistoryList(boolean isLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        map.put("pageSize", pageSize);
        map.put("keyWord", mViewBinding.SearchEt.getText().toString());

        // Page and keyword are captured at request time so a late reply can be recognised. If the
        // user types ab and then abc, the reply for ab arrives after the text changed and is
        // dropped.
        final int requestPage = page;
        final String requestContent = mViewBinding.SearchEt.getText().toString();
        mViewModel.getBrowseHistoryList(isLoading, map).observe(this, new Observer<BrowseHistoryBean>() {
            @Override
            public void onChanged(BrowseHistoryBean browseHistoryBean) {
                if (requestPage != page || !requestContent.equals(mViewBinding.SearchEt.getText().toString())) {
                    // A dropped reply for a later page still ends the load-more animation; a
                    // dropped first page returns without finishing the refresh.
                    if (requestPage != 1) {
                        mViewBinding.smart.finishLoadMore();
                    }
                    return;
                }
                // The list is cleared for page 1 even when the reply is null, so a failed first
                // page leaves the empty view showing.
                if (page == 1) {
                    mAdapterList.clear();
                }
                if (browseHistoryBean != null) {
                    // total is refreshed from every non-null reply and is what onLoadMore uses to
                    // compute the page count.
                    total = browseHistoryBean.getPagination().getTotal();
                    mAdapterList.addAll(browseHistoryBean.getList());
                    mAdapter.setDiffNewData(mAdapterList);
                }
                // Highlights the current keyword in the rows after every accepted reply.
                mAdapter.setTextHighLight(mViewBinding.SearchEt.getText().toString());
                mAdapter.notifyDataSetChanged();
                if (page == 1) {
                    mViewBinding.smart.finishRefresh();
                } else {
                    mViewBinding.smart.finishLoadMore();
                }
                // A null reply for a later page undoes the increment from onLoadMore. For example,
                // page 3 failing sets page back to 2, so the next load-more asks for page 3 again.
                if (browseHistoryBean == null && page > 1) {
                    page--;
                }
            }
        });
    }

    //查看/下载文件
    private void addReadOrDownloadData(Map<String, Object> map) {

        // The reply is ignored; nothing on screen changes whether the call succeeds or fails.
        mViewModel.readOrDownloadFile(false, map).observe(this, new Observer<EmptyData>() {
            @Override
            public void onChanged(EmptyData emptyData) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 404 is handled. Result 404 or Select_MoveFolder reloads from page 1
        // with the loading flag set, and any other result code leaves the list as it is.
        if (requestCode == 404) {
            if (resultCode == 404) {
                page = 1;
                getBrowseHistoryList(true);
            } else if (resultCode == Select_MoveFolder) {
                page = 1;
                getBrowseHistoryList(true);
            }
        }
    }

}
