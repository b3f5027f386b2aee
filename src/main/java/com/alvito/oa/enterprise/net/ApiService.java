/*
 * Declares the app's HTTP contract with the OA server as a Retrofit interface, together with the
 * base, download, H5 page and preview URLs that the rest of the client builds links from. Each
 * method maps one server endpoint to an RxJava Observable, and Retrofit generates the
 * implementation that encodes the arguments as path segments, query parameters, JSON bodies or
 * multipart parts. Responses are converted into the data-model beans named in the return types.
 * Endpoints that return no useful payload use EmptyData, so callers only react to success or
 * error. Most paths start with the shared API prefix.
 */
package com.alvito.oa.enterprise.net;

import com.alvito.oa.enterprise.data.model.AnnouncementBannerBean;
import com.alvito.oa.enterprise.data.model.AnnouncementBean;
import com.alvito.oa.enterprise.data.model.AnnouncementTypeBean;
import com.alvito.oa.enterprise.data.model.AppUpdateBean;
import com.alvito.oa.enterprise.data.model.AssociatedInformationBean;
import com.alvito.oa.enterprise.data.model.BrowseHistoryBean;
import com.alvito.oa.enterprise.data.model.CarApplyBean;
import com.alvito.oa.enterprise.data.model.CarApproveBean;
import com.alvito.oa.enterprise.data.model.CloudDiskConfigInfoBean;
import com.alvito.oa.enterprise.data.model.CommonListResp;
import com.alvito.oa.enterprise.data.model.CommonTypeBean;
import com.alvito.oa.enterprise.data.model.CommonWordsBean;
import com.alvito.oa.enterprise.data.model.ContactsBean;
import com.alvito.oa.enterprise.data.model.ContinuationDetailBean;
import com.alvito.oa.enterprise.data.model.ContinuationTaskBean;
import com.alvito.oa.enterprise.data.model.DepartmentTreeBean;
import com.alvito.oa.enterprise.data.model.ExecutionBean;
import com.alvito.oa.enterprise.data.model.ExecutionCountBean;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.data.model.FileDetailBean;
import com.alvito.oa.enterprise.data.model.GlobalSearchRespBean;
import com.alvito.oa.enterprise.data.model.InformationPoolCountBean;
import com.alvito.oa.enterprise.data.model.LatestReleaseBean;
import com.alvito.oa.enterprise.data.model.LoginBean;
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
import com.alvito.oa.enterprise.data.model.NewsBean;
import com.alvito.oa.enterprise.data.model.NewsDetailBean;
import com.alvito.oa.enterprise.data.model.NewsRemindBean;
import com.alvito.oa.enterprise.data.model.NewsTotalBean;
import com.alvito.oa.enterprise.data.model.NotSubmittedBean;
import com.alvito.oa.enterprise.data.model.OfficecloudddiskPermissionBean;
import com.alvito.oa.enterprise.data.model.OrganizationBean;
import com.alvito.oa.enterprise.data.model.PeopleBean;
import com.alvito.oa.enterprise.data.model.PeopleTreeBean;
import com.alvito.oa.enterprise.data.model.ProcessCenterBean;
import com.alvito.oa.enterprise.data.model.RecommendInfoBean;
import com.alvito.oa.enterprise.data.model.RemindBean;
import com.alvito.oa.enterprise.data.model.ReminderInfoListBean;
import com.alvito.oa.enterprise.data.model.ScheduleBean;
import com.alvito.oa.enterprise.data.model.ScheduleDetailBean;
import com.alvito.oa.enterprise.data.model.ScheduleSharerBean;
import com.alvito.oa.enterprise.data.model.ScheduleTypeBean;
import com.alvito.oa.enterprise.data.model.SubmissionApproveBean;
import com.alvito.oa.enterprise.data.model.SubmissionInfoBean;
import com.alvito.oa.enterprise.data.model.SubmissionListBean;
import com.alvito.oa.enterprise.data.model.SubmittedBean;
import com.alvito.oa.enterprise.data.model.SystemBaseConfigBean;
import com.alvito.oa.enterprise.data.model.TeamOrMyFileBean;
import com.alvito.oa.enterprise.data.model.UrgencyBean;
import com.alvito.oa.enterprise.data.model.UserBean;
import com.alvito.oa.enterprise.data.model.UserInfoAndMenuTreeBean;
import com.alvito.oa.enterprise.data.model.UserInfoBean;
import com.alvito.oa.enterprise.data.model.WorkBenchAllApplicationBean;
import com.alvito.oa.enterprise.data.model.WorkBenchApplicationBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation of this interface at runtime, so every method needs exactly
 * one HTTP-method annotation and parameters that Retrofit can bind. Several methods share a path
 * but differ in return type or HTTP method, such as submission/list and messageDefine/list. These
 * are separate Java methods over one endpoint, and the caller chooses the one whose bean matches
 * what it needs. Each returned Observable is cold: nothing is sent until it is subscribed, and
 * each new subscription sends the request again.
 */
