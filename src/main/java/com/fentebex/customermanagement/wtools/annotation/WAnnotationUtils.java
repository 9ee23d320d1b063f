/*
 * Reads int ids from class-level annotations by reflection, with one method for each annotation
 * type. Each method looks the annotation up on the runtime class of the given object and returns
 * its value when that is above zero. In every other case it returns 0, so callers treat 0 as "no
 * id". WActivity and WFragment use getWContentLayoutId to choose the layout they inflate.
 */
package com.fentebex.customermanagement.wtools.annotation;

/**
 * <功能描述> 组件注解工具类
 *
 *
 */
public class WAnnotationUtils {

    /**
     * 获取 类 {@link WContentLayoutId}
     */
    public static int getWContentLayoutId(Object object) {
        // getClass runs outside the try, so a null object throws NullPointerException instead of
        // returning 0. These annotations lack @Inherited, so getAnnotation finds one only on the
        // exact runtime class: a subclass of an annotated class gets 0 unless it carries the
        // annotation itself.
        Class<?> objClass = object.getClass();
        try {
            WContentLayoutId incla = objClass.getAnnotation(WContentLayoutId.class);
            if (incla != null) {
                int i = incla.value();
                // Zero and negative values count as absent; for example, @WContentLayoutId(0)
                // yields 0, the same as having no annotation.
                if (i > 0) {
                    return i;
                }
            }
        } catch (Throwable e) {
        }
        // Reached when the annotation is missing, its value is not positive, or reflection threw,
        // since every Throwable is swallowed.
        return 0;
    }

    /**
     * 获取 类 {@link DataBindingRecyclerViewItemId}
     */
    public static int getDataBindingRecyclerViewItemId(Object object) {
        // Same lookup and same 0 fallback as getWContentLayoutId, against
        // DataBindingRecyclerViewItemId.
        Class<?> objClass = object.getClass();
        try {
            DataBindingRecyclerViewItemId incla = objClass.getAnnotation(DataBindingRecyclerViewItemId.class);
            if (incla != null) {
                int i = incla.value();
                if (i > 0) {
                    return i;
                }
            }
        } catch (Throwable e) {
        }
        return 0;
    }

    /**
     * 获取 类 {@link DataBindingCustomViewItemId}
     */
    public static int getDataBindingCustomViewItemId(Object object) {
        // Same lookup and same 0 fallback as getWContentLayoutId, against
        // DataBindingCustomViewItemId.
        Class<?> objClass = object.getClass();
        try {
            DataBindingCustomViewItemId incla = objClass.getAnnotation(DataBindingCustomViewItemId.class);
            if (incla != null) {
                int i = incla.value();
                if (i > 0) {
                    return i;
                }
            }
        } catch (Throwable e) {
        }
        return 0;
    }
}
