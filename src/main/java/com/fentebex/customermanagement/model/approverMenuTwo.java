package com.fentebex.customermanagement.model;

import java.util.List;

/**
 *   审批的菜单下的所有数据
 *
 */

public class approverMenuTwo {


    /**
     * code : 0
     * msg : 请求成功
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * One entry under an approval menu, titled by subTitle; icon is not in the sample reply and
     * may stay null.
     */
    public static class DataBean {
        /**
         * number : 0
         * sub_id : 1
         * subTitle : 入库申请
         */

        public String icon;
        public int number;
        public int sub_id;
        public String subTitle;
    }
}
