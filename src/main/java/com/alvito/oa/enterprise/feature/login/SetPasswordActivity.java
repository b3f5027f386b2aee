/*
 * Resets a forgotten password. The user types the new password twice, and the commit button checks
 * both fields. It then encrypts the phone number and SMS code from the launching Intent, plus the
 * new password, and sends them through LoginViewModel.forgetPassword. A non-null reply opens the
 * dialog built in initView, whose button returns result 200 and closes the screen. A null reply
 * closes the screen at once.
 */
package com.alvito.oa.enterprise.feature.login;

import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.databinding.ActivitySetPasswordBinding;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.utils.AESUtils;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码（重新设置密码）
 */

public class SetPasswordActivity extends BaseViewModelActivity<ActivitySetPasswordBinding, LoginViewModel> {
    /**
     * Built once in initView and shown only by the reply observer. It cannot be cancelled, so its
     * confirm button, which always sets result 200, is the only way out.
     */
    MaterialDialog textDialog;
    private long firstTime = 0;

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("设置密码");
        // Both fields mask their text as a password.
        mViewBinding.fivNewPassword.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mViewBinding.fivConfirmPassword.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        textDialog = new MaterialDialog.Builder(this)
                .content("密码修改成功，请重新登录!")
                .title("温馨提示")
                .positiveText("确认")
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .onPositive((dialog, which) -> {
                    setResult(200);
                    finish();
                })
                .build();
        MaterialDialogUtils.restyle(mActivity,textDialog);

    }

    @Override
    protected ActivitySetPasswordBinding getViewBinding(LayoutInflater inflater) {
        return ActivitySetPasswordBinding.inflate(inflater);
    }

    @Override
    protected void initData() {
        super.initData();

        mViewBinding.tvCommit.setOnClickListener(v -> {
            // When fastDoubleClick returns false, the click is dropped before any field is read.
            if(!DoubleClickUtil.fastDoubleClick(v)) return;
            String password = mViewBinding.fivNewPassword.getInputText();
            String Againpassword =  mViewBinding.fivConfirmPassword.getInputText();
            // Checks run in order and stop at the first failure: empty new password, empty
            // confirmation, length, then equality. For example, abc12 with abc12 fails the length
            // check, while abc123 with abc124 passes it but is reported as not matching.
            if (TextUtils.isEmpty(password)){
                ToastUtils.show("请输入新密码");
            } else if (TextUtils.isEmpty(Againpassword)){
                ToastUtils.show("请再次输入密码");
            } else {
                if (!isPassword(password) || !isPassword(Againpassword)) {
                    ToastUtils.show("密码为6-20位字母、数字的组合");
                    return;
                }
                if (password.equals(Againpassword)){
                    Map<String, Object> map = new HashMap<>();
                    // Each value is encrypted separately. PhoneNum and smsCode must be set as
                    // extras by the screen that starts this one.
                    map.put("mobile", AESUtils.encrypt(getIntent().getStringExtra("PhoneNum")));
                    map.put("newPassword",AESUtils.encrypt(password));
                    map.put("smsCode",AESUtils.encrypt(getIntent().getStringExtra("smsCode")));
                    // A new observer, tied to this activity's lifecycle, is attached on each
                    // submit that passes the checks.
                    mViewModel.forgetPassword(true,map).observe(this, new Observer<EmptyData>() {
                        @Override
                        public void onChanged(EmptyData data) {
                            if(data != null){
                                textDialog.show();
                            }else {
                                finish();
                            }
                        }
                    });

                }else {
                    ToastUtils.show("新密码和确认密码输入不一致");
                }
            }
        });
    }

    /**
     * 判断密码的合法性
     *
     * @return false表示密码不合法
     */
    private boolean isPassword(String password) {
        // Only the length is tested: 123456 passes and 12345 fails.
        return password.length() >= 6;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

}
