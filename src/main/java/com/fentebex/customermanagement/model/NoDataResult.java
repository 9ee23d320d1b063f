/*
 * Response carrying only a status code and message, with no data payload.
 */
package com.fentebex.customermanagement.model;

public class NoDataResult {

    public int code;
    public String msg;
}
