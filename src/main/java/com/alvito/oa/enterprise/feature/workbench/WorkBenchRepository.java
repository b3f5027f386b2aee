/*
 * Builds the request for each workbench list with clientType set to "1" and hands the service call
 * to the base class. The base class returns LiveData that carries the response to the ViewModel.
 */
package com.alvito.oa.enterprise.feature.workbench;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.WorkBenchAllApplicationBean;
import com.alvito.oa.enterprise.data.model.WorkBenchApplicationBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkBenchRepository extends BaseRepository {
    public MutableLiveData<List<WorkBenchApplicationBean>> getMyApplication(boolean showLoading) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("clientType", "1");//固定参数1
        // showLoading is passed on unchanged, and the LiveData built by request is handed straight
        // back.
        return request(observableTransform(DataManager.getService().getMyApplication(map), showLoading, false));
    }

    public MutableLiveData<List<WorkBenchAllApplicationBean>> getAllApplication(boolean showLoading) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("clientType", "1");//固定参数1
        return request(observableTransform(DataManager.getService().getAllApplication(map), showLoading, false));
    }
}
