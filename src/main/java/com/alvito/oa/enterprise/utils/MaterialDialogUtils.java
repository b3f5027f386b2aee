/*
 * Applies the app's look to a built MaterialDialog. It sets the window background drawable, then
 * text size and color for the title, content, positive and negative buttons and input field, each
 * only if the dialog has that view. Title and buttons use 14sp; content and input use 16sp. A null
 * context or dialog makes the call do nothing.
 */
package com.alvito.oa.enterprise.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvito.oa.enterprise.R;

public class MaterialDialogUtils {

    public static void restyle(Context context, MaterialDialog dialog) {
        if (context == null || dialog == null) {
            return;
        }
        final Window window = dialog.getWindow();
        // The window can be null, so the background is only set when one exists.
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.material_dialog_background);
        }
        if (dialog.getTitleView() != null) {
            dialog.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            dialog.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        }
        if (dialog.getContentView() != null) {
            dialog.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            dialog.getContentView().setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        }
        // Only the positive and negative buttons are styled; the neutral button is left as the
        // dialog built it.
        if (dialog.getActionButton(DialogAction.POSITIVE) != null) {
            dialog.getActionButton(DialogAction.POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            dialog.getActionButton(DialogAction.POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.ThemColor));
        }
        if (dialog.getActionButton(DialogAction.NEGATIVE) != null) {
            dialog.getActionButton(DialogAction.NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            dialog.getActionButton(DialogAction.NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.ThemColor));
        }
        if (dialog.getInputEditText() != null) {
            dialog.getInputEditText().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            dialog.getInputEditText().setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            // setHeight takes pixels, so 60dp is converted through Utils.dp2px.
            dialog.getInputEditText().setHeight(Utils.dp2px(60));
        }
    }

}
