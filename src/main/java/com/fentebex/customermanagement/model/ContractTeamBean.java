/*
 * Holds a page of employee rows under code and msg: each row has an id, name, head image and a sum
 * kept as a string, alongside totalPage.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ContractTeamBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ContractTeamBean.DataBean.ListBean> list;
        public int totalPage;

        public static class ListBean {

            public int employee_id;
            public String employee_name;
            public String head_img;
            public String sum;
        }
    }
}
