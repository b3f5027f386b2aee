/*
 * Gathers the meeting-related server calls in one class. Each method gets the service from
 * DataManager, calls one endpoint with its arguments unchanged, passes the resulting observable
 * through the inherited observableTransform, and hands that to request, which returns the
 * MutableLiveData the caller observes. The class keeps no fields, so its methods need no call
 * order. The create, update, delete, cancel, approve, receipt and upload calls, plus the single
 * room lookup, use the three-argument observableTransform with true and false. Paged lists,
 * details, option lists and the calendar use the one-argument form. Only the two uploads fetch the
 * service with getService(true).
 */
package com.alvito.oa.enterprise.feature.meeting;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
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

public class MeetingRepository extends BaseRepository {

    /**
     * This is the only call whose first observableTransform flag comes from the caller. The
     * loading argument is forwarded as is, and the second flag stays fixed at false, as in the
     * other three-argument calls.
     */
    public MutableLiveData<List<MeetingRoomReservationBean>> queryMeetingRoomReservation(Map<String, Object> params,
                                                                                         boolean loading) {

        return request(observableTransform(
                DataManager.getService().queryMeetingRoomReservation(params), loading, false));

    }

    public MutableLiveData<MeetingRoomBean> queryMeetingRoom(String id) {

        return request(observableTransform(
                DataManager.getService().queryMeetingRoom(id), true, false));

    }

    /**
     * Unlike meetingList and meetingRecordList, queryFlag here is a String array. It is forwarded
     * as given. currentPage and pageSize are not checked here, so any paging rules belong to the
     * caller or the server.
     */
    public MutableLiveData<MeetingApprovalBean> meetingApproveList(int currentPage,
                                                                   int pageSize, String[] queryFlag, String keyword) {

        return request(observableTransform(
                DataManager.getService().meetingApproveList(currentPage, pageSize, queryFlag, keyword)));

    }

    public MutableLiveData<MeetingListBean> meetingList(int currentPage,
                                                        int pageSize, String queryFlag, String keyword) {

        return request(observableTransform(
                DataManager.getService().meetingList(currentPage, pageSize, queryFlag, keyword)));

    }

    public MutableLiveData<MeetingListBean> meetingRecordList(int currentPage,
                                                              int pageSize, String queryFlag, String keyword) {

        return request(observableTransform(
                DataManager.getService().meetingRecordList(currentPage, pageSize, queryFlag, keyword)));

    }

    public MutableLiveData<EmptyData> meetingDelete(String id) {

        return request(observableTransform(
                DataManager.getService().meetingDelete(id), true, false));

    }

    public MutableLiveData<EmptyData> meetingRecordDelete(String id) {

        return request(observableTransform(
                DataManager.getService().meetingRecordDelete(id), true, false));

    }

    public MutableLiveData<EmptyData> meetingCancel(String id) {

        return request(observableTransform(
                DataManager.getService().meetingCancel(id), true, false));

    }

    public MutableLiveData<EmptyData> cancelMeetingRecord(String id) {

        return request(observableTransform(
                DataManager.getService().cancelMeetingRecord(id), true, false));

    }

    public MutableLiveData<MeetingReceiptBean> getReceipt(int currentPage,
                                                          int pageSize, String id) {

        return request(observableTransform(
                DataManager.getService().getReceipt(currentPage, pageSize, id)));

    }

    public MutableLiveData<MeetingSummaryBean> recordList(String id) {

        return request(observableTransform(
                DataManager.getService().recordList(id)));

    }

    /**
     * The two uploadFile overloads call the same service method name and differ only in taking one
     * part or a list of parts. Both return the uploaded files as a FileBean list.
     */
    public MutableLiveData<List<FileBean>> uploadFile(RequestBody fileType, MultipartBody.Part files) {

        return request(observableTransform(
                DataManager.getService(true).uploadFile(fileType, files), true, false));

    }

    public MutableLiveData<List<FileBean>> uploadFile(RequestBody fileType, List<MultipartBody.Part> files) {

        return request(observableTransform(
                DataManager.getService(true).uploadFile(fileType, files), true, false));

    }

    /**
     * Here the body comes before the id, while meetingUpdate takes the id first. Keep each
     * argument order matching its service method when editing either one.
     */
    public MutableLiveData<EmptyData> uploadRecord(RequestBody body, String id) {

        return request(observableTransform(
                DataManager.getService().uploadRecord(body, id), true, false));

    }

    public MutableLiveData<EmptyData> receipt(RequestBody body) {

        return request(observableTransform(
                DataManager.getService().receipt(body), true, false));

    }

    /**
     * The status and reply are sent exactly as given, with no validation here.
     * MeetingReturnActivity calls this with status "3" and the typed reason.
     */
    public MutableLiveData<EmptyData> approve(String id, String status,
                                              String reply) {

        return request(observableTransform(
                DataManager.getService().approve(id, status, reply), true, false));

    }

    public MutableLiveData<MeetingApplyInfoBean> meetingDetail(String id) {

        return request(observableTransform(
                DataManager.getService().meetingDetail(id)));

    }

    public MutableLiveData<MeetingRecordInfoBean> meetingRecordDetail(String id) {

        return request(observableTransform(
                DataManager.getService().meetingRecordDetail(id)));

    }

    public MutableLiveData<EmptyData> meetingCreate(RequestBody body) {

        return request(observableTransform(
                DataManager.getService().meetingCreate(body), true, false));

    }

    public MutableLiveData<EmptyData> meetingUpdate(String id, RequestBody body) {

        return request(observableTransform(
                DataManager.getService().meetingUpdate(id, body), true, false));

    }

    public MutableLiveData<List<MeetingRoomBean>> queryMeetingRooms() {

        return request(observableTransform(
                DataManager.getService().queryMeetingRooms()));

    }

    public MutableLiveData<List<MeetingTypeBean>> meetingType() {

        return request(observableTransform(
                DataManager.getService().meetingType()));

    }

    /**
     * All four filters are plain strings passed straight through. Any time formatting must already
     * match what the service expects before this is called.
     */
    public MutableLiveData<List<MeetingCalendarBean>> meetingListCalendar(String startTime,
                                                                          String endTime, String queryType,
                                                                          String queryFlag) {

        return request(observableTransform(
                DataManager.getService().meetingListCalendar(startTime, endTime, queryType, queryFlag)));

    }

}
