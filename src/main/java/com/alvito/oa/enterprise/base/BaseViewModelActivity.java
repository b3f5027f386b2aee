/*
 * Activity base that gets its view model from a provider scoped to this activity. It binds the
 * view model to the activity before BaseActivity.onCreate runs, so initView and initData can use
 * mViewModel.
 */
package com.alvito.oa.enterprise.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

abstract public class BaseViewModelActivity<VB extends ViewBinding, VM extends BaseViewModel<?>> extends BaseActivity<VB> {

    public VM mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        mViewModel = viewModelProvider.get(getViewModelClass());
        mViewModel.bindActivity(this);
        // Must stay after the binding above, because super.onCreate ends by calling initView and
        // initData.
        super.onCreate(savedInstanceState);
    }

    protected abstract Class<VM> getViewModelClass();
}
