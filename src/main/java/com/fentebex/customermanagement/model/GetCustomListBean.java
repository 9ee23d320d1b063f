/*
 * Envelope whose data is a plain list of customer name and id pairs.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class GetCustomListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String customer_name;
        public int customer_id;
    }
}
