/*
 * Holds an approval rules list reply: code, message and data with a list of rules, each carrying
 * its approval_rules_id, name, explanation and the employees attached to it. Fields are public
 * with no logic.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class RulelistBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;

        public static class ListBean {

            public int approval_rules_id;
            public List<EmployeeListBean> employee_list;
            public String rules_explain;
            public String rules_name;

            public static class EmployeeListBean {

                /**
                 * del_flag is an int for each employee entry, not a boolean, so it is compared
                 * against a number.
                 */
                public int del_flag;
                public int employee_id;
                public String employee_name;
                public String head_img;
            }
        }
    }
}
