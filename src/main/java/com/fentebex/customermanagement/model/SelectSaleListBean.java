/*
 * Carries one page of sale rows. Only the row type implements Serializable, so a single row can be
 * written out without its page.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class SelectSaleListBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int totalRow;
        public int totalPage;
        public int pageSize;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public List<ListBean> list;

        /**
         * No serialVersionUID is declared, so changing any field changes the computed id, and rows
         * serialized before the change fail to read back.
         */
        public static class ListBean implements Serializable{

            public String method_remarks;
            public String position;
            public int sale_id;
            public int project_id;
            public String customer_name;
            public String project_name;
            public String sale_number;
            public int customer_id;
            /**
             * sum_money and earnest_money are doubles, so they keep fractional amounts.
             */
            public double sum_money;
            public double earnest_money;
            public String team_name;
            public String employee_name;
        }
    }
}
