/*
 * Runs the first step of a password reset. The phone number is validated and sent for an SMS code,
 * the screen then switches to a code panel with a 60 second resend countdown, and a complete code
 * opens SetPasswordActivity. phoneNum is set only when a send succeeds, and both the resend link
 * and the next screen use it.
 */
package com.alvito.oa.enterprise.feature.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.databinding.ActivityForgotPasswordBinding;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.view.PhoneCode;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 忘记密码：输入手机号获取验证码，输入完 4 位验证码后进入设置密码页（extras "PhoneNum"、"smsCode"）。
 * 密码设置成功时返回 200 给登录页。
 */
public class ForgotPasswordActivity extends BaseViewModelActivity<ActivityForgotPasswordBinding, LoginViewModel> {

    /**
     * Last number a code was sent to; null until the first successful send.
     */
    private String phoneNum;
    //验证码获取时间记录,60秒
    private CountDownTimer timer;
    /**
     * Stays false until a countdown finishes, so tapping the resend text does nothing before then.
     */
    private boolean canResend = false;

    @Override
    protected ActivityForgotPasswordBinding getViewBinding(LayoutInflater inflater) {
        return ActivityForgotPasswordBinding.inflate(inflater);
    }

    @Override
    protected Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("忘记密码");
        mViewBinding.CodeTimeLl.setVisibility(View.GONE);

        mViewBinding.GetCodeTv.setOnClickListener(v -> {
            String phone = mViewBinding.etInputPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号");
            } else if (!isPhoneNum(phone)) {
                ToastUtils.show("手机号码格式不正确");
            } else {
                getSmsCode(phone);
            }
        });
        // Resends to the stored number, not to whatever is in the phone input.
        mViewBinding.tvTime.setOnClickListener(v -> {
            if (canResend) {
                getSmsCode(phoneNum);
            }
        });
        mViewBinding.vPhoneCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSuccess(String code) {
                // Request code 404 is what onActivityResult matches.
                startActivityForResult(new Intent(ForgotPasswordActivity.this, SetPasswordActivity.class)
                        .putExtra("PhoneNum", phoneNum)
                        .putExtra("smsCode", code), 404);
            }

            @Override
            public void onInput() {
            }
        });
    }

    private void getSmsCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // Only non-null data moves the screen on; on null nothing changes, so the user can try
        // again.
        mViewModel.getSmsCode(true, map).observe(this, data -> {
            if (data != null) {
                ToastUtils.show("发送成功");
                phoneNum = phone;
                mViewBinding.llInputPhone.setVisibility(View.GONE);
                mViewBinding.CodeTimeLl.setVisibility(View.VISIBLE);
                mViewBinding.tvSendCode.setText("验证码已发送至 " + phone);
                startCountDown();
            }
        });
    }

    private void startCountDown() {
        // Cancels any running timer first so that two countdowns never write to tvTime together.
        canResend = false;
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up: with 59400 ms left, (59400 + 999) / 1000 gives 60,
                // so the text never shows one second less than remains.
                mViewBinding.tvTime.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                canResend = true;
                mViewBinding.tvTime.setText("重新获取验证码");
            }
        };
        timer.start();
    }

    private boolean isPhoneNum(String phone) {
        // Must match the whole string: 11 digits, a leading 1, then 3 to 9. 13900000000 passes;
        // 12900000000 and 1390000000 fail.
        return Pattern.matches("1[3-9]\\d{9}", phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 密码设置成功，回到登录页
        if (requestCode == 404 && resultCode == 200) {
            setResult(200);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise write to the views after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
