/*
 * Helpers for form screens: one switches a set of form widgets between a read-only detail style
 * and an editable style, and the others fill text views with plain or search-highlighted text or
 * build "key：value" labels. Each method is static and keeps no state.
 */
package com.alvito.oa.enterprise.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.alvito.template.components.view.FormInputView;
import cn.com.alvito.template.components.view.FormSelectView;
import cn.com.alvito.template.components.view.SwitchGroupView;
import cn.com.alvito.template.components.view.TextGroupView;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.view.LeftOtherTextView;

public class ViewUtil {

    /**
     * 详情页或编辑
     *
     * @param isEditable 是否编辑样式
     */
    public static void detailOrEdit(Context mContext, boolean isEditable, View... views) {
        // Each view is matched against the type checks in order and only the first matching branch
        // runs. Views of any other type, and an empty array, are left untouched.
        for (View view : views) {
            if (view instanceof FormInputView) {
                FormInputView inputView = (FormInputView) view;
                inputView.setEditable(isEditable);
                // In detail mode the hint is cleared so an empty field shows nothing. The title
                // and value colours are swapped between the two modes:
                // detail_view_only_title_color and color_3 trade places.
                if (!isEditable) {
                    inputView.setInputHint("");
                    inputView.setTitleTextColor(ContextCompat.getColor(mContext, R.color.detail_view_only_title_color));
                    inputView.setInputTextColor(ContextCompat.getColor(mContext, R.color.color_3));
                } else {
                    inputView.setTitleTextColor(ContextCompat.getColor(mContext, R.color.color_3));
                    inputView.setInputTextColor(ContextCompat.getColor(mContext, R.color.detail_view_only_title_color));
                }
            } else if (view instanceof FormSelectView) {
                FormSelectView selectView = (FormSelectView) view;
                selectView.setEditable(isEditable);
                // The arrow icon is shown only in editable mode, so a read-only select looks like
                // plain text.
                selectView.setShowArrowIcon(isEditable);
                if (!isEditable) {
                    selectView.setSelectHint("");
                    selectView.setTitleTextColor(ContextCompat.getColor(mContext, R.color.detail_view_only_title_color));
                    selectView.setSelectTextColor(ContextCompat.getColor(mContext, R.color.color_3));
                } else {
                    selectView.setTitleTextColor(ContextCompat.getColor(mContext, R.color.color_3));
                    selectView.setSelectTextColor(ContextCompat.getColor(mContext, R.color.detail_view_only_title_color));
                }
            } else if (view instanceof SwitchGroupView) {
                SwitchGroupView groupView = (SwitchGroupView) view;
                groupView.setEditable(isEditable);
                if (!isEditable) {
                    groupView.setLeftTextColor(ContextCompat.getColor(mContext, R.color.detail_view_only_title_color));
                    groupView.setRightTextColor(ContextCompat.getColor(mContext, R.color.color_3));
                } else {
                    groupView.setLeftTextColor(ContextCompat.getColor(mContext, R.color.color_3));
                    groupView.setRightTextColor(ContextCompat.getColor(mContext, R.color.detail_view_only_title_color));
                }
            } else if (view instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) view;
                checkBox.setEnabled(isEditable);
            } else if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setEnabled(isEditable);
            } else if (view instanceof TextGroupView) {
                TextGroupView groupView = (TextGroupView) view;
                if (!isEditable) {
                    groupView.setLeftTextColor(ContextCompat.getColor(mContext, R.color.detail_view_only_title_color));
                    groupView.setRightTextColor(ContextCompat.getColor(mContext, R.color.color_3));
                } else {
                    groupView.setLeftTextColor(ContextCompat.getColor(mContext, R.color.color_3));
                    groupView.setRightTextColor(ContextCompat.getColor(mContext, R.color.detail_view_only_title_color));
                }
            }
        }
    }


    /**
     * An empty or null search term shows the content as is. Otherwise the text comes from
     * TextHighLight.matcherSearchContent.
     */
    public static void textHighLight(TextView view, String content, String searchContent) {
        if (TextUtils.isEmpty(searchContent)) {
            view.setText(content);
        } else {
            view.setText(TextHighLight.matcherSearchContent(content, searchContent));
        }
    }

    /**
     * Same rule as textHighLight for the two-part LeftOtherTextView: with no search term the plain
     * setter is used, otherwise setSearchHighLight.
     */
    public static void textOtherHighLight(LeftOtherTextView view, String leftContent, String rightContent, String searchContent) {
        if (TextUtils.isEmpty(searchContent)) {
            view.setLeftRightTextValue(leftContent, rightContent);
        } else {
            view.setSearchHighLight(leftContent, rightContent, searchContent);
        }
    }

    /**
     * Uses "" as the default value passed to the three-argument overload.
     */
    public static String splicingText(String key, String value) {
        return splicingText(key, value, "");
    }

    public static String splicingText(String key, String value, String defaultValue) {
        // The separator is a full-width colon, so key "Name" and value "Bob" give "Name：Bob". The
        // value part is whatever the template library's ViewUtil.getText returns for value and
        // defaultValue.
        return String.format("%s：%s", key, cn.com.alvito.template.components.utils.ViewUtil.getText(value, defaultValue));
    }

}
