package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Part of the stand-in for the XPopup library (com.lxj.xpopup): the popup itself, a FrameLayout
 * shown in a PopupWindow below popupInfo.atView. The first show() inflates getImplLayoutId() into
 * it and then calls onCreate(), once; a tap outside closes it.
 */
public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private PopupWindow mWindow;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected int getPopupWidth() {
        return popupInfo.popupWidth > 0 ? popupInfo.popupWidth : LayoutParams.WRAP_CONTENT;
    }

    protected int getPopupHeight() {
        return LayoutParams.WRAP_CONTENT;
    }

    /**
     * Puts the impl layout into the popup; subclasses with a container of their own put it there.
     */
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
        }
    }

    public BasePopupView show() {
        if (mWindow == null) {
            initPopupContent();
            onCreate();
            mWindow = new PopupWindow(this, getPopupWidth(), getPopupHeight(), true);
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mWindow.setOutsideTouchable(true);
        }
        if (!mWindow.isShowing()) {
            int x = popupInfo.offsetX;
            if (popupInfo.isCenterHorizontal) {
                measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                int width = getPopupWidth() > 0 ? getPopupWidth() : getMeasuredWidth();
                x += (popupInfo.atView.getWidth() - width) / 2;
            }
            // Shows at once here; the library's popups animate in and out by default.
            mWindow.showAsDropDown(popupInfo.atView, x, popupInfo.offsetY);
            if (popupInfo.hasShadowBg) {
                // Dims the screen behind the popup window.
                View root = getRootView();
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = 0.3f;
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(root, lp);
            }
        }
        return this;
    }

    public void dismiss() {
        if (mWindow != null) {
            mWindow.dismiss();
        }
    }

    public boolean isShow() {
        return mWindow != null && mWindow.isShowing();
    }
}
