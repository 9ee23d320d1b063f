/*
 * Paged envelope whose rows are series name and id pairs; the counters are plain fields and are
 * not checked against the list.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class GoodsSeriesListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int totalRow;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean {

            public String series_name;
            public int series_id;
        }
    }
}
