/*
 * Keeps at most one loading dialog in a static field. showLoading first closes whatever dialog is
 * stored, builds a new one from the waiting layout with the given message, shows it and stores it.
 * dismissLoading closes the stored dialog if it is still showing and then clears the field.
 */
package cn.com.alvito.template.components.view;

import android.app.Dialog;
import android.view.Window;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import cn.com.alvito.template.components.databinding.ViewWaitingDialogBinding;

/**
 * @Description: 等待弹窗，同一时间只显示一个
 */
public class WaitingDialog {

    /**
     * The dialog that showLoading last showed; it is null after dismissLoading.
     */
    private static Dialog mDialog;

    /**
     * 显示等待弹窗，已有弹窗时先关闭
     * @param activity 页面
     * @param message 提示文字
     * @return 显示的弹窗
     */
    public static Dialog showLoading(RxAppCompatActivity activity, String message) {
        dismissLoading();
        ViewWaitingDialogBinding binding = ViewWaitingDialogBinding.inflate(activity.getLayoutInflater());
        binding.customProgressDialogMessage.setText(message);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // A touch outside does not close the dialog; the back key still can, because setCancelable
        // is not called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        mDialog = dialog;
        return dialog;
    }

    /**
     * 关闭等待弹窗，没有弹窗时不做处理
     */
    public static void dismissLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The field is cleared even when the dialog was closed some other way, so a dialog that is
        // no longer shown is never kept.
        mDialog = null;
    }
}
