/*
 * Holds one page of payment list rows, and each row carries an amount, a status, a category and a
 * list of ImgUrlBean objects.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class BaoxiaoList2bean {

    public int code;

    public DataBean data;

    public String msg;

    public static class DataBean {
        public boolean firstPage;

        public boolean lastPage;

        public int pageNumber;

        public int pageSize;

        public int totalPage;

        public int totalRow;

        public List<ListBean> list;

        public static class ListBean {
            public int payment_id;

            public String update_time;

            public List<ImgUrlBean> img_url;

            public String reimbursement_category;

            public int reimbursement_type;

            public int pay_status;

            public double money;

            public String employee_name;

            public boolean confirm_payment;

            /**
             * Wraps a single img_url string, so the row's image list holds objects and a caller
             * reads list.get(i).img_url to get each path.
             */
            public  static class ImgUrlBean{
                public String img_url;
            }
        }
    }
}
