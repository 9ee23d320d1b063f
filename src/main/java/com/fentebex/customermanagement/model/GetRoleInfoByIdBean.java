/*
 * Envelope for one role: data carries its fields and res, a list of id and name pairs.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

/**
 * 根据角色id获取角色信息
 */
public class GetRoleInfoByIdBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int id;
        public String name;
        public String des;
        public int status;
        /**
         * update_id and create_id are Object-typed, so their runtime type must be checked before
         * casting.
         */
        public Object update_id;
        public String update_time;
        public int seq;
        public Object create_id;
        public String create_time;
        public List<ResBean> res;

        public static class ResBean {

            public int id;
            public String name;
        }
    }
}
