/*
 * Data layer for the process-center screens. It wraps the service call in observableTransform with
 * the caller's isShow flag and false, then passes it to request, which yields the LiveData the
 * view model returns.
 */
package com.alvito.oa.enterprise.feature.workbench.processcenter;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.ProcessCenterBean;

import java.util.Map;

public class ProcessCenterRepository extends BaseRepository {

    /**
     * 流程中心
     */
    public MutableLiveData<ProcessCenterBean> getProcessCenterApplication(boolean isShow, Map<String, Object> maps) {
        return request(observableTransform(DataManager.getService().getProcessCenterApplication(maps), isShow, false));
    }
}
