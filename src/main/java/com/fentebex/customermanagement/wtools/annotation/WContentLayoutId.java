/*
 * Runtime-retained class annotation carrying the layout resource id that WActivity and WFragment
 * inflate through WAnnotationUtils.getWContentLayoutId.
 */
package com.fentebex.customermanagement.wtools.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <功能描述> ContentLayout Id
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WContentLayoutId {
    int value();
}
