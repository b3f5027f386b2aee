/*
 * Collects the app's fixed values in one place: the default page size and paging parameter names,
 * lookup keys for user, login and VPN settings, file-name and input-check regular expressions, and
 * string codes grouped into nested interfaces by feature. Fields of the nested interfaces are
 * implicitly public static final. Every value here is therefore a compile-time constant that Java
 * copies into each class using it, so changing a value means recompiling those classes. Nothing
 * here holds state or runs code. The closing checks expect a phone number to be 1, then 3 to 9,
 * then nine digits (13812345678 fits), and a postcode to be six digits that do not start with 0.
 */
package com.alvito.oa.enterprise.config;

public class Constants {


    /** 请求默认分页条数 */
    public static final int DEFAULT_PAGE_SIZE = 10;



    public static final String VPN_IP = "";
    public static final int VPN_Port = 0;
    /** 底部和顶部背景Color */
    public static final String StatusBarColor = "StatusBarColor";
    /**  token名称 */
    public static final String tokenName = "tokenName";
    /** token的值 */
    public static final String tokenValue = "tokenValue";
    /** 是否是一键登录 */
    public static final String is_OneKeyLogin = "is_OneKeyLogin";
    /** 用户账号 */
    public static final String account = "account";
    /** 用户系统账号 */
    public static final String sysAccount = "sysAccount";
    /** 用户密码 */
    public static final String password = "password";
    /** 手机号码 */
    public static final String phoneNumber = "phoneNumber";
    /** 加密密钥 */
    public static final String secretKey = "secretKey";
    /** VPN服务器IP */
    public static final String vpnIp = "vpnIp";
    /** VPN服务器Port */
    public static final String vpnPort = "vpnPort";
    /** VPN用户名 */
    public static final String vpnName = "vpnName";
    /** VPN密码 */
    public static final String vpnPsd = "vpnPsd";
    /** 流程历史记录 */
    public static final String processHistory = "processHistory";

    /** 状态栏颜色 */
    public static final String isStatusBarLight = "isStatusBarLight"; // 状态栏颜色切换
    /** 基本用户信息 */
    public static final String userInfo = "userInfo";
    /** 用户ID */
    public static final String userId = "userId";
    /** 用户名称 */
    public static final String userName = "userName";

    /** 设置手势密码时存入本地，用于判断是否跳过手势验证 */
    public static final String isAutoManager = "isAutoManager";

    /**
     * Channel id and channel name are separate strings, so the name can change without changing
     * the id.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "default_id";
    public static final String NOTIFICATION_CHANNEL_NAME = "default_channel";

    /**
     * Unlike the keys above, whose values equal their field names, this key's value is
     * "LoginType". Any lookup by it must use that exact string, not the field name.
     */
    public static final String LastLoginType = "LoginType";

    /** 用户部门 */
    public static final String department = "department";
    /** 用户组织 */
    public static final String userOrgNameList = "userOrgNameList";


    /**
     * 选人组件种类
     */
    public interface SelectUnit {
        /**
         * Each value is the camelCase parameter name, so the string must keep this exact spelling
         * and case.
         */
        String ORDEPTIDS = "orDeptIds";
        String ORROLEIDS = "orRoleIds";
        String ORDUTYIDS = "orDutyIds";
        String ORGROUPIDS = "orGroupIds";
        String ORUSERIDS = "orUserIds";
        String USERIDS = "userIds";
        String ORPOSTIDS = "orPostIds";
        String EXCLUDEUSERIDS = "excludeUserIds";

        /**
         * These three keys are snake_case, unlike the camelCase id keys above.
         */
        String SELECT_DATA_ID = "select_data_id";
        String SELECT_TYPE = "select_type";
        String IS_SINGLE = "is_single";  // true:单选，false：多选
    }

    /**
     * 上传文件类型
     */
    public static final String EXCL_TYPE          = ".*\\.(xls|xlsx)$";
    /**
     * Each file pattern must match the whole name under String.matches. The ".*" takes any prefix
     * and the escaped dot takes the last separator, so "plan.v2.pptx" matches P_TYPE. Matching is
     * case-sensitive, so "PLAN.PDF" fails.
     */
    public static final String P_TYPE             = ".*\\.(ppt|pptx|pdf)$";
    public static final String DOC_TYPE           = ".*\\.(doc|docx|wps|ofd)$";
    /**
     * DOC_FILE_TYPE is exactly the union of the Excel, presentation, document and compressed
     * extensions declared around it, and it leaves out TXT_TYPE. A .txt name therefore passes
     * TXT_TYPE but fails this pattern.
     */
    public static final String DOC_FILE_TYPE      = ".*\\.(rar|zip|doc|docx|xls|xlsx|ppt|pptx|wps|pdf|ofd)$";
    public static final String COMPRESS_TYPE      = ".*\\.(rar|zip)$";
    public static final String TXT_TYPE           = ".*\\.(txt)$";

