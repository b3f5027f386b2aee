/*
 * Searches contacts by name as the user types, with paged results, a per-source search history,
 * tap-to-dial and tap-to-open-details. The "data_type" extra sets source. With 1, it searches
 * organization contacts, keeps history under "contacts" and opens details with type "2". With 2,
 * it searches personal contacts, keeps history under "contacts_personal" and uses type "3". Each
 * text change goes through dealSearch, which resets paging and calls requestData. Replies come
 * back in dealCommonListResp, which fills mList, the list the adapter shows. requestSeq makes sure
 * that only the newest reply is applied.
 */
package com.alvito.oa.enterprise.feature.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.CommonListResp;
import com.alvito.oa.enterprise.data.model.ContactsBean;
import com.alvito.oa.enterprise.databinding.ActivityContactSearchBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.SearchUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人搜索
 */
public class ContactSearchActivity extends BaseViewModelActivity<ActivityContactSearchBinding, ContactViewModel> implements View.OnTouchListener {

    private final List<ContactsBean> mList = new ArrayList<>();
    /**
     * Reused for every request: dealSearch sets "realName" and requestData sets "currentPage" just
     * before each call.
     */
    private final Map<String, Object> params = new HashMap<>();
    private ContactSearchAdapter mAdapter;
    /**
     * 1-based page of the current search; load-more raises it, and a failed load-more lowers it
     * again.
     */
    private int page = 1;
    /**
     * Sequence number of the latest request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    /**
     * Read from the "data_type" extra, with 1 as the default; any value other than 1 or 2 sends no
     * request and shows no history.
     */
    private int source;

