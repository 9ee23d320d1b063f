/*
 * Holds a list of name and value pairs under the code and msg wrapper.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CustomTypeBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String name;
        public String value;
    }
}
