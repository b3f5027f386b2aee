/*
 * Shows the service agreement and privacy policy screen; the activity only inflates its layout and
 * sets the title bar.
 */
package com.alvito.oa.enterprise.feature.login;

import android.view.LayoutInflater;

import com.alvito.oa.enterprise.base.BaseActivity;
import com.alvito.oa.enterprise.databinding.ActivityUseragreementBinding;

public class UserAgreementActivity extends BaseActivity<ActivityUseragreementBinding> {

    @Override
    protected void initView() {
        super.initView();

        dealTitleBar("服务协议、隐私权政策");

    }

    @Override
    protected ActivityUseragreementBinding getViewBinding(LayoutInflater inflater) {
        return ActivityUseragreementBinding.inflate(inflater);
    }

}
