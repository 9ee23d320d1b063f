/*
 * Holds a list of value and remark pairs under the code and msg wrapper.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class DictBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String remark;
        public String value;
    }
}
