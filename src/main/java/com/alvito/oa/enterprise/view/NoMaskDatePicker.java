/*
 * A wheel date picker dialog that changes one thing: enableMaskView returns false, so no mask view
 * is shown behind it. The constructors pass the activity and an optional theme straight through.
 */
package com.alvito.oa.enterprise.view;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.DatePicker;

/**
 * Describe：日期、时间选择器
 */
public class NoMaskDatePicker extends DatePicker {

    public NoMaskDatePicker(Activity activity) {
        super(activity);
    }

    public NoMaskDatePicker(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected boolean enableMaskView() {
        return false;
    }
}