public interface ApiService {
    /**
     * The prefix has no leading slash, so Retrofit resolves every annotated path against the path
     * of the base URL configured on the Retrofit instance instead of the host root. A base such as
     * a host plus "/oa/" therefore yields "/oa/api/...".
     */
    String API = "api";
    /**
     * Read once, from the oa.server system property, when the interface is first initialized, with
     * a built-in default when the property is absent. Setting the property after that point has no
     * effect, because interface fields are static final constants. The value must keep a trailing
     * slash, because the URLs below are built by plain concatenation.
     */
    String BASE_URL = System.getProperty("oa.server", "http://203.0.113.10/");
    /**
     * Derived from BASE_URL during interface initialization. If BASE_URL is not a valid URI,
     * URI.create throws IllegalArgumentException and the interface fails to initialize. If the
     * value has no host part, getHost returns null.
     */
    String HOST = java.net.URI.create(BASE_URL).getHost();
    String DOWLOAD_URL = BASE_URL+"file/";
    /**
     * Absolute root for the H5 pages. Unlike the relative "h5/..." constants that follow, this one
     * already contains the server address.
     */
    String H5_Url = BASE_URL+"h5/";
    /**
     * A format string with two %s slots filled by String.format, first the id and then the name.
     * The result is relative and still needs a base prepended, and the caller must URL-encode both
     * values before formatting, since nothing here does it.
     */
    String H5_SEND_EMAIL = "h5/sendEmail?id=%s&name=%s";
    /**
     * Ends with "keyword=", so the caller appends the search term directly, already URL-encoded.
     * An empty append asks for the inbox with a blank keyword.
     */
    String H5_EMAIL_INBOX = "h5/receiveBox?keyword=";
    /**
     * Relative like the other "h5/" paths, so it must be joined to a base such as BASE_URL before
     * it is opened.
     */
    String H5_PRIVACY_AGREEMENT = "h5/privacy";
    /**
     * Ends with "selectIds=", so the caller appends the preselected ids. fromApp=true is fixed in
     * the string, so every use of this page carries it.
     */
    String H5_SELECT_PEOPLE = "h5/architecture/selectPeople?fromApp=true&selectIds=";
    /**
     * Built from H5_Url, so it is absolute and follows whatever server BASE_URL resolved to at
     * initialization.
     */
    String H5_PROCESS_CENTER = H5_Url+"processCenter/processCenter";
    /**
     * Read independently of BASE_URL from the oa.preview system property, so the preview service
     * can sit on a different host or port. The string ends with "url=", and the caller appends the
     * document's URL, which should itself be URL-encoded because it contains its own "://" and
     * query characters.
     */
    String H5_ONLINE_PREVIEW = System.getProperty("oa.preview", "http://203.0.113.20:8765/onlinePreview?url=");

    //登录
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST(API + "/base/app/login/withPwd")
    Observable<LoginBean> login(@Body RequestBody params);

    //账号和验证码登录
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST(API + "/base/app/login/withCode")
    Observable<LoginBean> phoneAndCodeLogin(@Body RequestBody params);


    //获取验证码
    @GET(API + "/base/send/smsCode")
    Observable<String> getSmsCode(@QueryMap Map<String, Object> params);

    //手机号一键登录
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST(API + "/base/app/login/withMobile")
    Observable<LoginBean> phoneOneKeyLogin(@Body RequestBody params);

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST(API + "/base/app/forgetPW")
    Observable<EmptyData> forgetPassword(@Body RequestBody params);

    //org树
    @GET(API + "/base/organization/tree")
    Observable<List<DepartmentTreeBean>> getAllOrganization();

    //用户树
    @GET(API + "/base/user/pageList")
    Observable<PeopleBean> getAllUserSelector(@QueryMap Map<String, Object> params);

    //用户数
    @GET(API + "/base/app/user/book/selector")
    Observable<List<PeopleTreeBean>> getAllPeopleSelector(@QueryMap Map<String, Object> params);

    //退出登陆
    @POST(API + "/base/logout")
    Observable<EmptyData> logout();

    //切换用户
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/base/user/changeUser/{id}")
    Observable<EmptyData> changeUser(@Body RequestBody params, @Path("id") String id);

    //应用待办消息总数
    @GET(API + "/message/app/workflow/total")
    Observable<NewsTotalBean> newsTotal();

