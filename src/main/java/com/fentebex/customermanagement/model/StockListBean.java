/*
 * Carries one page of stock rows. Each row is a commodity with its int sum, a marking flag and an
 * image list.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class StockListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int totalRow;
        public int totalPage;
        public int pageSize;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public List<ListBean> list;
        public static class ListBean {
            /**
             * marking : 1是0否已盘点
             */

            public int commodity_id;
            public String commodity_name;
            public String commodity_spec;
            public int sum;
            /**
             * marking is a String, so test it as text, for example "1".equals(marking); comparing
             * it to the int 1 with == will not compile.
             */
            public String marking;
            public List<ImageBean>img_url;
        }
    }
}
