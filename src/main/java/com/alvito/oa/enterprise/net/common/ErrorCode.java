package com.alvito.oa.enterprise.net.common;

/**
 * @Description：接口请求异常码
 */
public class ErrorCode {
    /**
     * 网络错误
     */
    public static final int BAD_NETWORK = 17;
    /**
     * 连接错误
     */
    public static final int CONNECT_ERROR = 18;
     /**
     * 连接超时
     */
    public static final int CONNECT_TIMEOUT = 19;
     /**
     * 未知错误
     */
    public static final int UNKNOWN_ERROR = 20;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 16;
    /**
     * 请求失败
     */
    public static final int REQUEST_FAILED = -1;
    /**
     * 成功
     */
    public static final int SUCCESS = 1;
    /**
     * TOKEN过期
     */
    public static final int TOKEN_EXPIRED = 70004;

    /**
     * 未登陆
     */
    public static final int NOT_LOGIN = 20001;

    /**
     * 踢人
     */
    public static final int KICKED_OFF = 20007;

    /**
     * 登陆超时
     */
    public static final int LOGIN_TIME_OUT = 20008;

    /**
     * 用户强制下线
     */
    public static final int FORCED_OFFLINE = 20015;
}
