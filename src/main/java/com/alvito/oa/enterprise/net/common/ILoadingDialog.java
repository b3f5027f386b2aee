package com.alvito.oa.enterprise.net.common;

import android.app.Activity;
import android.app.Dialog;

/**
 * @Description：加载等待弹窗
 */
public interface ILoadingDialog {
    /**
     * 展示等待弹窗
     * @param context 页面句柄
     * @return dialog
     */
    Dialog showLoading(Activity context);

    /**
     * 隐藏等待弹窗
     * @param dialog
     */
    void dismissLoading(Dialog dialog);
}
