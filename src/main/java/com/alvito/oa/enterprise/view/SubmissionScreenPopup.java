/*
 * A partial-shadow XPopup panel that shows popup_submission_screen at the full screen width.
 * getPopupWidth casts the context stored at construction to Activity, so the popup must be built
 * with an Activity context or that cast throws ClassCastException.
 */
package com.alvito.oa.enterprise.view;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.utils.ScreenInfoUtils;

/**
 * Describe：报批面板
 */
public class SubmissionScreenPopup extends PartShadowPopupView {
    private Context mContext;

    public SubmissionScreenPopup(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_submission_screen;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    }

    @Override
    protected int getPopupWidth() {
        return ScreenInfoUtils.getScreenWidth((Activity) mContext);
    }
}
