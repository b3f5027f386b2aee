/*
 * Gives a ConfirmPicker this app's look: the rec_round_white_tlr_10px background, a header at
 * least 50dp tall, and 14sp cancel and confirm text. A null picker is left untouched.
 */
package com.alvito.oa.enterprise.utils;

import android.util.TypedValue;

import com.github.gzuliyujiang.basepicker.ConfirmPicker;
import com.alvito.oa.enterprise.R;

/**
 * Picker样式工具类
 */

public class AndroidPickerUtils {

    public static void restylePicker(ConfirmPicker picker) {
        if (picker != null) {
            picker.setBackgroundResource(R.drawable.rec_round_white_tlr_10px);
            picker.getHeaderView().setMinimumHeight(Utils.dp2px(50));
            picker.getCancelView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            picker.getOkView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }
}
