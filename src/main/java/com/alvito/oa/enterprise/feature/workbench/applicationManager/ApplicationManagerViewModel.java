/*
 * A thin pass-through over ApplicationManagerRepository. Each method forwards its arguments to the
 * repository method of the same name and returns that method's MutableLiveData, which the
 * activities observe for results. A null value from the delete and sort calls is treated by the
 * callers as failure. showLoading is passed through unchanged.
 */
package com.alvito.oa.enterprise.feature.workbench.applicationManager;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.WorkBenchAllApplicationBean;
import com.alvito.oa.enterprise.data.model.WorkBenchApplicationBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.List;
import java.util.Map;

public class ApplicationManagerViewModel extends BaseViewModel<ApplicationManagerRepository> {
    public ApplicationManagerViewModel() {
        // Fills the repository field inherited from BaseViewModel; every method below depends on
        // it being set here.
        repository = new ApplicationManagerRepository();
    }

    public MutableLiveData<List<WorkBenchAllApplicationBean>> getAllApplication(boolean showLoading, Map<String, Object> map){
        return repository.getAllApplication(showLoading, map);
    }

    public MutableLiveData<EmptyData> addApplication(boolean showLoading, Map<String, Object> map){
        return repository.addApplication(showLoading, map);
    }

    public MutableLiveData<List<WorkBenchApplicationBean>> getMyApplication(boolean showLoading){
        return repository.getMyApplication(showLoading);
    }

    public MutableLiveData<EmptyData> deleteMyApplication(boolean showLoading, Map<String, Object> map){
        return repository.deleteMyApplication(showLoading, map);
    }

    public MutableLiveData<EmptyData> sortMyApplication(boolean showLoading, Map<String, Object> map){
        return repository.sortMyApplication(showLoading, map);
    }
}
