/*
 * Holds code, msg and a list of Data entries, each with a project id, project name and customer
 * name that can be read only through getters.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ChooseProjectResult {

    public int code;
    public String msg;
    public List<ChooseProjectResult.Data> data;

    public static class Data {

        private String customer_name;
        private int project_id;
        private String project_name;

        public String getCustomer_name() {
            return customer_name;
        }

        public int getProject_id() {
            return project_id;
        }

        public String getProject_name() {
            return project_name;
        }
    }
}
