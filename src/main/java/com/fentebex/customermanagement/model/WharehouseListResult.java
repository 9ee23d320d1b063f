/*
 * Holds a warehouse list reply: code, message and data whose getList returns the warehouses. Each
 * Wharehouse exposes its store id and name, address, phone, remarks and an employee id and name
 * through getters only.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class WharehouseListResult {

    public int code;
    public String msg;
    public Data data;

    /**
     * Only Wharehouse implements Serializable, so a single warehouse can be passed where a
     * Serializable is required while the list wrapper cannot. With no setters, its values are
     * never changed through this class.
     */
    public static class Wharehouse implements Serializable {

        private String address;
        private int employee_id;
        private String employee_name;
        private String phone;
        private String remarks;
        private int store_id;
        private String store_name;

        public String getAddress() {
            return address;
        }

        public int getEmployee_id() {
            return employee_id;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }
    }

    public static class Data {

        private List<Wharehouse> list;

        public List<Wharehouse> getList() {
            return list;
        }
    }
}
