/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the subclass's binding and tints the
 * host activity's status bar. onViewCreated then calls initView and then initData. Light
 * status-bar text is applied only when a subclass calls setStatusBarLight.
 */
package com.alvito.oa.enterprise.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaeger.library.StatusBarUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.alvito.oa.enterprise.R;

abstract public class BaseFragment<T extends ViewBinding> extends RxFragment {
    protected RxFragment mFragment;
    protected T mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is handed to the subclass for inflation, and the result must be non-null
        // because its root is returned.
        mBinding = getViewBinding(inflater, container);
        mFragment = this;
        // This styles the host activity's window, so it affects the whole screen, not just this
        // fragment.
        if (isImageStatusBar() == false) {
            StatusBarUtil.setColor(getActivity(), getStatusBarColor(), 0); // 普通沉浸式状态栏
        } else {
            StatusBarUtil.setTranslucentForImageView(getActivity(), 0, getImageStatusBarOffsetView()); // 图片沉浸式状态栏
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mBinding and its views are ready.
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected abstract T getViewBinding(LayoutInflater layoutInflater, ViewGroup container);

    /**
     * 状态栏颜色
     */
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimary);
    }

    /**
     * 设置状态栏文字颜色为深色
     */
    protected void setStatusBarLight() {
        StatusBarUtil.setLightMode(getActivity());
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
}