    /**
     * Takes no parameters and returns the whole list in one response, without paging, unlike
     * systemNewsList above.
     */
    @GET(API + "/message/app/list")
    Observable<List<NewsBean>> newsList();

    //分页信息
    @GET(API + "/message/systemPageList")
    Observable<NewsRemindBean> systemNewsList(@Query("currentPage") int currentPage,
                                              @Query("pageSize") int pageSize,
                                              @Query("messageDefineId") String messageDefineId,
                                              @Query("readFlag") int readFlag);


    /**
     * GET form of this endpoint, with paging and filters as query parameters. An overload further
     * down posts a JSON body to the same path and returns the same bean type. Retrofit leaves out
     * query parameters whose value is null, so passing null for messageDefineId or enCode drops
     * that filter from the URL.
     */
    @GET(API + "/message/app/messageDefine/list")
    Observable<NewsRemindBean> messageDefineList(@Query("currentPage") int currentPage,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("messageDefineId") String messageDefineId,
                                                 @Query("enCode") String enCode);

    /**
     * type and id fill the two path segments in that order. Retrofit URL-encodes path values, so a
     * slash inside either value cannot add extra segments.
     */
    @GET(API + "/message/app/custom/handle/{type}/{id}")
    Observable<EmptyData> newsOperation(@Path("type") String type, @Path("id") String id);

    /**
     * The id is carried in the path of a GET request. The EmptyData result means nothing comes
     * back beyond success or error.
     */
    @GET(API + "/message/app/read/{messageDefineId}")
    Observable<EmptyData> newsRead(@Path("messageDefineId") String messageDefineId);

    /**
     * The id goes in the path, while source and enCode go in the query. Either query value can be
     * null, in which case it is left out of the request.
     */
    @GET(API + "/message/detail/{id}")
    Observable<NewsDetailBean> newsDetail(@Path("id") String id, @Query("source") String source,
                                          @Query("enCode") String enCode);

    /**
     * The search criteria travel as a JSON body rather than query parameters. Results come back in
     * a single GlobalSearchRespBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/message/app/globalSearch")
    Observable<GlobalSearchRespBean> globalSearch(@Body RequestBody params);

    //分页查询消息
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/message/app/messageDefine/list")
    Observable<NewsRemindBean> messageDefineList(@Body RequestBody params);

    //更新密码
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/base/app/user/updatePassword")
    Observable<EmptyData> updatePassword(@Body RequestBody params);

    //返回本身信息...
    @GET(API + "/base/app/user/userInfo")
    Observable<UserInfoAndMenuTreeBean> getUserInfoAndMenuTree();

    /**
     * Distinct from getUserInfoAndMenuTree above. That method calls the /base/app/user/userInfo
     * path and returns a bean with the menu tree, while this one calls /base/user/userInfo and
     * returns UserInfoBean.
     */
    @GET(API + "/base/user/userInfo")
    Observable<UserInfoBean> getUserInfo();

    /**
     * The id fills the final path segment under /base/app/user and is URL-encoded by Retrofit.
     */
    @GET(API + "/base/app/user/{id}")
    Observable<UserBean> getUser(@Path("id") String id);

    /**
     * Returns the same DepartmentTreeBean list type as the organization tree. Duties, posts, roles
     * and groups below all share that node shape.
     */
    @GET(API + "/base/duty/listTreeByOrgId")
    Observable<List<DepartmentTreeBean>> getAllPosition();

    /**
     * Same tree bean as getAllPosition, but read from the post endpoint, which takes no
     * parameters.
     */
    @GET(API + "/base/post/listPostTreeByOrgId")
    Observable<List<DepartmentTreeBean>> getAllPost();

    /**
     * Role tree, also returned as DepartmentTreeBean nodes.
     */
    @GET(API + "/base/role/tree")
    Observable<List<DepartmentTreeBean>> getAllRole();

    /**
     * Group tree, returned with the same node type as the organization, duty, post and role trees.
     */
    @GET(API + "/base/group/treeList")
    Observable<List<DepartmentTreeBean>> getAllGroup();

    /**
     * Takes no arguments and returns the cloud disk configuration as a single bean.
     */
    @GET(API + "/biz/public-file/permission/configInfo")
    Observable<CloudDiskConfigInfoBean> getCloudDiskConfigInfo();

    //公告列表
    @GET(API + "/biz/app/notice/list")
    Observable<AnnouncementBean> getAnnouncementList(@QueryMap Map<String, Object> params);

    /**
     * Takes no parameters and returns every banner the endpoint lists in one call.
     */
    @GET(API + "/base/slideshow/listByIndex")
    Observable<List<AnnouncementBannerBean>> getAnnouncementBannerList();

