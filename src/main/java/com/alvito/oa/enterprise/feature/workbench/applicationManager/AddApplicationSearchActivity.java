/*
 * Searches the workbench application catalogue by name and lets the user add a match to their
 * common applications. Text typed into the search field drives getAllApplication, which asks the
 * view model for matches, filters them and refills the list behind the adapter; blank text
 * switches the screen back to the saved search history. Tapping the add button on an entry not yet
 * in common use posts it through the view model. On success the query is saved to history, the row
 * is marked and the activity result is set. A request counter lets only the newest query's
 * response change the list.
 */
package com.alvito.oa.enterprise.feature.workbench.applicationManager;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.AddApplicationSearchAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.WorkBenchAllApplicationBean;
import com.alvito.oa.enterprise.databinding.ActivityAddApplicationSearchBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.MyLog;
import com.alvito.oa.enterprise.utils.SearchUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddApplicationSearchActivity extends BaseViewModelActivity<ActivityAddApplicationSearchBinding, ApplicationManagerViewModel> {

    /**
     * Key under which SearchUtil stores this screen's search history, kept apart from other
     * screens' histories.
     */
    private final String SEARCH_KEY = "ADDAPPSEARCH_KEY";
    private AddApplicationSearchAdapter mAdapter;
    /**
     * Shared, in-place list that the adapter is built on; it is cleared and refilled, never
     * replaced, so notifying the adapter is enough to redraw.
     */
    private ArrayList<WorkBenchAllApplicationBean> mApplicationList = new ArrayList<>();
    /**
     * Incremented on every query, so each response can tell whether a newer query has started
     * since it was sent.
     */
    private int requestSeq;

    @Override
    protected void initView() {
        super.initView();

        dealTitleBar("搜索");
        // The history panel is shown only when at least one saved query exists; an empty or null
        // history hides it.
        List<String> SearchValue = SearchUtil.getSearchValue(SEARCH_KEY);
        if (SearchValue != null && SearchValue.size() > 0) {
            mViewBinding.SearchHistoryV.setContent(SearchValue);
            mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.SearchHistoryV.setVisibility(View.GONE);
        }
        mViewBinding.SearchHistoryV.setOnSearchClickListener(new SearchHistoryView.OnSearchClickListener() {
            @Override
            public void onClearListener() {
                // The delete action is wired to the dialog's negative button and the positive
                // button only closes the dialog, so history is cleared only through onNegative.
                MaterialDialog materialDialog = new MaterialDialog.Builder(AddApplicationSearchActivity.this)
                        .content("是否删除添加应用的所有搜索记录?")
                        .positiveText("取消")
                        .negativeText("删除")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                SearchUtil.deleteSearchValue(SEARCH_KEY);

                                // Reloads the history after deleting it, so the panel is hidden if
                                // nothing remains.
                                List<String> SearchValue = SearchUtil.getSearchValue(SEARCH_KEY);
                                if (SearchValue != null && SearchValue.size() > 0) {
                                    mViewBinding.SearchHistoryV.setContent(SearchValue);
                                    mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
                                } else {
                                    mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                                }
                            }
                        })
                        .build();
                MaterialDialogUtils.restyle(mActivity, materialDialog);
                materialDialog.show();
            }

            @Override
            public void onHistorySelectListener(String result) {
                // Setting the text fires afterTextChanged, which starts the search for the chosen
                // entry; the cursor is then placed at the end of the text.
                mViewBinding.SearchApplicationNameEt.setText(result);
                mViewBinding.SearchApplicationNameEt.setSelection(result.length());

                mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                mViewBinding.smart.setVisibility(View.VISIBLE);
            }
        });
        // Results arrive as one list, so only pull-to-refresh is enabled, and it reruns the
        // current query without a loading indicator.
        mViewBinding.smart.setEnableLoadMore(false);
        mViewBinding.smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAllApplication(false);
            }
        });

        mViewBinding.imvClear.setOnClickListener(v -> mViewBinding.SearchApplicationNameEt.setText(""));

        mViewBinding.SearchApplicationNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MyLog.e(MMKVUtil.getInstance().decodeString(SEARCH_KEY));
                // The clear icon follows the raw text, while the search below uses trimmed text.
                // For example, two spaces show the clear icon but still show history instead of
                // running a search.
                if (!TextUtils.isEmpty(s.toString())) {
                    mViewBinding.imvClear.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.imvClear.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // Empties the list before the new request, so rows from the previous query are
                    // not shown while the new one is loading.
                    mApplicationList.clear();
                    mAdapter.notifyDataSetChanged();
                    getAllApplication(false);

                    mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                    mViewBinding.smart.setVisibility(View.VISIBLE);
                } else {
                    // Clears the history view before setting its content again, so entries are not
                    // added twice.
                    List<String> SearchValue = SearchUtil.getSearchValue(SEARCH_KEY);
                    if (SearchValue != null && SearchValue.size() > 0) {
                        mViewBinding.SearchHistoryV.ClearAll();
                        mViewBinding.SearchHistoryV.setContent(SearchValue);
                        mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                    }
                    mViewBinding.smart.setVisibility(View.GONE);
                }
            }
        });

        mViewBinding.AddApplicationChildRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before any text change reaches the watcher above, because the
        // watcher notifies it.
        mAdapter = new AddApplicationSearchAdapter(mApplicationList);
        mAdapter.addChildClickViewIds(R.id.Add_tv);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Continues only when DoubleClickUtil.fastDoubleClick returns true for this view;
                // otherwise the tap is ignored.
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                if (!mAdapter.getData().get(position).isCommonUse()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("clientType", "1");
                    // Entries of type 0 are sent by id; every other type is sent by its code from
                    // getEnCode.
                    map.put("menuId", mAdapter.getData().get(position).getType() == 0 ? mAdapter.getData().get(position).getId() : mAdapter.getData().get(position).getEnCode());
                    map.put("type", mAdapter.getData().get(position).getType());
                    mViewModel.addApplication(true, map).observe(AddApplicationSearchActivity.this, new Observer<EmptyData>() {
                        @Override
                        public void onChanged(EmptyData emptyData) {
                            // A null response is treated as failure, leaving the row, the history
                            // and the result unchanged.
                            if (emptyData != null) {
                                // Only a query that led to a successful add is written to history,
                                // using the field's text at the moment the response arrives.
                                SearchUtil.saveSearchValue(SEARCH_KEY, mViewBinding.SearchApplicationNameEt.getText().toString());
                                // Sets the result that the launching screen receives when this
                                // activity finishes.
                                setResult(404);
                                mAdapter.getData().get(position).setCommonUse(true);
                                adapter.notifyItemChanged(position);
                                ToastUtils.show("添加成功");
                            }
                        }
                    });
                } else {
                    // Already-added entries only get a message: type 0 is reported as an
                    // application, any other type as a process.
                    if (mAdapter.getData().get(position).getType() == 0) {
                        ToastUtils.show("该应用已被添加");
                    } else {
                        ToastUtils.show("该流程已被添加");
                    }
                }
            }
        });
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.AddApplicationChildRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Sends the field's untrimmed text as queryStr and tags the request with a fresh sequence
     * number.
     */
    private void getAllApplication(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("queryStr", mViewBinding.SearchApplicationNameEt.getText().toString());
        final int seq = ++requestSeq;
        mViewModel.getAllApplication(showLoading, map).observe(this, new Observer<List<WorkBenchAllApplicationBean>>() {
            @Override
            public void onChanged(List<WorkBenchAllApplicationBean> workBenchAllApplicationBeans) {
                // Drops late responses. For example, typing "a" then "ab" starts requests 1 and 2;
                // if request 1 answers last, requestSeq is already 2, so its result is ignored.
                if (seq != requestSeq) {
                    return;
                }
                mApplicationList.clear();
                if (workBenchAllApplicationBeans != null) {
                    for (WorkBenchAllApplicationBean item : workBenchAllApplicationBeans) {
                        // Keeps type 0 entries only when frameFlag is non-empty and not "0", keeps
                        // all type 2 entries, and drops every other type. A null response leaves
                        // the list empty.
                        if (item.getType() == 0) {
                            // 有应用不显示是因为 其 frameflag 字段为 0
                            if (!TextUtils.isEmpty(item.getFrameFlag()) && !"0".equals(item.getFrameFlag())) {
                                mApplicationList.add(item);
                            }
                        } else if (item.getType() == 2) {
                            mApplicationList.add(item);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                // Ends the pull-to-refresh animation for both typed searches and manual refreshes.
                mViewBinding.smart.finishRefresh();
            }
        });
    }

    @Override
    protected Class<ApplicationManagerViewModel> getViewModelClass() {
        return ApplicationManagerViewModel.class;
    }

    @Override
    protected ActivityAddApplicationSearchBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityAddApplicationSearchBinding.inflate(layoutInflater);
    }
}
