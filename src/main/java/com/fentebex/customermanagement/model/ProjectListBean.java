/*
 * Holds a project list response in two parts: data_count with totals per stage, and data_page with
 * one page of ListBean projects. The totals mix types. Stage counts such as chengdan_sum are
 * doubles, while project_sum and every money total are longs, so money is held in whole units
 * only. Nothing here derives data_count from the page rows, so the totals can differ from a sum
 * over the current page.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class ProjectListBean {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public DataCountBean data_count;
        public DataPageBean data_page;

        /**
         * Counts declared as double need a cast before display as whole numbers, e.g. 3.0 becomes
         * 3; the long money totals cannot hold fractions.
         */
        public static class DataCountBean {
            public double chengdan_sum;
            public long project_sum;
            public long money_sum;
            public long money_qiatanzhong;
            public double qiatanzhong_sum;
            public long money_chengdan;
            public long money_shidan;
            public double chengjiao_sum;
            public double shidan_sum;
            public long money_chengjiao;
        }

        /**
         * Paging fields are the sender's; lastPage is not checked against pageNumber and
         * totalPage.
         */
        public static class DataPageBean {
            /**
             * totalRow :
             * pageNumber :
             * firstPage :
             * lastPage :
             * totalPage :
             * pageSize :
             * list : []
             */

            public int totalRow;
            public int pageNumber;
            public boolean firstPage;
            public boolean lastPage;
            public int totalPage;
            public int pageSize;
            public List<ListBean> list;

            /**
             * Rows are Serializable, and every field is a primitive or a String, so default
             * serialization covers a row with nothing more.
             */
            public static class ListBean implements Serializable{
                /**
                 * project_remarks :
                 * employee_id :
                 * project_name :
                 * service_body :
                 * sign_date :
                 * customer_id :
                 * create_time :
                 * business_body :
                 * payment_type :
                 * customer_name :
                 * product :
                 * project_money :
                 * create_date :
                 * employee_name :
                 * deal_chance :
                 * project_body :
                 * project_id :
                 * contract_date :
                 * project_stage :
                 */

                public String project_remarks;
                public int employee_id;
                public String project_name;
                public String service_body;
                public String sign_date;
                public int customer_id;
                public String create_time;
                public String business_body;
                public String payment_type;

                public String customer_name;
                public String product;
                /**
                 * project_money is a long, so a value like 300001 fits exactly but any fractional
                 * part cannot be held.
                 */
                public long project_money;
                public String create_date;
                public String employee_name;
                public String deal_chance;
                /**
                 * project_stage and deal_chance are Strings here, not numeric codes, so they must
                 * be compared as text.
                 */
                public String project_stage;
                public String project_body;
                public int project_id;
                public String contract_date;
            }
        }
    }
}
