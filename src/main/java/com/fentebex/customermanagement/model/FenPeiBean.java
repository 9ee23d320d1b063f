/*
 * Envelope whose data is a single int rather than an object.
 */
package com.fentebex.customermanagement.model;

/**
 * 考核目标设置全拆完分配目标
 */

public class FenPeiBean {

    public int code;
    public String msg;
    public int data;
}
