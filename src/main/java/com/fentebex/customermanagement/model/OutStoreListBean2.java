/*
 * Wraps a paged list of sale rows for stock-out, one ListBean per sale with its id, number,
 * customer, employee and store. The paging layout matches OutStoreListBean, but rows are keyed by
 * sale_id rather than by id.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class OutStoreListBean2 {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public boolean firstPage;
        public boolean lastPage;
        public List<ListBean> list;
        public int pageNumber;
        public int pageSize;
        public int totalPage;
        public int totalRow;

        public static class ListBean {
            /**
             * customer_name : 测试客户
             * sale_id : 6
             * sale_number : 202008070001
             */

            public String customer_name; //客户名称
            public String employee_name; //负责人
            public int sale_id;
            /**
             * sale_number is a String, so a twelve-digit value like the sample's keeps its exact
             * text instead of overflowing int's maximum of 2147483647.
             */
            public String sale_number; //编号
            public String store_name; //仓库
        }
    }
}
