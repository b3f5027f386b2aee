/*
 * Mutable pair of a public key and value; the empty constructor leaves both null.
 */
package com.alvito.oa.enterprise.data.model;

public class KeyValueBean {

    public String key;
    public String value;

    public KeyValueBean() {
    }

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
