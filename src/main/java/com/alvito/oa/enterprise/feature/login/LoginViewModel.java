/*
 * Thin layer between LoginActivity and LoginRepository. Each method passes its request map and
 * showLoading flag on unchanged and returns the repository's MutableLiveData, which the caller
 * observes for a null on failure or a result on success.
 */
package com.alvito.oa.enterprise.feature.login;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.LoginBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.Map;

public class LoginViewModel extends BaseViewModel<LoginRepository> {

    /**
     * Builds its own LoginRepository, which every method here calls.
     */
    public LoginViewModel() {
        repository = new LoginRepository();
    }

    public MutableLiveData<LoginBean> Login(boolean showLoading, Map<String, Object> map) {
        return repository.Login(showLoading, map);
    }

    public MutableLiveData<String> getSmsCode(boolean showLoading,Map<String, Object> map) {
        return repository.getSmsCode(showLoading,map);
    }

    public MutableLiveData<LoginBean> phoneAndCodeLogin(boolean showLoading,Map<String, Object> map) {
        return repository.phoneAndCodeLogin(showLoading,map);
    }

    public MutableLiveData<LoginBean> phoneOneKeyLogin(boolean showLoading,Map<String, Object> map) {
        return repository.phoneOneKeyLogin(showLoading,map);
    }

    public MutableLiveData<EmptyData> forgetPassword(boolean showLoading,Map<String, Object> map) {
        return repository.forgetPassword(showLoading,map);
    }
}
