/*
 * Response bean with a code, a message and three whole-number target and merit totals.
 */
package com.fentebex.customermanagement.model;

public class AchieveBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int sum_target;
        public int sum_merit;
        public int expect_merit;
    }
}
