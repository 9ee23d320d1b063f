/*
 * Holds a notification summary response: code and msg, plus a flat list of Data rows, one row per
 * kind of notice, with no paging fields at all. The class does no conversion of its own, so
 * whether quoted numbers like those in the sample bind to its int fields depends on the parser
 * that fills it.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class NotificationIndexResult {
    /**
     * code : 1
     * data : [{"no_see":"1","title":"","body":"您有【1】条待办加班申请，请及时查看","sum":"1","create_date":"2020-09-16","type":"1","img":"daibanjiaban.png"},{"no_see":"1","title":"","body":"您有【1】条待办外出申请，请及时查看","sum":"1","create_date":"2020-09-16","type":"2","img":"daibanwaichu.png"},{"no_see":"2","title":"","body":"您有【2】条待办补卡申请，请及时查看","sum":"2","create_date":"2020-09-16","type":"3","img":"daibanbuka.png"},{"no_see":"2","title":"","body":"您有【2】条待办天请假申请，请及时查看","sum":"2","create_date":"2020-09-16","type":"4","img":"daibanqingjia.png"},{"no_see":"","title":"","body":"","sum":"2","create_date":"2020年09月16日星期三","type":"5","img":""},{"no_see":"1","title":"加班提醒","body":"您有1条新消息，请注意查收","sum":"1","create_date":"2020-09-15","type":"6","img":"jiabantixing.png"},{"no_see":"1","title":"审批进度提醒","body":"您有1条新消息，请注意查收","sum":"1","create_date":"2020-09-15","type":"7","img":"shenpijindutixing.png"}]
     * msg : 操作成功
     */

    public int code;
    public String msg;
    public List<Data> data;

    /**
     * no_see, sum and type are ints, so a row whose value is never set keeps 0 and looks the same
     * as a real zero.
     */
    public static class Data {
        /**
         * no_see : 1
         * title : 加班提醒
         * body : 您有【1】条待办加班申请，请及时查看
         * sum : 1
         * create_date : 2020-09-16
         * type : 1
         * img : daibanjiaban.png
         */

        public int no_see;
        public String title;
        public String body;
        public int sum;
        public String create_date;
        public int type;
        public String img;
    }

}
