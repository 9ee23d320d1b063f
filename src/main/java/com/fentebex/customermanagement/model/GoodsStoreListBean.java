/*
 * Paged envelope of stored commodities, each with its count in sum and an image list. DataBean,
 * ListBean and ImgListBean implement Serializable, while the outer class does not.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class GoodsStoreListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean  implements Serializable{

        public int totalRow;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean implements Serializable{

            public int store_commodity_id;
            public int commodity_id;
            public String commodity_name;
            public String commodity_spec;
            public int sum;
            public List<ImgListBean> images_list;

            /**
             * Has the same single img_url shape as ImageBean but is a separate type, so the two
             * are not interchangeable.
             */
            public static class ImgListBean implements Serializable{

                public String img_url;
            }
        }
    }
}
