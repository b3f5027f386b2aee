/*
 * The layer the password screen observes. The constructor creates its own
 * AccountSecurityRepository, and updatePassword and logout forward to it unchanged, so each call
 * builds a new request.
 */
package com.alvito.oa.enterprise.feature.mine;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.net.common.EmptyData;

import okhttp3.RequestBody;

public class AccountSecurityViewModel extends BaseViewModel<AccountSecurityRepository> {
    public AccountSecurityViewModel() {
        repository = new AccountSecurityRepository();
    }

    /**
     * 修改密码
     */
    public MutableLiveData<EmptyData> updatePassword(RequestBody requestBody) {
        return repository.updatePassword(requestBody);
    }

    /**
     * 退出登录
     */
    public MutableLiveData<EmptyData> logout() {
        return repository.logout();
    }
}
