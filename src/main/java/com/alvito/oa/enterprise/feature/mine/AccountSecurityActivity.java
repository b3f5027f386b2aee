/*
 * Lets the user change the login password. Each of the three password inputs is capped at 20
 * characters and has an eye icon that switches between masked and plain text. The commit button
 * validates the input locally and sends the old and new passwords as JSON through
 * AccountSecurityViewModel. On success a dialog that cannot be dismissed appears, and its confirm
 * button calls logout, clears the stored token and opens LoginActivity. The "go_back" extra read
 * in initData decides whether the back key leaves normally or must be pressed twice within two
 * seconds to clear stored tokens and go to the login screen.
 */
package com.alvito.oa.enterprise.feature.mine;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.EditText;

import cn.com.alvito.template.components.view.CommonEditView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.databinding.ActivityAccountSecurityBinding;
import com.alvito.oa.enterprise.feature.login.LoginActivity;
import com.alvito.oa.enterprise.utils.ActivityUtils;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class AccountSecurityActivity extends BaseViewModelActivity<ActivityAccountSecurityBinding, AccountSecurityViewModel> {
    /**
     * Filled from the "go_back" intent extra, default true. When false, onKeyDown replaces normal
     * back navigation with the double-press exit to the login screen.
     */
    private boolean goBack = true;//是否允许直接返回
    private boolean isOldShow = false;//旧密码是否明文显示
    private boolean isNewShow = false;//新密码是否明文显示
    private boolean isConfirmShow = false;//确认密码是否明文显示
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 makes
     * the first press always show the hint, because the gap from 0 is far above 2000.
     */
    private long firstTime = 0;

    /**
     * 获取ViewBinding
     */
    @Override
    protected ActivityAccountSecurityBinding getViewBinding(LayoutInflater inflate) {
        return ActivityAccountSecurityBinding.inflate(inflate);
    }

    @Override
    protected Class<AccountSecurityViewModel> getViewModelClass() {
        return AccountSecurityViewModel.class;
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra counts as true, so only callers that explicitly pass false get the
        // restricted back behaviour and the title bar overload taking true.
        goBack = getIntent().getBooleanExtra("go_back", true);
        if (!goBack) {
            dealTitleBar(true, getString(R.string.account_security));
        }
    }

    private void setKeyListener(EditText editText) {
        // Limits each field to 20 characters, the same upper bound the commit handler checks for
        // the new and confirm passwords.
        InputFilter[] filters = {new InputFilter.LengthFilter(20)};
        editText.setFilters(filters);
    }

    private void togglePassword(CommonEditView commonEditView, boolean isShow) {
        EditText editText = commonEditView.getEditText();
        // The selection is read before setInputType because changing the input type can move the
        // cursor; it is put back at the end so toggling visibility keeps the caret where it was.
        int end = editText.getSelectionEnd();
        int start = editText.getSelectionStart();
        // Both variants keep TYPE_CLASS_TEXT. The visible-password variation shows the characters
        // and the password variation masks them.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | (isShow ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        if (isShow) {
            commonEditView.setRightImgRes(R.drawable.login_eyes_open);
        } else {
            commonEditView.setRightImgRes(R.drawable.login_eyes_close);
        }
        editText.setSelection(start, end);
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        super.initView();
        dealTitleBar(getString(R.string.account_security));
        setKeyListener(mViewBinding.fivOldPassword.getEditText());
        setKeyListener(mViewBinding.fivNewPassword.getEditText());
        setKeyListener(mViewBinding.fivConfirmPassword.getEditText());
        // Run once with the three flags still false, so every field starts masked with the
        // closed-eye icon.
        togglePassword(mViewBinding.fivOldPassword, isOldShow);
        togglePassword(mViewBinding.fivNewPassword, isNewShow);
        togglePassword(mViewBinding.fivConfirmPassword, isConfirmShow);

        // Each field flips only its own flag, so the three fields switch visibility independently
        // of each other.
        mViewBinding.fivOldPassword.setOnRightClickListener(v -> {
            isOldShow = !isOldShow;
            togglePassword(mViewBinding.fivOldPassword, isOldShow);
        });
        // The eye icon is shown only while the field contains text and is hidden again when it is
        // cleared.
        mViewBinding.fivOldPassword.setOnEditInputListener(s -> {
            mViewBinding.fivOldPassword.setRightImgShow(!TextUtils.isEmpty(s));
        });
        mViewBinding.fivNewPassword.setOnRightClickListener(v -> {
            isNewShow = !isNewShow;
            togglePassword(mViewBinding.fivNewPassword, isNewShow);
        });
        mViewBinding.fivNewPassword.setOnEditInputListener(s -> {
            mViewBinding.fivNewPassword.setRightImgShow(!TextUtils.isEmpty(s));
        });
        mViewBinding.fivConfirmPassword.setOnRightClickListener(v -> {
            isConfirmShow = !isConfirmShow;
            togglePassword(mViewBinding.fivConfirmPassword, isConfirmShow);
        });
        mViewBinding.fivConfirmPassword.setOnEditInputListener(s -> {
            mViewBinding.fivConfirmPassword.setRightImgShow(!TextUtils.isEmpty(s));
        });

        // Checks run in this order and stop at the first failure with a toast. First the old
        // password must be non-empty. Then the new and confirm passwords must each be non-empty
        // and 6 to 20 characters long. Finally the new password must differ from the old one and
        // equal the confirm one. Example: a new password "abc12" (5 characters) stops at the
        // length check before the confirm field is looked at.
        mViewBinding.tvCommit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mViewBinding.fivOldPassword.getInputText())) {
                ToastUtils.show("请输入旧密码");
                return;
            }
            if (TextUtils.isEmpty(mViewBinding.fivNewPassword.getInputText())) {
                ToastUtils.show("请输入新密码");
                return;
            }
            if (mViewBinding.fivNewPassword.getInputText().length() < 6) {
                ToastUtils.show("新密码需要大于8位");
                return;
            }
            if (mViewBinding.fivNewPassword.getInputText().length() > 20) {
                ToastUtils.show("新密码需要小于20位");
                return;
            }
            if (TextUtils.isEmpty(mViewBinding.fivConfirmPassword.getInputText())) {
                ToastUtils.show("请输入确认密码");
                return;
            }
            if (mViewBinding.fivConfirmPassword.getInputText().length() < 6) {
                ToastUtils.show("确认密码需要大于8位");
                return;
            }
            if (mViewBinding.fivConfirmPassword.getInputText().length() > 20) {
                ToastUtils.show("确认密码需要小于20位");
                return;
            }
            if (TextUtils.equals(mViewBinding.fivNewPassword.getInputText(), mViewBinding.fivOldPassword.getInputText())) {
                ToastUtils.show("新密码与旧密码不能一样");
                return;
            }
            if (!TextUtils.equals(mViewBinding.fivNewPassword.getInputText(), mViewBinding.fivConfirmPassword.getInputText())) {
                ToastUtils.show("新密码与确认密码需一致");
                return;
            }
            // Even after validation passes, the request is sent only when
            // DoubleClickUtil.fastDoubleClick returns true for this view; otherwise the tap does
            // nothing.
            if (!DoubleClickUtil.fastDoubleClick(v)) {
                return;
            }
            // The JSON body carries the old password under "password" and the new one under
            // "newPassword"; the confirm value is not sent.
            Map<String, Object> map = new HashMap<>();
            map.put("password", mViewBinding.fivOldPassword.getInputText());
            map.put("newPassword", mViewBinding.fivNewPassword.getInputText());
            RequestBody requestBody = RequestBody.create(new Gson().toJson(map).getBytes());
            mViewModel.updatePassword(requestBody).observe(this, emptyDataBasicResponse -> {
                // A null value produces no dialog and no message here; any non-null result is
                // treated as success.
                if (null != emptyDataBasicResponse) {
                    // Because the dialog is not cancelable and ignores outside touches, the
                    // confirm button, which starts logout, is the only way to close it.
                    MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                            .title("温馨提示")
                            .content("登录密码重置成功,请使用新密码重新登录")
                            .positiveText("确认")
                            .cancelable(false)
                            .canceledOnTouchOutside(false)
                            .onPositive((dialog, which) -> {
                                mViewModel.logout().observe(mActivity, emptyDataBasicResponse1 -> {
                                    if (null != emptyDataBasicResponse1) {
                                        // Only after logout returns non-null is tokenValue
                                        // removed, the login screen started and all tracked
                                        // activities closed. If logout yields null, the user stays
                                        // on this screen.
                                        MMKVUtil.getInstance().removeKey("tokenValue");
                                        startActivity(LoginActivity.class);
                                        ActivityUtils.getInstance().closeAllActivity();
                                    }
                                });
                            })
                            .build();
                    MaterialDialogUtils.restyle(mActivity, materialDialog);
                    materialDialog.show();
                }
            });
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (goBack) {
                return super.onKeyDown(keyCode, event);
            } else {
                // Example: with the last hint shown at time T, a press at T+1500 has a gap of at
                // most 2000 and exits. A press at T+3000 shows the hint again and resets
                // firstTime.
                if (System.currentTimeMillis() - firstTime > 2000) {
                    firstTime = System.currentTimeMillis();
                    ToastUtils.show("再按一次退出到登录页");
                } else {
                    // This exit removes both tokenValue and tokenName, unlike the logout path
                    // after a password change, which removes only tokenValue.
                    MMKVUtil.getInstance().removeKey("tokenValue");
                    MMKVUtil.getInstance().removeKey("tokenName");
                    ActivityUtils.getInstance().closeAllActivity();
                    startActivity(LoginActivity.class);
                }
                // Back is consumed in both branches, so in this mode the key itself never finishes
                // the activity.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
