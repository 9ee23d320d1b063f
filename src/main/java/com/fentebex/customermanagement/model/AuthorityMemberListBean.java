/*
 * Holds one page of member rows, each carrying only an employee name, head image, position and
 * team name, with the paging metadata beside the list in DataBean.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AuthorityMemberListBean {

    public int code;

    public String msg;

    public DataBean data;

    public static class DataBean {
        public boolean firstPage;

        public boolean lastPage;

        public int pageNumber;

        public int pageSize;

        public int totalPage;

        public int totalRow;

        public List<ListBean> list;

        public static class ListBean {

            public String employee_name;

            public String head_img;

            public String position;

            public String team_name;
        }
    }
}
