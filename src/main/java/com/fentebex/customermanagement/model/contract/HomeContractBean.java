package com.fentebex.customermanagement.model.contract;

public class HomeContractBean {

    /**
     * code : 0
     * data : {"contract":{"daiguidang":0,"daiqianding":1,"biangeng":0,"sum":11,"yiguidang":10,"daoqi":0,"daishenpi":0,"lvxingzhong":10,"jiechu":0},"warn":{"id":19,"rid":23,"warn":"预警签权","contract_number":"用途","company":"服务公司"},"sum":{"shou_invoicing":10,"fu_sum":3,"fu_not_invoicing":0,"fu_invoicing":3,"shou_sum":10,"shou_not_invoicing":0}}
     * msg : 请求成功！
     */

    public int code;
    public DataBean data;
    public String msg;

    /**
     * Three parts: counts by contract state, a single warning object (not a list), and invoice
     * totals.
     */
    public static class DataBean {
        public ContractBean contract;
        /**
         * id : 19
         * rid : 23
         * warn : 预警签权
         * contract_number : 用途
         * company : 服务公司
         */

        public WarnBean warn;
        /**
         * shou_invoicing : 10
         * fu_sum : 3
         * fu_not_invoicing : 0
         * fu_invoicing : 3
         * shou_sum : 10
         * shou_not_invoicing : 0
         */

        public SumBean sum;

    }

    /**
     * The state counts overlap: in the sample 10 contracts are archived and 10 are in progress,
     * yet sum is 11, so the states do not add up to sum.
     */
    public static class ContractBean {
        /**
         * daiguidang : 0
         * daiqianding : 1
         * biangeng : 0
         * sum : 11
         * yiguidang : 10
         * daoqi : 0
         * daishenpi : 0
         * lvxingzhong : 10
         * jiechu : 0
         */

        public int daiguidang;//待归档
        public int daiqianding;//待签订
        public int biangeng;//变更
        public int sum;//总数
        public int yiguidang;//已归档
        public int daoqi;//到期
        public int daishenpi;//待审批
        public int lvxingzhong;//履行中
        public int jiechu;//解除
    }

    public static class WarnBean {
        public int id;
        public int rid;
        public String warn;
        public String contract_number;
        public String company;
    }

    /**
     * Held as longs. In the sample each total equals its invoiced plus not-invoiced count:
     * shou_sum 10 = 10 + 0, and fu_sum 3 = 3 + 0.
     */
    public static class SumBean {
        public long shou_invoicing;
        public long fu_sum;
        public long fu_not_invoicing;
        public long fu_invoicing;
        public long shou_sum;
        public long shou_not_invoicing;
    }
}
