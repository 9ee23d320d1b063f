/*
 * Paged envelope whose rows are classification name and id pairs; the paging counters are plain
 * fields and are not checked against the list size.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class GoodsClassifyListBean {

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

            public String classification_name;
            public int classification_id;
        }
    }
}
