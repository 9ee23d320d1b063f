/*
 * Carries a code, a msg and a single String in data.
 */
package com.fentebex.customermanagement.model;

public class DownloadAchieveBean {

    public int code;
    public String msg;
    public String data;
}
