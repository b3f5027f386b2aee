/*
 * Wraps two service calls: the newest app version and the current user's info. Each call returns a
 * fresh MutableLiveData that delivers its result without a toast, using the same
 * observableTransform settings.
 */
package com.alvito.oa.enterprise.feature.main;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.AppUpdateBean;
import com.alvito.oa.enterprise.data.model.UserInfoBean;

public class MainRepository extends BaseRepository {

    public MutableLiveData<AppUpdateBean> getNewVersion() {
        return requestWithoutToast(observableTransform(DataManager.getService().getNewVersion(), false, false));
    }

    public MutableLiveData<UserInfoBean> getUserInfo() {
        return requestWithoutToast(observableTransform(DataManager.getService().getUserInfo(), false, false));
    }
}
