/*
 * A titled grid of options, three per row, where tapping one checks it and unchecks all the rest.
 * Callers fill it with setList, preselect with setSelect, clear it with reset and read the choice
 * with getSingleSelected. All of these work on one internal list that the adapter also shows, and
 * each change is followed by a full adapter refresh.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.CommonTypeBean;
import com.alvito.oa.enterprise.databinding.ViewGridFilterBinding;
import com.alvito.oa.enterprise.utils.DividerItemDecoration;
import com.alvito.oa.enterprise.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GridFilterView extends FrameLayout {

    /**
     * Backing list that the adapter also holds. It is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same list.
     */
    private final List<CommonTypeBean> mList = new ArrayList<>();

    private ViewGridFilterBinding mBinding;

    private final boolean isSingleChoice;

    private TypeSingleChoiceAdapter mAdapter;

    public GridFilterView(Context context) {
        this(context, null);
    }

    public GridFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set to true in every constructor.
        isSingleChoice = true;
        init(context);
    }

    private void init(Context context) {
        mBinding = ViewGridFilterBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.rvRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.rvRecyclerView.setNestedScrollingEnabled(false);
        mBinding.rvRecyclerView.addItemDecoration(
                new DividerItemDecoration(
                        context,
                        0,
                        Utils.dp2px(14),
                        R.color.white
                )
        );
        mAdapter = new TypeSingleChoiceAdapter(mList);
        mBinding.rvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 单选
            CommonTypeBean commonTypeBean = mList.get(position);
            // Tapping a checked option unchecks it, so the view can end up with nothing selected.
            boolean checked = !commonTypeBean.isChecked;
            for (CommonTypeBean bean : mList) {
                // Matches by id, so entries that share an id are toggled together, and entries
                // with a null id are always unchecked.
                if (bean.id != null && bean.id.equals(commonTypeBean.id)) {
                    bean.isChecked = checked;
                } else {
                    bean.isChecked = false;
                }
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 设置数据
     */
    public void setList(List<CommonTypeBean> list) {
        // Copies the entries into the internal list. The bean objects themselves are shared, so
        // checking one here also changes the caller's bean. A null list leaves the grid empty.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 清除
     */
    public void reset() {
        for (CommonTypeBean bean : mList) {
            bean.isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    public void restyleAdapter() {
        mAdapter.restyleText();
    }

    public void setTitle(String title) {
        mBinding.tvTitle.setText(title);
    }

    public ViewGridFilterBinding getBinding() {
        return mBinding;
    }

    public void setSelect(String id) {
        // Checks only the first entry whose id matches and leaves other checks as they are. An
        // empty or null id does nothing.
        if (!TextUtils.isEmpty(id)) {
            for (CommonTypeBean data : mList) {
                if (id.equals(data.id)) {
                    data.isChecked = true;
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    public CommonTypeBean getSingleSelected() {
        CommonTypeBean data = null;
        for (CommonTypeBean bean : mList) {
            if (bean.isChecked) {
                data = bean;
                break;
            }
        }
        return data;
    }
}
