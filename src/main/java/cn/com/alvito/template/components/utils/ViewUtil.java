/*
 * Static helpers for Android views: they fall back to default text when a string is empty, set
 * visibility on many views at once, swap a container's content, and link an EditText to a clear
 * button. The methods keep no state, and each depends only on its arguments.
 */
package cn.com.alvito.template.components.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewUtil {

    @IntDef(value = {View.VISIBLE, View.GONE, View.INVISIBLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }

    /**
     * Same as the three-argument version, with no input listener.
     */
    public static void editAndClear(EditText input, ImageView clear) {
        editAndClear(input, clear, null);
    }

    /**
     * 输入框有内容时显示清除按钮，点击清除按钮清空输入内容
     */
    public static void editAndClear(EditText editText, ImageView clearImv, OnEditInputListener listener) {
        // With either view missing, nothing is attached and the call does nothing.
        if (editText == null || clearImv == null) return;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Sends every change, including the empty string when the text is cleared, so the
                // listener also sees the field being emptied.
                if (listener != null) listener.onInput(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after each edit, so typing "a" shows the button and deleting it hides the
                // button again (GONE, so it takes no space).
                if (editable.length() > 0) {
                    clearImv.setVisibility(View.VISIBLE);
                } else {
                    clearImv.setVisibility(View.GONE);
                }
            }
        });
        // Setting the text to "" fires the watcher above, which hides the button and passes "" to
        // the listener.
        clearImv.setOnClickListener(v -> editText.setText(""));
    }

    public static String getText(String string) {
        return getText(string, "--");
    }

    /**
     * Null and "" both give defText. For example, getText(null) returns "--" through the
     * one-argument overload.
     */
    public static String getText(String string, String defText) {
        if (TextUtils.isEmpty(string)) return defText;
        return string;
    }

    public static void setText(TextView tv, String string) {
        setText(tv, string, "--");
    }

    /**
     * A null TextView is ignored. A null or empty string shows defText instead of an empty label.
     */
    public static void setText(TextView tv, String string, String defText) {
        if (tv == null) return;
        if (TextUtils.isEmpty(string)) {
            tv.setText(defText);
        } else {
            tv.setText(string);
        }
    }

    public static void setTextSelection(EditText et, CharSequence text) {
        // Empty text is ignored, so the field keeps whatever it already holds.
        if (et == null || TextUtils.isEmpty(text)) return;

        et.setText(text);
        // 有text内容时，将光标移动到text最后
        et.setSelection(text.length());
    }

    /**
     * false maps to GONE, not INVISIBLE, so hidden views give up their layout space.
     */
    public static void isVisible(boolean is, View... views) {
        isVisible(is ? View.VISIBLE : View.GONE, views);
    }

    public static void isVisible(@Visibility int isVisible, View... views) {
        // Each view in the array is set, and a null or empty array is a no-op.
        if (views == null || views.length == 0) return;
        for (View view : views) {
            view.setVisibility(isVisible);
        }
    }


    /**
     * Inflating with a null root means the layout's own layout_* attributes are not resolved
     * against this container. The old children are removed first, so the container holds only the
     * new view.
     */
    public static void changeView(Context mContext, ViewGroup layout, int res) {
        View v1 = LayoutInflater.from(mContext).inflate(res, null);
        layout.removeAllViews();
        layout.addView(v1);
    }

    /**
     * Only null becomes "", and an empty string is returned unchanged.
     */
    public static String checkNull(String string) {
        if (string == null) return "";
        return string;
    }

    public interface OnEditInputListener {
        void onInput(String s);
    }
}
