/*
 * Describes one sale-return record inside a code/msg/data envelope. The DataBean holds header
 * fields, the approver and copy people as id and name strings, and three lists whose element types
 * are RecordBean, GoodsInfo and PurchaseApproverBean. The nested classes declared inside it are
 * separate shapes with their own fields.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class SaleReturnGoodsDetailBean {

    public int code;
    public DataBean data;
    public String msg;

    /**
     * DataBean is the only class here that implements Serializable, so it can be written out
     * without the envelope. It declares no serialVersionUID, so adding or removing a field changes
     * the computed id, and an older stream then fails to read. Writing it throws
     * NotSerializableException if any list, or any element in one, is not serializable.
     */
    public static class DataBean implements Serializable {

        public int sale_return_id;
        public String sale_return_number;
        public String sale_number;
        public String customer_name;
        public int enterprise_id;
        public int store_id;
        public String store_name;
        public String return_date;
        public String enter_date;
        public String remarks;
        /**
         * Approver ids and names, and copy ids and names, each arrive as one String rather than as
         * a list.
         */
        public String approvar_ids;
        public String approvar_names;
        public String copy_ids;
        public String copy_names;
        public int status;
        public int create_id;
        public String create_name;
        public String create_time;
        /**
         * commodity_list is a plain String here. In SaleReturnGoodsListBean, each row types it as
         * a list of CommodityListBean.
         */
        public String commodity_list;
        /**
         * approver_boolean is false until it is assigned.
         */
        public boolean approver_boolean;
        public double sum_money;
        public String create_date;
        public List<RecordBean> record_list;
        public List<GoodsInfo> expense_list;
        /**
         * appList and ccpList share the element type PurchaseApproverBean.
         */
        public List<PurchaseApproverBean> appList;
        public List<PurchaseApproverBean> ccpList;

        /**
         * An approver entry: approver_switch and approver_result are ints, and images_list holds
         * ImageBean items.
         */
        public static class SaleReturnApproverBean {

            public String imgs;
            public int approver_switch;
            public int sale_return_approver_id;
            public int approver_result;
            public int sale_return_id;
            public String employee_name;
            public String body;
            public String create_date;
            public String create_time;
            public int employee_id;
            public List<ImageBean>images_list;
        }

        public static class RecordListBean {

            public int sale_return_id;
            public int sale_return_record_id;
            public int check_employee_id;
            public String body;
            public int status;
            public String create_time;
            public int employee_id;
            public String employee_name;
            public String head_img;
        }

        /**
         * A commodity line: warehous_number and number are int counts, and price is a double, so
         * prices can keep a fractional part.
         */
        public static class ExpenseListBean {

            public int sale_return_commodity_id;
            public int sale_return_id;
            public int commodity_id;
            public String commodity_name;
            public String commodity_spec;
            public int store_id;
            public int warehous_number;
            public int number;
            public double price;
            public String create_time;
            public List<ImageBean> images_list;
        }
    }
}
