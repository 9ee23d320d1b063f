/*
 * Holds a code, a msg and a list of DataBean groups, each carrying a number, a time String and its
 * own list of ListBean resume entries.
 */
package com.fentebex.customermanagement.model.personnel.manager;

import java.util.List;

public class ResumeListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int number;
        public String time;
        public List<ListBean> list;

        /**
         * ListBean is also the item type of RecruitmentNewsBean.data, so its fields serve both
         * beans.
         */
        public static class ListBean {

            public int id;
            public String name;
            public String image;
            public String apply_job;
            public int status;
            public String time;
            public String create_time;
            public int result;
        }
    }
}
