/*
 * Forwards each continuation-task call to a ContinuationRepository it creates, returning the
 * repository's LiveData unchanged for the activities to observe. isShowDialog passes straight
 * through, and callers build the bodies themselves: a serialized RequestBody for the task list and
 * reminder, a map for the reminder-info list.
 */
package com.alvito.oa.enterprise.feature.submission.continuation;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.ContinuationDetailBean;
import com.alvito.oa.enterprise.data.model.ContinuationTaskBean;
import com.alvito.oa.enterprise.data.model.ReminderInfoListBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.Map;

import okhttp3.RequestBody;

public class ContinuationViewModel extends BaseViewModel<ContinuationRepository> {

    public ContinuationViewModel() {
        // The repository is assigned in the constructor, so it exists before any forwarding method
        // runs.
        repository = new ContinuationRepository();
    }

    /**
     * The body carries page, keyword, tab and filters, all built by the caller.
     */
    public MutableLiveData<ContinuationTaskBean> getContinuationTaskList(boolean isShowDialog, RequestBody body) {
        return repository.getContinuationTaskList(isShowDialog, body);
    }

    /**
     * 催报
     */
    public MutableLiveData<EmptyData> continuationReminder(boolean isShowDialog, RequestBody body) {
        return repository.continuationReminder(isShowDialog, body);
    }

    /**
     * 终止续报任务
     */
    public MutableLiveData<EmptyData> continuationClose(boolean isShowDialog, String seedId) {
        return repository.continuationClose(isShowDialog, seedId);
    }

    /**
     * 删除续报任务
     */
    public MutableLiveData<EmptyData> continuationDelete(boolean isShowDialog, String seedId, int infoType) {
        return repository.continuationDelete(isShowDialog, seedId, infoType);
    }

    /**
     * 查看催报信息列表
     */
    public MutableLiveData<ReminderInfoListBean> getReminderInfoList(boolean isShowDialog, Map<String, Object> body) {
        return repository.getReminderInfoList(isShowDialog, body);
    }

    /**
     * 查看续报任务详情
     */
    public MutableLiveData<ContinuationDetailBean> getContinuationDetailInfo(boolean isShowDialog, String seedId, int infoType) {
        return repository.getContinuationDetailInfo(isShowDialog, seedId, infoType);
    }
}
