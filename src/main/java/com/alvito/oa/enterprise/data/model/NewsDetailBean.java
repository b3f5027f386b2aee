/*
 * Holds where and how a pending item is opened: the app and web addresses, two String flags, and a
 * String-to-String parameter map.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.Map;

/**
 * 代办详情
 */
public class NewsDetailBean {

    public String appUrl;
    public String openFlag;
    public String url;
    public String viewFlag;
    /**
     * This is a Map rather than a ParameterDTO, so this class does not fix the keys, and values
     * are read by key name.
     */
    public Map<String, String> parameter;

    /**
     * Lists fifteen named String fields for one parameter set. Each one defaults to null.
     */
    public static class ParameterDTO {

        public String taskId;
        public String businessId;
        public String id;
        public String processInstanceId;
        public String status;
        public String type;
        public String processDefinitionKey;
        public String nodeName;
        public String readFlag;
        public String operationFlag;
        public String inspectorId;
        public String editable;
        public String engineId;
        public String querySource;
        public String nodeId;
    }
}
