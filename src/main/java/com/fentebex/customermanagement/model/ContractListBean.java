/*
 * Holds code, msg and a list of ListBean rows nested inside DataBean. Each row has a project name,
 * start and end time strings and a list of ImgsBean image URLs.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ContractListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ContractListBean.DataBean.ListBean> list;

        public static class ListBean {

            public String end_time;
            public List<ContractListBean.DataBean.ListBean.ImgsBean> imgs;
            public String project_name;
            public String start_time;

            public static class ImgsBean {

                public String img_url;
            }
        }
    }
}