    @Override
    protected ActivityContactSearchBinding getViewBinding(LayoutInflater inflater) {
        return ActivityContactSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ContactViewModel> getViewModelClass() {
        return ContactViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar(null);

        mAdapter = new ContactSearchAdapter(this, mList);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(mAdapter);
        mViewBinding.cevSearch.setInputHintText("搜索姓名");
        // Every text change searches at once, and the keyboard's search action runs the same
        // search again.
        mViewBinding.cevSearch.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mViewBinding.cevSearch.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dealSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mViewBinding.cevSearch.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dealSearch();
                // false is returned for the search action and true for any other editor action.
                return false;
            }

            return true;
        });

        mViewBinding.shvLayout.setOnSearchClickListener(new SearchHistoryView.OnSearchClickListener() {
            @Override
            public void onClearListener() {
                MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                        .content("是否确认删除所有的历史搜索?")
                        .positiveText("确认")
                        .negativeText("取消").onPositive((dialog, which) -> {
                            // Only the history list of the current source is deleted, and then the
                            // history view is hidden.
                            if (source == 1) {
                                SearchUtil.deleteSearchValue("contacts");
                            } else if (source == 2) {
                                SearchUtil.deleteSearchValue("contacts_personal");
                            }
                            mViewBinding.shvLayout.setVisibility(View.GONE);
                        }).build();
                MaterialDialogUtils.restyle(mActivity, materialDialog);
                materialDialog.show();
            }

            @Override
            public void onHistorySelectListener(String result) {
                page = 1;
                // Setting the text fires the TextWatcher, which searches for the chosen entry; the
                // cursor is then put at the end of the text.
                mViewBinding.cevSearch.getEditText().setText(result);
                mViewBinding.cevSearch.getEditText().setSelection(result.length());
            }
        });

        // Refresh is disabled because each new query already restarts at page 1; only load-more
        // advances paging.
        mViewBinding.refreshLayout.setEnableRefresh(false);
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                requestData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestData();
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The handler returns when fastDoubleClick returns false, so only clicks it accepts go
            // on.
            if (!DoubleClickUtil.fastDoubleClick(view)) return;
            String mobilePhone = mList.get(position).mobilePhone;
            if (!TextUtils.isEmpty(mobilePhone)) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // When no app can handle ACTION_DIAL, or starting it throws, a toast is shown
                // instead; an empty phone number does nothing.
                if (callIntent.resolveActivity(getPackageManager()) != null) {
                    try {
                        Uri data = Uri.parse("tel:" + mobilePhone);
                        callIntent.setData(data);
                        startActivity(callIntent);
                    } catch (Exception e) {
                        ToastUtils.show("该设备不支持拨号功能");
                    }
                } else {
                    ToastUtils.show("该设备不支持拨号功能");
                }
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!DoubleClickUtil.fastDoubleClick(view)) return;

            // The current query is saved to history only when a result is opened, not on each
            // search.
            if (source == 1) {
                SearchUtil.saveSearchValue("contacts", mViewBinding.cevSearch.getInputText());
            } else if (source == 2) {
                SearchUtil.saveSearchValue("contacts_personal", mViewBinding.cevSearch.getInputText());
            }
            Intent intent = new Intent(mActivity, ContactBaseInfoActivity.class);
            intent.putExtra("data_id", mList.get(position).id);
            if (source == 1) {
                intent.putExtra("data_type", "2");
            } else if (source == 2) {
                intent.putExtra("data_type", "3");
            }
            startActivity(intent);
        });
        // Touching the background or the list hides the keyboard.
        mViewBinding.getRoot().setOnTouchListener(this);
        mViewBinding.recyclerView.setOnTouchListener(this);
        // Focus and the keyboard are requested after 200 ms rather than at once.
        new Handler().postDelayed(() -> {
            //显示软键盘
            mViewBinding.cevSearch.getEditText().requestFocus();
            showSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        }, 200);
    }

    @Override
    protected void initData() {
        super.initData();
        source = getIntent().getIntExtra("data_type", 1);
        // true means the history view is filled without being cleared first.
        dealHistoryShow(true);
    }

    private void dealSearch() {
        String text = mViewBinding.cevSearch.getInputText().trim();
        mAdapter.setSearchContent(text);
        params.put("realName", text);
        page = 1;
        // This increment alone turns pending replies stale. So when the text is cleared, a reply
        // still in flight cannot fill the emptied list.
        requestSeq++;
        // Resets the no-more-data state left by the previous query, so load-more works again.
        mViewBinding.refreshLayout.setNoMoreData(false);

        if (TextUtils.isEmpty(text)) {
            dealHistoryShow(false);
            mViewBinding.llResult.setVisibility(View.GONE);
            mList.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            mViewBinding.shvLayout.setVisibility(View.GONE);
            mViewBinding.llResult.setVisibility(View.VISIBLE);
            requestData();
        }
    }

    private void requestData() {
        params.put("currentPage", page);
        // Trace from requestSeq 0: typing "Li" sets it to 1 in dealSearch and to 2 here, and 2 is
        // captured. Typing "Lin" raises it to 3, then 4. The reply for "Li" arrives with seq 2,
        // which is not 4, so it is dropped.
        final int seq = ++requestSeq;
        if (source == 1) {
            mViewModel.queryOrganizationContact(params, false).observe(this, resp -> {
                if (seq == requestSeq) dealCommonListResp(resp);
            });
        } else if (source == 2) {
            mViewModel.searchPersonalContact(params).observe(this, resp -> {
                if (seq == requestSeq) dealCommonListResp(resp);
            });
        }
    }

    /**
     * 处理返回数据
     */
    private void dealCommonListResp(@Nullable CommonListResp<ContactsBean> dataListBeanCommonListResp) {
        // A new empty view is set on every reply, so "未搜索到相关数据" shows whenever the list ends up
        // empty.
        ViewEmptyBinding inflate = ViewEmptyBinding.inflate(getLayoutInflater());
        inflate.emptyText.setText("未搜索到相关数据");
        mAdapter.setEmptyView(inflate.getRoot());

        if (dataListBeanCommonListResp != null) {
            List<ContactsBean> list = dataListBeanCommonListResp.list;
            if (list != null) {
                boolean isRefresh = false;
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    isRefresh = true;
                    mList.clear();
                }
                int size = list.size();
                if (size > 0) {
                    isRefresh = true;
                    mList.addAll(list);
                    // Fewer than 10 items is taken as the last page. Example: page 2 returns 4
                    // items, they are appended, and load-more is turned off.
                    if (size < 10) {
                        mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The adapter is only notified when the list was cleared or grew; an empty reply
                // on page 3 leaves it as it is.
                if (isRefresh) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (page > 1) {
            page--;
        }
        // The load-more indicator is stopped on every reply, whatever it contained.
        mViewBinding.refreshLayout.finishLoadMore();
    }

    /**
     * 处理历史搜索
     */
    private void dealHistoryShow(boolean show) {
        List<String> searchValue = null;
        if (source == 1) {
            searchValue = SearchUtil.getSearchValue("contacts");
        } else if (source == 2) {
            searchValue = SearchUtil.getSearchValue("contacts_personal");
        }
        if (searchValue != null && searchValue.size() > 0) {
            // When show is false, the view's current entries are cleared before the stored list is
            // set again.
            if (!show) {
                mViewBinding.shvLayout.ClearAll();
            }
            mViewBinding.shvLayout.setContent(searchValue);
            mViewBinding.shvLayout.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.shvLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        // false lets the touch go on to scrolling and clicks after the keyboard is hidden.
        return false;
    }
}