    /**
     * The dictionary category is fixed in the path, so this method only ever returns notice types.
     * meetingType further down reads the meeting_type category through the same dictionary
     * endpoint.
     */
    @GET(API + "/base/dictionary/list/category/notice_type")
    Observable<List<AnnouncementTypeBean>> getAnnouncementType();

    //日程列表
    @GET(API + "/biz/schedule/listByDateInIndex")
    Observable<List<ScheduleBean>> queryCalendarSchedule(@Query("startDate") String startDate,
                                                         @Query("endDate") String endDate,
                                                         @QueryMap Map<String, String> params);
    //删除日程
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT(API + "/biz/schedule/deleteById")
    Observable<EmptyData> deleteSchedule(@Body RequestBody params);

    //日程类型
    @GET(API + "/biz/scheduletype/list")
    Observable<List<ScheduleTypeBean>> queryScheduleType();

    //分页查询日程
    @GET(API + "/biz/schedule/list")
    Observable<CommonListResp<ScheduleBean>> queryScheduleList(@QueryMap Map<String, Object> params);

    //人员选择器
    @GET(API + "/biz/app/addressspecial/myDeptTree")
    Observable<List<OrganizationBean>> queryMyDepartmentTree();

    @GET(API + "/biz/app/addressspecial/myGroupTree")
    Observable<List<OrganizationBean>> queryMyGroup(@QueryMap Map<String, Object> params);

    /**
     * Returns a single OrganizationBean rather than a list. If deptId is null, the parameter is
     * omitted, and the server decides which node to return.
     */
    @GET(API + "/biz/app/addressspecial/tree")
    Observable<OrganizationBean> queryOrganization(@Query("deptId") String deptId);

    //查询组织机构通讯录
    @GET(API + "/base/user/pageList")
    Observable<CommonListResp<ContactsBean>> queryOrganizationContact(@QueryMap Map<String, Object> params);

    //组织结构与特殊关注树
    @GET(API + "/biz/app/addressspecial/specialList")
    Observable<CommonListResp<OrganizationBean>> queryAttentionContacts(@QueryMap Map<String, Object> params);

    //个人通讯录 - 通讯录分组树
    @GET(API + "/biz/addressbookclassify/tree")
    Observable<List<DepartmentTreeBean>> getContactGroup();

    //删除个人通讯录分组
    @DELETE(API + "/biz/addressbookclassify/{id}")
    Observable<EmptyData> deleteContactGroup(@Path("id") String id);

    //新建个人通讯录分组
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/addressbookclassify/create")
    Observable<EmptyData> addContactGroup(@Body RequestBody params);

    //修改个人通讯录分组
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT(API + "/biz/addressbookclassify/{id}")
    Observable<EmptyData> updateContactGroup(@Path("id") String id, @Body RequestBody params);

    //修改个人通讯录联系人
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT(API + "/biz/addressbook/{id}")
    Observable<EmptyData> updateContact(@Path("id") String id, @Body RequestBody params);

    //查询联系人详情
    @GET(API + "/biz/app/addressspecial/selectUserDetail")
    Observable<ContactsBean> queryContact(@Query("type") String type,
                                          @Query("userId") String userId);

    //添加个人通讯录
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/addressbook/create")
    Observable<EmptyData> addContact(@Body RequestBody params);

    //添加到个人分组
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/addressbookclassify/addToAddressBook")
    Observable<EmptyData> addToPersonalGroup(@Body RequestBody params);

    //查询个人通讯录列表
    @GET(API + "/biz/addressbook/list")
    Observable<CommonListResp<ContactsBean>> searchPersonalContact(@QueryMap Map<String, Object> params);

    //删除个人通讯录列表
    @DELETE(API + "/biz/addressbook/{id}")
    Observable<EmptyData> deleteContact(@Path("id") String id);

    //添加个人特殊关注
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/app/addressspecial/setSpecial")
    Observable<EmptyData> setContactAttention(@Body RequestBody params);

    //获取工作台首页格式化内容
    @GET(API + "/base/common-use-menu/list")
    Observable<List<WorkBenchApplicationBean>> getMyApplication(@QueryMap Map<String, Object> params);

    //查询综合办公全部应用
    @GET(API + "/base/common-use-menu/listAll")
    Observable<List<WorkBenchAllApplicationBean>> getAllApplication(@QueryMap Map<String, Object> params);

    //工作台首页-格式化添加到常用应用
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST(API + "/base/common-use-menu")
    Observable<EmptyData> addApplication(@Body RequestBody params);

    //工作台首页-排序我的应用
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST(API + "/base/common-use-menu/sort")
    Observable<EmptyData> sortMyApplication(@Body RequestBody params);

