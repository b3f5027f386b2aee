/*
 * Pop-up menu of three clickable entries that reports the chosen one to a listener. Callers
 * construct it, then call setSelf and setOnItemClickListener, then showDialog. setSelf must come
 * before the first show because onCreate reads isSelf only once to hide the reset entry and size
 * the content area. A click dismisses the dialog and passes one of the ITEM_ codes to the
 * listener.
 */
package com.alvito.oa.enterprise.feature.schedule.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.databinding.DialogScheduleTitleMoreBinding;
import com.alvito.oa.enterprise.utils.Utils;

public class ScheduleTitleMoreDialog extends Dialog implements View.OnClickListener {

    /**
     * Codes handed to OnItemClickListener.onItemClick to say which entry was clicked.
     */
    public static final int ITEM_VIEW_OTHERS = 1;
    public static final int ITEM_LIST = 2;
    public static final int ITEM_RESET = 3;

    private DialogScheduleTitleMoreBinding mBinding;
    private boolean isSelf;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public ScheduleTitleMoreDialog(Context context) {
        super(context, R.style.ScheduleTitleMoreDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogScheduleTitleMoreBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.tvViewOtherSchedule.setOnClickListener(this);
        mBinding.tvScheduleList.setOnClickListener(this);
        mBinding.tvScheduleReset.setOnClickListener(this);

        // The height follows the reset row's visibility: 100dp when two entries are shown, 150dp
        // when all three are.
        mBinding.tvScheduleReset.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.llContentLayout.getLayoutParams();
        if (isSelf) {
            layoutParams.height = Utils.dp2px(100);
        } else {
            layoutParams.height = Utils.dp2px(150);
        }
        mBinding.llContentLayout.setLayoutParams(layoutParams);
    }

    public void setSelf(boolean self) {
        this.isSelf = self;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Does nothing if the dialog has no window; the attributes are written before show so the
     * dialog opens in that position.
     */
    public void showDialog() {
        if (getWindow() != null) {
            WindowManager.LayoutParams localLayoutParams = this.getWindow().getAttributes();
            localLayoutParams.gravity = 8388661;
            getWindow().setAttributes(localLayoutParams);
            show();
        }
    }

    @Override
    public void onClick(View v) {
        // Dismisses on every click, even when no listener is set or the view matches none of the
        // entries.
        dismiss();
        if (onItemClickListener != null) {
            if (v == mBinding.tvViewOtherSchedule) {
                onItemClickListener.onItemClick(ITEM_VIEW_OTHERS);
            } else if (v == mBinding.tvScheduleList) {
                onItemClickListener.onItemClick(ITEM_LIST);
            } else if (v == mBinding.tvScheduleReset) {
                onItemClickListener.onItemClick(ITEM_RESET);
            }
        }
    }

}
