/*
 * Contract for enums that expose a display name and a code string.
 */
package com.alvito.oa.enterprise.base;

public interface BaseEnum {

    String getName();
    String getCode();

}
