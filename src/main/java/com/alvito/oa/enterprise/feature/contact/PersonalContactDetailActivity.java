/*
 * Shows the personal contact detail layout with the title "联系人"; besides the ContactViewModel that
 * its base class sets up, setting the title is all it does.
 */
package com.alvito.oa.enterprise.feature.contact;

import android.view.LayoutInflater;

import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.databinding.ActivityPersonalContactDetailBinding;

public class PersonalContactDetailActivity
        extends BaseViewModelActivity<ActivityPersonalContactDetailBinding, ContactViewModel> {

    @Override
    protected ActivityPersonalContactDetailBinding getViewBinding(LayoutInflater inflater) {
        // Inflates with the activity's own getLayoutInflater() rather than the inflater passed in.
        return ActivityPersonalContactDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ContactViewModel> getViewModelClass() {
        return ContactViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();

        dealTitleBar("联系人");
    }

}
