/*
 * Shows a full-screen splash, then after two seconds opens the main screen if a token value is
 * stored, or the login screen if not. It then closes itself, so Back does not return to the
 * splash.
 */
package com.alvito.oa.enterprise.feature.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alvito.oa.enterprise.base.BaseActivity;
import com.alvito.oa.enterprise.databinding.ActivitySplashBinding;
import com.alvito.oa.enterprise.feature.login.LoginActivity;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.utils.MMKVUtil;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏底部导航栏，且内容不会顶上去（主要是适配全面屏）
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                // 设置系统UI元素的可见性
                // 添加以下标志位让状态栏覆盖在布局上(全屏显示)
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );

        // The delay is 2000 ms. The no-argument Handler is created in onCreate, so it is bound to
        // the main thread's looper, and toNextActivity runs there.
        new Handler().postDelayed(this::toNextActivity, 2000);
    }

    @Override
    protected ActivitySplashBinding getViewBinding(LayoutInflater inflater) {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    public void toNextActivity() {
        // A null or empty token sends the user to login. Only the token's presence is checked
        // here, not whether it is still accepted.
        if (!TextUtils.isEmpty(MMKVUtil.getInstance().decodeString("tokenValue"))) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Called after either launch, so the splash leaves the back stack whichever screen opens.
        finish();
    }
}
