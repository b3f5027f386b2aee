package com.lxj.xpopup.enums;

/**
 * Part of the stand-in for the XPopup library (com.lxj.xpopup): where a popup shows relative to
 * its atView.
 */
public enum PopupPosition {
    /**
     * Only Bottom is declared here; XPopup's PopupPosition also has Left, Right and Top.
     */
    Bottom
}
