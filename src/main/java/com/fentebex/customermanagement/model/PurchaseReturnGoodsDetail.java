/*
 * Wraps the detail of one purchase return. The Serializable DataBean carries the return and source
 * purchase numbers, dates, warehouse, supplier and creator, its goods in expense_list as GoodsInfo
 * rows, the RecordBean history, and the approver lists appList and ccpList. The numeric status and
 * approver_boolean sit at the end of the DataBean and read 0 and false when unset.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class PurchaseReturnGoodsDetail {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean implements Serializable {

        public int create_id;
        public String create_name;
        public int enterprise_id;

        public String return_date;
        public int store_id;
        public String copy_ids;
        public String remarks;
        public double sum_money;
        public String supplier_name;
        public String approvar_names;
        public String approvar_ids;
        public String create_time;
        public String create_date;
        public String purchase_return_number;
        public String copy_names;
        public String out_date;
        public String purchase_number;
        public String store_name;
        public int purchase_return_id;
        public String commodity_list;
        public List<GoodsInfo> expense_list;
        public List<RecordBean> record_list;
        public List<PurchaseApproverBean> appList;
        public List<PurchaseApproverBean> ccpList;
        public boolean approver_boolean;

        public int status;

        /**
         * Describes one returned commodity line with store_id, price, number, warehous_number and
         * its own images_list; it is keyed by purchase_return_commodity_id and links back through
         * purchase_return_id.
         */
        public static class ExpenseListBean  implements Serializable{

            public int store_id;
            public String commodity_spec;
            public String commodity_name;
            public double price;
            public int number;
            public int purchase_return_commodity_id;
            public int purchase_return_id;
            public int commodity_id;
            public int warehous_number;
            public String create_time;
            public List<ImageBean> images_list;
        }
    }
}
