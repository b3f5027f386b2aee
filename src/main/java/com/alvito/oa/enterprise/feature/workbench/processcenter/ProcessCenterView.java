/*
 * Compound view showing a titled grid of process-center items that open in a web view. The
 * constructor inflates the layout. init must run before setData, because init creates the adapter
 * over mList, which setData refills. A click builds the same H5 URL as the list screen, starts
 * CommonWebViewActivity from mContext and then notifies the optional OnItemClickListener.
 */
package com.alvito.oa.enterprise.feature.workbench.processcenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.ProcessCenterAdapter;
import com.alvito.oa.enterprise.data.model.ProcessCenterBean;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.databinding.ViewProcessCenterBinding;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.DividerItemDecoration;
import com.alvito.oa.enterprise.utils.ScreenInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class ProcessCenterView extends LinearLayout {
    private Context mContext;
    private List<ProcessCenterBean.ListBean> mList = new ArrayList<>();
    private ProcessCenterAdapter mAdapter;
    private ViewProcessCenterBinding mBinding;
    private OnItemClickListener mListener;

    public ProcessCenterView(Context context) {
        this(context, null);
    }

    public ProcessCenterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflated with attachToParent true, so the inflated layout becomes a child of this
        // LinearLayout.
        mBinding = ViewProcessCenterBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * info sets the title when it is non-empty, layoutId is the item layout passed to the adapter,
     * and num is the grid's column count.
     */
    public void init(String info, int layoutId, int num) {
        if (!TextUtils.isEmpty(info)) {
            mBinding.ApplicationTitleTv.setText(info);

        }
        mBinding.WorkbenchChildRv.setLayoutManager(new GridLayoutManager(mContext, num));
        // Each call to init adds another divider decoration, one dip tall, in BackgroundColor.
        mBinding.WorkbenchChildRv.addItemDecoration(new DividerItemDecoration(mContext, GridLayoutManager.VERTICAL, ScreenInfoUtils.dip2px(mContext, 1f), R.color.BackgroundColor));
        mAdapter = new ProcessCenterAdapter(layoutId, mList);
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            mContext.startActivity(new Intent(mContext, CommonWebViewActivity.class).putExtra("data_url", ApiService.H5_PROCESS_CENTER + "?enCode=" + mAdapter.getData().get(position).getEnCode() + "&engineId=" + mAdapter.getData().get(position).getId() + "&fullName=" + mAdapter.getData().get(position).getFullName())
                    .putExtra("StatusBarColor", getResources().getColor(R.color.white))
                    .putExtra("isStatusBarLight", true));
            // The listener runs after the web view has been started. It is optional and may be
            // null.
            if (mListener != null) {
                mListener.onItemClick();
            }
        });
        // The context must be an Activity, since its inflater is used for the empty view; any
        // other Context fails this cast.
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(((Activity) mContext).getLayoutInflater()).getRoot());
        mBinding.WorkbenchChildRv.setAdapter(mAdapter);
    }

    public void setData(List<ProcessCenterBean.ListBean> list) {
        // Refilling the same list in place keeps the adapter bound to it. A null list clears the
        // grid, so the empty view shows.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }
    public interface OnItemClickListener{
        void onItemClick();
    }
}
