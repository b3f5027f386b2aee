/*
 * Turns the people-selection query into LiveData: the filter map goes to the service's
 * getAllUserSelector call, is wrapped by BaseRepository's observableTransform with the loading
 * flag, and request exposes the result.
 */
package com.alvito.oa.enterprise.feature.webview;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.PeopleBean;

import java.util.Map;

public class WebViewRepository extends BaseRepository {

    /**
     * 获取人员选择数据
     *
     * @param showLoading
     * @param map
     * @return
     */
    public MutableLiveData<PeopleBean> getAllUserSelector(boolean showLoading, Map<String, Object> map) {
        return request(observableTransform(DataManager.getService().getAllUserSelector(map), showLoading, false));
    }
}
