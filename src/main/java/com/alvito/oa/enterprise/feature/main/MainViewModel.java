/*
 * Passes MainActivity's update and user-info requests straight to a MainRepository created in the
 * constructor. Each getter call asks the repository again and returns its own LiveData.
 */
package com.alvito.oa.enterprise.feature.main;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.AppUpdateBean;
import com.alvito.oa.enterprise.data.model.UserInfoBean;

public class MainViewModel extends BaseViewModel<MainRepository> {

    public MainViewModel() {
        repository = new MainRepository();
    }

    public MutableLiveData<AppUpdateBean> getNewVersion() {
        return repository.getNewVersion();
    }

    public MutableLiveData<UserInfoBean> getUserInfoBean() {
        return repository.getUserInfo();
    }

}
