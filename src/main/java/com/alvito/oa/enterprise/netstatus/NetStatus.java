/*
 * Runtime-kept method annotation read by NetStatusCallback; netType filters which events reach the
 * method.
 */
package com.alvito.oa.enterprise.netstatus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 网络状态监测注解
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NetStatus {

    @NetType.Type String netType() default NetType.TYPE_AUTO;

}
