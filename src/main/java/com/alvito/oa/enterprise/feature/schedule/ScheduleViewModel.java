/*
 * Thin layer between schedule screens and ScheduleRepository. Each method passes its arguments
 * straight through and returns the MutableLiveData the repository produces, which callers observe
 * for the result. The ViewModel adds no state, caching or mapping of its own.
 */
package com.alvito.oa.enterprise.feature.schedule;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.CommonListResp;
import com.alvito.oa.enterprise.data.model.ScheduleBean;
import com.alvito.oa.enterprise.data.model.ScheduleDetailBean;
import com.alvito.oa.enterprise.data.model.ScheduleSharerBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ScheduleViewModel extends BaseViewModel<ScheduleRepository> {
    public ScheduleViewModel() {
        // The repository field is assigned here instead of injected, so each ViewModel instance
        // gets its own ScheduleRepository.
        repository = new ScheduleRepository();
    }

    public MutableLiveData<List<ScheduleBean>> queryCalendarSchedule(String startDate, String endDate,
                                                                     Map<String, String> params) {
        return repository.queryCalendarSchedule(startDate, endDate, params);
    }

    public MutableLiveData<CommonListResp<ScheduleBean>> queryScheduleList(Map<String, Object> params, boolean loading) {
        return repository.queryScheduleList(params, loading);
    }

    public MutableLiveData<CommonListResp<ScheduleSharerBean>> queryScheduleSharer(Map<String, Object> params, boolean loading) {
        // Returns one page of sharers as a CommonListResp. Paging and filtering come entirely from
        // the params keys the caller sets, and the loading flag is passed on unchanged.
        return repository.queryScheduleSharer(params, loading);
    }

    public MutableLiveData<EmptyData> deleteScheduleSharer(String id) {
        // The search screen treats a non-null EmptyData from this call as a successful delete.
        return repository.deleteScheduleSharer(id);
    }

    public MutableLiveData<EmptyData> deleteSchedule(RequestBody body) {
        return repository.deleteSchedule(body);
    }

    public MutableLiveData<EmptyData> updateScheduleSharer(String id, RequestBody body) {
        return repository.updateScheduleSharer(id, body);
    }

    public MutableLiveData<EmptyData> addScheduleSharer(RequestBody body) {
        return repository.addScheduleSharer(body);
    }

    public MutableLiveData<EmptyData> addSchedule(RequestBody body) {
        return repository.addSchedule(body);
    }

    public MutableLiveData<EmptyData> updateSchedule(String id, RequestBody body) {
        return repository.updateSchedule(id, body);
    }

    public MutableLiveData<ScheduleDetailBean> queryScheduleInfo(String id, Map<String, Object> params) {
        return repository.queryScheduleInfo(id, params);
    }

    public MutableLiveData<List<ScheduleSharerBean>> queryScheduleSharerAndOpenScope(Map<String, Object> params, boolean loading) {
        // Unlike queryScheduleSharer, this returns a plain list with no paging wrapper.
        return repository.queryScheduleSharerAndOpenScope(params, loading);
    }

}
