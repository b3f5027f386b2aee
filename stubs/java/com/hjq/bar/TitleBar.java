package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the TitleBar library (com.hjq.bar): a title bar with a left (back) text view, a
 * centred title and a right text view, built on a FrameLayout. A layout may give the title as
 * android:title, the right text as android:text and the right icon as android:drawableRight.
 */
public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        mLeftView = addTextView(Gravity.START | Gravity.CENTER_VERTICAL, 15, 0xFF666666);
        // The library's default back view is an arrow icon rather than this text.
        mLeftView.setText("返回");
        mTitleView = addTextView(Gravity.CENTER, 18, 0xFF222222);
        mRightView = addTextView(Gravity.END | Gravity.CENTER_VERTICAL, 15, 0xFF666666);
        // In ascending id order, as obtainStyledAttributes needs: text, drawableRight, title.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.drawableRight, android.R.attr.title});
        mRightView.setText(a.getText(0));
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, a.getDrawable(1), null);
        mTitleView.setText(a.getText(2));
        a.recycle();
    }

    private TextView addTextView(int gravity, int textSizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(15), 0, dp(15), 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setTextColor(color);
        view.setSingleLine();
        view.setCompoundDrawablePadding(dp(5));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        mTitleView.setTextColor(color);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public TitleBar setRightTitleColor(int color) {
        mRightView.setTextColor(color);
        return this;
    }

    /**
     * The icon is the right view's right-hand compound drawable.
     */
    public TitleBar setRightIcon(int drawableRes) {
        mRightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
        return this;
    }

    /**
     * The back view is drawn as text here, so its tint is its text colour.
     */
    public TitleBar setLeftIconTint(int color) {
        mLeftView.setTextColor(color);
        return this;
    }
}
