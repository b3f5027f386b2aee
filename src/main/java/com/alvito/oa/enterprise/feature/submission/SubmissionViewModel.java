/*
 * Gives the submission screens one place to call submission operations: listing, deleting, status
 * and approval updates, statistics, recommending, collecting, detail lookup, execution and remind
 * lists, and sending. Every method passes its arguments unchanged to a SubmissionRepository and
 * returns the MutableLiveData that the repository produces. Callers observe that LiveData to get
 * the result, as the search screen does with submissionList.
 */
package com.alvito.oa.enterprise.feature.submission;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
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

public class SubmissionViewModel extends BaseViewModel<SubmissionRepository> {

    /**
     * This sets the repository field inherited from BaseViewModel, and every method below reads
     * it. Each view model instance therefore owns its own repository.
     */
    public SubmissionViewModel() {
        repository = new SubmissionRepository();
    }

    /**
     * isLoading is passed through unchanged, and what it does is decided in the repository.
     */
    public MutableLiveData<CommonListResp<RecommendInfoBean>> queryRecommendInfoList(Map<String, Object> params, boolean isLoading) {
        return repository.queryRecommendInfoList(params, isLoading);
    }

    //投稿列表查询
    public MutableLiveData<SubmissionListBean> submissionList(RequestBody body) {
        // The one-argument form is the same as calling the two-argument form with isLoading set to
        // false.
        return submissionList(body, false);
    }

    public MutableLiveData<SubmissionListBean> submissionList(RequestBody body, boolean isLoading) {
        return repository.submissionList(body, isLoading);
    }

    // 信息删除
    public MutableLiveData<EmptyData> submissionDelete(String idList, int infoType) {
        return repository.submissionDelete(idList, infoType);
    }

    public MutableLiveData<EmptyData> submissionUpdateStatus(String infoId, int status) {
        return repository.submissionUpdateStatus(infoId, status);
    }

    // 待审核列表查询
    public MutableLiveData<SubmissionApproveBean> submissionApproveList(int currentPage, int pageSize, String approveStatus,
                                                                        String categoryId, String urgencyId, String sendStartTime, String sendEndTime, String keyword) {
        // The eight arguments are passed on in the same order they arrive, so callers must supply
        // sendStartTime before sendEndTime and the keyword last.
        return repository.submissionApproveList(currentPage, pageSize, approveStatus, categoryId, urgencyId, sendStartTime, sendEndTime, keyword);
    }

    // 审核同意/退回
    public MutableLiveData<EmptyData> submissionUpdateApproveStatus(RequestBody body) {
        // The body is forwarded unchanged, so the caller builds the whole approve or return
        // request.
        return repository.submissionUpdateApproveStatus(body);
    }

    // 素材库信息打回
    public MutableLiveData<EmptyData> informationPoolReturn(String infoId, String remindTypes, String approveOpinion) {
        // The three strings are forwarded unchanged, and any format they must follow is left to
        // the repository.
        return repository.informationPoolReturn(infoId, remindTypes, approveOpinion);
    }

    // 统计信息
    public MutableLiveData<InformationPoolCountBean> getStatistics(String departmentId) {
        // The statistics are requested for the given departmentId.
        return repository.getStatistics(departmentId);
    }

    //删除
    public MutableLiveData<EmptyData> deleteInformationPool(String id) {
        return repository.deleteInformationPool(id);
    }

    //推荐
    public MutableLiveData<EmptyData> recommend(RequestBody requestBody){
        return repository.recommend(requestBody);
    }
    //收藏
    public MutableLiveData<EmptyData> collection(RequestBody requestBody){
        return repository.collection(requestBody);
    }


    public MutableLiveData<SubmissionInfoBean> getInfoById(String id, int type) {
        // The id and type are both passed through, so the same id can give different details
        // depending on type.
        return repository.getInfoById(id, type);
    }

    public MutableLiveData<AssociatedInformationBean> getIncidenceRelation(RequestBody body) {
        return repository.getIncidenceRelation(body);
    }

    public MutableLiveData<List<UrgencyBean>> getUrgency() {
        return repository.getUrgency();
    }

    public MutableLiveData<EmptyData> continueSubmission(RequestBody body) {
        return repository.continueSubmission(body);
    }

    public MutableLiveData<ExecutionCountBean> executionCount(String infoId) {
        return repository.executionCount(infoId);
    }

    public MutableLiveData<ExecutionBean> executionList(RequestBody body) {
        return repository.executionList(body);
    }

    public MutableLiveData<NotSubmittedBean> notSubmittedList(RequestBody body) {
        return repository.notSubmittedList(body);
    }

    public MutableLiveData<SubmittedBean> submittedList(RequestBody body) {
        return repository.submittedList(body);
    }

    public MutableLiveData<EmptyData> send(RequestBody body) {
        return repository.send(body);
    }

    public MutableLiveData<EmptyData> sendAll(RequestBody body) {
        return repository.sendAll(body);
    }

    public MutableLiveData<RemindBean> remindList(int currentPage, int pageSize, String id) {
        // Paging works the same way as in the search list, with the current page and page size
        // passed as separate arguments alongside the id.
        return repository.remindList(currentPage, pageSize, id);
    }

    public MutableLiveData<String> getReasonById(String id) {
        // This returns LiveData holding a plain String rather than a model bean.
        return repository.getReasonById(id);
    }
}
