/*
 * Holds a code, a msg and a list of ListBean people, each with an id, picture, name, position and
 * team name as public fields.
 */
package com.fentebex.customermanagement.model.report.to.me;

import java.util.List;

public class ReportPersonnelBean {

    public int code;
    public String msg;
    public List<ListBean> data;

    public static class ListBean {

        public int people_id;
        public String head_img;
        public String employee_name;
        public String position;
        public String team_name;
    }
}
