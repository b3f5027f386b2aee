/*
 * Focuses an EditText and asks the input method to show the soft keyboard for it.
 */
package com.alvito.oa.enterprise.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Description:软键盘工具
 */
public class KeyboardUtils {

    /**
     * 输入框获取焦点并弹出软键盘（等输入框挂到窗口后再弹出）
     */
    public static void showSoft(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system
            // may decline it.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        });
    }
}
