/*
 * Drives the login screen, which offers three ways in: account and password, phone number plus SMS
 * code, and one-tap phone login that reuses a phone number and secret key saved by an earlier SMS
 * login. onClick checks the input, AES-encrypts the credentials and sends them through
 * LoginViewModel. When an observer gets a non-null LoginBean, it writes the session into MMKV,
 * binds the push alias, starts the two profile fetches in getUserInfo and opens MainActivity. The
 * fields type and isPhoneOneKeyLogin pick the login path and must stay in step with which layouts
 * are visible. A Timer and the Handler run the 60-second SMS countdown on the main thread, and
 * onDestroy stops it.
 */
package com.alvito.oa.enterprise.feature.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.alvito.oa.enterprise.App;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.LoginBean;
import com.alvito.oa.enterprise.data.model.UserBean;
import com.alvito.oa.enterprise.data.model.UserInfoAndMenuTreeBean;
import com.alvito.oa.enterprise.databinding.ActivityLoginBinding;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.net.common.RetrofitHelper;
import com.alvito.oa.enterprise.net.common.RxHelper;
import com.alvito.oa.enterprise.utils.AESUtils;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MyLog;
import com.alvito.oa.enterprise.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * The activity is also the shared click listener for most controls: initView routes them to
 * onClick, which tells them apart by comparing the clicked view with the binding's fields.
 */
public class LoginActivity extends BaseViewModelActivity<ActivityLoginBinding, LoginViewModel> implements View.OnClickListener {

    /**
     * Counts taps on the eye icon. An even count means the next tap reveals the password and an
     * odd count means it masks it again, so at 0 the first tap shows the text and at 1 the next
     * tap hides it.
     */
    private int passwordToggleCount = 0;
    /**
     * Selected login mode: 1 is account and password, 2 is phone. It decides which branch onClick
     * takes for the login button, and initView sets it to 2 when restoring a one-tap phone
     * session.
     */
    private int type = 1;
    /**
     * Only matters when type is 2: true sends the one-tap request built from stored values, false
     * sends the typed phone number and SMS code.
     */
    private boolean isPhoneOneKeyLogin = false;
    /**
     * Must be true before any login request is sent; otherwise the agreement row animates and a
     * toast asks the user to agree.
     */
    private boolean isAgreePact = false;

    //验证码获取时间记录,60秒
    private int second = 60;
    /**
     * Created fresh for each successful code request and cancelled either by getTimeFromInt when
     * the count reaches zero or by onDestroy.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Set to false when a saved password is prefilled and back to true when the password field is
     * emptied.
     */
    private boolean isVisibilityPassWord = true;

