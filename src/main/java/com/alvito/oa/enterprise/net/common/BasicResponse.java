/*
 * Generic envelope for responses. code and msg have setters, while data has none and comes only
 * from deserialisation.
 */
package com.alvito.oa.enterprise.net.common;

/**
 * @Description：服务器返回的统一数据结构 {code, msg, data}，code 为 ErrorCode.SUCCESS 时成功
 */
public class BasicResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Prints data through its own toString, so the output depends on T.
     */
    @Override
    public String toString() {
        return "BasicResponse{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
