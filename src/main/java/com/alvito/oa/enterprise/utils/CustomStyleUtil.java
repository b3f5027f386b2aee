/*
 * Builds a new GradientDrawable for backgrounds, with a corner radius, a fill colour and, in three
 * of the five overloads, a stroke. The overloads differ only in how colours arrive: an int is
 * resolved as a colour resource through ContextCompat.getColor, and a String is parsed with
 * Color.parseColor. The radius and the stroke width both pass through ScreenInfoUtils.dip2px
 * before use. Each call returns its own drawable instance.
 */
package com.alvito.oa.enterprise.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

public class CustomStyleUtil {
    /**
     * 设置背景的圆角和颜色
     */
    public static Drawable changeColorToDrawable(Context context, float conerRadius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        //画笔的圆角度数
        drawable.setCornerRadius(ScreenInfoUtils.dip2px(context, conerRadius));
        // color must be a colour resource ID such as an R.color entry, not a packed ARGB value,
        // because it is looked up through the context.
        drawable.setColor(ContextCompat.getColor(context, color));
        return drawable;
    }

    public static Drawable changeColorToDrawable(Context context, float conerRadius, String color) {
        GradientDrawable drawable = new GradientDrawable();
        //画笔的圆角度数
        drawable.setCornerRadius(ScreenInfoUtils.dip2px(context, conerRadius));
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse.
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    /**
     * 设置背景的圆角、颜色和描边
     */
    public static Drawable changeColorToDrawable(Context context, float conerRadius, int color, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        //画笔的圆角度数
        drawable.setCornerRadius(ScreenInfoUtils.dip2px(context, conerRadius));
        drawable.setColor(ContextCompat.getColor(context, color));
        // The stroke width goes through the same dip2px call as the radius; strokeColor is a
        // resource ID, just like color.
        drawable.setStroke(ScreenInfoUtils.dip2px(context, strokeWidth), ContextCompat.getColor(context, strokeColor));
        return drawable;
    }

    /**
     * 设置背景的圆角、颜色和描边
     */
    public static Drawable changeColorToDrawable(Context context, float conerRadius, int color, int strokeWidth, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        //画笔的圆角度数
        drawable.setCornerRadius(ScreenInfoUtils.dip2px(context, conerRadius));
        drawable.setColor(ContextCompat.getColor(context, color));
        // This is the mixed form: the fill comes from a resource ID and the stroke colour is
        // parsed from a string.
        drawable.setStroke(ScreenInfoUtils.dip2px(context, strokeWidth), Color.parseColor(strokeColor));
        return drawable;
    }

    /**
     * 设置背景的圆角、颜色和描边
     */
    public static Drawable changeColorToDrawable(Context context, float conerRadius, String color, int strokeWidth, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        //画笔的圆角度数
        drawable.setCornerRadius(ScreenInfoUtils.dip2px(context, conerRadius));
        drawable.setColor(Color.parseColor(color));
        // Both strings are parsed here, so a bad value in either one throws before the drawable is
        // returned.
        drawable.setStroke(ScreenInfoUtils.dip2px(context, strokeWidth), Color.parseColor(strokeColor));
        return drawable;
    }
}
