/*
 * Switches a search screen between a saved-history panel and a refreshable result list. The
 * entries stored under historyKey through SearchUtil decide which one shows first. Clearing the
 * history, after a confirm dialog, deletes the stored entries and shows the list. Typing a
 * non-empty query shows the list and calls OnSearchListener; emptying the query brings the history
 * panel back. Picking a history entry only fills the search field.
 */
package com.alvito.oa.enterprise.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import cn.com.alvito.template.components.view.CommonEditView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;

import java.util.List;

public class HistoryUtil {

    public interface OnSearchListener {
        void onSearch();
    }

    public static void initHistory(final Activity mActivity, final SearchHistoryView historyView, final SmartRefreshLayout refreshView, final CommonEditView searchView, final String historyKey, final OnSearchListener listener) {
        List<String> historyList = SearchUtil.getSearchValue(historyKey);
        if (historyList != null && historyList.size() > 0) {
            /**
             *1.有历史记录
             *  a.初次进入     -> 有历史记录列表隐藏刷新
             **/
            historyView.setContent(historyList);
            // Only the list is hidden here; the history panel keeps whatever visibility it already
            // had.
            refreshView.setVisibility(View.GONE);
        } else {
            /**
             *2.无历史记录
             *  a.初次进入          -> 历史记录隐藏列表显示刷新
             *  b.清空历史记录则 -> 则a
             **/
            historyView.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
        }
        //某个搜索记录被点击
        historyView.setOnSearchClickListener(new SearchHistoryView.OnSearchClickListener() {
            @Override
            public void onClearListener() {
                new MaterialDialog.Builder(mActivity)
                        .content("确定清除所有历史记录吗？")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> {
                            // Storage is deleted before the views are switched, so a later
                            // initHistory with the same key starts in the no-history state.
                            SearchUtil.deleteSearchValue(historyKey);
                            historyView.setVisibility(View.GONE);
                            refreshView.setVisibility(View.VISIBLE);
                        })
                        .show();
            }

            @Override
            public void onHistorySelectListener(String result) {
                searchView.getEditText().setText(result);
                // Puts the cursor after the inserted text so further typing appends to it.
                searchView.getEditText().setSelection(result.length());
            }
        });
        searchView.setOnEditInputListener(result -> {
            // Empty input shows the history panel even if the stored history was cleared, because
            // nothing checks the store again here.
            if (!TextUtils.isEmpty(result)) {
                refreshView.setVisibility(View.VISIBLE);
                historyView.setVisibility(View.GONE);
                // The listener is only called for non-empty input; clearing the field never
                // triggers a search.
                if (listener != null) listener.onSearch();
            } else {
                refreshView.setVisibility(View.GONE);
                historyView.setVisibility(View.VISIBLE);
            }
        });
    }
}