    /**
     * 消息类型
     */
    public interface MessageType {
        /**
         * Values are exact upper-case codes. NEWS_MEETING is "MEETING" while the other meeting
         * codes start with "MEETING_", so a prefix test on "MEETING" matches all of them but an
         * equals test matches only NEWS_MEETING.
         */
        String NEWS_MEETING = "MEETING";
        String NEWS_MAIL = "EMAIL";
        String NEWS_NOTICE = "NOTICE";
        String NEWS_SCHEDULE = "SCHEDULE";
        String NEWS_CAR = "CAR";
        String NEWS_SUBMISSION = "INFO_SUBMISSION";
        String NEWS_FLOW_APPROVAL = "FLOW_HANDLE";
        String NEWS_FLOW_URGE = "FLOW_REMINDER";
        String NEWS_FLOW_RETURN = "FLOW_BACK";
        String NEWS_FLOW_DYNAMIC = "FLOW_DYNAMIC";
        String NEWS_FLOW_OVERTIME = "FLOW_TIMEOUT";
        String NEWS_FLOW_READER = "FLOW_COPY_FOR";
        String NEWS_FLOW_STOP = "FLOW_STOP";
        String NEWS_FLOW_SETTLE = "FLOW_END";
        String NEWS_CAR_APPROVE_CREATE = "CAR_APPROVE_CREATE";
        String NEWS_CAR_APPROVE_DELETE = "CAR_APPROVE_DELETE";
        String NEWS_CAR_APPROVE_SEND = "CAR_APPROVE_SEND";
        String NEWS_CAR_APPROVE_ADJUST = "CAR_APPROVE_ADJUST";
        String NEWS_CAR_APPLY_REMIND = "CAR_APPLY_REMIND";
        String NEWS_CAR_APPLY_BACK = "CAR_APPLY_BACK";
        String NEWS_CAR_APPLY_OUT = "CAR_APPLY_OUT";
        String NEWS_CAR_APPLY_RETURN = "CAR_APPLY_RETURN";
        String NEWS_CAR_APPLY_RETURN_CAR = "CAR_APPLY_RETURN_CAR";
        String NEWS_INFO_SUBMISSION_INVITE = "INFO_SUBMISSION_INVITE";
        String NEWS_INFO_SUBMISSION_INVITE_REMIND = "INFO_SUBMISSION_INVITE_REMIND";
        String NEWS_INFO_SUBMISSION_INVITE_CLOSE = "INFO_SUBMISSION_INVITE_CLOSE";
        String NEWS_INFO_SUBMISSION_CONTINUE = "INFO_SUBMISSION_CONTINUE";
        String NEWS_INFO_SUBMISSION_CONTINUE_REMIND = "INFO_SUBMISSION_CONTINUE_REMIND";
        String NEWS_INFO_SUBMISSION_CONTINUE_CLOSE = "INFO_SUBMISSION_CONTINUE_CLOSE";
        String NEWS_INFO_SUBMISSION_APPROVE = "INFO_SUBMISSION_APPROVE";
        String NEWS_INFO_SUBMISSION_APPROVE_OK = "INFO_SUBMISSION_APPROVE_OK";
        String NEWS_INFO_SUBMISSION_APPROVE_NO = "INFO_SUBMISSION_APPROVE_NO";
        String NEWS_INFO_SUBMISSION_RECOMMEND = "INFO_SUBMISSION_RECOMMEND";
        String NEWS_INFO_SUBMISSION_SENDBACK = "INFO_SUBMISSION_SENDBACK";
        /**
         * CAR_APPLY_APPROVE is the one field here without the NEWS_ prefix; its value follows the
         * same CAR_APPLY_ pattern as the codes above it.
         */
        String CAR_APPLY_APPROVE = "CAR_APPLY_APPROVE";
        String NEWS_CAR_MANAGE_COMPEL_RETURN = "CAR_MANAGE_COMPEL_RETURN";

