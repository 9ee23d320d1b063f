/*
 * Runtime-retained class annotation holding an int id, which
 * WAnnotationUtils.getDataBindingRecyclerViewItemId reads by reflection from an object's class.
 */
package com.fentebex.customermanagement.wtools.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <功能描述> DataBinding RecyclerView Item Id
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DataBindingRecyclerViewItemId {
    /**
     * Only values above zero are returned by WAnnotationUtils; zero or below reads the same as no
     * annotation.
     */
    int value();
}