    //工作台首页-删除我的应用
    @HTTP(method = "DELETE", path = API + "/base/common-use-menu/delete", hasBody = true)
    Observable<EmptyData> deleteMyApplication(@Body RequestBody params);

    //查询办公云盘矩阵列表
    @GET(API + "/biz/app/storage/list/{folderFlag}")
    Observable<TeamOrMyFileBean> getTeamOrMyFileList(@Path("folderFlag") String folderFlag, @QueryMap Map<String, Object> params);

    //查询办公云盘移动列表
    @GET(API + "/biz/app/storage/move/{folderFlag}")
    Observable<TeamOrMyFileBean> folderMoveList(@Path("folderFlag") String folderFlag, @QueryMap Map<String, Object> params);

    //查询办公云文件详情
    @GET(API + "/biz/cloud/storage/{id}")
    Observable<FileDetailBean> getFileDetail(@Path("id") String id);

    //删除办公云文件
    @DELETE(API + "/biz/cloud/storage/{ids}")
    Observable<EmptyData> deleteFile(@Path("ids") String ids);

    //查询办公云权限配置列表
    @GET(API + "/biz/cloud/permission/list")
    Observable<OfficecloudddiskPermissionBean> getPermissionList(@QueryMap Map<String, Object> params);

    //查询办公云文件查看/下载权限
    @GET(API + "/biz/cloud/storage/read")
    Observable<EmptyData> readOrDownloadFile(@QueryMap Map<String, Object> params);

    //查询办公云浏览记录
    @GET(API + "/biz/app/storage/history")
    Observable<BrowseHistoryBean> getBrowseHistoryList(@QueryMap Map<String, Object> params);

    //收藏
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/collection/create")
    Observable<EmptyData> collection(@Body RequestBody params);

    //新建办公云品分享权限
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST(API + "/biz/cloud/permission/create")
    Observable<EmptyData> setPermission(@Body RequestBody params);

    //办公云品替换所属人
    @GET(API + "/biz/cloud/permission/changeCreator")
    Observable<EmptyData> replaceOwner(@QueryMap Map<String, Object> params);

    //删除办公云权限
    @HTTP(method = "DELETE", path = API + "/biz/cloud/permission/{ids}", hasBody = true)
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<EmptyData> deletePermission(@Path("ids") String id, @Body RequestBody params);

    //修改办公云权限
    @HTTP(method = "PUT", path = API + "/biz/cloud/permission/{id}", hasBody = true)
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<EmptyData> revisePermission(@Path("id") String id, @Body RequestBody params);

    /**
     * Moves files only. Folders go through moveFolder, which has a separate path, so the caller
     * must pick the method by the kind of item being moved.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST(API + "/biz/cloud/storage/move/file")
    Observable<EmptyData> moveFile(@Body RequestBody params);

    //移动文件夹至指定文件夹
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST(API + "/biz/cloud/storage/move/folder")
    Observable<EmptyData> moveFolder(@Body RequestBody params);

    //文件上传 多文件
    @Multipart
    @POST(API + "/file/upload")
    Observable<List<FileBean>> uploadFile(@Part("fileType") RequestBody name, @Part List<MultipartBody.Part> file);

    //文件上传
    @Multipart
    @POST(API + "/file/upload")
    Observable<List<FileBean>> uploadFile(@Part("fileType") RequestBody fileType, @Part MultipartBody.Part file);

    //上传文件到办公云盘指定文件夹
    @Multipart
    @POST(API + "/biz/cloud/storage/upload/file")
    Observable<List<FileBean>> uploadCloudDiskFile(@Part("fileType") RequestBody fileType,
                                                   @Part("folderId") RequestBody folderId,
                                                   @Part MultipartBody.Part file);

    //创建文件夹
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST(API + "/biz/cloud/storage/create")
    Observable<EmptyData> createFolder(@Body RequestBody params);

    //根据url下载文件
    @Headers("Accept-Encoding: identity")
    @Streaming
    @GET
    Observable<ResponseBody> downloadByUrl(@Url String fileCode);

    //办公云盘文件重命名
    @HTTP(method = "PUT", path = API + "/biz/cloud/storage/{id}", hasBody = true)
    Observable<EmptyData> fileRename(@Path("id") String id, @Body RequestBody params);

    //查询对话框常用语 类型到常用语列表接口
    @GET(API + "/base/oftenuse/list")
    Observable<CommonWordsBean> list(@Query("currentPage") String currentPage,
                                     @Query("pageSize") String pageSize,
                                     @Query("type") int type,
                                     @Query(value = "sort", encoded = true) String sort);

    //删除一条常用语
    @DELETE(API + "/base/oftenuse/{id}")
    Observable<EmptyData> deleteCommonWords(@Path("id") String id);

    //新增一条常用语
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/base/app/oftenuse/create")
    Observable<EmptyData> create(@Body RequestBody params);

    //查询会议列表
    @GET(API + "/biz/meeting/list")
    Observable<MeetingListBean> meetingList(@Query("currentPage") int currentPage,
                                            @Query("pageSize") int pageSize,
                                            @Query("queryFlag") String queryFlag,
                                            @Query(value = "keyword", encoded = true) String keyword);

    //查询会议室列表
    @GET(API + "/biz/meetingroom/listAll")
    Observable<List<MeetingRoomBean>> queryMeetingRooms();

    //查询会议日历
    @GET(API + "/biz/meeting/listMeetingRoomSubscribe")
    Observable<List<MeetingCalendarBean>> meetingListCalendar(@Query("startTime") String startTime,
                                                              @Query("endTime") String endTime,
                                                              @Query("queryType") String queryType,
                                                              @Query("queryFlag") String queryFlag);

    //查询会议室详情
    @GET(API + "/biz/meetingroom/{id}")
    Observable<MeetingRoomBean> queryMeetingRoom(@Path("id") String id);

    //查询会议室预定情况
    @GET(API + "/biz/meeting/listMeetingRoomSubscribe")
    Observable<List<MeetingRoomReservationBean>> queryMeetingRoomReservation(@QueryMap Map<String, Object> params);

    //创建会议
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/meeting/create")
    Observable<EmptyData> meetingCreate(@Body RequestBody params);

    //修改会议
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT(API + "/biz/meeting/{id}")
    Observable<EmptyData> meetingUpdate(@Path("id") String id, @Body RequestBody params);

    //删除会议
    @DELETE(API + "/biz/meeting/{ids}")
    Observable<EmptyData> meetingDelete(@Path("ids") String id);
    /**
     * A POST without a body. The id or ids travel only in the path, and the result carries no
     * payload.
     */
    @POST(API + "/biz/meeting/cancelMeeting/{ids}")
    Observable<EmptyData> meetingCancel(@Path("ids") String id);

