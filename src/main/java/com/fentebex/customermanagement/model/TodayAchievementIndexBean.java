package com.fentebex.customermanagement.model;

import java.util.List;

/**
 * 今日首页，业绩指标
 */
public class TodayAchievementIndexBean {

    /**
     * code : 0
     * data : []
     * msg : 请求成功！
     */

    public int code;
    public DataBean data;
    public String msg;

    /**
     * Header data for one employee, plus the indicator rows shown on the today page.
     */
    public static class DataBean {
        /**
         * enterprise_id : 9
         * employee_id : 30
         * employee_name : 测试
         * position : 总经理
         * team_id :
         * team_name :
         * head_img :
         * list : [{"title":"本月业绩","monthTargetMoney":23000000,"monthMoney":9830.41,"yesterdayMoney":0,"dayMoney":0,"yearTargetMoney":300000000,"yearMoney":329830.41},{"title":"本季度回款","monthTargetMoney":0,"monthMoney":0,"yesterdayMoney":0,"dayMoney":1000,"yearTargetMoney":0,"yearMoney":0},{"title":"本月回款","monthTargetMoney":1000000,"monthMoney":0,"yesterdayMoney":1000,"dayMoney":1000,"yearTargetMoney":12000000,"yearMoney":0},{"title":"本年回款","monthTargetMoney":0,"monthMoney":0,"yesterdayMoney":30000,"dayMoney":30000,"yearTargetMoney":0,"yearMoney":289830.41},{"title":"回款比例","monthTargetMoney":0,"monthMoney":0,"yesterdayMoney":0,"dayMoney":0,"yearTargetMoney":0,"yearMoney":0}]
         */

        public int employee_id;
        public String employee_name;
        public String position;
        public String team_id;
        public String team_name;
        public String head_img;
        public List<ListBean> list;

        /**
         * One indicator row, told apart by title; every title reuses the same money fields, and
         * fields a title does not track come back as 0.
         */
        public static class ListBean {

            public String title;
            /**
             * Doubles because amounts carry cents, e.g. 9830.41. Targets can be 0 (本季度回款 has
             * monthTargetMoney 0), so any ratio against a target needs a zero check.
             */
            public double monthMoney;//本月合同额度！
            public double dayMoney;//总经理：昨日合同总额
            public double monthTargetMoney;//本月目标
            public double yearMoney;//年合同额
            public double yesterdayMoney;
            public double yearTargetMoney;//年目标
        }
    }
}
