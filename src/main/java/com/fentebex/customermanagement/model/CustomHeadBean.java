/*
 * Carries two headline numbers, add_number and follow_number, as Strings under a code that has no
 * msg.
 */
package com.fentebex.customermanagement.model;

public class CustomHeadBean {

    public int code;
    public DataBean data;

    public static class DataBean {

        public String add_number;
        public String follow_number;
    }
}