    //新建日程
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/schedule/create")
    Observable<EmptyData> addSchedule(@Body RequestBody params);

    //修改日程
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT(API + "/biz/schedule/{id}")
    Observable<EmptyData> updateSchedule(@Path("id") String id, @Body RequestBody params);

    //查询协办进行中的信息
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/submission/list")
    Observable<ContinuationTaskBean> getContinuationTaskList(@Body RequestBody params);

    //查询报送列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/submission/list")
    Observable<SubmissionListBean> submissionList(@Body RequestBody params);

    //与我相关
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/submission/getIncidenceRelation")
    Observable<AssociatedInformationBean> getIncidenceRelation(@Body RequestBody params);

    //更新信息状态
    @GET(API + "/biz/submission/updateInfoById")
    Observable<EmptyData> submissionUpdateStatus(@Query("info_id") String info_id, @Query("status") int status);

    //删除协办
    @DELETE(API + "/biz/submission/delete")
    Observable<EmptyData> submissionDelete(@Query("ids") String ids, @Query("infoType") int infoType);

    //询协办的详细信息
    @GET(API + "/biz/submission/getInfoById")
    Observable<ContinuationDetailBean> getContinuationDetailInfo(@Query("id") String id,
                                                                 @Query("infoType") int infoType);

    //查询报送信息详情
    @GET(API + "/biz/submission/getInfoById")
    Observable<SubmissionInfoBean> getInfoById(@Query("id") String id,
                                               @Query("infoType") int infoType);

    //提醒列表
    @GET(API + "/biz/submission/remind/list")
    Observable<ReminderInfoListBean> getReminderInfoList(@QueryMap Map<String, Object> params);

    //新增提醒
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/submission/remind/send")
    Observable<EmptyData> send(@Body RequestBody params);

    //协办催办
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/submission/remind/send")
    Observable<EmptyData> continuationReminder(@Body RequestBody params);

    //获取系统基础配置
    @GET(API + "/base/system-config/base")
    Observable<SystemBaseConfigBean> getSystemBaseConfig();

    //查询协办对象
    @GET(API + "/biz/submission/invite/list")
    Observable<CommonListResp<SubmissionInfoBean>> queryContracts();

    //获取全部类型
    @GET(API + "/biz/category/listDown")
    Observable<List<CommonTypeBean>> querySubmissionTypesAll();

    //获取类型
    @GET(API + "/biz/category/userListDown")
    Observable<List<CommonTypeBean>> querySubmissionTypes();

    //获取协办状态
    @GET(API + "/biz/submission/getInfoSubmissionEnum?type=0")
    Observable<List<CommonTypeBean>> querySubmissionStatuses();

