package com.fentebex.customermanagement.model;

import java.util.List;

/**
 * Login reply. data is a List, so check it for null and size before taking an entry.
 */
public class UserInfo2 {


    /**
     * code : 0
     * msg : 登录成功
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * employee_id : 24
         * user_id : 29
         * employee_name : 测试
         * sex : 男
         * interest :
         * position : 总经理
         * team_name : 财务部
         * team_id : 20
         * enterprise_id : 9
         * pid : 0
         * duty :
         * approvar_number : 0
         * menu : [{"id":0,"name":"销售提成","list":[{"name":"销售域","url":"/DepartmentDomain","menu_id":0,"user_id":0},{"name":"销售域","url":"/StaffDomain","menu_id":0,"user_id":0},{"name":"销售域","url":"/PersonalDomain","menu_id":0,"user_id":0},{"name":"销售域","url":"/SalesCalculation","menu_id":0,"user_id":0}]},{"id":0,"name":"项目管理","list":[{"name":"项目看板","url":"/BOaRD","menu_id":0,"user_id":0},{"name":"项目投标","url":"/ProjectBidding","menu_id":0,"user_id":0},{"name":"我的项目","url":"/WEItem","menu_id":0,"user_id":0}]},{"id":0,"name":"进销存管理","list":[{"name":"产品库","url":"/ProductLibrary","menu_id":0,"user_id":0},{"name":"采购管理","url":"/PurchaseManagement","menu_id":0,"user_id":0},{"name":"销售出库","url":"/SalesOutbound","menu_id":0,"user_id":0},{"name":"入库申请","url":"/WarehousIngApplication","menu_id":0,"user_id":0},{"name":"库存管理","url":"/InventOryManagement","menu_id":0,"user_id":0},{"name":"出入库记录","url":"/StorageRecord","menu_id":0,"user_id":0},{"name":"产品质保","url":"/ProductWarranty","menu_id":0,"user_id":0}]},{"id":0,"name":"考勤管理","list":[{"name":"我的考勤","url":"/WorkHours","menu_id":0,"user_id":0},{"name":"简易排班","url":"/SimpleScheduling","menu_id":0,"user_id":0},{"name":"班次设置","url":"/ShiftSetting","menu_id":0,"user_id":0},{"name":"考勤统计","url":"/AttendanceRecords","menu_id":0,"user_id":0},{"name":"考勤设置","url":"/AttendanceSetting","menu_id":0,"user_id":0}]},{"id":0,"name":"流程签批","list":[{"name":"销售域","url":"/DepartmentDomain","menu_id":0,"user_id":0},{"name":"个人域","url":"/PersonalDomain","menu_id":0,"user_id":0},{"name":"考勤域","url":"/AttendanceField","menu_id":0,"user_id":0},{"name":"发起审批","url":"/SponsorApproval","menu_id":0,"user_id":0}]}]
         */

        public int employee_id;
        public int user_id;
        public String head_img;
        public String employee_name;
        public String phone;
        public String sex;
        public String interest;
        public String position;
        public String team_name;
        public int team_id;
        public int enterprise_id;
        public String enterprise_name;
        /**
         * Not in the sample above; like every String field here, it stays null when the reply
         * leaves it out.
         */
        public String session_id;
        public int pid;
        /**
         * Kept as text and empty in the sample, so test it as a string; parsing it as a number
         * fails on the empty value.
         */
        public String duty;//是否为部门负责人
        public int approvar_number;
        /**
         * Menu groups the user may open. Each group's list holds entries whose url is a route path
         * such as /WorkHours, and the same url can appear under several groups (/DepartmentDomain
         * is under both 销售提成 and 流程签批).
         */
        public List<MenuBean> menu;

        /**
         * id is 0 for every group in the sample, so it cannot tell groups apart; name does.
         */
        public static class MenuBean {
            /**
             * id : 0
             * name : 销售提成
             * list : [{"name":"销售域","url":"/DepartmentDomain","menu_id":0,"user_id":0},{"name":"销售域","url":"/StaffDomain","menu_id":0,"user_id":0},{"name":"销售域","url":"/PersonalDomain","menu_id":0,"user_id":0},{"name":"销售域","url":"/SalesCalculation","menu_id":0,"user_id":0}]
             */

            public int id;
            public String name;
            public List<ListBean> list;

            /**
             * name is not unique within a group (four entries are named 销售域), and menu_id and
             * user_id are 0 throughout the sample, so url is the value that tells entries apart.
             */
            public static class ListBean {
                /**
                 * name : 销售域
                 * url : /DepartmentDomain
                 * menu_id : 0
                 * user_id : 0
                 */

                public String name;
                public String url;
                public int menu_id;
                public int user_id;
            }
        }
    }
}
