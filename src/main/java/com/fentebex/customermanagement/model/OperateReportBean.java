/*
 * Groups a business report response into one DataBean holding ten small sub-beans and two plain
 * amounts. Six sub-beans pair an int count with a double money total, while the two stock beans
 * and the two pending beans carry only a count. Every sub-bean reference stays null until
 * something assigns it, so it must be null-checked before its sum is read.
 */
package com.fentebex.customermanagement.model;

/**
 * @describe：经营报表
 */
public class OperateReportBean {
    public int code;
    public String msg;
    public DataBean data;

    /**
     * dangqiandaishou and dangqiandaifu are primitive doubles placed directly on DataBean, so
     * unlike the sub-bean references they default to 0.0 and never need a null check.
     */
    public static class DataBean {
        //销售
        public SaleBean sale;
        public static class SaleBean {
            public int sum;  //销售笔数
            /**
             * sum_money is a double, so totals carry binary rounding; for example 0.1 plus 0.2 is
             * not exactly 0.3, so compare amounts with a tolerance or round for display.
             */
            public double sum_money;  //销售总额
        }

        //退货
        public SaleRecordBean saleRecord;
        public static class SaleRecordBean {
            public int sum;  //退货笔数
            public double sum_money;  //退货金额
        }

        //采购
        public PurchaseBean purchase;
        public static class PurchaseBean {
            public int sum;  //采购笔数
            public double sum_money;  //采购总额
        }

        //应收账款
        public ReceivableBean receivable;
        public static class ReceivableBean {
            public int sum;  //应收笔数
            public double sum_money;  //应收总额
        }

        //回款
        public RecordBean record;
        public static class RecordBean {
            public int sum;  //回款笔数
            public double sum_money;  //回款总额
        }

        //应付账款
        public PaymentBean payment;
        public static class PaymentBean {
            public int sum;  //应付笔数
            public double sum_money;  //应付总额
        }

        //入库
        public RukuBean ruku;
        public static class RukuBean {
            public int sum;  //入库数量
        }

        //出库
        public ChukuBean chuku;
        public static class ChukuBean {
            public int sum;  //出库数量
        }

        //当前待收
        public double dangqiandaishou;

        //当前待付
        public double dangqiandaifu;

        //待交货
        public DaifuBean daifu;
        public static class DaifuBean {
            public int sum;
        }

        //待收货
        public DaishouBean daishou;
        public static class DaishouBean {
            public int sum;
        }



    }
}
