/*
 * Turns each application manager call into LiveData through BaseRepository's observableTransform
 * and request, always passing false as the third argument. The list calls send a query map
 * carrying clientType; add, delete and sort send their maps as a JSON body.
 */
package com.alvito.oa.enterprise.feature.workbench.applicationManager;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.WorkBenchAllApplicationBean;
import com.alvito.oa.enterprise.data.model.WorkBenchApplicationBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Requests of the application manager screens: my apps, all apps (optionally filtered by
 * queryStr), and adding, removing and sorting my apps. The lists send the fixed clientType "1".
 */
public class ApplicationManagerRepository extends BaseRepository {

    //查询综合办公全部应用
    public MutableLiveData<List<WorkBenchAllApplicationBean>> getAllApplication(boolean showLoading, Map<String, Object> map) {
        // Writes into the caller's map, so that map must be mutable and still holds clientType
        // afterwards; any clientType the caller set is overwritten.
        map.put("clientType", "1");//固定参数1
        return request(observableTransform(DataManager.getService().getAllApplication(map), showLoading, false));
    }

    //添加到常用应用
    public MutableLiveData<EmptyData> addApplication(boolean showLoading, Map<String, Object> map) {
        return request(observableTransform(DataManager.getService().addApplication(toBody(map)), showLoading, false));
    }

    //我的应用
    public MutableLiveData<List<WorkBenchApplicationBean>> getMyApplication(boolean showLoading) {
        // Builds its own map, so clientType is the only parameter sent.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("clientType", "1");//固定参数1
        return request(observableTransform(DataManager.getService().getMyApplication(map), showLoading, false));
    }

    //从我的应用移除
    public MutableLiveData<EmptyData> deleteMyApplication(boolean showLoading, Map<String, Object> map) {
        return request(observableTransform(DataManager.getService().deleteMyApplication(toBody(map)), showLoading, false));
    }

    //排序我的应用
    public MutableLiveData<EmptyData> sortMyApplication(boolean showLoading, Map<String, Object> map) {
        return request(observableTransform(DataManager.getService().sortMyApplication(toBody(map)), showLoading, false));
    }

    /**
     * Serialises the map with a fresh Gson into a UTF-8 JSON body. Keys become JSON field names
     * unchanged, so a key k gives {"k":...}.
     */
    private RequestBody toBody(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}
