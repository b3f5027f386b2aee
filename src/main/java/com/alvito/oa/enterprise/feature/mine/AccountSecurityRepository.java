/*
 * Wraps the password-change and logout service calls. Each call goes through observableTransform
 * and then request from BaseRepository, which hand back a MutableLiveData the caller observes for
 * an EmptyData result.
 */
package com.alvito.oa.enterprise.feature.mine;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.net.common.EmptyData;

import okhttp3.RequestBody;

public class AccountSecurityRepository extends BaseRepository {

    /**
     * 修改密码
     */
    public MutableLiveData<EmptyData> updatePassword(RequestBody requestBody) {
        return request(observableTransform(DataManager.getService().updatePassword(requestBody)));
    }

    /**
     * 退出登录
     */
    public MutableLiveData<EmptyData> logout() {
        return request(observableTransform(DataManager.getService().logout()));
    }

}