        String NEWS_MEETING_RECORD_UPLOAD = "MEETING_RECORD_UPLOAD";
        String NEWS_MEETING_HANDLE = "MEETING_HANDLE";
        String NEWS_MEETING_REMINDER = "MEETING_REMINDER";
        String NEWS_MEETING_REMINDER_CYCLE = "MEETING_REMINDER_CYCLE";
        String NEWS_MEETING_CANCEL = "MEETING_CANCEL";
        String NEWS_MEETING_AGREE = "MEETING_AGREE";
        String NEWS_MEETING_DISAGREE = "MEETING_DISAGREE";
    }

    /**
     * 会议申报类别
     */
    public interface MeetingType {
        String MEETING_SUMMARY = "summary";
        String MEETING_EXAMINE = "examine";
        String MEETING_EXAMINE_RESULT = "examine_result";
        String MEETING_CANCEL = "cancel";
        String MEETING_ATTEND = "attend";
    }

    /**
     * 会议管理类别
     */
    public interface MeetingManager {
        String MEETING_NEWS = "meeting_news";  // 消息
        String MEETING_ROOM = "room"; // 选择会议室
        String MEETING_MY_APPLY = "myApply"; // 我申请的
        String MEETING_INVOLVED = "involved"; // 与我相关
        String MEETING_LIST = "list"; // 日程
        String MEETING_SEARCH = "search"; // 搜索
        String MEETING_APPROVAL = "approval"; // 会议审批
        String MEETING_PENDING = "pending"; // 会议待办
        String MEETING_CALENDAR = "calendar"; // 会议日历
        /**
         * The value "toParticipate" is camelCase, unlike the other lower-case values in this
         * group.
         */
        String MEETING_MY_PARTICIPATE = "toParticipate"; // 会议邀请我的
        String MEETING_AGREED = "agreed"; // 已通过
        String MEETING_DISAGREED = "disagreed"; // 未通过
        String MEETING_APPROVED = "approved"; // 已完成

    }

    /**
     * 搜索记录类别
     */
    public interface SearchRecord {
        /**
         * These record keys differ from the SearchHistoryType values.
         * MeetingManager.MEETING_SEARCH is the shorter "search", so the two meeting search
         * constants cannot be swapped.
         */
        String CAR_SEARCH = "car_search";
        String MEETING_SEARCH = "meeting_search";
        String SUBMISSION_SEARCH = "submission_search";
    }

    /**
     * 车辆管理类别
     */
    public interface CarManager {
        String CAR_NEWS = "car_news";  // 消息
        String CAR_APPLY = "car_apply"; // 申请
        String CAR_APPROVE = "car_approve"; // 审批
        String CAR_APPROVE_RESULT = "car_approve_result"; // 审批结果
    }

    /**
     * 投稿类别
     */
    public interface SubmissionManager {
        String SUBMISSION = "submission";  // 消息
        String SUBMISSION_COLLECTION = "collection"; // 收藏
        String CONTINUATION = "continuation"; // 续投
        String INFORMATION_POOL = "information_pool"; // 信息池
        String INFORMATION_POOL_SEARCH = "information_pool_search"; // 信息池搜索
        String CONTRACT = "contract"; // 合同
        String CONTRACT_TASK = "contract_task"; // 合同待办
        String SUBMISSION_NEWS_RECOMMEND = "submission_news_recommend";
        String CONTRACT_SUBMITTED = "contract_submitted"; // 合同申请
        /**
         * "agreed", "disagreed" and "pending" are the same strings as
         * MeetingManager.MEETING_AGREED, MEETING_DISAGREED and MEETING_PENDING. Either constant
         * matches the value, and the value alone does not show which module it belongs to.
         */
        String SUBMISSION_AGREED = "agreed"; // 已通过
        String SUBMISSION_DISAGREED = "disagreed"; // 未通过
        String SUBMISSION_RECOMMEND = "submission_recommend"; // 被推荐
        String SUBMISSION_UNREAD = "unread"; // 未读
        String SUBMISSION_PENDING = "pending"; // 待审批
        String SUBMISSION_ALL = "all"; // 所有投稿
        String SUBMISSION_NEWS = "submission_news"; // 投稿消息
        String SUBMISSION_APPROVAL_SEARCH = "approval_search"; // 审批搜索
    }


    /**
     * 流程类别
     */
    public interface ProcessManager {
        String PROCESS_NEWS = "process_news";  // 消息
    }

