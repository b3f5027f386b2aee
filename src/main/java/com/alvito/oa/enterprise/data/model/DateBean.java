/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.alvito.oa.enterprise.data.model;

public class DateBean {


}
