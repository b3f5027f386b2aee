/*
 * Hosts the four main tabs in a ViewPager switched by the bottom navigation. On start it requests
 * storage and phone-state permissions, checks for an app update and checks whether the user must
 * change the password. It also listens to two sources, registered in initView and released in
 * onDestroy. EventBus bad-token events open a blocking re-login dialog, and network status
 * callbacks toggle a no-network bar. The back key sends the task to the background instead of
 * closing this screen.
 */
package com.alvito.oa.enterprise.feature.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alvito.oa.enterprise.App;
import com.alvito.oa.enterprise.adapter.FragmentAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.data.model.UserInfoBean;
import com.alvito.oa.enterprise.databinding.ActivityMainBinding;
import com.alvito.oa.enterprise.feature.contact.ContactFragment;
import com.alvito.oa.enterprise.feature.login.LoginActivity;
import com.alvito.oa.enterprise.feature.mine.AccountSecurityActivity;
import com.alvito.oa.enterprise.feature.mine.MineFragment;
import com.alvito.oa.enterprise.feature.news.NewsFragment;
import com.alvito.oa.enterprise.feature.workbench.WorkBenchFragment;
import com.alvito.oa.enterprise.netstatus.NetStatus;
import com.alvito.oa.enterprise.netstatus.NetStatusManager;
import com.alvito.oa.enterprise.netstatus.NetStatusUtils;
import com.alvito.oa.enterprise.utils.ActivityUtils;
import com.alvito.oa.enterprise.utils.AppUpdateParseHelper;
import com.alvito.oa.enterprise.utils.BadgerManger;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseViewModelActivity<ActivityMainBinding, MainViewModel> {

    /**
     * Order must match the fragments in initFragment and the menu item titles, because a selected
     * title is mapped to a page by its position here.
     */
    private String[] mTitles = {"消息", "工作台", "通讯录", "我的"};
    private long firstTime = 0;

    private MaterialDialog mNotificationDialog; //通知权限管理
    private MaterialDialog mUpdateDialog; //app升级
    /**
     * Requested once in initView; the grant result is not acted on.
     */
    private final String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};
    /**
     * Holds the permission subscription so onDestroy can dispose it.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void initView() {
        super.initView();

        RxPermissions rxPermissions = new RxPermissions(this);
        Disposable disposable = rxPermissions.request(perms).subscribe(aBoolean -> {
        });
        mDisposable.add(disposable);

        EventBus.getDefault().register(this);
        // Sets the warning bar from the current status before registering for netStatus callbacks.
        dealNetType(NetStatusUtils.getNetStatus(this));
        NetStatusManager.getInstance().register(this);
        initFragment();
        //消息 工作台 通讯录 我的
        mViewBinding.bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        //角标清除
        BadgerManger.badgerRemoveAll(this);
        checkUpdate();
        checkFirstLogin();
    }


    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView
            .OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
            // Finds the page by the item's title text. For example, selecting 通讯录 gives index 2
            // and shows ContactFragment without a scroll animation. Returning false for an unknown
            // title tells BottomNavigationView not to mark the item as selected.
            int index = arrayIndexOf(mTitles, String.valueOf(menuItem.getTitle()));
            if (index != -1) {
                mViewBinding.viewPager.setCurrentItem(index, false);
                return true;
            }
            return false;
        }
    };

    //通知权限管理
    private void initNotificationPermission() {
         // The dialog appears only when notifications are disabled for this app; its positive
         // button opens the system notification settings.
         NotificationManagerCompat notification = NotificationManagerCompat.from(this);
         boolean isEnabled = notification.areNotificationsEnabled();
         // 判断通知权限是否打开
        if (!isEnabled) {
             //未打开调用
            mNotificationDialog = new MaterialDialog.Builder(this)
                    .title("提示")
                    .content("检测到通知权限未开启，如果不开启权限会收不到推送通知")
                    .positiveText("去开启")
                    .onPositive((dialog, which) -> {
                                Intent intent = new Intent();
                                //8.0以上与以下版本传递应用信息的参数不同
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                                } else {
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra("app_package", getPackageName());
                                    intent.putExtra("app_uid", getApplicationInfo().uid);
                                }
                                startActivity(intent);//通知权限开启界面
                            }
                    )
                    .negativeText("取消")
                    .build();
            MaterialDialogUtils.restyle(mActivity, mNotificationDialog);
            mNotificationDialog.show();
        }
    }

    private void initFragment() {
        Fragment[] fragments = {
                new NewsFragment(),
                new WorkBenchFragment(),
                new ContactFragment(),
                new MineFragment()
        };

        FragmentAdapter<Fragment> adapter = new FragmentAdapter<>(getSupportFragmentManager(), fragments);
        //缓存全部页面
        mViewBinding.viewPager.setOffscreenPageLimit(mTitles.length - 1);
        mViewBinding.viewPager.setAdapter(adapter);
    }

    private int arrayIndexOf(String[] arr, String s) {
        // Linear search for an equal entry that skips null entries; returns -1 when nothing
        // matches.
        for (int i = 0; i < arr.length; i++) {
            String lookItem = arr[i];
            if (lookItem != null && lookItem.equals(s)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 按返回键时退到后台
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task behind other apps, so this activity and its tab state stay
        // alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected ActivityMainBinding getViewBinding(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    @Override
    protected Class<MainViewModel> getViewModelClass() {
        return MainViewModel.class;
    }

    private void checkUpdate() {
        // The returned dialog is kept so onDestroy can dismiss it.
        mViewModel.getNewVersion().observe(this, appUpdateBean -> mUpdateDialog = AppUpdateParseHelper.parseUpdate(MainActivity.this
                , appUpdateBean, false));
    }

    /**
     * 首次登陆提示（通过查询用户信息，判断是否需要修改密码）
     */
    private void checkFirstLogin() {
        // When the reply flags changePassword, AccountSecurityActivity opens with go_back set to
        // false; a null reply does nothing.
        mViewModel.getUserInfoBean().observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                if (userInfoBean != null) {
                    if (userInfoBean.changePassword) {
                        //修改密码
                        Intent intent = new Intent(mActivity, AccountSecurityActivity.class);
                        intent.putExtra("go_back", false);
                        startActivity(intent);

                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean<?> event) {
        // ThreadMode.MAIN delivers the event on the main thread, which showing a dialog requires.
        // Only the BAD_TOKEN action is handled, and it sets the app-wide badToken flag first.
        if (event != null && "event.action.BAD_TOKEN".equals(event.getAction())) {
            App.getInstance().badToken = true;
            showBadTokenDialog(event.getMessage());
        }
    }

    private MaterialDialog mBadTokenDialog;

    /**
     * The dialog is built on the first call only, so it keeps the first message, or a default text
     * when that message is empty. While the dialog is showing, further calls do nothing, so a
     * burst of events yields one dialog and one relaunch. CLEAR_TOP with SINGLE_TOP then brings
     * this screen and its dialog back to the front.
     */
    private synchronized void showBadTokenDialog(String message) {
        if (mBadTokenDialog == null) {
            mBadTokenDialog = new MaterialDialog.Builder(mActivity)
                    .title("提示").content(TextUtils.isEmpty(message) ? "账号登录异常，请重新登录！" : message).positiveText("确定")
                    .onPositive((dialog, which) -> {
                        MMKVUtil.getInstance().removeKey("tokenValue");
                        MMKVUtil.getInstance().removeKey("userId");
                        MMKVUtil.getInstance().removeKey("userName");
                        ActivityUtils.getInstance().closeAllActivity();
                        startActivity(LoginActivity.class);
                    })
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
            MaterialDialogUtils.restyle(mActivity, mBadTokenDialog);
        }
        if (!mBadTokenDialog.isShowing()) {
            mBadTokenDialog.show();

            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }


    /**
     * Called through NetStatusManager after register(this) in initView.
     */
    @NetStatus
    public void netStatus(String netType) {
        dealNetType(netType);
    }

    private void dealNetType(String netType) {
        // Only TYPE_NONE shows the bar; any other value, null included, hides it.
        if ("TYPE_NONE".equals(netType)) {
            mViewBinding.netWarningLayout.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.netWarningLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        NetStatusManager.getInstance().unregister(this);

        // Dialogs still attached to a destroyed activity would leak their windows, so each one
        // that was created is dismissed here.
        if (null != mNotificationDialog) {
            mNotificationDialog.dismiss();
        }
        if (null != mUpdateDialog) {
            mUpdateDialog.dismiss();
        }
        if (null != mBadTokenDialog) {
            mBadTokenDialog.dismiss();
        }
        NetStatusManager.getInstance().unregister(this);
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }


}