    //获取紧急程度
    @GET(API + "/biz/submission/urgency/list")
    Observable<CommonListResp<CommonTypeBean>> querySubmissionEmergencyLevels();

    //获取紧急程度下拉列表
    @GET(API + "/biz/submission/urgency/listDown")
    Observable<List<UrgencyBean>> getUrgency();

    //推荐信息列表
    @GET(API + "/biz/recommend/list")
    Observable<CommonListResp<RecommendInfoBean>> queryRecommendInfoList(@QueryMap Map<String, Object> params);

    //新建推荐
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/recommend/create")
    Observable<EmptyData> recommend(@Body RequestBody params);

    //中止协办
    @GET(API + "/biz/submission/close/{seedId}")
    Observable<EmptyData> continuationClose(@Path("seedId") String id);

    //查询我的日程分享人
    @GET(API + "/biz/scheduleshare/listByMyShare")
    Observable<List<ScheduleSharerBean>> queryScheduleSharers();

    /**
     * The parameter is named query, but it binds to the {id} path segment of the share record
     * being deleted.
     */
    @DELETE(API + "/biz/scheduleshare/{id}")
    Observable<EmptyData> deleteScheduleSharer(@Path("id") String query);

    //分页查询 按关键字
    @GET(API + "/biz/infoApprove/list")
    Observable<SubmissionApproveBean> submissionApproveList(@Query("currentPage") int currentPage,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("keyword") String keyword);

    //分页查询 带查询条件
    @GET(API + "/biz/infoApprove/list")
    Observable<SubmissionApproveBean> submissionApproveList(@Query("currentPage") int currentPage,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("approveStatus") String approveStatus,
                                                            @Query("categoryId") String categoryId,
                                                            @Query("urgencyId") String urgencyId,
                                                            @Query("sendStartTime") String sendStartTime,
                                                            @Query("sendEndTime") String sendEndTime,
                                                            @Query("keyword") String keyword);


    //更新审批状态
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT(API + "/biz/infoApprove/updateStatus")
    Observable<EmptyData> submissionUpdateApproveStatus(@Body RequestBody params);

    /**
     * Posts to the same create endpoint as a new submission, and the JSON body decides what record
     * is created.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/submission/create")
    Observable<EmptyData> continueSubmission(@Body RequestBody params);

    //获取推荐日程/会议原因
    @GET(API + "/biz/recommend/getReasonById/{id}")
    Observable<String> getReasonById(@Path("id") String id);

    //获取会议详情
    @GET(API + "/biz/meeting/{id}")
    Observable<MeetingApplyInfoBean> meetingDetail(@Path("id") String id);

    //获取要审批的会议
    @GET(API + "/biz/meeting/approveList")
    Observable<MeetingApprovalBean> meetingApproveList(@Query("currentPage") int currentPage,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("statusList") String[] statusList,
                                                       @Query(value = "keyword", encoded = true) String keyword);

    //审批会议
    @GET(API + "/biz/meeting/approve")
    Observable<EmptyData> approve(@Query("id") String id,
                                  @Query("status") String query,
                                  @Query("reply") String reply
    );

    //从资讯池删除信息
    @DELETE(API + "/biz/submission/delete/pool")
    Observable<EmptyData> deleteInformationPool(@Query("infoId") String infoId);

    /**
     * Shares its path with getReminderInfoList. This method fixes the parameters to paging plus
     * seedId and parses the reply as RemindBean, not ReminderInfoListBean.
     */
    @GET(API + "/biz/submission/remind/list")
    Observable<RemindBean> remindList(@Query("currentPage") int currentPage,
                                      @Query("pageSize") int pageSize,
                                      @Query("seedId") String seedId);

    /**
     * A POST with no body, with infoId carried in the path. The counts come back in
     * ExecutionCountBean.
     */
    @POST(API + "/biz/submission/invite/execution/{infoId}")
    Observable<ExecutionCountBean> executionCount(@Path("infoId") String infoId);

