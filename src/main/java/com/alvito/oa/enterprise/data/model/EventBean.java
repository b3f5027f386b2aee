/*
 * Generic event payload. action is set only by the constructor and has no setter. data and message
 * start as null and are filled only through their setters, so a receiver must handle null for
 * both.
 */
package com.alvito.oa.enterprise.data.model;

/**
 * EventBus 事件：action 说明发生了什么（如 event.action.REFRESH_DATA、event.action.BAD_TOKEN），
 * data 和 message 可选。
 */
public class EventBean<T> {

    private String action;
    private T data;
    private String message;

    public EventBean(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
