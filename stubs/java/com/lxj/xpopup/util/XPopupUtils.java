package com.lxj.xpopup.util;

import android.content.Context;

/**
 * Part of the stand-in for the XPopup library (com.lxj.xpopup): unit conversion.
 */
public class XPopupUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
