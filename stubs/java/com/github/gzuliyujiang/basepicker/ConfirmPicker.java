package com.github.gzuliyujiang.basepicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the AndroidPicker library's ConfirmPicker (com.github.gzuliyujiang.basepicker): a
 * dialog at the bottom of the screen with a header (取消 on the left, 确定 on the right) over the
 * body a subclass builds. 确定 calls onOk() and closes; 取消 closes.
 */
public abstract class ConfirmPicker extends Dialog {

    private final LinearLayout mContentView;
    private final LinearLayout mHeaderView;
    private final TextView mCancelView;
    private final TextView mOkView;

    public ConfirmPicker(Activity activity) {
        this(activity, 0);
    }

    public ConfirmPicker(Activity activity, int themeResId) {
        super(activity, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContentView = new LinearLayout(activity);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setBackgroundColor(Color.WHITE);
        mHeaderView = new LinearLayout(activity);
        mHeaderView.setGravity(Gravity.CENTER_VERTICAL);
        mCancelView = addHeaderText("取消", 0xFF999999);
        // An empty spacer; the library's header has a title view here, between 取消 and 确定.
        mHeaderView.addView(new View(activity), new LinearLayout.LayoutParams(0, 0, 1));
        mOkView = addHeaderText("确定", 0xFF2F7CF6);
        // 取消 only closes; the library also calls a subclass's onCancel() here.
        mCancelView.setOnClickListener(v -> dismiss());
        mOkView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        mContentView.addView(mHeaderView);
        mContentView.addView(createBodyView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mContentView);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The mask over the screen behind the picker is the window's dim.
        if (enableMaskView()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private TextView addHeaderText(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) (15 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        mHeaderView.addView(view);
        return view;
    }

    /**
     * Called from the constructor: the view below the header.
     */
    protected abstract View createBodyView();

    /**
     * 确定 was tapped.
     */
    protected abstract void onOk();

    protected boolean enableMaskView() {
        return true;
    }

    public void setBackgroundResource(int resId) {
        mContentView.setBackgroundResource(resId);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public TextView getCancelView() {
        return mCancelView;
    }

    public TextView getOkView() {
        return mOkView;
    }
}
