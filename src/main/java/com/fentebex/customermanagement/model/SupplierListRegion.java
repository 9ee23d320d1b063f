/*
 * Holds two filter lists: each type_check entry wraps one type string, and each region_check entry
 * wraps one region string.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class SupplierListRegion {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public List<TypeCheckBean> type_check;
        public List<RegionCheckBean> region_check;

        public static class TypeCheckBean {
            public String type;
        }

        public static class RegionCheckBean {
            public String region;
        }
    }
}
