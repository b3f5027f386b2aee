/*
 * Exposes the continuation endpoints as LiveData. Each method forwards its arguments to the
 * matching DataManager service call, wraps that call with observableTransform using isShow and
 * false, and returns the MutableLiveData produced by request. No method shapes or checks its
 * input, so building request bodies and interpreting null results is left entirely to the callers.
 * isShow is passed straight through on every call.
 */
package com.alvito.oa.enterprise.feature.submission.continuation;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.ContinuationDetailBean;
import com.alvito.oa.enterprise.data.model.ContinuationTaskBean;
import com.alvito.oa.enterprise.data.model.ReminderInfoListBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.Map;

import okhttp3.RequestBody;

public class ContinuationRepository extends BaseRepository {

    /**
     * 续报任务列表
     */
    public MutableLiveData<ContinuationTaskBean> getContinuationTaskList(boolean isShow,
                                                                         RequestBody body) {
        // The body is forwarded unchanged, so paging, keyword and filter fields must already be
        // serialized into it.
        return request(observableTransform(DataManager.getService().getContinuationTaskList(body), isShow, false));
    }

    /**
     * 续报催报
     */
    public MutableLiveData<EmptyData> continuationReminder(boolean isShow,
                                                           RequestBody body){
        return request(observableTransform(DataManager.getService().continuationReminder(body), isShow, false));
    }

    /**
     * 续报终止
     */
    public MutableLiveData<EmptyData> continuationClose(boolean isShow,String seedId) {
        // Only the seedId is sent to the close endpoint; no body is built here.
        return request(observableTransform(DataManager.getService().continuationClose(seedId), isShow, false));
    }

    /**
     * 续报删除
     */
    public MutableLiveData<EmptyData> continuationDelete(boolean isShow,
                                                         String taskId,
                                                         int type) {
        // Deletion reuses the service's submissionDelete endpoint, forwarding taskId and type
        // exactly as given.
        return request(observableTransform(DataManager.getService().submissionDelete(taskId, type),
                isShow, false));
    }
    /**
     * 催报信息列表
     */
    public MutableLiveData<ReminderInfoListBean> getReminderInfoList(boolean isShow,
                                                                     Map<String, Object> body) {
        // Unlike the list and reminder calls, this one passes a Map to the service rather than a
        // prebuilt RequestBody.
        return request(observableTransform(DataManager.getService().getReminderInfoList(body), isShow, false));
    }

    /**
     * 续报任务详情
     */
    public MutableLiveData<ContinuationDetailBean> getContinuationDetailInfo(boolean isShow,
                                                                             String taskId,
                                                                             int type) {
        // The detail lookup takes the same taskId and type pair that deletion does.
        return request(observableTransform(DataManager.getService().getContinuationDetailInfo(taskId, type),
                isShow, false));
    }

}
