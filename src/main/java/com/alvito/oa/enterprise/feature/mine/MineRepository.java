/*
 * Exposes the mine tab's server calls: fetching a user by id, logging out and checking for a new
 * app version. Each is made on the default service and turned into LiveData through
 * BaseRepository's request around observableTransform.
 */
package com.alvito.oa.enterprise.feature.mine;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.AppUpdateBean;
import com.alvito.oa.enterprise.data.model.UserBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

public class MineRepository extends BaseRepository {

    public MutableLiveData<UserBean> getUser(String userId) {
        return request(observableTransform(DataManager.getService().getUser(userId)));
    }
    public MutableLiveData<EmptyData> logout() {
        return request(observableTransform(DataManager.getService().logout()));
    }
    public MutableLiveData<AppUpdateBean> getNewVersion() {
        return request(observableTransform(DataManager.getService().getNewVersion()));
    }
}
