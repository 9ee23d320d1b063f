package com.fentebex.customermanagement.model;

import java.util.List;

/**
 * 季度的选择
 */
public class YearBean {


    /**
     * code : 0
     * data : [{"year":"2018年"},{"year":"2017年"}]
     * msg : 请求成功
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * year is display text such as 2018年; strip the suffix before treating it as a number.
     */
    public static class DataBean {
        /**
         * year : 2018年
         */

        public String year;
    }
}
