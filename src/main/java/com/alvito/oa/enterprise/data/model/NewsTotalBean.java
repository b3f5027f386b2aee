/*
 * Holds two counts, pendingTotal and readerTotal, as ints that read 0 when unset.
 */
package com.alvito.oa.enterprise.data.model;

public class NewsTotalBean {

    public int pendingTotal;
    public int readerTotal;
}
