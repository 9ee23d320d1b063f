/*
 * Holds a code, a msg and one DataBean carrying a single String named sole.
 */
package com.fentebex.customermanagement.model.personnel.manager;

public class JudeBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String sole;
    }
}
