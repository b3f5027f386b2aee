/*
 * An event payload built from a field name and a value, optionally with an operation and a
 * manager. Each constructor fills more of the leading fields and leaves the rest null.
 */
package com.alvito.oa.enterprise.data.model;

public class EventType {
    public String manager;
    public String operation;
    public String fieldName;
    public String value;


    /**
     * With this constructor, manager and operation stay null.
     */
    public EventType(String fieldName, String value) {
        this.fieldName = fieldName;
        this.value = value;
    }


    /**
     * All parameters are plain Strings, so argument order alone decides which field receives which
     * value.
     */
    public EventType(String operation, String fieldName, String value) {
        this.operation = operation;
        this.fieldName = fieldName;
        this.value = value;
    }


    public EventType(String manager, String operation, String fieldName, String value) {
        this.manager = manager;
        this.operation = operation;
        this.fieldName = fieldName;
        this.value = value;
    }
}
