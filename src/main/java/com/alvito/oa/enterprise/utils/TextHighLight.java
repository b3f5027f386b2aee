/*
 * Builds a styled copy of a text in which every case-insensitive occurrence of a keyword gets its
 * own foreground colour span, for marking search hits.
 */
package com.alvito.oa.enterprise.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Description:搜索结果中关键字高亮
 */
public class TextHighLight {

    //高亮颜色
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#3D7EFF");

    /**
     * 文字中出现的每处关键字（不区分大小写）标为高亮色；文字为 null 时为空，关键字为空时不高亮
     */
    public static SpannableStringBuilder matcherSearchContent(String text, String keyword) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return builder;
        }
        // Both sides are lower-cased with Locale.ROOT so that matching ignores case and doesn't
        // depend on the device language. The spans are then placed on the original text at the
        // same indexes.
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = keyword.toLowerCase(Locale.ROOT);
        int index = lowerText.indexOf(lowerKey);
        while (index >= 0) {
            builder.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), index, index + lowerKey.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts after the end of the current match, so matches never overlap:
            // "aaaa" with keyword "aa" gets spans 0–2 and 2–4, and "aaa" gets only 0–2.
            index = lowerText.indexOf(lowerKey, index + lowerKey.length());
        }
        return builder;
    }
}
