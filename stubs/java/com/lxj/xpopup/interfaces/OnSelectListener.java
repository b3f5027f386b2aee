package com.lxj.xpopup.interfaces;

/**
 * Part of the stand-in for the XPopup library (com.lxj.xpopup): called with the tapped row of an
 * attached list.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
