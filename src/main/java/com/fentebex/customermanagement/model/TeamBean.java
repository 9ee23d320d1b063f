/*
 * Holds a team tree three levels deep: DataBean teams contain ListBeanX sub-teams, which in turn
 * contain ListBean teams. Each level repeats team_name, team_id, team_index and pid.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class TeamBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String team_name;
        public int pid;
        public int team_id;
        public int team_index;
        public List<ListBeanX> list;

        public static class ListBeanX {

            public int employee_number;
            public String team_name;
            public int team_id;
            public int team_index;
            public int pid;
            public List<ListBean> list;
            /**
             * employee_list is a wildcard list, so its elements can only be read as Object, and
             * nothing except null can be added to it.
             */
            public List<?> employee_list;

            /**
             * This deepest level has no list field, so the tree ends here.
             */
            public static class ListBean {

                public int employee_number;
                public String team_name;
                public int team_id;
                public int team_index;
                public int pid;

            }
        }
    }
}
