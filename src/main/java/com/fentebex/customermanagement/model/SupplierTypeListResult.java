/*
 * Holds a supplier type list reply: code, message and a list of entries, each a name with an
 * is_check flag; getName exposes the name while is_check is read as a public field.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class SupplierTypeListResult {

    public int code;
    public String msg;
    public List<SupplierTypeListResult.Data> data;

    public static class Data {

        public boolean is_check;
        public String name;

        public String getName() {
            return name;
        }
    }
}
