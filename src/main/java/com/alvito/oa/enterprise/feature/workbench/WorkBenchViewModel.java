/*
 * Thin pass-through between the workbench fragment and its repository. The repository is assigned
 * in the constructor, so it is set before either getter can run.
 */
package com.alvito.oa.enterprise.feature.workbench;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.WorkBenchAllApplicationBean;
import com.alvito.oa.enterprise.data.model.WorkBenchApplicationBean;

import java.util.List;

public class WorkBenchViewModel extends BaseViewModel<WorkBenchRepository> {
    public WorkBenchViewModel() {
        //传入进去之后，repository不为null，viewModel就可以调用repository方法了
        repository = new WorkBenchRepository();
    }

    /**
     * The repository's LiveData is returned directly. The ViewModel keeps no copy of the results
     * between calls.
     */
    public MutableLiveData<List<WorkBenchApplicationBean>> getMyApplication(boolean showLoading) {
        return repository.getMyApplication(showLoading);
    }

    public MutableLiveData<List<WorkBenchAllApplicationBean>> getAllApplication(boolean showLoading) {
        return repository.getAllApplication(showLoading);
    }
}
