/*
 * Holds one payment's full detail. It includes approvers and copied people both as id and name
 * strings and as appList and ccpList, plus record and image lists and a list of linked purchase or
 * sale-return rows. Several values come in a single and a plural form: purchase_id beside
 * purchase_ids, payment_money beside payment_moneys, and sale_return_id beside sale_return_ids.
 * The class keeps no link between the forms, so each pair must be updated together by hand.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class PaymentsInfoBean {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public String approver_ids;
        public String approver_names;
        public String copy_ids;
        public String copy_names;
        public double payment_money;
        public int purchase_id;
        public String purchase_ids;
        public int payment_id;
        public String payment_moneys;
        public String payment_number;
        public int employee_id;
        public String payment_date;

        public String remarks;
        public int enterprise_id;
        public String supplierCustomerName;
        public int pay_status;
        /**
         * type is a String here, unlike the int type in PaymentDetail2Bean, so its values must be
         * compared as text.
         */
        public String type;
        public double sum_money;


        public int sale_return_id;
        public String sale_return_ids;

        public String create_date;
        public String create_name;

        public boolean approver_boolean;  //审批列表是否已被审批

        //审批人列表
        public List<PurchaseApproverBean> appList;
        //抄送人列表
        public List<PurchaseApproverBean> ccpList;
        //操作记录列表
        public List<RecordBean> record_list;
        //凭证图片
        public List<ImageBean> images_list;

        public List<PurchaseListBean> purchaseSaleReturnList;

        /**
         * A row can be serialized on its own; all of its fields are primitives or Strings, so
         * default serialization needs nothing more.
         */
        public static class PurchaseListBean implements Serializable {
            /**
             * sum_money : 0.00
             * purchaseSaleReturnNumber : t11500358110104
             * earnest_money : 200.00
             * purchaseSaleReturnId : 11500358110104
             * purchase_id : 5
             * payment_money : 200.00
             * create_date : 2020-07-03
             */

            public double sum_money;
            public String purchaseSaleReturnNumber;
            public double earnest_money;
            public int purchaseSaleReturnId;
            public int purchase_id;
            public double payment_money;
            /**
             * unpaid_money is not in the sample above; when the response omits it, it stays 0.0
             * and looks fully paid.
             */
            public double unpaid_money;
            public String purchase_number;
            public String create_date;
        }
    }
}
