package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Part of the stand-in for the XPopup library (com.lxj.xpopup): a popup attached to its atView
 * (as every popup of this stand-in is); XPopup.Builder.asAttachList returns one.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }
}
