/*
 * Wraps each login-related call on DataManager's service in observableTransform and request from
 * BaseRepository and returns the LiveData they produce. Every call passes the caller's showLoading
 * and a fixed false as the third argument.
 */
package com.alvito.oa.enterprise.feature.login;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.LoginBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Login, SMS code and password reset requests. Body calls send map as a UTF-8 JSON body; the SMS
 * code request sends it as query parameters.
 */
public class LoginRepository extends BaseRepository {

    //账号密码登录
    public MutableLiveData<LoginBean> Login(boolean showLoading, Map<String, Object> map) {
        return request(observableTransform(DataManager.getService().login(toBody(map)), showLoading, false));
    }

    //获取验证码
    public MutableLiveData<String> getSmsCode(boolean showLoading, Map<String, Object> map) {
        // Unlike the other calls, the map goes to the service as it is instead of through toBody.
        return request(observableTransform(DataManager.getService().getSmsCode(map), showLoading, false));
    }

    //手机号和验证码登录
    public MutableLiveData<LoginBean> phoneAndCodeLogin(boolean showLoading, Map<String, Object> map) {
        return request(observableTransform(DataManager.getService().phoneAndCodeLogin(toBody(map)), showLoading, false));
    }

    //手机号一键登录
    public MutableLiveData<LoginBean> phoneOneKeyLogin(boolean showLoading, Map<String, Object> map) {
        return request(observableTransform(DataManager.getService().phoneOneKeyLogin(toBody(map)), showLoading, false));
    }

    //忘记密码（重新设置密码）
    public MutableLiveData<EmptyData> forgetPassword(boolean showLoading, Map<String, Object> map) {
        return request(observableTransform(DataManager.getService().forgetPassword(toBody(map)), showLoading, false));
    }

    /**
     * Serialises the whole map with a fresh Gson. Keys and values appear as given, so callers
     * choose the JSON field names; a map with the key mobile becomes {"mobile":...}.
     */
    private RequestBody toBody(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}
