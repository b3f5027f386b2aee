/*
 * Shows search history entries as clickable views in the flHistory flow container and reports taps
 * through one OnSearchClickListener. The listener field is read at click time, so it may be set
 * after the content.
 */
package com.alvito.oa.enterprise.feature.history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alvito.oa.enterprise.databinding.ItemSearchHistoryBinding;
import com.alvito.oa.enterprise.databinding.ViewSearchHistoryBinding;

import java.util.List;

/**
 * 搜索历史：标题、清空按钮和流式排列的历史记录。只负责显示，记录的读写由调用方通过 SearchUtil 完成
 */
public class SearchHistoryView extends FrameLayout {
    private ViewSearchHistoryBinding mBinding;
    private OnSearchClickListener onSearchClickListener;

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToParent true, so the binding's root is added to this FrameLayout
        // here.
        mBinding = ViewSearchHistoryBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.imvClear.setOnClickListener(v -> {
            if (onSearchClickListener != null) {
                onSearchClickListener.onClearListener();
            }
        });
    }

    /**
     * Appends one entry per string after the ones already shown; ClearAll first to replace them.
     */
    public void setContent(List<String> list) {
        for (String content : list) {
            // Inflated without attaching so that the addView below adds each item exactly once, in
            // list order.
            ItemSearchHistoryBinding item = ItemSearchHistoryBinding.inflate(LayoutInflater.from(getContext()), mBinding.flHistory, false);
            item.itemTv.setText(content);
            // Each lambda captures its own string, so a tap reports the text of the entry that was
            // tapped.
            item.getRoot().setOnClickListener(v -> {
                if (onSearchClickListener != null) {
                    onSearchClickListener.onHistorySelectListener(content);
                }
            });
            mBinding.flHistory.addView(item.getRoot());
        }
    }

    // 移除所有显示的历史记录
    public void ClearAll() {
        mBinding.flHistory.removeAllViews();
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        onSearchClickListener = listener;
    }

    public interface OnSearchClickListener {
        // 点击清空历史
        void onClearListener();

        // 点击某条历史记录
        void onHistorySelectListener(String result);
    }
}
