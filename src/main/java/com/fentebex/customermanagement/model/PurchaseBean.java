/*
 * Models a paged purchase list: msg and code wrap a DataBean whose paging fields (totalRow,
 * pageNumber, firstPage, lastPage, totalPage, pageSize) describe one page and whose list holds
 * purchase records. Each ListBean record carries supplier, warehouse, delivery, payment and
 * approver details, and its expense_list holds the line items as ExpenseListBean rows. The
 * DataBean and both nested record types implement Serializable, so a whole DataBean can pass
 * through Java serialization as long as the list instances themselves are serializable.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class PurchaseBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean implements Serializable{

        public int totalRow;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean implements Serializable{

            public int store_id;
            public String purchase_number;
            public int supplier_id;
            public String delivery_date;
            public int enterprise_id;
            public String title;
            public String cost;
            public String create_tims;
            public int status;
            public String full_payment_day;
            public String supplier_name;
            /**
             * Starts as the string "0" rather than null, so a ListBean built with new reads "0"
             * for earnest_money until something overwrites it.
             */
            public String earnest_money = "0";
            public String check_proportion; //质检比例
            public String payment_method;   //付款方式
            public String remarks;
            public int purchase_id;
            public String create_date; //请购日期
            public String store_name; //仓库名称
            public String method_list; //结算方式
            public String check_day; //质检天数
            public String delivery_address; //交货地址
            public String express; //指定快递
            public String delivery_type;  //运输方式
            /**
             * sum_money is a double while cost, check_money and the tax fields are strings, so
             * adding them together means parsing the strings first.
             */
            public double sum_money; //合计金额
            public String check_money; //质检金额
            public String copy_ids;
            public String copy_names;
            public String approvar_ids;
            public String approvar_names;
            public String type; //采购类型
            public List<ExpenseListBean> expense_list;

            public String shipping_type; //运输方式
            public String shipping_cost; //运输费用
            public String period; //交货周期
            public String tax_amount; //开票金额
            public String tax_service; //开票服务
            public int create_id; //创建人id
            public String create_name; //创建人
            public int delivery_employee_id; //交货人id
            public String commodity_list; //商品列表


            /**
             * sum_money and tax_money sit beside price and number but are not computed from them
             * here, so changing one leaves the others as they were.
             */
            public static class ExpenseListBean implements Serializable {

                public int purchase_id;
                public int commodity_id;
                public String commodity_spec;
                public String commodity_name;
                public double price;
                public String tax;
                public int number;
                public double tax_money;
                public double sum_money;
                public int purchase_commodity_id;
                public int warehous_number;
                public String create_time;
            }
        }
    }
}
