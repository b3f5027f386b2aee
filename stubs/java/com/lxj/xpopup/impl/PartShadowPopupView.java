package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Part of the stand-in for the XPopup library (com.lxj.xpopup): a popup as wide as the screen
 * below atView, its impl layout at the top and a shade over the rest; a tap on the shade closes it.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupWidth() {
        return LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getPopupHeight() {
        return LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The shade below the content takes the place of the dimmed screen.
        popupInfo.hasShadowBg = false;
        setBackgroundColor(0x66000000);
        setOnClickListener(v -> dismiss());
        getChildAt(0).setClickable(true);
    }
}
