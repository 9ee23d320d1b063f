/*
 * Envelope whose data is a single String instead of an object.
 */
package com.fentebex.customermanagement.model;

public class StringDataResult {

    public int code;
    public String msg;
    public String data;
}
