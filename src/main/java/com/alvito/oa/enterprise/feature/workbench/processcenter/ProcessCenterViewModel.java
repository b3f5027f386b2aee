/*
 * View model shared by both process-center activities. The constructor creates its
 * ProcessCenterRepository, and getProcessCenterApplication forwards the isShow flag and query map
 * unchanged, returning the repository's LiveData.
 */
package com.alvito.oa.enterprise.feature.workbench.processcenter;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.ProcessCenterBean;

import java.util.Map;

public class ProcessCenterViewModel extends BaseViewModel<ProcessCenterRepository> {
    public ProcessCenterViewModel() {
        super();
        this.repository = new ProcessCenterRepository();
    }

    public MutableLiveData<ProcessCenterBean> getProcessCenterApplication(boolean isShow, Map<String, Object> maps) {
        return repository.getProcessCenterApplication(isShow, maps);
    }
}
