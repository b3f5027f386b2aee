/*
 * Fragment base that gets a fragment-scoped view model and binds it to this fragment before
 * BaseFragment inflates the view.
 */
package com.alvito.oa.enterprise.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

abstract public class BaseViewModelFragment<VB extends ViewBinding, VM extends BaseViewModel<?>> extends BaseFragment<VB> {

    protected VM mViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, not the host activity, so the fragment does not share the
        // activity's view model. Each onCreateView gets the same instance back while the fragment
        // lives and rebinds it.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        mViewModel = viewModelProvider.get(getViewModelClass());
        mViewModel.bindFragment(this);
        // Binding first means mViewModel is ready for getViewBinding, initView and initData.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract Class<VM> getViewModelClass();
}