    /**
     * 日志类别
     */
    public interface LogManager {
        String DOWNLOAD_LOG = "download_log"; // 下载日志
        /**
         * OPERATION_LOG is the only upper-case value in this group, so a case-sensitive comparison
         * with "operation_log" fails.
         */
        String OPERATION_LOG = "OPERATION_LOG"; // 操作日志
        String PRINT_LOG = "print_log"; // 打印日志
        String READ_LOG = "read_log"; // 阅读日志
    }

    /**
     * 事件类别
     */
    public interface EventType {
        /**
         * Event names are lower snake_case and distinct within this interface.
         * SUBMISSION_COLLECTION here is "submission_collection", not the "collection" held by
         * SubmissionManager.SUBMISSION_COLLECTION.
         */
        String CAR_REFRESH = "car_refresh";
        String COLLECTION_RECOMMEND = "collection_recommend";
        String MEETING_ADD = "meeting_add";
        String MEETING_AGREE = "meeting_agree";
        String MEETING_CANCEL = "meeting_cancel";
        String MEETING_DELETE = "meeting_delete";
        String MEETING_RECALL = "meeting_recall";
        String MEETING_RECEIPT_JOIN = "meeting_receipt_join";
        String MEETING_RECEIPT_REFUSE = "meeting_receipt_refuse";
        String MEETING_RETURN = "meeting_return";
        String MEETING_UPDATE = "meeting_update";
        String MEETING_UPLOAD_SUMMARY = "meeting_upload_summary";
        String PROCESS_REFRESH = "process_refresh";
        String SUBMISSION_AGREE = "submission_agree";
        String SUBMISSION_BACK = "submission_back";
        String SUBMISSION_CLOSE = "submission_close";
        String SUBMISSION_COLLECTION = "submission_collection";
        String SUBMISSION_COMPLETE = "submission_complete";
        String SUBMISSION_DELETE = "submission_delete";
        String SUBMISSION_RECALL = "submission_recall";
        String SUBMISSION_REFRESH = "submission_refresh";
        String SUBMISSION_REFUSE = "submission_refuse";
        String SUBMISSION_RETURN = "submission_return";
        String SUBMISSION_SIGN = "submission_sign";
    }

    /**
     * 跳转类别
     */
    public interface JumpData {
        String MEETING_OPERATION = "meeting_operation";
        String MEETING_POSITION = "meeting_position";
        String MEETING_TYPE = "meeting_type";
        String MEETING_MANAGER = "meeting_manager";
        String MEETING_ROOM_ID = "meeting_room_id";
        String MEETING_ROOM_NAME = "meeting_room_name";
        String WEB_RETURN = "web_return";
        String SUBMISSION_SCREEN = "submission_screen";
        String MESSAGE_COUNT = "message_count";
        String SUBMISSION_COMPANY = "submission_company";
        String MESSAGE_TYPE = "message_type";
        String MESSAGE_TITLE = "message_title";
        String MESSAGE_ID = "message_id";
        String IMAGE_PATH = "image_path";
        String CAR_TYPE = "car_type";
        String MEETING_START_DATE = "meeting_start_date";
        String MEETING_END_DATE = "meeting_end_date";
        String SUBMISSION_TYPE = "submission_type";
        String SUBMISSION_TITLE = "submission_title";
        /**
         * SUBMISSION_INFO_ID is "infoId", the one camelCase value in this group; every other key
         * is snake_case, and no value repeats.
         */
        String SUBMISSION_INFO_ID = "infoId";
        String MEETING_ID = "meeting_id";
        String SUBMISSION_RECOMMEND_REASON = "submission_recommend_reason";
    }

    /**
     * 搜索历史类别
     */
    public interface SearchHistoryType {
        String GLOBAL = "global";
        String SCHEDULE = "schedule";
        String SCHEDULE_SHARER = "schedule_sharer";
        String CONTACTS = "contacts";
        String CONTACTS_ATTENTION = "contacts_attention";
        String CONTACTS_PERSONAL = "contacts_personal";
    }

    /**
     * 请求参数
     */
    public static final String PARAM_CURRENT_PAGE_KEY = "currentPage";
    /**
     * Together with PARAM_CURRENT_PAGE_KEY, this names the two paging parameters;
     * DEFAULT_PAGE_SIZE (10) is the default number of items per page.
     */
    public static final String PARAM_PAGE_SIZE_KEY = "pageSize";