    /**
     * Takes its filter and paging as a JSON body and returns the execution list for the invite.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/submission/invite/execution/list")
    Observable<ExecutionBean> executionList(@Body RequestBody params);

    /**
     * JSON-body query that returns the invitees who have not submitted. submittedList further down
     * returns the submitted side through a sibling path.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/submission/invite/notSubmittedList")
    Observable<NotSubmittedBean> notSubmittedList(@Body RequestBody params);

    //日程详情
    @GET(API + "/biz/schedule/{id}")
    Observable<ScheduleDetailBean> queryScheduleInfo(@Path("id") String id, @QueryMap Map<String, Object> params);

    //查询资讯池数量
    @GET(API + "/biz/submission/getStatistics")
    Observable<InformationPoolCountBean> getStatistics(@Query("receiverDeptId") String receiverDeptId);

    //资讯池退回
    @GET(API + "/biz/submission/sendBack")
    Observable<EmptyData> informationPoolReturn(@Query("infoId") String infodId,
                                                @Query("remindTypes") String remindTypes,
                                                @Query(value = "approveOpinion", encoded = true) String approveOpinion);

    /**
     * Counterpart of notSubmittedList. It posts the same style of JSON body but reads
     * SubmittedBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/submission/invite/submittedList")
    Observable<SubmittedBean> submittedList(@Body RequestBody params);

    //全部提醒
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/submission/remind/sendAll")
    Observable<EmptyData> sendAll(@Body RequestBody params);

    //删除回收站事项
    @DELETE(API + "/workflow/recycle/item/{id}")
    Observable<EmptyData> deleteItem(@Path("id") String id);

    //更新日程分享
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT(API + "/biz/scheduleshare/{id}")
    Observable<EmptyData> updateScheduleSharer(@Path("id") String id, @Body RequestBody params);

    //查询日程分享人
    @GET(API + "/biz/scheduleshare/list")
    Observable<CommonListResp<ScheduleSharerBean>> queryScheduleSharer(@QueryMap Map<String, Object> params);

    //批量新建日程分享
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/scheduleshare/saveBatch")
    Observable<EmptyData> addScheduleSharer(@Body RequestBody params);

    //查询分享人及公开范围
    @GET(API + "/biz/scheduleshare/selectByShareAndOpenScope")
    Observable<List<ScheduleSharerBean>> queryScheduleSharerAndOpenScope(@QueryMap Map<String, Object> params);

    //查询会议记录
    @GET(API + "/biz/meeting/meeting-record/list")
    Observable<MeetingListBean> meetingRecordList(@Query("currentPage") int currentPage,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("queryFlag") String queryFlag,
                                                  @Query(value = "keyword", encoded = true) String keyword);

    //查询会议类型
    @GET(API + "/base/dictionary/list/category/meeting_type")
    Observable<List<MeetingTypeBean>> meetingType();

    /**
     * ids fill a single path segment. Retrofit URL-encodes it, so any separator the caller puts
     * between several ids is sent encoded within that one segment.
     */
    @DELETE(API + "/biz/meeting/meeting-record/{ids}")
    Observable<EmptyData> meetingRecordDelete(@Path("ids") String ids);

    //获取会议记录信息
    @GET(API + "/biz/meeting/meeting-record/{id}")
    Observable<MeetingRecordInfoBean> meetingRecordDetail(@Path("id") String id);

    //上传会议记录
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/app/meeting/uploadRecord/{id}")
    Observable<EmptyData> uploadRecord(@Body RequestBody params, @Path("id") String id);

    //取消会议记录
    @POST(API + "/biz/meeting/cancelMeetingRecord/{ids}")
    Observable<EmptyData> cancelMeetingRecord(@Path("ids") String id);

    //人员接收会议
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/meeting/receipt")
    Observable<EmptyData> receipt(@Body RequestBody params);

    //查询接收回执
    @GET(API + "/biz/meeting/getReceipt")
    Observable<MeetingReceiptBean> getReceipt(@Query("currentPage") int currentPage,
                                              @Query("pageSize") int pageSize,
                                              @Query("id") String id);

    //查询会议纪要
    @GET(API + "/biz/meeting/recordList")
    Observable<MeetingSummaryBean> recordList(@Query("id") String id);

    /**
     * Filters for the flow list are sent as query parameters from the map. The same no-null rule
     * as every QueryMap method applies.
     */
    @GET(API + "/workflow/flowCenter/listWorkFlow")
    Observable<ProcessCenterBean> getProcessCenterApplication(@QueryMap Map<String, Object> params);
    /**
     * Takes no parameters. The client's version is not sent by this method, so any comparison with
     * the returned AppUpdateBean happens in the caller.
     */
    @GET(API + "/base/app/getNewVersion")
    Observable<AppUpdateBean> getNewVersion();
    //获取最新发布的流程信息
    @GET(API + "/workflow/flowEngine/getLatestReleaseInfoByCode")
    Observable<LatestReleaseBean> getLatestReleaseInfoByCode(@Query("code") String code);
    //查询用车申请
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/car/form/page")
    Observable<CarApplyBean> carApplyList(@Body RequestBody params);
    //查询用车待办
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/car/form/upcoming")
    Observable<CarApproveBean> upcomingList(@Body RequestBody params);
    //查询用车已办
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(API + "/biz/car/form/done")
    Observable<CarApproveBean> doneList(@Body RequestBody params);
}
