/*
 * Exposes the profile screen's user lookup, logout and version check to the UI layer by forwarding
 * each call to a MineRepository created in the constructor, returning whatever LiveData the
 * repository produces for observers.
 */
package com.alvito.oa.enterprise.feature.mine;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.AppUpdateBean;
import com.alvito.oa.enterprise.data.model.UserBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

public class MineViewModel extends BaseViewModel<MineRepository> {
    public MineViewModel() {
        repository = new MineRepository();
    }

    public MutableLiveData<UserBean> getUser(String userId) {
        return repository.getUser(userId);
    }

    public MutableLiveData<EmptyData> logout() {
        return repository.logout();
    }

    public MutableLiveData<AppUpdateBean> getNewVersion() {
        return repository.getNewVersion();
    }
}
