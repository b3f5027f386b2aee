package com.lxj.xpopup.core;

import android.view.View;

/**
 * Part of the stand-in for the XPopup library (com.lxj.xpopup): the options XPopup.Builder
 * collects for one popup.
 */
public class PopupInfo {
    public View atView;
    public int offsetX;
    public int offsetY;
    public int popupWidth;
    public float borderRadius;
    public boolean isCenterHorizontal;
    public boolean hasShadowBg = true;
}