    @Override
    protected ActivityLoginBinding getViewBinding(LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater);
    }

    @Override
    protected Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    @Override
    protected boolean isImageStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // Resets the app-wide badToken flag every time this screen is built.
        App.getInstance().badToken=false;

        // 解绑别名
        JPushInterface.deleteAlias(this, 2022);

        // The eye toggle only acts while its container is visible. The container is hidden when a
        // saved password is restored, so that password can't be revealed until the field has been
        // cleared.
        mViewBinding.llRight.setOnClickListener(view -> {
            if (mViewBinding.llRight.getVisibility() == View.VISIBLE) {
                if ((passwordToggleCount % 2) == 0) {
                    // The plain text class without the password variation shows the characters.
                    mViewBinding.etInputPassWord.setInputType(InputType.TYPE_CLASS_TEXT);
                    mViewBinding.imvRight.setImageResource(R.drawable.login_eyes_open);
                } else {
                    mViewBinding.etInputPassWord.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mViewBinding.imvRight.setImageResource(R.drawable.login_eyes_close);
                }
                passwordToggleCount++;
                // Puts the cursor back after the last character, since changing the input type can
                // move it.
                mViewBinding.etInputPassWord.setSelection(mViewBinding.etInputPassWord.getText().toString().length());
            }
        });
        mViewBinding.imvClear.setOnClickListener(v -> mViewBinding.etInputPassWord.setText(""));
        mViewBinding.etInputPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text shows the clear button. Emptying the field also brings back the eye
                // toggle that a restored saved password had hidden.
                if (!TextUtils.isEmpty(s.toString())) {
                    mViewBinding.imvClear.setVisibility(View.VISIBLE);
                } else {
                    isVisibilityPassWord = true;
                    mViewBinding.llRight.setVisibility(View.VISIBLE);
                    mViewBinding.imvClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        // All of these controls share the activity's onClick, which tells them apart by view
        // identity.
        mViewBinding.tvLoginType.setOnClickListener(this::onClick);
        mViewBinding.tvForgotPassword.setOnClickListener(this::onClick);
        mViewBinding.tvVPNSet.setOnClickListener(this::onClick);
        mViewBinding.GetCodeTv.setOnClickListener(this::onClick);
        mViewBinding.llAgreePact.setOnClickListener(this::onClick);
        mViewBinding.PactTv.setOnClickListener(this::onClick);
        mViewBinding.ReplacePhoneTv.setOnClickListener(this::onClick);
        mViewBinding.LoginTv.setOnClickListener(this::onClick);

        // Prefills the account and password saved by the last successful account login, with the
        // cursor at the end. A prefilled password also hides the eye toggle.
        String account = MMKVUtil.getInstance().decodeString("account");
        if (!TextUtils.isEmpty(account)) {
            mViewBinding.etInputAcount.setText(account);
            mViewBinding.etInputAcount.setSelection(account.length());
        }
        String password = MMKVUtil.getInstance().decodeString("password");
        if (!TextUtils.isEmpty(password)) {
            mViewBinding.etInputPassWord.setText(password);
            mViewBinding.etInputPassWord.setSelection(password.length());
            isVisibilityPassWord = false;
            mViewBinding.llRight.setVisibility(View.GONE);
        }
        // Reopens in one-tap phone mode only when the last login was by phone and the
        // is_OneKeyLogin flag was stored; both phone login paths set that flag.
        if (MMKVUtil.getInstance().decodeInt("LoginType") == 2) {
            Boolean is_OneKeyLogin = MMKVUtil.getInstance().decodeBoolean("is_OneKeyLogin");
            if (is_OneKeyLogin) {
                type = 2;
                isPhoneOneKeyLogin = true;
                String phoneNumber = MMKVUtil.getInstance().decodeString("phoneNumber");
                if (!TextUtils.isEmpty(phoneNumber)) {
                    MyLog.e(phoneNumber);
                    if (phoneNumber.length()==11){
                        // An 11-character number keeps characters 0-2, then four stars, then
                        // characters 7-10, so only the first three and last four show. Any other
                        // length, or no stored number, shows a fixed masked placeholder instead.
                        phoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
                    }else {
                        phoneNumber="13*********";
                    }
                } else {
                    phoneNumber = "1**********";
                }
                mViewBinding.PhoneOneKeyTv.setText(phoneNumber);
                mViewBinding.tvLoginType.setText("账号登录");
                mViewBinding.PassWordLoginLl.setVisibility(View.GONE);
                mViewBinding.PhoneLoginLl.setVisibility(View.VISIBLE);
                mViewBinding.PhoneNumberAndCodeLoginLl.setVisibility(View.GONE);
                mViewBinding.PhoneOneKeyLoginRl.setVisibility(View.VISIBLE);
            }
        }

        // Hidden gesture: five taps on the logo within two seconds show ApiService.HOST in a
        // toast.
        mViewBinding.ivLogo.setOnClickListener(new View.OnClickListener() {
            static final int COUNTS = 5;
            static final long DURATION = 2 * 1000;
            final long[] mHits = new long[COUNTS];

            @Override
            public void onClick(View v) {
                // Shifts the tap times left by one and records the newest at the end, so mHits[0]
                // holds the fifth-latest tap. With taps at 0, 300, 600, 900 and 1200 ms, mHits[0]
                // is 0 and 0 >= 1200 - 2000, so the toast shows.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length-1);
                mHits[mHits.length-1] = SystemClock.uptimeMillis();
                if (mHits[0] >= (SystemClock.uptimeMillis()-DURATION)) {
                    ToastUtils.show(ApiService.HOST);
                }
            }
        });

    }

    /**
     * Dispatches by comparing the clicked view with the binding's views, so a view not listed here
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        // Flips the agreement flag and swaps the checkbox image to match.
        if (v == mViewBinding.llAgreePact) {
            if (isAgreePact) {
                isAgreePact = false;
                mViewBinding.ivAgreePact.setImageResource(R.drawable.checkbox_circle_normal);
            } else {
                isAgreePact = true;
                mViewBinding.ivAgreePact.setImageResource(R.drawable.checkbox_circle_checked);
            }
        } else if (v == mViewBinding.PactTv) {
            Intent intent = new Intent(this, CommonWebViewActivity.class);
            intent.putExtra("data_url", "h5/privacy");
            startActivity(intent);
        } else if (v == mViewBinding.tvLoginType) {
            if (type != 1) {
                type = 1;
                mViewBinding.tvLoginType.setText("手机号登录");
                mViewBinding.PassWordLoginLl.setVisibility(View.VISIBLE);
                mViewBinding.PhoneLoginLl.setVisibility(View.GONE);
            } else {
                type = 2;
                mViewBinding.tvLoginType.setText("账号登录");
                mViewBinding.PassWordLoginLl.setVisibility(View.GONE);
                mViewBinding.PhoneLoginLl.setVisibility(View.VISIBLE);
            }
        } else if (v == mViewBinding.ReplacePhoneTv) {
            // Leaves one-tap mode and shows the typed phone number and SMS code form, so the login
            // button takes the code branch.
            isPhoneOneKeyLogin = false;
            mViewBinding.PhoneNumberAndCodeLoginLl.setVisibility(View.VISIBLE);
            mViewBinding.PhoneOneKeyLoginRl.setVisibility(View.GONE);
        } else if (v == mViewBinding.tvForgotPassword) {
            // Request code 404 is matched in onActivityResult to return to password mode.
            startActivityForResult(new Intent(this,ForgotPasswordActivity.class),404);
        } else if (v == mViewBinding.tvVPNSet) {
            startActivity(new Intent(this, SetVPNActivity.class));
        } else if (v == this.mViewBinding.GetCodeTv) {
            String PhoneNum = mViewBinding.etInputPhoneNumber.getText().toString();
            // The button label doubles as the countdown state. It reads 获取验证码 only when no
            // countdown is running, so any other text means a code was requested less than 60 s
            // ago and the request is refused.
            if (mViewBinding.GetCodeTv.getText().toString().equals("获取验证码")) {
                if (!TextUtils.isEmpty(PhoneNum)) {
                    //此处对手机号码的正确性进行判断，返回true代表正确
                    if (isPhoneNum(PhoneNum)) {
                        // The mobile number is sent as typed here, while the login requests
                        // AES-encrypt it.
                        Map<String, Object> map = new HashMap<>();
                        map.put("mobile", mViewBinding.etInputPhoneNumber.getText().toString());
                        mViewModel.getSmsCode(true, map).observe(this, new Observer<String>() {
                            @Override
                            public void onChanged(String data) {
                                // A null value means the request failed, so the countdown starts
                                // only on success.
                                if (data != null) {
                                    ToastUtils.show("发送成功");
                                    // Ticks once a second after a one-second delay. The TimerTask
                                    // runs on the Timer's own thread, so it only posts a message
                                    // and the Handler changes the label on the main thread.
                                    timer = new Timer();
                                    timerTask = new TimerTask() {
                                        @Override
                                        public void run() {
                                            Message message = Message.obtain();
                                            message.what = 1;
                                            handler.sendMessage(message);
                                        }
                                    };
                                    timer.schedule(timerTask, 1000, 1000);//定时器设置
                                }
                            }
                        });
                    } else {
                        ToastUtils.show("手机号码格式不正确");
                    }
                } else {
                    ToastUtils.show("请输入手机号");
                }
            } else {
                ToastUtils.show("请不要频繁获取验证码");
            }
        } else if (v == mViewBinding.LoginTv) {
            // Goes on only when DoubleClickUtil.fastDoubleClick returns true for this view.
            if (!DoubleClickUtil.fastDoubleClick(v)) {
                return;
            }
            if (isAgreePact) {
                if (type == 1) {
                    if (!TextUtils.isEmpty(mViewBinding.etInputAcount.getText().toString())) {
                        if (!TextUtils.isEmpty(mViewBinding.etInputPassWord.getText().toString())) {
                            // Account login sends loginType "1", with the account and password
                            // each AES-encrypted.
                            Map<String, Object> map = new HashMap<>();
                            map.put("account", AESUtils.encrypt(mViewBinding.etInputAcount.getText().toString()));
                            map.put("password", AESUtils.encrypt(mViewBinding.etInputPassWord.getText().toString()));
                            map.put("loginType", "1");
                            mViewModel.Login(true, map).observe(this, new Observer<LoginBean>() {
                                @Override
                                public void onChanged(LoginBean loginBean) {
                                    // A null value means failure and the screen stays. On success
                                    // the session is written before MainActivity starts, and
                                    // getUserInfo is not awaited, so its two results arrive later.
                                    if (loginBean != null) {
                                        MMKVUtil.getInstance().encode("LoginType", 1);
                                        // 绑定别名
                                        JPushInterface.setAlias(LoginActivity.this, 2022, loginBean.getId());

                                        // Saved in the form typed; initView reads these back to
                                        // prefill the fields next time.
                                        MMKVUtil.getInstance().encode("account", mViewBinding.etInputAcount.getText().toString());
                                        MMKVUtil.getInstance().encode("password", mViewBinding.etInputPassWord.getText().toString());
                                        MMKVUtil.getInstance().encode("userId", loginBean.getId());
                                        MMKVUtil.getInstance().encode("userName", loginBean.getRealName());
                                        MMKVUtil.getInstance().encode("tokenName", loginBean.getTokenInfo().getTokenName());
                                        MMKVUtil.getInstance().encode("tokenValue", loginBean.getTokenInfo().getTokenValue());

                                        getUserInfo(loginBean.getId());

                                        // finish removes this screen, so Back from MainActivity
                                        // does not return to login.
                                        startActivity(MainActivity.class);
                                        finish();
                                    }
                                }
                            });
                        } else {
                            ToastUtils.show("请输入密码");
                        }
                    } else {
                        ToastUtils.show("请输入账号");
                    }
                } else if (type == 2) {
                    if (!isPhoneOneKeyLogin) {
                        String PhoneNum = mViewBinding.etInputPhoneNumber.getText().toString();
                        if (!TextUtils.isEmpty(PhoneNum)) {
                            //此处对手机号码的正确性进行判断，返回true代表正确
                            if (isPhoneNum(PhoneNum)) {
                                // SMS code login sends loginType "2" with the phone number and the
                                // code field's contents, both AES-encrypted.
                                Map<String, Object> map = new HashMap<>();
                                map.put("mobile", AESUtils.encrypt(PhoneNum));
                                map.put("smsCode", AESUtils.encrypt(mViewBinding.etInputCode.getText().toString()));
                                map.put("loginType", "2");
                                mViewModel.phoneAndCodeLogin(true, map).observe(this, new Observer<LoginBean>() {
                                    @Override
                                    public void onChanged(LoginBean loginBean) {
                                        if (loginBean != null) {
                                            // Stores LoginType 2 and is_OneKeyLogin so the next
                                            // start opens in one-tap mode. It also stores the
                                            // typed phone number and the secretKey, which the
                                            // one-tap branch below sends.
                                            MMKVUtil.getInstance().encode("LoginType", 2);
                                            // 绑定别名
                                            JPushInterface.setAlias(LoginActivity.this, 2022, loginBean.getId());

                                            MMKVUtil.getInstance().encode("sysAccount", loginBean.getAccount());
                                            MMKVUtil.getInstance().encode("userId", loginBean.getId());
                                            MMKVUtil.getInstance().encode("userName", loginBean.getRealName());
                                            MMKVUtil.getInstance().encode("tokenName", loginBean.getTokenInfo().getTokenName());
                                            MMKVUtil.getInstance().encode("tokenValue", loginBean.getTokenInfo().getTokenValue());
                                            MMKVUtil.getInstance().encode("is_OneKeyLogin", true);
                                            MMKVUtil.getInstance().encode("phoneNumber", mViewBinding.etInputPhoneNumber.getText().toString());
                                            //密钥
                                            MMKVUtil.getInstance().encode("secretKey", loginBean.getSecretKey());


                                            getUserInfo(loginBean.getId());


                                            startActivity(MainActivity.class);
                                            finish();
                                        }
                                    }
                                });
                            } else {
                                ToastUtils.show("手机号码格式不正确");
                            }
                        } else {
                            ToastUtils.show("请输入手机号");
                        }
                    } else {
                        // One-tap login sends loginType "4": the stored phone number is encrypted
                        // and the stored secretKey is sent as saved. This path saves no new
                        // secretKey or phone number, so it keeps reusing those from the last SMS
                        // code login.
                        Map<String, Object> map = new HashMap<>();
                        map.put("mobile", AESUtils.encrypt(MMKVUtil.getInstance().decodeString("phoneNumber")));
                        map.put("secretKey", MMKVUtil.getInstance().decodeString("secretKey"));
                        map.put("loginType", "4");
                        mViewModel.phoneOneKeyLogin(true, map).observe(this, new Observer<LoginBean>() {
                            @Override
                            public void onChanged(LoginBean loginBean) {
                                if (loginBean != null) {
                                    MMKVUtil.getInstance().encode("LoginType", 2);
                                    // 绑定别名
                                    JPushInterface.setAlias(LoginActivity.this, 2022, loginBean.getId());

                                    MMKVUtil.getInstance().encode("sysAccount", loginBean.getAccount());
                                    MMKVUtil.getInstance().encode("userId", loginBean.getId());
                                    MMKVUtil.getInstance().encode("userName", loginBean.getRealName());
                                    MMKVUtil.getInstance().encode("tokenName", loginBean.getTokenInfo().getTokenName());
                                    MMKVUtil.getInstance().encode("tokenValue", loginBean.getTokenInfo().getTokenValue());
                                    MMKVUtil.getInstance().encode("is_OneKeyLogin", true);

                                    getUserInfo(loginBean.getId());


                                    startActivity(MainActivity.class);
                                    finish();
                                }
                            }
                        });
                    }

                }
            } else {
                // Without agreement no request is sent; the agreement row plays an animation to
                // draw attention.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_privacy_agreement);
                mViewBinding.llPrivacyAgreement.startAnimation(animation);
                ToastUtils.show("请阅读并同意服务协议、隐私权政策");
            }

        }
    }

    /**
     * Starts two independent requests and only caches their results in MMKV: the UserBean as JSON
     * under userInfo, and the organisation name list as JSON under userOrgNameList. Errors are
     * ignored and neither Disposable is kept. userId is used only by the first request.
     */
    private void getUserInfo(String userId) {
        RetrofitHelper.getInstance().getService(false)
                .getUser(userId)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new io.reactivex.Observer<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        if (userBean != null) {
                            String userInfo = new Gson().toJson(userBean);
                            MMKVUtil.getInstance().encode("userInfo", userInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        RetrofitHelper.getInstance().getService(false)
                .getUserInfoAndMenuTree()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new io.reactivex.Observer<UserInfoAndMenuTreeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoAndMenuTreeBean userBean) {
                        // Writes only when the list is present, so a missing list leaves the
                        // earlier cached value in place.
                        if (userBean != null && userBean.getOrgNameList() != null) {
                            String orgNameList = new Gson().toJson(userBean.getOrgNameList());
                            MMKVUtil.getInstance().encode("userOrgNameList", orgNameList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Short input returns false early. After that the regex needs the whole string to be a 1, a
     * digit from 3 to 9 and nine more digits, so only 11-digit strings pass; a 12-digit string
     * fails because Pattern.matches requires a full match.
     */
    private boolean isPhoneNum(String phone) {
        if (phone.length() < 11) {
            return false;
        } else {
            String regex = "1[3-9]\\d{9}";
            return Pattern.matches(regex, phone);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 200 for request 404 switches back to password mode, the same as tapping the mode
        // toggle from phone mode.
        if (requestCode == 404&&resultCode==200){
            type = 1;
            mViewBinding.tvLoginType.setText("手机号登录");
            mViewBinding.PassWordLoginLl.setVisibility(View.VISIBLE);
            mViewBinding.PhoneLoginLl.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the remaining seconds into the button label. Starting from 60, the ticks show 59s down
     * to 1s, and the sixtieth tick gives 0. At 0 it cancels the timer, resets second to 60 and
     * restores the 获取验证码 label, which lets codes be requested again.
     */
    private String getTimeFromInt(long time) {
        if (time <= 0) {
            if (timer != null) {
                timer.cancel();
                second = 60;
            }
            return "获取验证码";
        } else {
            return time + "s";
        }
    }

    /**
     * Created on the main thread as a field initialiser, so its messages run there; each what=1
     * message is one countdown tick.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                second--;
                mViewBinding.GetCodeTv.setText(getTimeFromInt(second));
            }
            return false;
        }
    });

    /**
     * Cancels the timer so no further ticks reach the handler after the views are gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        timerTask = null;
    }
}