    /**
     * 地址
     */
    public interface WebPath {
        /**
         * Every path is relative, with no leading slash, and starts with "h5/". The first four
         * share the "h5/processCenter/" prefix.
         */
        String NEWS_AGENCY = "h5/processCenter/processTodo"; // 待办
        String NEWS_READER = "h5/processCenter/myReadToKnow";  // 抄送
        String NEWS_DONE = "h5/processCenter/processDone"; //已办
        String NEWS_LAUNCH = "h5/processCenter/myStarted"; // 我发起的
        String SUBMISSION = "h5/escalationAddorEdit"; // 投稿
        String CONTRACT = "h5/addApproxinmation"; // 合同
    }

    /**
     * 通用类别
     */
    public static final String DATA_TYPE = "data_type";
    /**
     * Generic keys in lower snake_case, each starting with "data_" except GO_BACK; none equals a
     * JumpData value.
     */
    public static final String DATA_BEAN = "data_bean";
    public static final String DATA_MODULE = "data_module";
    public static final String DATA_NAME = "data_name";
    public static final String DATA_JSON = "data_json";
    public static final String DATA_TIME = "data_time";
    public static final String DATA_URL = "data_url";
    public static final String DATA_SEARCH = "data_search";
    public static final String DATA_ID = "data_id";
    public static final String DATA_EDIT = "data_edit";
    public static final String GO_BACK = "go_back";

    /**
     * 页面类型
     */
    public static final String PAGE_TYPE_ADD = "add";
    public static final String PAGE_TYPE_INFO = "info";
    public static final String PAGE_TYPE_UPDATE = "update";

    /**
     * 全局搜索白名单模块
     */
    public interface GlobalSearchMoreModuleType {
        /**
         * Module codes all start with "app_". CLOUD_DISK holds "app_cloud_storage", so the value
         * does not follow the field name.
         */
        String MEETING = "app_meeting";  // 会议
        String EMAIL = "app_email";   // 邮件
        String CLOUD_DISK = "app_cloud_storage";  // 网盘
        String SCHEDULE = "app_schedule"; // 日程
        String NOTICE = "app_notice"; // 通知
    }

    /**
     * 极光推送配置
     */
    public static final int JPush_Sequence = 2022;
    public static final int NOTIFICATION_DOWNLOAD_APK_ID = -1;
    /**
     * The start and end values bound a range symmetric about zero. START must stay below END for
     * the range to hold any value.
     */
    public static final int DATE_PICKER_RANGE_START = -100;
    public static final int DATE_PICKER_RANGE_END = 100;

    public static final String ACTION_INTENT_DOWNLOAD_APK = "intent.action.DOWNLOAD_APK";

    /**
     * The event actions share the "event.action." prefix and differ only in the last segment,
     * while the download action uses "intent.action."; all five strings are distinct.
     */
    public static final String ACTION_EVENT_BAD_TOKEN = "event.action.BAD_TOKEN";
    public static final String ACTION_EVENT_REMOVE_DATA = "event.action.REMOVE_DATA";
    public static final String ACTION_EVENT_UPDATE_DATA = "event.action.UPDATE_DATA";
    public static final String ACTION_EVENT_ADD_DATA = "event.action.ADD_DATA";
    public static final String ACTION_EVENT_REFRESH_DATA = "event.action.REFRESH_DATA";

    /** 缓存 */
    public static final String CACHE_KEY_ORGANIZATION_TREE       = "ORGANIZATION_TREE";     // key/组织结构 value/组织结构detail
    /**
     * Cache keys are upper-case, and all five values differ, so no two cache entries share a key.
     */
    public static final String CACHE_KEY_WORKBENCH_ALL_APPLICATION = "WORKBENCH_ALL_APPLICATION"; // 工作台所有应用列表
    public static final String CACHE_KEY_WORKBENCH_LIST         = "WORKBENCH_LIST";        // 工作台首页应用列表
    public static final String CACHE_KEY_NEWS_LIST              = "NEWS_LIST";             // 消息列表
    public static final String CACHE_KEY_LOGIN_USER             = "LOGIN_USER";        // key/固定用户信息 value/用户信息
    /** 特殊符号校验正则 */
    public static final String SPECIAL_SYMBOL = "[\\\\/:*?\"<>|]";
    /** 邮编校验正则 */
    public static final String POST_CODE_CHECK = "[1-9]\\d{5}(?!\\d)";
    /** 电话号码校验 */
    public static final String PHONE_CHECK = "1[3-9]\\d{9}";
}
