/*
 * Subclass of RecycleViewDivider that takes a color resource id and resolves it to a color value
 * before passing it on.
 */
package com.alvito.oa.enterprise.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Description:RecyclerView 分割线，颜色传资源 id（如 R.color.BackgroundColor）
 */
public class DividerItemDecoration extends RecycleViewDivider {

    /**
     * @param orientation 1 竖直列表（画在每项下方），0 水平（画在每项右侧）
     * @param dividerSize 分割线宽度（px）
     * @param colorRes    颜色资源 id
     */
    public DividerItemDecoration(Context context, int orientation, int dividerSize, int colorRes) {
        // An unknown resource id throws Resources.NotFoundException here.
        super(context, orientation, dividerSize, ContextCompat.getColor(context, colorRes));
    }
}
