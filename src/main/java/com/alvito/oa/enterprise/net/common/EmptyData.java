package com.alvito.oa.enterprise.net.common;

/**
 * @Description：接口返回成功，但服务器data字段为null时的返回实体。
 */
public class EmptyData {

}
