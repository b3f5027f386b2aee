/*
 * Forwards each meeting-related request from the screens to MeetingRepository and hands back the
 * MutableLiveData it returns, which callers observe for the result. No method adds logic or keeps
 * state of its own. The repository created in the constructor is the only shared object, and each
 * method casts it to MeetingRepository before delegating. Callers such as the upload-summary
 * screen treat a null value on the LiveData as failure.
 */
package com.alvito.oa.enterprise.feature.meeting;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.data.model.MeetingApplyInfoBean;
import com.alvito.oa.enterprise.data.model.MeetingApprovalBean;
import com.alvito.oa.enterprise.data.model.MeetingCalendarBean;
import com.alvito.oa.enterprise.data.model.MeetingListBean;
import com.alvito.oa.enterprise.data.model.MeetingReceiptBean;
import com.alvito.oa.enterprise.data.model.MeetingRecordInfoBean;
import com.alvito.oa.enterprise.data.model.MeetingRoomBean;
import com.alvito.oa.enterprise.data.model.MeetingRoomReservationBean;
import com.alvito.oa.enterprise.data.model.MeetingSummaryBean;
import com.alvito.oa.enterprise.data.model.MeetingTypeBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MeetingViewModel extends BaseViewModel<MeetingRepository> {

    /**
     * The repository is built here, so it is set before any forwarding method runs.
     */
    public MeetingViewModel() {
        this.repository = new MeetingRepository();
    }

    /**
     * showDialog goes straight to the repository unchanged.
     */
    public MutableLiveData<List<MeetingRoomReservationBean>> queryMeetingRoomReservation(Map<String, Object> map, boolean showDialog) {
        return ((MeetingRepository) repository).queryMeetingRoomReservation(map, showDialog);
    }

    public MutableLiveData<MeetingRoomBean> queryMeetingRoom(String id) {
        return ((MeetingRepository) repository).queryMeetingRoom(id);
    }

    /**
     * 会议审批列表查询
     */
    public MutableLiveData<MeetingApprovalBean> meetingApproveList(int currentPage, int pageSize, String[] queryFlag, String siteNo) {
        // currentPage and pageSize pass through unchanged, as in the other list queries; queryFlag
        // is an array here, unlike meetingList where it is a single string.
        return ((MeetingRepository) repository).meetingApproveList(currentPage, pageSize, queryFlag, siteNo);
    }

    public MutableLiveData<MeetingListBean> meetingList(int currentPage, int pageSize, String queryType, String queryFlag) {
        return ((MeetingRepository) repository).meetingList(currentPage, pageSize, queryType, queryFlag);
    }

    public MutableLiveData<MeetingListBean> meetingRecordList(int currentPage, int pageSize, String queryType, String queryFlag) {
        return ((MeetingRepository) repository).meetingRecordList(currentPage, pageSize, queryType, queryFlag);
    }

    public MutableLiveData<EmptyData> meetingDelete(String id) {
        return ((MeetingRepository) repository).meetingDelete(id);
    }

    public MutableLiveData<EmptyData> meetingRecordDelete(String id) {
        return ((MeetingRepository) repository).meetingRecordDelete(id);
    }

    public MutableLiveData<EmptyData> meetingCancel(String id) {
        return ((MeetingRepository) repository).meetingCancel(id);
    }

    public MutableLiveData<EmptyData> cancelMeetingRecord(String id) {
        return ((MeetingRepository) repository).cancelMeetingRecord(id);
    }

    public MutableLiveData<MeetingReceiptBean> getReceipt(int currentPage, int pageSize, String id) {
        return ((MeetingRepository) repository).getReceipt(currentPage, pageSize, id);
    }

    /**
     * The upload-summary screen reads fileList and message from this result to fill its list and
     * its note field.
     */
    public MutableLiveData<MeetingSummaryBean> recordList(String id) {
        return ((MeetingRepository) repository).recordList(id);
    }

    /**
     * Takes one multipart part; the upload-summary screen calls this with a single picked file and
     * a "Normal" type part.
     */
    public MutableLiveData<List<FileBean>> uploadFile(RequestBody type, MultipartBody.Part files) {
        return ((MeetingRepository) repository).uploadFile(type, files);
    }

    /**
     * Overload for several parts at once, returning the same List of FileBean as the single-part
     * version.
     */
    public MutableLiveData<List<FileBean>> uploadFile(RequestBody type, List<MultipartBody.Part> files) {
        return ((MeetingRepository) repository).uploadFile(type, files);
    }

    /**
     * record is the JSON body built by the caller; the id goes to the repository alongside it, and
     * a non-null EmptyData signals success to the upload-summary screen.
     */
    public MutableLiveData<EmptyData> uploadRecord(RequestBody record, String id) {
        return ((MeetingRepository) repository).uploadRecord(record, id);
    }

    public MutableLiveData<EmptyData> receipt(RequestBody body) {
        return ((MeetingRepository) repository).receipt(body);
    }

    /**
     * agree and approvalText are forwarded as strings with no checks here.
     */
    public MutableLiveData<EmptyData> approve(String id, String agree, String approvalText) {
        return ((MeetingRepository) repository).approve(id, agree, approvalText);
    }

    public MutableLiveData<MeetingApplyInfoBean> meetingDetail(String id) {
        return ((MeetingRepository) repository).meetingDetail(id);
    }

    public MutableLiveData<MeetingRecordInfoBean> meetingRecordDetail(String id) {
        return ((MeetingRepository) repository).meetingRecordDetail(id);
    }

    public MutableLiveData<EmptyData> meetingCreate(RequestBody requestBody) {
        return ((MeetingRepository) repository).meetingCreate(requestBody);
    }

    /**
     * The id and the body go to the repository separately, whereas meetingCreate sends only a
     * body.
     */
    public MutableLiveData<EmptyData> meetingUpdate(String id, RequestBody requestBody) {
        return ((MeetingRepository) repository).meetingUpdate(id, requestBody);
    }

    public MutableLiveData<List<MeetingRoomBean>> queryMeetingRooms() {
        return ((MeetingRepository) repository).queryMeetingRooms();
    }

    public MutableLiveData<List<MeetingTypeBean>> meetingType() {
        return ((MeetingRepository) repository).meetingType();
    }

    /**
     * st, et, queryFlag and viewFlag are forwarded as given, with no conversion here.
     */
    public MutableLiveData<List<MeetingCalendarBean>> meetingListCalendar(String st, String et, String queryFlag, String viewFlag) {
        return ((MeetingRepository) repository).meetingListCalendar(st, et, queryFlag, viewFlag);
    }
}
