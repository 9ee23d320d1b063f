/*
 * Wraps a paged list of stock-out entries. DataBean carries the page flags and counts as received,
 * and each ListBean row holds an id, name, number, creator, store name and status code. No value
 * is computed locally.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class OutStoreListBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public boolean firstPage;
        public boolean lastPage;
        public List<ListBean> list;
        public int pageNumber;
        public int pageSize;
        public int totalPage;
        public int totalRow;

        public static class ListBean {
            /**
             * id : 7
             * name : 200001
             * number : 300001
             * store_name : 仓库
             * status :
             */

            public int id;
            /**
             * name and number are Strings even though the sample shows digits, so leading zeros
             * survive and long values cannot overflow.
             */
            public String name; //主题
            public String number; //编号
            public String create_name; //创建人
            public String store_name; //仓库名称
            public int status;  //审批状态 1 审批中 2审批通过
        }
    }
}
