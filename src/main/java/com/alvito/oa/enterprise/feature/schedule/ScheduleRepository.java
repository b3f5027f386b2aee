/*
 * Exposes the schedule, calendar and sharer calls of the DataManager service as LiveData. Each
 * method wraps one service call in observableTransform and passes the result to request from
 * BaseRepository. Callers observe the returned MutableLiveData; ScheduleListActivity, for example,
 * checks for a null value before using it.
 */
package com.alvito.oa.enterprise.feature.schedule;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.CommonListResp;
import com.alvito.oa.enterprise.data.model.ScheduleBean;
import com.alvito.oa.enterprise.data.model.ScheduleDetailBean;
import com.alvito.oa.enterprise.data.model.ScheduleSharerBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Every method passes false as the third observableTransform argument. The second argument is the
 * dialog flag, fixed to true except where the caller supplies showDialog.
 */
public class ScheduleRepository extends BaseRepository {

    /**
     * The start and end dates are path-style strings sent alongside the extra query map, and the
     * dialog flag is always on here.
     */
    public MutableLiveData<List<ScheduleBean>> queryCalendarSchedule(String startDate, String endDate, Map<String, String> params) {
        return request(observableTransform(DataManager.getService().queryCalendarSchedule(startDate, endDate, params), true, false));
    }

    /**
     * Serves the paged list loads. The params map carries tabNum, currentPage and pageSize from
     * ScheduleListActivity.
     */
    public MutableLiveData<CommonListResp<ScheduleBean>> queryScheduleList(Map<String, Object> params, boolean showDialog) {
        return request(observableTransform(DataManager.getService().queryScheduleList(params), showDialog, false));
    }

    public MutableLiveData<CommonListResp<ScheduleSharerBean>> queryScheduleSharer(Map<String, Object> params, boolean showDialog) {
        return request(observableTransform(DataManager.getService().queryScheduleSharer(params), showDialog, false));
    }

    public MutableLiveData<EmptyData> deleteScheduleSharer(String id) {
        return request(observableTransform(DataManager.getService().deleteScheduleSharer(id), true, false));
    }

    /**
     * The body is the JSON of a whole schedule bean, as built in the delete action of
     * ScheduleListActivity.
     */
    public MutableLiveData<EmptyData> deleteSchedule(RequestBody body) {
        return request(observableTransform(DataManager.getService().deleteSchedule(body), true, false));
    }

    public MutableLiveData<EmptyData> updateScheduleSharer(String id, RequestBody body) {
        return request(observableTransform(DataManager.getService().updateScheduleSharer(id, body), true, false));
    }

    public MutableLiveData<EmptyData> addScheduleSharer(RequestBody body) {
        return request(observableTransform(DataManager.getService().addScheduleSharer(body), true, false));
    }

    public MutableLiveData<EmptyData> addSchedule(RequestBody body) {
        return request(observableTransform(DataManager.getService().addSchedule(body), true, false));
    }

    public MutableLiveData<EmptyData> updateSchedule(String id, RequestBody body) {
        return request(observableTransform(DataManager.getService().updateSchedule(id, body), true, false));
    }

    public MutableLiveData<ScheduleDetailBean> queryScheduleInfo(String id, Map<String, Object> params) {
        return request(observableTransform(DataManager.getService().queryScheduleInfo(id, params), true, false));
    }

    public MutableLiveData<List<ScheduleSharerBean>> queryScheduleSharerAndOpenScope(Map<String, Object> params, boolean showDialog) {
        return request(observableTransform(DataManager.getService().queryScheduleSharerAndOpenScope(params), showDialog, false));
    }
}
