/*
 * Turns each submission-related service call into LiveData for view models. Every method takes the
 * Observable from DataManager's service, passes it through observableTransform, and hands the
 * result to the inherited request, returning its MutableLiveData. The methods keep no state and
 * only forward their arguments, so each result type is fixed by the service method it calls.
 */
package com.alvito.oa.enterprise.feature.submission;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.AssociatedInformationBean;
import com.alvito.oa.enterprise.data.model.CommonListResp;
import com.alvito.oa.enterprise.data.model.ExecutionBean;
import com.alvito.oa.enterprise.data.model.ExecutionCountBean;
import com.alvito.oa.enterprise.data.model.InformationPoolCountBean;
import com.alvito.oa.enterprise.data.model.NotSubmittedBean;
import com.alvito.oa.enterprise.data.model.RecommendInfoBean;
import com.alvito.oa.enterprise.data.model.RemindBean;
import com.alvito.oa.enterprise.data.model.SubmissionApproveBean;
import com.alvito.oa.enterprise.data.model.SubmissionInfoBean;
import com.alvito.oa.enterprise.data.model.SubmissionListBean;
import com.alvito.oa.enterprise.data.model.SubmittedBean;
import com.alvito.oa.enterprise.data.model.UrgencyBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SubmissionRepository extends BaseRepository {

    /**
     * One of two methods that pass the caller's isDialog flag and an explicit false to
     * observableTransform. The others use the single-argument overload and so take its defaults.
     */
    public MutableLiveData<CommonListResp<RecommendInfoBean>> queryRecommendInfoList(Map<String,Object> params, boolean isDialog){
        return request(observableTransform(DataManager.getService().queryRecommendInfoList(params),isDialog,false));
    }

    /**
     * The body is built by the caller and sent unchanged, as are all the RequestBody parameters in
     * this class.
     */
    public MutableLiveData<SubmissionListBean> submissionList(RequestBody requestBody, boolean isDialog) {
        return request(observableTransform(DataManager.getService().submissionList(requestBody), isDialog, false));
    }

    /**
     * The infoId and type are forwarded together, the same pairing getInfoById uses.
     */
    public MutableLiveData<EmptyData> submissionDelete(String infoId, int type) {
        return request(observableTransform(DataManager.getService().submissionDelete(infoId , type)));
    }

    public MutableLiveData<EmptyData> submissionUpdateStatus( String infoId, int status) {
        return request(observableTransform(DataManager.getService().submissionUpdateStatus(infoId , status)));
    }

    /**
     * The eight arguments are forwarded by position, so they must stay in the service method's
     * order: page, page size, approval status, category, urgency, send start, send end, title.
     */
    public MutableLiveData<SubmissionApproveBean> submissionApproveList(int currentPage, int pageSize, String approveStatus, String categoryId, String urgencyId, String sendStartTime, String sendEndTime, String title) {
        return request(observableTransform(DataManager.getService().submissionApproveList(currentPage , pageSize , approveStatus , categoryId , urgencyId, sendStartTime, sendEndTime, title)));
    }

    /**
     * SubmissionReturnActivity builds this body as JSON with approveStatus 2 for a return. The
     * body also holds the opinion, title, remind flags, infoId and approveUid.
     */
    public MutableLiveData<EmptyData> submissionUpdateApproveStatus(RequestBody requestBody) {
        return request(observableTransform(DataManager.getService().submissionUpdateApproveStatus(requestBody)));
    }

    /**
     * remindTypes is a plain string here, empty or SYSTEM as SubmissionReturnActivity passes it,
     * unlike the list used in the approval body.
     */
    public MutableLiveData<EmptyData> informationPoolReturn(String infoId,String remindTypes, String content) {
        return request(observableTransform(DataManager.getService().informationPoolReturn(infoId, remindTypes, content)));
    }

    public MutableLiveData<InformationPoolCountBean> getStatistics(String receiverDeptId) {
        return request(observableTransform(DataManager.getService().getStatistics(receiverDeptId)));
    }

    /**
     * Several ids travel in one string; the caller decides how they are joined.
     */
    public MutableLiveData<EmptyData> deleteInformationPool(String infoIds) {
        return request(observableTransform(DataManager.getService().deleteInformationPool(infoIds)));
    }

    public MutableLiveData<EmptyData> recommend(RequestBody requestBody) {
        return request(observableTransform(DataManager.getService().recommend(requestBody)));
    }

    public MutableLiveData<EmptyData> collection(RequestBody requestBody) {
        return request(observableTransform(DataManager.getService().collection(requestBody)));
    }

    public MutableLiveData<SubmissionInfoBean> getInfoById(String infoId,int infoType) {
        return request(observableTransform(DataManager.getService().getInfoById(infoId , infoType)));
    }


    public MutableLiveData<AssociatedInformationBean> getIncidenceRelation(RequestBody requestBody) {
        return request(observableTransform(DataManager.getService().getIncidenceRelation(requestBody)));
    }

    public MutableLiveData<List<UrgencyBean>> getUrgency() {
        return request(observableTransform(DataManager.getService().getUrgency()));
    }

    public MutableLiveData<EmptyData> continueSubmission(RequestBody requestBody) {
        return request(observableTransform(DataManager.getService().continueSubmission(requestBody)));
    }


    public MutableLiveData<ExecutionCountBean> executionCount(String infoId) {
        return request(observableTransform(DataManager.getService().executionCount(infoId)));
    }

    public MutableLiveData<ExecutionBean> executionList(RequestBody requestBody) {
        return request(observableTransform(DataManager.getService().executionList(requestBody)));
    }

    public MutableLiveData<NotSubmittedBean> notSubmittedList(RequestBody requestBody) {
        return request(observableTransform(DataManager.getService().notSubmittedList(requestBody)));
    }

    public MutableLiveData<SubmittedBean> submittedList(RequestBody requestBody) {
        return request(observableTransform(DataManager.getService().submittedList(requestBody)));
    }

    public MutableLiveData<EmptyData> send(RequestBody requestBody) {
        return request(observableTransform(DataManager.getService().send(requestBody)));
    }

    public MutableLiveData<EmptyData> sendAll(RequestBody requestBody) {
        return request(observableTransform(DataManager.getService().sendAll(requestBody)));
    }

    /**
     * page, limit and detailId are passed straight through with no checks here.
     */
    public MutableLiveData<RemindBean> remindList(int page,int limit,String detailId) {
        return request(observableTransform(DataManager.getService().remindList(page,limit,detailId)));
    }
    /**
     * Unlike the other methods, this one yields a plain String result.
     */
    public MutableLiveData<String> getReasonById(String id) {
        return request(observableTransform(DataManager.getService().getReasonById(id)));
    }
}
