/*
 * Shows the user's cloud-disk browsing history as a paged list. Data is fetched through
 * FileManagerViewModel and shown by BrowseHistoryAdapter inside a refresh/load-more layout. The
 * page, pageSize and total fields are shared by the refresh listener and getBrowseHistoryList,
 * whose callback replaces the list on page 1 and appends on later pages. Tapping a row parses its
 * attr JSON into a FileBean, records a read event and opens an online preview. The more button
 * opens a bottom sheet of actions. Screens launched with request code 404 trigger a reload from
 * page 1 when they return result 404 or 6004.
 */
package com.alvito.oa.enterprise.feature.officeclouddisk;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.alvito.oa.enterprise.databinding.ActivityBrowseHistoryBinding;
import com.alvito.oa.enterprise.databinding.DialogFileManagerBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.download.FileDownloadActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.IntentHelper;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseHistoryActivity extends BaseViewModelActivity<ActivityBrowseHistoryBinding, FileManagerViewModel> {
    private BrowseHistoryAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it gathers rows from every loaded page until a page-1
     * response clears it.
     */
    private List<BrowseHistoryBean.ListBean> mAdapterList = new ArrayList<>();
    private List<ApplicationManagerDialogBean> mTermList = new ArrayList<>();
    /**
     * One-based page number sent as currentPage; it goes up on load-more and back to 1 on refresh
     * or reload.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total row count from the last non-null response. Starting at 1 means a load-more before any
     * response computes one page and reports no more data.
     */
    private int total = 1;
    /**
     * Result code that, like 404, makes onActivityResult reload the list.
     */
    private final int Select_MoveFolder = 6004;

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("浏览历史");

        mViewBinding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ceiling division to get the page count. For example, total 25 with pageSize 10
                // gives 25 % 10 = 5, so tP = 3; total 20 gives tP = 2.
                int tP;
                if (total % pageSize != 0) {
                    tP = total / pageSize + 1;
                } else {
                    tP = total / pageSize;
                }
                // Page is advanced before the request; if the response is null, the callback steps
                // it back.
                if (page < tP) {
                    page++;
                    getBrowseHistoryList(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback clear the old rows instead of appending to
                // them.
                page = 1;
                getBrowseHistoryList(false);
            }
        });

        mViewBinding.BrowseHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BrowseHistoryAdapter(mAdapterList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The handler goes on only when fastDoubleClick returns true.
                if (!DoubleClickUtil.fastDoubleClick(view)) return;
                BrowseHistoryBean.ListBean bean = mAdapter.getData().get(position);
                // The regex removes every backslash from attr before Gson parses it into a
                // FileBean.
                String json = bean.getAttr().replaceAll("\\\\", "");
                Gson gson = new Gson();
                FileBean fileBean = gson.fromJson(json, new TypeToken<FileBean>() {
                }.getType());
                if (fileBean != null) {
                    Map<String, Object> map = new HashMap<>();
                    // Type 1 records a read; the download action sends type 2 for the same id.
                    map.put("id", bean.getId());
                    map.put("type", 1);
                    addReadOrDownloadData(map);
                    // The preview URL is the download base URL followed by the file's relative
                    // url.
                    IntentHelper.toOnlinePreviewActivity(BrowseHistoryActivity.this, ApiService.DOWLOAD_URL + fileBean.url);
                }
            }
        });
        // Registers both child views so the child-click listener below receives their clicks.
        mAdapter.addChildClickViewIds(R.id.More_rl, R.id.Folder_tv);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!DoubleClickUtil.fastDoubleClick(view)) return;
                BrowseHistoryBean.ListBean bean = mAdapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.More_rl) {
                    mTermList.clear();
                    mTermList.add(new ApplicationManagerDialogBean("详细信息"));
                    mTermList.add(new ApplicationManagerDialogBean("打开所在文件夹"));
                    // The download option is added only for a permissionFlag below 4. A flag of 3
                    // shows three options; a flag of 4 shows two.
                    if (bean.getPermissionFlag() < 4) {
                        mTermList.add(new ApplicationManagerDialogBean("下载"));
                    }
                    showMoreDialog(mAdapter.getData().get(position), mTermList);
                } else if (id == R.id.Folder_tv) {
                    // A folderFlag of 1 opens the team folder screen, any other value the personal
                    // one. Request code 404 lets a returning 404 result reload this list.
                    if (bean.getFolderFlag() == 1) {
                        startActivityForResult(new Intent(BrowseHistoryActivity.this, TeamFileActivity.class)
                                .putExtra("id", bean.getParentId()).putExtra("content", "").putExtra("Title", bean.getFolderName()), 404);
                    } else {
                        startActivityForResult(new Intent(BrowseHistoryActivity.this, MyFileActivity.class)
                                .putExtra("id", bean.getParentId()).putExtra("content", "").putExtra("Title", bean.getFolderName()), 404);
                    }
                }
            }
        });
        // Shown by the adapter when the list has no rows.
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.BrowseHistoryRv.setAdapter(mAdapter);

        mViewBinding.SearchTv.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, BrowseHistorySearchActivity.class), 404);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load passes true to show a loading dialog; refresh and load-more pass false
        // because the refresh layout shows its own indicator.
        getBrowseHistoryList(true);
    }

    //文件更多操作弹窗
    private void showMoreDialog(BrowseHistoryBean.ListBean bean, List<ApplicationManagerDialogBean> list) {
        // Each call builds a new bottom sheet listing the given options. Clicks are dispatched by
        // title text, so the titles must match the strings added in the child-click handler.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogFileManagerBinding dialogBinding;
        dialogBinding = DialogFileManagerBinding.inflate(getLayoutInflater());
        dialogBinding.TermRv.setLayoutManager(new LinearLayoutManager(this));
        dialogBinding.TermRv.setNestedScrollingEnabled(false);
        dialog.setContentView(dialogBinding.getRoot());
        // This local adapter hides the activity's mAdapter field, so inside this method mAdapter
        // means the dialog's option list.
        DialogFileManagerAdapter mAdapter = new DialogFileManagerAdapter(list);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!DoubleClickUtil.fastDoubleClick(view)) return;
                // The sheet is dismissed before the chosen action runs.
                dialog.dismiss();
                switch (mAdapter.getData().get(position).getTermTitle()) {
                    case "详细信息":
                        startActivity(new Intent(BrowseHistoryActivity.this, FileDetailActivity.class)
                                .putExtra("fileType", 2).putExtra("fileId", bean.getId())
                                .putExtra("type", bean.getFolderFlag() == 1 ? "1" : "2"));
                        break;
                    case "下载":
                        // An empty attr means there is no file URL to build, so a toast is shown
                        // instead.
                        if (!TextUtils.isEmpty(bean.getAttr())) {
                            String newFileName;
                            // Names longer than 80 characters are cut to their first 80; for
                            // example, a 100-character name keeps 80. The suffix is passed
                            // separately as type.
                            if (bean.getFileName().length() > 80) {
                                newFileName = bean.getFileName().substring(0, 80);
                            } else {
                                newFileName = bean.getFileName();
                            }

                            // Same backslash removal and FileBean parsing as the row-click path.
                            String json = bean.getAttr().replaceAll("\\\\", "");
                            Gson gson = new Gson();
                            FileBean fileBean = gson.fromJson(json, new TypeToken<FileBean>() {
                            }.getType());
                            if (fileBean != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", bean.getId());
                                map.put("type", 2);
                                addReadOrDownloadData(map);
                                startActivity(new Intent(BrowseHistoryActivity.this, FileDownloadActivity.class)
                                        .putExtra("url", ApiService.DOWLOAD_URL + fileBean.url)
                                        .putExtra("fileName", newFileName).putExtra("deleteOriginal", false)
                                        .putExtra("type", bean.getFileSuffix()).putExtra("isStatusBarLight", true));
                            } else {
                                ToastUtils.show("文件异常");
                            }
                        } else {
                            ToastUtils.show("文件异常");
                        }
                        break;
                    case "打开所在文件夹":
                        if (bean.getFolderFlag() == 1) {
                            startActivityForResult(new Intent(BrowseHistoryActivity.this, TeamFileActivity.class)
                                    .putExtra("id", bean.getParentId()).putExtra("content", "").putExtra("Title", bean.getFolderName()), 404);
                        } else {
                            startActivityForResult(new Intent(BrowseHistoryActivity.this, MyFileActivity.class)
                                    .putExtra("id", bean.getParentId()).putExtra("content", "").putExtra("Title", bean.getFolderName()), 404);
                        }
                        break;
                }
            }
        });
        dialogBinding.TermRv.setAdapter(mAdapter);

        dialogBinding.ButtonTv.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    private void getBrowseHistoryList(boolean isShowDialog) {
        Map<String, Object> map = new HashMap<>();
        // The request sends the current page and page size.
        map.put("currentPage", page);
        map.put("pageSize", pageSize);
        // Each call observes a newly returned LiveData with this activity as the lifecycle owner.
        mViewModel.getBrowseHistoryList(isShowDialog, map).observe(this, new Observer<BrowseHistoryBean>() {
            @Override
            public void onChanged(BrowseHistoryBean model) {
                // A page-1 response replaces the rows, while later pages are appended.
                if (page == 1) {
                    mAdapterList.clear();
                }
                if (model != null) {
                    // Updating total here is what feeds the page count used in onLoadMore.
                    total = model.getPagination().getTotal();
                    mAdapterList.addAll(model.getList());
                    mAdapter.setDiffNewData(mAdapterList);
                }
                // Runs even for a null response, so a cleared page-1 list is redrawn as empty.
                mAdapter.notifyDataSetChanged();

                // Ends the refresh or load-more indicator, whichever matches the page requested.
                if (page == 1) {
                    mViewBinding.smart.finishRefresh();
                } else {
                    mViewBinding.smart.finishLoadMore();
                }
                // A null result on a later page rolls page back, so the next load-more asks for
                // the same page again.
                if (model == null && page > 1) {
                    page--;
                }
            }
        });
    }

    //保存阅读或下载文件记录
    private void addReadOrDownloadData(Map<String, Object> map) {
        // The response is not used; the empty observer only subscribes to the returned LiveData.
        mViewModel.readOrDownloadFile(false, map).observe(this, new Observer<EmptyData>() {
            @Override
            public void onChanged(EmptyData mData) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both accepted result codes reset to page 1 and reload with the loading dialog; other
        // codes are ignored.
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

    @Override
    protected Class<FileManagerViewModel> getViewModelClass() {
        // Tells the base activity which ViewModel class to create for mViewModel.
        return FileManagerViewModel.class;
    }

    @Override
    protected ActivityBrowseHistoryBinding getViewBinding(LayoutInflater layoutInflater) {
        // Supplies the layout binding that the base activity uses as mViewBinding.
        return ActivityBrowseHistoryBinding.inflate(layoutInflater);
    }


}
