/*
 * Bubble popup attached to an anchor view, listing one 40 dp tall text row per string in the list.
 * Tapping a row reports its index to the optional listener and then always closes the popup. setBg
 * adds a 1 dp border, a white fill and rounded corners, and returns the popup so the call can be
 * chained.
 */
package com.alvito.oa.enterprise.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.utils.ScreenInfoUtils;

import java.util.List;

public class CustomBubbleAttachPopup extends BubbleAttachPopupView {

    /**
     * Kept for setBg, which reads dimensions and colours from it.
     */
    private Context mContext;
    private List<String> mList;
    /**
     * Null when built without a listener; rows still close the popup when tapped.
     */
    private OnItemClickListener mListener;

    public CustomBubbleAttachPopup(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public CustomBubbleAttachPopup(@NonNull Context context, List<String> mList) {
        super(context);
        mContext = context;
        this.mList = mList;
    }

    public CustomBubbleAttachPopup(@NonNull Context context, List<String> mList, OnItemClickListener mListener) {
        super(context);
        mContext = context;
        this.mList = mList;
        this.mListener = mListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_bubble_attach;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout llOperation = findViewById(R.id.ll_operation);
        // Clears any rows left in the layout before adding them again, so the views are not
        // duplicated.
        llOperation.removeAllViews();
        // A null or empty list leaves the bubble with no rows.
        if (null != mList && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                llOperation.addView(getMoreTextView(mList.get(i), i));
            }
        }
    }

    private TextView getMoreTextView(String message, int position) {
        TextView textView = CommonView.getOperationViewHeight(getContext(), message);
        // The index is the item's place in mList, so position 2 means mList.get(2). dismiss() runs
        // whether or not a listener is set.
        textView.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.onItemClick(position);
            }
            dismiss();
        });
        return textView;
    }

    /**
     * Returns this as a BasePopupView so the call can be chained onto the build step.
     */
    public BasePopupView setBg() {
        bubbleContainer.setBubbleBorderSize(ScreenInfoUtils.dip2px(mContext, 1));
        bubbleContainer.setBubbleBorderColor(mContext.getColor(R.color.split));
        setBubbleBgColor(Color.WHITE)
                .setBubbleRadius(ScreenInfoUtils.dip2px(getContext(), 5))
                .setArrowRadius(XPopupUtils.dp2px(getContext(), 3));
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
