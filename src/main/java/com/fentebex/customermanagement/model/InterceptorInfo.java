/*
 * Carries only an int code, with no message or data.
 */
package com.fentebex.customermanagement.model;

public class InterceptorInfo {

    public int code;
}
