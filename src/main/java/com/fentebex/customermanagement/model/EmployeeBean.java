/*
 * Holds a list of employee id and name pairs under the code and msg wrapper.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class EmployeeBean {

    public int code;
    public String msg;
    public List<EmployeeBean.DataBean> data;

    public static class DataBean {

        public int employee_id;
        public String employee_name;
    }
}
