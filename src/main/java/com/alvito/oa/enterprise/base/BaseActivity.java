/*
 * Base for ViewBinding screens. onCreate registers the activity with ActivityUtils, runs
 * beforeSetContentView, inflates the subclass's binding and sets it as content. It then styles the
 * status bar and calls initView and then initData. Overridable hooks choose the status-bar colour,
 * light text, and image-style translucency with its offset view. onDestroy unregisters the
 * activity and dismisses any WaitingDialog loading. Helpers cover starting activities, wiring the
 * tb_title bar, copying to the clipboard and showing or hiding the keyboard.
 */
package com.alvito.oa.enterprise.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.WaitingDialog;

import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.noober.background.BackgroundLibrary;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.utils.ActivityUtils;
import com.alvito.oa.enterprise.utils.ToastUtils;

/**
 * @Description 基础 Activity
 */
public abstract class BaseActivity<VB extends ViewBinding> extends RxAppCompatActivity {
    public RxAppCompatActivity mActivity;
    public VB mViewBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and before any layout in this activity is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        mActivity = this;
        ActivityUtils.getInstance().addActivity(this);
        // Called before the binding exists, so mViewBinding is still null inside this hook.
        beforeSetContentView();
        // getViewBinding must return non-null, because its root becomes the content view on the
        // next line.
        mViewBinding = getViewBinding(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        // By default the bar is tinted with getStatusBarColor. When a subclass returns true, the
        // bar is made translucent over getImageStatusBarOffsetView, which is null unless
        // overridden.
        if (isImageStatusBar() == false) {
            StatusBarUtil.setColor(this, getStatusBarColor(), 0); // 普通沉浸式状态栏
        } else {
            StatusBarUtil.setTranslucentForImageView(this, 0, getImageStatusBarOffsetView()); // 图片沉浸式状态栏
        }
        if (isStatusBarLight()) {
            StatusBarUtil.setLightMode(this); // 状态栏浅色模式，状态栏字体颜色为黑色
        }
        // Both hooks run after setContentView, so views and mViewBinding are available to them.
        initView();
        initData();
    }

    /**
     * 设置 ViewBinding
     */
    abstract protected VB getViewBinding(LayoutInflater layoutInflater);

    /**
     * 初始化视图
     */
    protected void initView() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 在 setContentView 调用之前执行
     */
    protected void beforeSetContentView() {
    }

    protected void startActivity(Class<? extends Activity> clz) {
        startActivity(new Intent(this, clz));
    }

    protected void startActivity(Class<? extends Activity> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 状态栏颜色
     */
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimary);
    }

    /**
     * 状态栏是否浅色模式，浅色状态栏字体为黑色
     */
    protected boolean isStatusBarLight() {
        return true;
    }

    /**
     * 状态栏 View
     */
    protected View getImageStatusBarOffsetView() {
        return null;
    }

    /**
     * 是否图片状态栏
     */
    protected boolean isImageStatusBar() {
        return false;
    }

    /**
     * 处理标题栏
     */
    protected TitleBar dealTitleBar(String title) {
        // Keeps the back button visible, and tapping it finishes the activity.
        return dealTitleBar(false, title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the list it joined in onCreate. dismissLoading is static, so
        // it closes whatever loading dialog is showing.
        ActivityUtils.getInstance().removeActivity(this);
        WaitingDialog.dismissLoading();
    }

    /**
     * 处理标题栏
     */
    protected TitleBar dealTitleBar(boolean leftHide, String title) {
        // Only works when the layout contains tb_title. Otherwise nothing is changed and null is
        // returned, so callers must check.
        TitleBar titleBar = findViewById(R.id.tb_title);
        if (titleBar != null) {
            titleBar.getLeftView().setVisibility(leftHide ? View.GONE : View.VISIBLE);
            if (!leftHide) {
                titleBar.getLeftView().setOnClickListener(v -> finish());
            }
            titleBar.setTitle(title);
        }
        return titleBar;
    }

    /**
     * Returns true after setting the clip and showing the toast. Any exception is swallowed and
     * gives false with no toast.
     */
    protected boolean copyStr(String copyStr) {
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("copy", copyStr);
            cm.setPrimaryClip(mClipData);
            ToastUtils.show("已复制");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 显示输入法
     */
    protected void showSoftInputFromWindow(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * 隐藏输入法
     */
    protected void hideSoftInputFromWindow(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, so the view must be attached to a window for this to
        // work.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //隐藏键盘
    }
}
